/*
 * Shows a dialog listing unavailable item names with store and product labels, plus primary,
 * secondary and close controls. The companion show() stores the parcelable Arguments in the
 * fragment bundle and hands over the Actions callbacks in memory. onViewCreated reads the
 * arguments once and fills the layout. Each button click runs its callback, logs an analytics
 * event and dismisses the dialog when the matching flag allows.
 */
package app.orders

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics2.AnalyticsTracker
import app.di.ColorIds
import app.di.StringIds
import app.ui.binding.FrameItemBinding

open class ModifierUnavailableDialog : DialogFragment() {

    /**
     * Each callback receives the dialog itself. The dismiss flags decide whether the dialog closes
     * after its callback has run. By default the callbacks do nothing and the dialog dismisses.
     */
    class Actions(
        val onPrimaryCtaClick: (ModifierUnavailableDialog) -> Unit = { },
        val onSecondaryCtaClick: (ModifierUnavailableDialog) -> Unit = { },
        val dismissOnPrimary: Boolean = true,
        val dismissOnSecondary: Boolean = true
    ) {

    }

    /**
     * Held only in memory and never written to the bundle, so it must be set through setActions
     * before onCreate runs.
     */
    private lateinit var weakActions: Actions
    private lateinit var binding: FrameItemBinding
    /**
     * Reads the bundle on first use only; later calls reuse the same Arguments.
     */
    private val argumentsLazy = lazy { readArguments() }
    private fun cachedArguments(): Arguments = argumentsLazy.value


    companion object {
        fun show(
            fragmentManager: FragmentManager,
            arguments: Arguments,
            actions: Actions
        ) {
            val dialog = ModifierUnavailableDialog().apply {
                setActions(actions)
                this.arguments = Bundle().apply {
                    // A copy of the data class is stored, so the bundle holds its own Arguments
                    // instance rather than the caller's object.
                    putParcelable(ARGS_KEY, arguments.copy())
                }
            }
            dialog.show(fragmentManager, "ModifierUnavailableDialog")
        }

        private const val ARGS_KEY = "args_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Actions are only set through show(); close when they are missing.
        if (!::weakActions.isInitialized) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrameItemBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawableResource(ColorIds.res30)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = cachedArguments()
        binding.footerView.text = arguments.storeName
        binding.detailView.text = arguments.productName
        // With six items, the first four are formatted one per line and the suffix follows. With
        // four items, all four are listed. An empty list leaves the text empty.
        if (arguments.unavailableItems.size >= 5) {
            binding.titleView.text =
                (arguments.unavailableItems.take(4).joinToString("\n") {
                    requireContext().getString(StringIds.itemUnavailableFormat, it)
                }) + requireContext().getString(StringIds.moreItemsSuffix)
        } else {
            binding.titleView.text =
                arguments.unavailableItems.joinToString("\n") {
                    requireContext().getString(StringIds.itemUnavailableFormat, it)
                }
        }

        // The click handlers drop the View and delegate to the open methods, so subclasses can
        // override the behaviour.
        binding.primaryButton.setOnClickListener(::handlePrimaryClick)

        binding.secondaryButton.setOnClickListener(::handleSecondaryClick)

        binding.iconView.setOnClickListener(::handleCloseClick)

    }


    private fun handlePrimaryClick(view: View) {
        onPrimaryCtaClicked()
    }

    private fun handleSecondaryClick(view: View) {
        onSecondaryCtaClicked()
    }

    private fun handleCloseClick(view: View) {
        AnalyticsTracker.getInstance().logCustomizationModalShown("close")
        dismiss()
    }

    /**
     * The callback runs first, then the event is logged, then the dialog dismisses if
     * dismissOnPrimary is set; a callback may therefore still use the dialog.
     */
    open fun onPrimaryCtaClicked() {
        weakActions.onPrimaryCtaClick(this)
        AnalyticsTracker.getInstance().logCustomizationModalShown("update")
        if (weakActions.dismissOnPrimary) {
            dismiss()
        }
    }

    open fun onSecondaryCtaClicked() {
        weakActions.onSecondaryCtaClick(this)
        AnalyticsTracker.getInstance().logCustomizationModalShown("change location")
        if (weakActions.dismissOnSecondary) {
            dismiss()
        }
    }

    /**
     * The !! throws if the bundle has no entry under ARGS_KEY, as when the fragment is created
     * without show().
     */
    open fun readArguments(): Arguments {
        return requireArguments().getParcelable(ARGS_KEY)!!
    }

    fun setActions(weakActions: Actions) {
        this.weakActions = weakActions
    }


    data class Arguments(
        val storeName: String,
        val productName: String,
        val unavailableItems: List<String>,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here must match the read order in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(storeName)
            out.writeString(productName)
            out.writeStringList(unavailableItems)
        }

        class ArgumentsCreator : Parcelable.Creator<Arguments> {
            /**
             * Fields are read back in the order writeToParcel wrote them; a null string or list
             * throws.
             */
            override fun createFromParcel(parcel: Parcel): Arguments {
                return Arguments(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    )
            }

            override fun newArray(size: Int): Array<Arguments?> {
                return arrayOfNulls(size)
            }
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = ArgumentsCreator()
        }
    }
}
