/*
 * Lets the user pick a tip amount, a payment card and a store, then submits the tip through the
 * DashboardViewModel it shares with the host activity. Broadcast receivers react to card updates,
 * store picks from StoresActivity and a refresh action, and LiveData observers deliver the current
 * card, the chosen store and the payment result. Every change ends in refreshUi, which redraws the
 * labels and lets the submit button respond only once a store, a card and a valid tip are all
 * present. Receivers are registered in onViewCreated and unregistered in onDestroy. The
 * TipListener is optional and must be set with setTipListener before any callback can fire.
 */
package com.seltatix.apps.stock.views.dashboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.analytics2.AnalyticsTracker
import app.location.BroadcastUtils
import app.location.DateFormats
import app.model.types.AppEvent
import app.model.types.DataSource
import app.model.types.FulfillmentType
import org.parceler.Parcels
import app.di.StringIds
import app.di.StyleIds
import app.rewards2.RewardActionBase
import app.rewards2.TipErrorDialog
import app.rewards2.TipErrorNoCard
import app.rewards2.TipListener
import app.ui.binding.CheckoutFragmentBinding
import app.util3.AppHelper
import app.util3.FullScreenHelper
import app.util3.NetworkUtils
import app.util3.OneShot
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.pay.AddCreditCardActivity
import com.seltatix.apps.stock.views.pay.AddPaymentActivity
import com.seltatix.apps.stock.views.pay.PaymentMethodsActivity
import com.seltatix.apps.stock.views.store.StoresActivity
import app.navigation.StoreNavigationSource
import ui.dialog.LoadingDialog

class TippingSheetFragment : DialogFragment() {
    /**
     * The view model is scoped to the activity, so the card list, the selected store and the tip
     * results are shared with the activity's other fragments.
     */
    private val viewModel: DashboardViewModel by activityViewModels()

    private lateinit var binding: CheckoutFragmentBinding
    private var selectedCard: CreditCard? = null
    private var selectedStore: Store? = null
    /**
     * This may never be assigned, so every use is guarded by isInitialized.
     */
    private lateinit var listener: TipListener

