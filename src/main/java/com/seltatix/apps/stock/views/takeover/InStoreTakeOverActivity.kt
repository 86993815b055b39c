/*
 * Shows a full-screen in-store promotion for one store and returns the user's choice to the
 * launching screen as an activity result. The store id comes from the intent built by
 * createIntent. onCreate inflates the binding, wires the click handlers, subscribes to the view
 * model's live data and only then asks it to load that store. Each tap first passes a CTA action
 * to the view model for tracking. The screen then opens a details sheet, starts another screen, or
 * sets a result intent and finishes; callers read that result through the public companion keys.
 */
package com.seltatix.apps.stock.views.takeover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.NewsItem
import com.seltatix.apps.stock.utils.GeolocationPromoModel
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.order.NewOrderActivity
import com.seltatix.apps.stock.views.rewards.LoyaltyRewardAndNewsItem
import rewardcatalog.RewardCatalogAdapter
import com.seltatix.apps.stock.views.rewards.catalog.RewardDetailsFragment
import app.promo.RewardsAdapter
import app.promo.PromoListener
import app.models.ItemClickListener
import app.models.RewardFeedViewItem
import app.analytics2.AnalyticsTracker
import app.di.StringIds
import app.ui.binding.TakeOverPromoBinding
import app.rewards.RewardCatalog
import app.util3.CustomTabsLauncher
import org.parceler.Parcels
import rewardcatalog.RewardClickListener
import rewardcatalog.RewardItem
import rewardcatalog.RewardSelectionListener

class InStoreTakeOverActivity : HiltActivityBase(), RewardSelectionListener {

    /**
     * This is read from the intent on every access; a missing extra becomes an empty string, which
     * loadStoreLto receives unchanged.
     */
    private val storeKey: String
        get() = intent.getStringExtra(STORE_KEY) ?: ""

    private val viewModel: InStoreTakeOverViewModel by viewModels()
    private lateinit var binding: TakeOverPromoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TakeOverPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The casts in showRewards and showOffers rely on the adapters attached in setupViews, so
        // views are wired before any observer can deliver data.
        setupViews()
        observeViewModel()

