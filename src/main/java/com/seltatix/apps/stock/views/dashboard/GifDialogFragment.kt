/*
 * Shows a non-cancelable dialog that plays the tip animation GIF, loaded through Glide, and offers
 * one action button. The caller supplies a TipListener through newInstance, and the button reports
 * the close to that listener before dismissing the dialog. The GIF is only attached to the image
 * view once Glide has decoded it.
 */
package com.seltatix.apps.stock.views.dashboard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import app.di.DrawableIds
import app.rewards2.TipListener
import app.ui.binding.ItemContentBinding

class GifDialogFragment : DialogFragment() {
    private lateinit var binding: ItemContentBinding
    private var listener: TipListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With this off, back presses and outside touches do not close the dialog, so the action
        // button is the only way out.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemContentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            // The listener is nullable, so a fragment built without newInstance still closes
            // without a callback.
            listener?.onTipAnimationClosed()
            dismiss()
        }

        Glide.with(this)
            .asGif()
            .load(DrawableIds.tipAnimation)
            .into(object : SimpleTarget<GifDrawable>() {
                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                    resource.start()
                    // Play the animation only once
                    resource.setLoopCount(1)
                    binding.iconImage.setImageDrawable(resource)
                }
            })
    }

    companion object {
        /**
         * This is the only place the listener is assigned, so use it instead of the constructor
         * when the close callback matters.
         */
        fun newInstance(tipListener: TipListener): GifDialogFragment {
            val fragment = GifDialogFragment()
            fragment.listener = tipListener
            return fragment
        }
    }
}
