/*
 * Shows each basket reward as a card bound through FragmentCardBinding. Whether a reward is
 * applied is read from the shared BasketManager basket each time a card binds. That value sets the
 * card's labels and selected state, and decides what a tap reports to the handler. The list is the
 * caller's own, so adding or removing rewards, or changing the basket, shows only after the caller
 * notifies the adapter.
 */
package app.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.squareup.picasso.Picasso;

import java.util.List;

import app.data.BasketManager;
import app.di.DrawableIds;
import app.di.StringIds;
import app.rewards.RewardCatalog;
import app.ui.binding.FragmentCardBinding;

/**
 * Horizontal list of the rewards and offers the basket can use. Holds the caller's list itself,
 * so changes show after a notify call. A tap hands the reward on with whether the basket already
 * has it applied.
 */
public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.RewardViewHolder> {
    private final BasketActionHandler handler;
    private final List<RewardCatalog.BasketLoyaltyReward> rewards;

    public RewardsAdapter(BasketActionHandler handler, List<RewardCatalog.BasketLoyaltyReward> rewards) {
        this.handler = handler;
        this.rewards = rewards;
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RewardViewHolder(FragmentCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, int position) {
        holder.bind(rewards.get(position), handler);
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    public static class RewardViewHolder extends RecyclerView.ViewHolder {
        private final FragmentCardBinding binding;

        RewardViewHolder(FragmentCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(RewardCatalog.BasketLoyaltyReward reward, BasketActionHandler handler) {
            final Basket basket = BasketManager.getInstance().getBasket();
            // A missing basket counts as not applied, so the card then offers to apply the reward.
            final boolean applied = basket != null && basket.hasApplied(reward.getLoyaltyReward());
            binding.titleText.setText(reward.getLoyaltyReward().getName());
            // The subtitle only tells an offer from a reward; the body text below tells whether
            // the reward is already applied.
            binding.subtitleText.setText(itemView.getContext().getString(reward.isOffer() ? StringIds.basketOfferLabel : StringIds.basketRewardLabel));
            binding.bodyText.setText(itemView.getContext().getString(applied ? StringIds.basketRewardApplied : StringIds.basketRewardApply));
            binding.cardView.setSelected(applied);
            // The default reward image shows both while loading and when the image URL fails to
            // load.
            Picasso.with(itemView.getContext())
                    .load(reward.getLoyaltyReward().getImageUrl())
                    .placeholder(DrawableIds.defaultRewardImage)
                    .error(DrawableIds.defaultRewardImage)
                    .into(binding.iconImage);
            // The click reports the applied flag captured at this bind, so the handler can tell
            // removing from applying; the flag stays as bound until the card is rebound.
            binding.cardView.setOnClickListener(v -> handler.handleAction(reward, applied));
        }
    }
}
