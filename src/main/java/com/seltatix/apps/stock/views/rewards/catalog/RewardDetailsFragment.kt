/*
 * A dialog fragment that shows the details of one loyalty reward, offer, news entry or
 * points-priced catalog config, and passes the user's choice to the host activity or to the shared
 * catalog view model. The companion factories log a view event, then either wrap a
 * LoyaltyRewardAndNewsItem into the arguments bundle or set itemConfig directly on the instance.
 * onCreate restores fromBasket and itemConfig from saved state. onViewCreated then calls
 * initContent, which binds the wrapped item if one exists and otherwise binds the config. The view
 * binding exists only between onCreateView and onDestroyView, so every ui access must happen
 * inside that window.
 */
package com.seltatix.apps.stock.views.rewards.catalog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.analytics2.AnalyticsTracker
import com.seltatix.apps.stock.R
import app.ui.binding.BannerScreenBinding
import org.parceler.Parcels
import app.rewards.RewardCatalog
import app.util3.DateUtils
import app.util3.FullScreenHelper
import com.squareup.picasso.Picasso
import com.seltatix.apps.stock.views.dashboard.DashboardViewModel
import com.seltatix.apps.stock.views.rewards.LoyaltyRewardAndNewsItem
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltyItemConfig

class RewardDetailsFragment : Hilt_RewardCatalogDialogBaseFragment() {
    /**
     * activityViewModels scopes both view models to the host activity, so their state is shared
     * with other fragments of that activity.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModels()
    private val rewardCatalogViewModel: RewardCatalogViewModel by activityViewModels()
    private var binding: BannerScreenBinding? = null
    /**
     * Set by the factories and kept in saved state. When true, the in-store button is hidden and the
     * basket analytics events are logged.
     */
    private var fromBasket = false
    /**
     * Only newInstanceForConfig sets this. It is not put in arguments, so it survives recreation
     * only through onSaveInstanceState, and it is used only when no wrapped item is found.
     */
    var itemConfig: LoyaltyItemConfig? = null

    /**
     * checkNotNull throws IllegalStateException when this is read before onCreateView or after
     * onDestroyView.
     */
    private val ui: BannerScreenBinding
        get() = checkNotNull(binding)

    /**
     * This is resolved on every read. It is null when the fragment is detached or the activity
     * does not implement the interface, and then the apply, redeem and news calls are skipped
     * without any error.
     */
    val applyListener: RewardCatalogApplyListener?
        get() = activity as? RewardCatalogApplyListener

    private fun initContent() {
        // Instances built by newInstanceForConfig have no arguments bundle, so this path yields no
        // item and the config branch below runs.
        val item = Parcels.unwrap<LoyaltyRewardAndNewsItem?>(
            arguments
                ?.getParcelable<Parcelable>(ARG_LOYALTYREWARDANDNEWSITEM)
        )
        if (item != null) {
            bindLoyaltyItem(item)
        } else {
            itemConfig?.let { bindConfig(it) }
        }
    }