        viewModel.loadStoreLto(storeKey)
    }

    private fun observeViewModel() {
        // titleText is shared, so whichever of showPromo, showRewards or showOffers runs last sets
        // the heading.
        viewModel.firstName.observe(this) { name ->
            binding.statusText.text = getString(StringIds.takeOverGreeting, name)
        }

        viewModel.rewards.observe(this) { rewards ->
            showRewards(rewards)
        }

        viewModel.offers.observe(this) { offers ->
            showOffers(offers)
        }

        // A null store leaves valueText as it was; the same store value is later passed to
        // NewOrderActivity and into the mobile-order result.
        viewModel.lto.observe(this) { store ->
            store?.let { binding.valueText.text = it.name }
        }

        viewModel.promo.observe(this) { promo ->
            promo?.let { showPromo(it) }
        }
    }

    private fun setupViews() {
        binding.iconView.setOnClickListener {
            onCloseClick(it)
        }

        binding.promoTile.listener = object: PromoListener {
            override fun onClick(promo: GeolocationPromoModel) {
                viewModel.applySelection(AnalyticsTracker.CtaAction.CAROUSEL)
                handleDeeplink(promo)
            }
        }

        // A catalog item carries either a LoyaltyReward or only a config, and the branch picks the
        // matching details-sheet factory; all three lists show their sheet under the same fragment
        // tag.
        binding.itemList.adapter = RewardCatalogAdapter(true, object: RewardClickListener {
            override fun onRewardClick(viewItem: RewardItem) {
                viewModel.applySelection(AnalyticsTracker.CtaAction.CAROUSEL)
                val reward = viewItem.reward;
                if (reward != null) {
                    val item = LoyaltyRewardAndNewsItem(reward)
                    // The reward type is set on the wrapper after construction, before it is
                    // handed to the details sheet.
                    item.rewardType = RewardCatalog.RewardType.Reward
                    RewardDetailsFragment.newInstance(item).show(
                        supportFragmentManager, "LoyaltyDescriptionFragmentTag"
                    )
                } else {
                    RewardDetailsFragment.newInstanceForConfig(viewItem.config).show(
                        supportFragmentManager, "LoyaltyDescriptionFragmentTag"
                    )
                }
            }

            // Clearing a selection has no effect on this screen.
            override fun onClearClick() {}
        })

        // Offers scroll horizontally in a carousel, separate from the catalog list above.
        binding.listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.listView.adapter = RewardsAdapter(object: ItemClickListener {
            override fun onItemClick(viewItem: RewardFeedViewItem) {
                viewModel.applySelection(AnalyticsTracker.CtaAction.CAROUSEL)
                RewardDetailsFragment.newInstance(viewItem.rewardAndNewsItem).show(
                    supportFragmentManager, "LoyaltyDescriptionFragmentTag"
                )
            }

            override fun onSecondaryClick() {}
        })

        binding.actionLayout.setOnClickListener {
            onQrClick(it)
        }

        binding.footerLayout.setOnClickListener {
            onOrderClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        viewModel.applySelection(AnalyticsTracker.CtaAction.CLOSE)
        finish()
    }

    /**
     * The result carries only QR_RESULT_KEY set to true, so the caller can tell the QR action
     * apart from the reward results.
     */
    private fun onQrClick(view: View) {
        viewModel.applySelection(AnalyticsTracker.CtaAction.QR)
        val data = Intent()
        data.putExtra(QR_RESULT_KEY, true)
        setResult(RESULT_OK, data)
        finish()
    }

    private fun onOrderClick(view: View) {
        viewModel.applySelection(AnalyticsTracker.CtaAction.ORDER)
        // This passes whatever store has been loaded so far, which is null if loading has not
        // finished yet.
        NewOrderActivity.open(this, viewModel.lto.value)
        finish()
    }

    // Links on the app's own link domains are handed to the dashboard; any other link is opened externally.
    private fun handleDeeplink(promo: GeolocationPromoModel) {
        val link = promo.deeplink
        // With an empty link, a promo tap only records the CAROUSEL action and navigates nowhere.
        if (link.isNotEmpty()) {
            if (link.contains(getString(StringIds.branchLinkDomain)) || link.contains(getString(StringIds.branchAlternateLinkDomain))) {
                val intent = Intent(this, DashboardActivity::class.java)
                // The dashboard receives the full link and a flag forcing a new session.
                intent.putExtra("branch", promo.deeplink)
                intent.putExtra("branch_force_new_session", true)
                startActivity(intent)
            } else {
                CustomTabsLauncher.openCustomTab(this, link)
            }
        }
    }

    private fun showPromo(promo: GeolocationPromoModel) {
        binding.titleText.text = getString(StringIds.takeOverPromoTitle)
        binding.promoTile.visibility = View.VISIBLE
        binding.promoTile.setData(promo)
    }

    /**
     * A null or empty list hides the catalog and leaves the title unchanged, so an earlier heading
     * stays on screen.
     */
    private fun showRewards(rewards: List<RewardItem>?) {
        if (rewards.isNullOrEmpty()) {
            binding.itemList.visibility = View.GONE
        } else {
            binding.titleText.text = getString(StringIds.takeOverRewardsTitle)
            binding.itemList.visibility = View.VISIBLE
            (binding.itemList.adapter as RewardCatalogAdapter).submitList(rewards)
        }
    }

    /**
     * Offers follow the same rule as rewards; when both are non-empty, the later emission decides
     * the title.
     */
    private fun showOffers(offers: List<RewardFeedViewItem>?) {
        if (offers.isNullOrEmpty()) {
            binding.listView.visibility = View.GONE
        } else {
            binding.titleText.text = getString(StringIds.takeOverOffersTitle)
            binding.listView.visibility = View.VISIBLE
            (binding.listView.adapter as RewardsAdapter).submitList(offers)
        }
    }

    /**
     * The store is added only if it is already loaded, so callers must treat
     * MOBILE_ORDER_STORE_KEY as optional.
     */
    override fun onMobileOrderRewardSelected(loyaltyReward: LoyaltyReward) {
        val data = Intent()
        data.putExtra(MOBILE_REWARD_KEY, Parcels.wrap(loyaltyReward))
        data.putExtra(MOBILE_ORDER_KEY, true)
        viewModel.lto.value?.let {
            data.putExtra(MOBILE_ORDER_STORE_KEY, Parcels.wrap(it))
        }
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * No store is attached here; isPurchase is passed through as given.
     */
    override fun onInStoreRewardSelected(loyaltyReward: LoyaltyReward, isPurchase: Boolean) {
        val data = Intent()
        data.putExtra(IN_STORE_REWARD_KEY, Parcels.wrap(loyaltyReward))
        data.putExtra(IN_STORE_KEY, true)
        data.putExtra(IN_STORE_PURCHASE_KEY, isPurchase)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * News items selected from a details sheet are ignored on this screen.
     */
    override fun onNewsItemClicked(newsItem: NewsItem) {}

    companion object {
        private const val STORE_KEY = "InStoreTakeOverActivity_Store_Key"
        const val QR_RESULT_KEY = "InStoreTakeOverScanKey"
        const val MOBILE_REWARD_KEY = "InStoreTakeOverRewardKey"
        const val MOBILE_ORDER_KEY = "InStoreTakeOverMobileOrderKey"
        const val MOBILE_ORDER_STORE_KEY = "InStoreTakeOverMobileOrderStoreKey"
        /**
         * This shares its value with MOBILE_REWARD_KEY, so callers must tell the two flows apart
         * by MOBILE_ORDER_KEY or IN_STORE_KEY, not by the reward key.
         */
        const val IN_STORE_REWARD_KEY = MOBILE_REWARD_KEY
        const val IN_STORE_KEY = "InStoreTakeOverInStoreKey"
        const val IN_STORE_PURCHASE_KEY = "InStoreTakeOverIsPurchaseKey"

        /**
         * storeId is the only extra, and storeKey reads it back under the private STORE_KEY.
         */
        fun createIntent(context: Context, storeId: String): Intent {
            val intent = Intent(context, InStoreTakeOverActivity::class.java)
            val args = Bundle()
            args.putString(STORE_KEY, storeId)
            intent.putExtras(args)
            return intent
        }
    }
}
