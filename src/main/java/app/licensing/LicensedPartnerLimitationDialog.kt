/*
 * Shows a dialog with a primary button, an optional secondary button and an optional close icon,
 * whose texts and visibility come from a parcelled Arguments value. The companion show() attaches
 * a WeakActions set of callbacks before showing and forces weakMode on. In that mode, button
 * clicks go to those callbacks and dismiss only when the matching flag allows; with weakMode off,
 * both buttons trigger the activity's back press instead. Callbacks live only in memory, so a
 * recreated weak-mode dialog dismisses itself in onCreate.
 */
package app.licensing

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics2.AnalyticsTracker
import app.di.ColorIds
import app.ui.binding.ActionRowBinding
import app.util3.hideIfEmpty
import kotlinx.parcelize.Parcelize

open class LicensedPartnerLimitationDialog : DialogFragment() {

  /**
   * Read once on first use; the default createArguments throws if the bundle lacks KEY_ARGS, and
   * subclasses may override it to supply Arguments another way.
   */
  private val args by lazy { createArguments() }
  /**
   * Must be set through setWeakActions before the fragment is created, or onCreate sees it
   * uninitialised and dismisses a weak-mode dialog.
   */
  private lateinit var weakActions: WeakActions
  private lateinit var binding: ActionRowBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The actions are not kept across recreation, so the dialog cannot work without them.
    if (args.weakMode && !::weakActions.isInitialized) dismiss()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    isCancelable = true
    return super.onCreateDialog(savedInstanceState).apply {
      window?.requestFeature(Window.FEATURE_NO_TITLE)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
    ActionRowBinding.inflate(layoutInflater, container, false).also { binding = it }.root

  override fun onResume() {
    super.onResume()
    // Reapplied on every resume so the soft keyboard stays hidden while the dialog is in front.
    dialog!!.window!!.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_HIDDEN)
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    dialog?.window?.setBackgroundDrawableResource(ColorIds.dialogBackground)
    // Switches off cancelling on the Dialog itself, so only the buttons and close icon end the
    // dialog.
    dialog?.setCancelable(false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      with(positiveButton) {
        text = args.primaryCtaText
        setOnClickListener { handlePrimaryAction() }
      }
      with(negativeButton) {
        text = args.secondaryCtaText
        hideIfEmpty()
        setOnClickListener { handleSecondaryAction() }
      }
      with(binding.image) {
        setOnClickListener { invokeCloseAction() }
        isVisible = args.showCloseButton
      }
    }
  }

  open fun invokeCloseAction() {
    // Runs whatever the weakMode flag is: the callback, then the analytics event, then the
    // dismiss.
    weakActions.getCloseCallback().invoke(this)
    AnalyticsTracker.getInstance().logStoreLimitationModalClosed()
    dismiss()
  }

  open fun handlePrimaryAction() {
    // The callback receives the dialog itself, so with dismissOnPrimary false the dialog stays
    // open and the callback can change or dismiss it.
    if (args.weakMode) {
      weakActions.getPrimaryCallback().invoke(this)
      if (weakActions.shouldDismissOnPrimary()) dismiss()
    }
    else requireActivity().onBackPressed()
  }

  open fun handleSecondaryAction() {
    if (args.weakMode) {
      weakActions.getSecondaryCallback().invoke(this)
      if (weakActions.shouldDismissOnSecondary()) dismiss()
    }
    else requireActivity().onBackPressed()
  }

  open fun createArguments(): Arguments = requireArguments().getParcelable<Arguments>(KEY_ARGS)!!

  fun setWeakActions(weakActions: WeakActions) {
    this.weakActions = weakActions
  }

  /**
   * Holds three click callbacks, each passed the dialog, plus two flags that decide whether the
   * primary or secondary click also dismisses it.
   */
  class WeakActions(
    onPrimaryCtaClick: (LicensedPartnerLimitationDialog) -> Unit,
    onSecondaryCtaClick: (LicensedPartnerLimitationDialog) -> Unit,
    onCloseCtaClick: (LicensedPartnerLimitationDialog) -> Unit,
    dismissOnPrimary: Boolean,
    dismissOnSecondary: Boolean,
  ) {
    private var primaryCallback: (LicensedPartnerLimitationDialog) -> Unit
    private var secondaryCallback: (LicensedPartnerLimitationDialog) -> Unit
    private var closeCallback: (LicensedPartnerLimitationDialog) -> Unit
    private var dismissOnPrimary: Boolean
    private var dismissOnSecondary: Boolean

    init {
      primaryCallback = onPrimaryCtaClick
      secondaryCallback = onSecondaryCtaClick
      closeCallback = onCloseCtaClick
      this.dismissOnPrimary = dismissOnPrimary
      this.dismissOnSecondary = dismissOnSecondary
    }

    fun getPrimaryCallback() = primaryCallback
    fun getSecondaryCallback() = secondaryCallback
    fun getCloseCallback() = closeCallback
    fun shouldDismissOnPrimary() = dismissOnPrimary
    fun shouldDismissOnSecondary() = dismissOnSecondary
  }

  @Parcelize
  data class Arguments(
    val primaryCtaText: String,
    val secondaryCtaText: String,
    val showCloseButton: Boolean,
    val weakMode: Boolean,
  ) : Parcelable

  companion object {
    private const val KEY_ARGS = "args_key"

    fun show(fragmentManager: FragmentManager, arguments: Arguments, actions: WeakActions) {
      LicensedPartnerLimitationDialog()
        .also { it.setWeakActions(actions) }
        .apply {
          val bundle = Bundle()
          // The copy sets weakMode to true whatever the caller passed, because this path always
          // supplies actions; a caller passing weakMode false still gets callback routing.
          bundle.putParcelable(KEY_ARGS, arguments.copy(weakMode = true))
          setArguments(bundle)
        }
        .show(fragmentManager, "LicensedPartnerLimitationDialog")
    }
  }
}