    /**
     * The reward block and the news block are independent checks. If an item carried both, the
     * news block runs second and overwrites the texts and button visibility set by the reward
     * block.
     */
    private fun bindLoyaltyItem(item: LoyaltyRewardAndNewsItem) {
        val reward = item.rewardItem
        if (reward != null) {
            ui.footerText.text = reward.name
            ui.bodyText.text = reward.description
            // Only Offer picks offer_label; Reward, any other type or a null type all show
            // reward_label.
            ui.subtitleText.text =
                getString(if (item.rewardType == RewardCatalog.RewardType.Offer) R.string.offer_label else R.string.reward_label)
            ui.toolbar.setNavigationOnClickListener {
                if (item.rewardType == RewardCatalog.RewardType.Offer) {
                    AnalyticsTracker.getInstance().logCloseOfferDetails()
                } else {
                    AnalyticsTracker.getInstance().logCloseRewardDetails()
                }
                // Closing a reward turns dashboard tracking back on; the news close handler below
                // only dismisses.
                dashboardViewModel.setIsTrackingEnabled(true)
                dismiss()
            }
            ui.captionText.visibility = View.GONE
            ui.secondaryButton.visibility = View.VISIBLE
            ui.primaryButton.visibility = if (fromBasket) View.GONE else View.VISIBLE
            ui.closeButton.visibility = View.GONE

            Picasso.with(ui.logoImage.context)
                .load(reward.imageUrl)
                .placeholder(R.drawable.reward_placeholder)
                .into(ui.logoImage)
            ui.iconImage.visibility = View.VISIBLE
            // The reward's expiresOn is formatted with the "MM/dd" pattern and inserted into the
            // expires_on string.
            ui.titleText.text =
                getString(R.string.expires_on, DateUtils.formatDateWithOrdinal(reward.expiresOn, "MM/dd"))

            // The dialog is dismissed before the listener is called. Analytics is logged only for
            // the Reward and Offer types, so any other type logs nothing.
            ui.primaryButton.setOnClickListener {
                // reward was captured at bind time; this re-reads item.rewardItem when the button
                // is clicked, so the click does nothing if that field has been cleared since.
                if (item.rewardItem != null) {
                    dismiss()
                    applyListener?.applyReward(reward, false)
                    if (item.rewardType == RewardCatalog.RewardType.Reward) {
                        AnalyticsTracker.getInstance().logApplyRewardInstore(reward.name, "in-store")
                    } else if (item.rewardType == RewardCatalog.RewardType.Offer) {
                        AnalyticsTracker.getInstance().logApplyOfferInstore(reward.name)
                    }
                }
            }
            ui.secondaryButton.setOnClickListener {
                if (item.rewardItem != null) {
                    dismiss()
                    applyListener?.redeemReward(reward)
                    // Basket flows log two checkout events whatever the type. Otherwise Offer logs
                    // the offer MOA event and every other type, including null, logs the reward
                    // MOA event.
                    if (fromBasket) {
                        AnalyticsTracker.getInstance().logRewardAddedBasket(reward.name)
                        AnalyticsTracker.getInstance()
                            .logApplyRewardMoaCheckout(reward.name, "MOA")
                    } else {
                        if (item.rewardType == RewardCatalog.RewardType.Offer) {
                            AnalyticsTracker.getInstance().logApplyOfferMoa("MOA", reward.name)
                        } else {
                            AnalyticsTracker.getInstance().logApplyRewardMoa(reward.name)
                        }
                    }
                }
            }
        }
        val news = item.newsItem
        if (news != null) {
            ui.footerText.text = news.title
            ui.bodyText.text = news.message
            ui.subtitleText.text = getString(R.string.news_label)
            ui.captionText.visibility = View.GONE
            ui.secondaryButton.visibility = View.GONE
            ui.primaryButton.visibility = View.GONE
            ui.closeButton.visibility = View.VISIBLE
            ui.toolbar.setNavigationOnClickListener { dismiss() }
            // The close button hands the news item to the listener without dismissing. Only the
            // toolbar navigation dismisses a news dialog.
            ui.closeButton.setOnClickListener { applyListener?.showNewsItem(news) }

            Picasso.with(ui.logoImage.context)
                .load(news.imageUrl)
                .placeholder(R.drawable.reward_placeholder)
                .into(ui.logoImage)
            ui.contentLayout.visibility = View.GONE
        }
    }

    private fun bindConfig(config: LoyaltyItemConfig) {
        ui.footerText.text = config.label
        ui.bodyText.text = config.description
        ui.subtitleText.text = getString(R.string.reward_label)
        ui.captionText.visibility = View.VISIBLE
        // The same price.toInt() value fills both this caption and the title set further down, so
        // the two always show the same number.
        ui.captionText.text = getString(R.string.points_required, config.price.toInt())
        ui.toolbar.setNavigationOnClickListener {
            AnalyticsTracker.getInstance().logCloseRewardDetails()
            dashboardViewModel.setIsTrackingEnabled(true)
            dismiss()
        }
        ui.secondaryButton.visibility = View.VISIBLE
        ui.primaryButton.visibility = if (fromBasket) View.GONE else View.VISIBLE
        ui.closeButton.visibility = View.GONE

        Picasso.with(ui.logoImage.context)
            .load(config.imageCode)
            .placeholder(R.drawable.reward_placeholder)
            .into(ui.logoImage)
        ui.titleText.text = getString(R.string.redeem_for_points, config.price.toInt())
        ui.iconImage.visibility = View.GONE

        // For a config, both actions go to rewardCatalogViewModel rather than applyListener, which
        // the wrapped-item path uses.
        ui.primaryButton.setOnClickListener { applyInStore(config) }
        ui.secondaryButton.setOnClickListener { applyConfig(config) }
    }

    private fun applyInStore(config: LoyaltyItemConfig) {
        AnalyticsTracker.getInstance()
            .logApplyRewardInstore(config.label, "in-store")
        rewardCatalogViewModel.redeemReward(config)
        dismiss()
    }

