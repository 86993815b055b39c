/*
 * Shows a dialog built from a parcelable Arguments bundle: a title, caption, footer text and two
 * buttons, each hidden when its text is empty, plus an optional close icon. The companion show()
 * sets up the dialog in weak mode and hands it ActionCallbacks held only in memory. In weak mode,
 * button clicks run those callbacks and then dismiss according to their flags. Otherwise, the
 * primary and secondary buttons defer to the activity's back-press handling. In weak mode,
 * setWeakActions must be called before onCreate, or the dialog dismisses itself.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.di.ColorIds
import app.ui.binding.FrameItemBinding2
import app.util3.hideIfEmpty
import kotlinx.parcelize.Parcelize

open class ToolkitDialog : DialogFragment() {
    private lateinit var binding: FrameItemBinding2

    /**
     * Set only through setWeakActions and never saved in the Bundle, so it is read only when
     * weakMode is true; reading it while unset throws.
     */
    private lateinit var weakActions: ActionCallbacks

    /**
     * Lazy so the arguments are read on first use; readArguments throws if the bundle is absent or
     * holds no Arguments under KEY.
     */
    private val dialogArgs by lazy {
        readArguments()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In weak mode the actions are not restored after recreation, so the dialog closes itself
        if (dialogArgs.weakMode && !::weakActions.isInitialized) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Applied before the dialog is built, so back presses and outside touches follow the
        // caller's cancelable flag.
        isCancelable = dialogArgs.isCancelable
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrameItemBinding2.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the width fills the parent and
        // the height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(ColorIds.dialogBackground)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialogArgs.run {
            binding.titleText.text = headerText
            binding.titleText.hideIfEmpty()
            binding.captionText.text = subHeaderText
            binding.captionText.hideIfEmpty()
            binding.footerText.text = messageText
            binding.footerText.hideIfEmpty()

            binding.primaryButton.text = primaryCtaText
            binding.primaryButton.hideIfEmpty()
            binding.primaryButton.setOnClickListener { performPrimaryAction() }

            binding.secondaryButton.text = secondaryCtaText
            binding.secondaryButton.hideIfEmpty()
            binding.secondaryButton.setOnClickListener { performSecondaryAction() }

            // The icon stays wired even when hidden; its visibility alone comes from
            // showCloseButton.
            binding.iconView.setOnClickListener { performCloseAction() }
            binding.iconView.isVisible = showCloseButton
        }
    }

    open fun performCloseAction() {
        // The close callback runs only in weak mode, but the dialog is dismissed in both modes.
        if (dialogArgs.weakMode) weakActions.onCloseCtaClick(this)
        dismiss()
    }

    open fun performPrimaryAction() {
        if (dialogArgs.weakMode) {
            weakActions.onPrimaryCtaClick(this)
            if (weakActions.dismissOnPrimary)
                dismiss()
        } else requireActivity().onBackPressed()
    }

    open fun performSecondaryAction() {
        if (dialogArgs.weakMode) {
            weakActions.onSecondaryCtaClick(this)
            if (weakActions.dismissOnSecondary)
                dismiss()
        } else requireActivity().onBackPressed()
    }

    open fun readArguments(): Arguments {
        // The !! throws if the stored parcelable is missing under KEY.
        return requireArguments().getParcelable<Arguments>(Arguments.KEY)!!
    }

    fun setWeakActions(weakActions: ActionCallbacks) {
        this.weakActions = weakActions
    }

    @Parcelize
    data class Arguments(
        val headerText: String = "",
        val subHeaderText: String = "",
        val messageText: String = "",
        val primaryCtaText: String = "",
        val secondaryCtaText: String = "",
        val showCloseButton: Boolean = false,
        val isCancelable: Boolean = true,
        val weakMode: Boolean = false
    ) : Parcelable {
        companion object {
            const val KEY = "args_key"
        }
    }

    class ActionCallbacks(
        val onPrimaryCtaClick: (ToolkitDialog) -> Unit = {},
        val onSecondaryCtaClick: (ToolkitDialog) -> Unit = {},
        val onCloseCtaClick: (ToolkitDialog) -> Unit = {},
        val dismissOnPrimary: Boolean = true,
        val dismissOnSecondary: Boolean = true,
    ) {
        // Omits the close callback and passes an empty lambda in its place, so the close icon only
        // dismisses.
        constructor(
            onPrimaryCtaClick: (ToolkitDialog) -> Unit = {},
            onSecondaryCtaClick: (ToolkitDialog) -> Unit = {},
            dismissOnPrimary: Boolean = true,
            dismissOnSecondary: Boolean = true,
        ) : this(
            onPrimaryCtaClick,
            onSecondaryCtaClick,
            {},
            dismissOnPrimary,
            dismissOnSecondary
        )
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            arguments: Arguments,
            actions: ActionCallbacks
        ) {
            ToolkitDialog().apply {
                setWeakActions(actions)
                this.arguments = Bundle().apply {
                    putParcelable(
                        Arguments.KEY,
                        arguments.run {
                            // Copying forces weakMode on so the callbacks passed to show() are
                            // always used, while the caller's Arguments instance stays unchanged.
                            copy(
                                weakMode = true
                            )
                        }
                    )
                }
                // Fixed tag, so several dialogs shown this way share the same tag in the
                // FragmentManager.
                show(fragmentManager, "ToolkitDialog")
            }
        }
    }
}
