/*
 * Binds the MergeCardActivity layout. Two text inputs, their two tick icons, the merge button, a
 * text view, an image and a layout view are assigned to fields. Two clickable views call
 * onMergeCardClicked and onCancelClicked. Any missing id makes the constructor throw, and unbind
 * reverses the binding once.
 */
package com.seltatix.apps.stock.views.pay.merge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class MergeCardActivity_ViewBinding implements Unbinder {
    private MergeCardActivity target;

    private View mergeCardsView;

    private View cancelClickAreaView;

    public MergeCardActivity_ViewBinding(final MergeCardActivity target, View source) {
        this.target = target;

        View view;
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", EditText.class);
        target.pinCode = Utils.findRequiredViewAsType(source, R.id.pinCode, "field 'pinCode'", EditText.class);
        target.pinCodeTickIcon = Utils.findRequiredViewAsType(source, R.id.pinCodeTickIcon, "field 'pinCodeTickIcon'", AppCompatImageView.class);
        target.cardNumberTickIcon = Utils.findRequiredViewAsType(source, R.id.cardNumberTickIcon, "field 'cardNumberTickIcon'", AppCompatImageView.class);
        // The merge button is both a field and a click target, so it is found once and cast for
        // the field separately.
        view = Utils.findRequiredView(source, R.id.mergeCards, "field 'mergeCards' and method 'onMergeCardClicked'");
        target.mergeCards = Utils.castView(view, R.id.mergeCards, "field 'mergeCards'", Button.class);
        mergeCardsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMergeCardClicked();
            }
        });
        target.tapToAddVal = Utils.findRequiredViewAsType(source, R.id.tapToAddVal, "field 'tapToAddVal'", TextView.class);
        target.cardImage = Utils.findRequiredViewAsType(source, R.id.cardImage, "field 'cardImage'", ImageView.class);
        // transferValueLayout is stored as a plain View, so no type check is made for it.
        target.transferValueLayout = Utils.findRequiredView(source, R.id.transferValueLayout, "field 'transferValueLayout'");
        // The description names only the method because cancelClickArea has no field on the
        // activity. This binding's own field is the only reference unbind uses to detach it.
        view = Utils.findRequiredView(source, R.id.cancelClickArea, "method 'onCancelClicked'");
        cancelClickAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MergeCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a second unbind throws at the check above.
        this.target = null;

        target.cardNumber = null;
        target.pinCode = null;
        target.pinCodeTickIcon = null;
        target.cardNumberTickIcon = null;
        target.mergeCards = null;
        target.tapToAddVal = null;
        target.cardImage = null;
        target.transferValueLayout = null;

        // Removing the listeners drops the activity reference that each anonymous listener
        // captured.
        mergeCardsView.setOnClickListener(null);
        mergeCardsView = null;
        cancelClickAreaView.setOnClickListener(null);
        cancelClickAreaView = null;
    }
}
