/*
 * Names the events the app broadcasts when its data or state changes.
 */
package app.model.types;

public enum AppEvent {
    UserAuthenticated("UserAuthenticated"),
    StoresUpdated("StoresUpdated"),
    /**
     * StoreValueCardRepository sends this after each card save, whether it is a full refresh or a
     * single card.
     */
    CardsUpdated("CardsUpdated"),
    NewsItemsUpdated("NewsItemsUpdated"),
    RewardsUpdated("RewardsUpdated"),
    /**
     * LoyaltyRepository sends this only after a fresh account fetch has been saved, never on a
     * cached read.
     */
    AccountStatusUpdated("AccountStatusUpdated"),
    OrdersUpdated("OrdersUpdated"),
    BasketCreated("BasketCreated"),
    BasketDeleted("BasketDeleted"),
    BasketUpdated("BasketUpdated"),
    BasketStoreChanged("BasketStoreChanged"),
    BasketSubmitted("BasketSubmitted"),
    BasketRewardApplied("BasketRewardApplied"),
    MetaDataUpdated("MetaDataUpdated"),
    PromotionsUpdated("PromotionsUpdated"),
    AuthFailure("AuthFailure"),
    DataDownloaded("DataDownloaded"),
    AccountHistoryUpdated("AccountHistoryUpdated"),
    LoyaltyRedemptionUpdated("LoyaltyRedemptionUpdated"),
    BasketClosed("BasketClosed"),
    RichMessagesUpdated("RichMessagesUpdated"),
    StoreCardInvitesUpdated("StoreCardInvitesUpdated"),
    PendingGiftCardStopped("PendingGiftCardStopped"),
    BirthdayClubMembersUpdated("BirthdayClubMembersUpdated"),
    UserOffersUpdated("UserOffersUpdated"),
    UserUnAuthenticatedDownloadStopped("UserUnAuthenticatedDownloadStopped"),
    MenuDownloaded("MenuDownloaded"),
    MenuUpdated("MenuUpdated"),
    ActiveOrdersUpdated("ActiveOrdersUpdated"),
    BasketContinueOrder("BasketContinueOrder"),
    CreditCardUpdated("CreditCardUpdated"),
    RewardReadStatusUpdated("RewardReadStatusUpdated"),
    NewsReadStatusUpdated("NewsReadStatusUpdated"),
    ModifierMaxSelectsExceeded("ModifierMaxSelectsExceeded"),
    NetworkConnectionLost("NetworkConnectionLost"),
    NetworkConnectionRestored("NetworkConnectionRestored");

    /**
     * Each constant's label is the same text as the constant's name, so code can use either one;
     * the enum has no lookup from a label back to a constant.
     */
    public String label;
    AppEvent(String label) {
        this.label = label;
    }

}