    companion object {
        fun createInstance(): TippingSheetFragment {
            // The analytics event fires when the fragment is created, not when it is shown.
            AnalyticsTracker.getInstance().logTipMyBarista()
            return TippingSheetFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is built, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, StyleIds.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckoutFragmentBinding.inflate(layoutInflater, container, false)
        // Pans the window instead of resizing it and keeps the keyboard hidden when the sheet
        // opens.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        return binding.root
    }

    private var updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                BroadcastUtils.isAction(intent, AppEvent.CreditCardUpdated.label) -> {
                    // Reloads from cached data after a card change, whereas the first load in
                    // onViewCreated asks for OriginalData.
                    viewModel.fetchCreditCards(DataSource.CachedData)
                }

                BroadcastUtils.isAction(intent, "TipSheetStoreSelected") -> {
                    handleStoreIntent(intent)
                }

                else -> {
                    // Any other registered action resets the tip selection
                    binding.tipView.selectTip(1)
                    // This branch handles the refresh action registered in registerReceivers.
                    // After the tip is reset, refreshUi redraws the labels and the submit state.
                    refreshUi()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceivers in onViewCreated. requireContext throws if the fragment is
        // no longer attached at this point.
        BroadcastUtils.unregister(requireContext(), updateReceiver)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (::listener.isInitialized) {
            listener.onTipSheetDismissed()
        }
        // Because the view model outlives this sheet, the store is cleared here so the next sheet
        // starts without one.
        viewModel.clearSelectedStore()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Removes the dim so the content behind the sheet stays at full brightness.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    private fun submitTip() {
        val card = selectedCard
        val store = selectedStore
        // When offline or missing a card or store, this returns without any message. The tip's
        // validity is not checked here, because refreshUi already makes the button unclickable
        // without a valid tip.
        if (!NetworkUtils.isNetworkConnected(requireContext()) ||
            card == null ||
            store == null
        ) {
            return
        }
        // The loading dialog stays up until the tipResult observer hides it.
        LoadingDialog.show(requireActivity())
        val tipAmount = binding.tipView.selectedTip
        viewModel.payTip(card, store, tipAmount)
        // The confirmation is logged as soon as the request is sent, before its result is known.
        AnalyticsTracker.getInstance().logTipConfirmation(tipAmount, store, true)
    }

    private fun handleStoreIntent(intent: Intent) {
        // The store arrives as a Parceler-wrapped extra under "store". A null result clears
        // selectedStore but leaves the view model's store unchanged.
        val parcelable = intent.getParcelableExtra<Parcelable>("store")
        val newStore = Parcels.unwrap<Store?>(parcelable)
        // This is the only assignment of selectedStore, so the field reflects the last broadcast
        // and not the view model's value.
        selectedStore = newStore
        newStore?.let { store ->
            viewModel.setSelectedStore(store)
        }
    }

    private fun registerReceivers() {
        val context = requireContext()
        BroadcastUtils.register(context, updateReceiver, AppEvent.CreditCardUpdated)
        // The refresh action comes from a string resource and is handled by the else branch of the
        // receiver.
        BroadcastUtils.registerAction(context, updateReceiver, getString(StringIds.refreshAction))
        BroadcastUtils.registerAction(context, updateReceiver, "TipSheetStoreSelected")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerReceivers()
        viewModel.fetchCreditCards(DataSource.OriginalData)
        binding.divider.setOnClickListener {
            // Opens the store picker, whose choice comes back as the "TipSheetStoreSelected"
            // broadcast.
            StoresActivity.start(requireActivity(), true, FulfillmentType.Unknown, false, false, StoreNavigationSource.DashboardTipping)
        }
        binding.header.setOnClickListener {
            AddCreditCardActivity.start(requireActivity(), AddPaymentActivity.OpeningSource.TippingSheet)
        }
        binding.closeIcon.setOnClickListener {
            PaymentMethodsActivity.start(requireActivity(), AddPaymentActivity.OpeningSource.TippingSheet)
        }
        // Starts with tip index 1 preselected, the same default the refresh broadcast restores.
        binding.tipView.selectTip(1)
        binding.submitButton.setOnClickListener { submitTip() }
        binding.tipView.setTipSelectedInterface { refreshUi() }

        viewModel.creditCards.observe(viewLifecycleOwner) { card ->
            selectedCard = card as CreditCard?
            refreshUi()
        }

        viewModel.tipResult.observe(viewLifecycleOwner) { event ->
            val tipAction = (event as OneShot<*>).take() as? RewardActionBase ?: return@observe
            LoadingDialog.hide()
            when (tipAction) {
                is TipErrorDialog ->
                    AppHelper.showAlertWithTitle(
                        requireActivity(),
                        tipAction.message,
                        getString(StringIds.tipErrorTitle)
                    )

                is TipErrorNoCard -> if (::listener.isInitialized) listener.onTipCardMissing()
                else -> {}
            }
        }

        viewModel.selectedStore.observe(viewLifecycleOwner) FN@{ store ->
            store ?: return@FN
            showStore(store)
        }
        binding.toolbar.setNavigationOnClickListener {
            AnalyticsTracker.getInstance().logCloseTipMyBarista()
            dismiss()
        }
        dialog?.let {
            // Applied only when the fragment is shown as a dialog, since the dialog is null when
            // it is embedded.
            FullScreenHelper.applyFullscreenLayout(it)
        }
    }

    private fun showStore(store: Store) {
        binding.totalText.text = getString(StringIds.storeLabel)
        binding.nameText.text = store.name
        refreshUi()
    }

    private fun refreshUi() {
        val card = selectedCard
        val store = selectedStore

        // The label and the submit state both depend on hasValidTip, so an invalid tip blanks the
        // amount and disables submitting.
        if (binding.tipView.hasValidTip()) {
            val tipString = DateFormats.formatDecimal(binding.tipView.selectedTip, 2)
            binding.serviceText.text = String.format(getString(StringIds.tipAmountFormat), tipString)
        } else {
            binding.serviceText.text = ""
        }

        // For example, with a store chosen but no card, the card view is hidden, the add-card
        // header is shown and the submit button stays unclickable.
        if (card != null) {
            binding.cardView.visibility = View.VISIBLE
            binding.cardView.bind(card)
            binding.header.visibility = View.INVISIBLE
        } else {
            binding.cardView.visibility = View.INVISIBLE
            binding.header.visibility = View.VISIBLE
        }

        if (store == null || card == null || !binding.tipView.hasValidTip()) {
            // isSelected drives the button's enabled look, and isClickable overrides the clickable
            // state that setOnClickListener turned on.
            binding.submitButton.isSelected = false
            binding.submitButton.isClickable = false
        } else {
            binding.submitButton.isSelected = true
            binding.submitButton.isClickable = true
        }
    }

    /**
     * Without this call, dismissal and missing-card results produce no callback.
     */
    fun setTipListener(tipListener: TipListener) {
        this.listener = tipListener
    }
}