    private fun applyConfig(config: LoyaltyItemConfig) {
        // From the basket, this path logs nothing at all, while the wrapped-item path logs two
        // basket events.
        if (!this.fromBasket) {
            AnalyticsTracker.getInstance().logApplyRewardMoa(config.label)
        }
        rewardCatalogViewModel.redeemRewardForEvent(config)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework recreates the fragment with the no-arg constructor, which drops the fields
        // the factories set. The current value is the default when the key is absent.
        savedInstanceState?.let { fromBasket = it.getBoolean(STATE_FROM_BASKET, fromBasket) }
        // Only onSaveInstanceState writes this key. A null itemConfig reads back as null, so let
        // is skipped.
        savedInstanceState?.getSerializable(STATE_ITEM_CONFIG)?.let { itemConfig = it as LoyaltyItemConfig }
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_FROM_BASKET, fromBasket)
        outState.putSerializable(STATE_ITEM_CONFIG, itemConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This inflates with the fragment's own getLayoutInflater rather than the inflater
        // parameter.
        binding = BannerScreenBinding.inflate(getLayoutInflater(), container, false)
        return ui.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding views after they are destroyed.
        // Any ui access after this throws.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initContent reads ui, so it can only run once onCreateView has set the binding.
        initContent()

        // The fullscreen layout is applied only when a dialog exists. When the fragment is not
        // shown as a dialog, this step is skipped.
        dialog?.let { FullScreenHelper.applyFullscreenLayout(it) }
    }

    companion object RewardDetailsFactory {
        const val ARG_LOYALTYREWARDANDNEWSITEM = "RewardDetailsItem.LoyaltyRewardAndNewsItem"
        private const val STATE_FROM_BASKET = "RewardDetailsItem.fromBasket"
        private const val STATE_ITEM_CONFIG = "RewardDetailsItem.itemConfig"

        fun newInstance(
            viewItem: LoyaltyRewardAndNewsItem,
            fromBasket: Boolean = false
        ): RewardDetailsFragment {
            // A news item logs an in-app view. A reward item logs by type, and any type other than
            // Reward or Offer logs nothing.
            if (viewItem.viewType == LoyaltyRewardAndNewsItem.ViewType.ITEM_NEWS) {
                viewItem.newsItem?.let { news ->
                    AnalyticsTracker.getInstance().logViewInapp(news.title)
                }
            } else {
                viewItem.rewardItem?.let { reward ->
                    when (viewItem.rewardType) {
                        RewardCatalog.RewardType.Reward -> {
                            AnalyticsTracker.getInstance().logViewRewardSpecific(reward.name)
                        }
                        RewardCatalog.RewardType.Offer -> {
                            AnalyticsTracker.getInstance().logViewOffer(reward.name)
                        }
                        else -> {}
                    }
                }
            }
            // For a news item rewardItem is null, so this checkout event is logged with a null
            // name.
            if (fromBasket) AnalyticsTracker.getInstance()
                .logViewRewardCheckout(viewItem.rewardItem?.name)
            val fragment = RewardDetailsFragment()
            fragment.fromBasket = fromBasket
            val args = Bundle()
            // The bundle is filled after setArguments. This works because the fragment keeps this
            // same Bundle object, so the item is present when initContent reads it.
            fragment.setArguments(args)
            args.putParcelable(ARG_LOYALTYREWARDANDNEWSITEM, Parcels.wrap(viewItem))
            return fragment
        }

        fun newInstanceForConfig(
            viewItem: LoyaltyItemConfig,
            fromBasket: Boolean = false
        ): RewardDetailsFragment {
            // A basket view logs both this event and the checkout event below.
            AnalyticsTracker.getInstance()
                .logViewRewardSpecific(viewItem.label)
            if (fromBasket) AnalyticsTracker.getInstance().logViewRewardCheckout(viewItem.label)
            val fragment = RewardDetailsFragment()
            fragment.itemConfig = viewItem
            fragment.fromBasket = fromBasket
            return fragment
        }

        @JvmStatic
        fun newInstanceFromBasket(reward: RewardCatalog.BasketLoyaltyReward): RewardDetailsFragment {
            val fragment = RewardDetailsFragment()
            val args = Bundle()
            fragment.fromBasket = true
            AnalyticsTracker.getInstance().logViewRewardCheckout(reward.loyaltyReward.name)
            val item = LoyaltyRewardAndNewsItem(reward.loyaltyReward)
            if (reward.isOffer) {
                item.rewardType = RewardCatalog.RewardType.Offer
                AnalyticsTracker.getInstance().logViewOffer(reward.loyaltyReward.name)
            } else {
                item.rewardType = RewardCatalog.RewardType.Reward
                AnalyticsTracker.getInstance().logViewRewardSpecific(reward.loyaltyReward.name)
            }
            fragment.setArguments(args)
            args.putParcelable(ARG_LOYALTYREWARDANDNEWSITEM, Parcels.wrap(item))
            return fragment
        }
    }
}
