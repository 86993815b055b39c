/*
 * Shows a fee line item's message and product note in an AlertDialog with one confirm button that
 * dismisses it. The model must be set with setModel before the dialog is created.
 */
package app.ui.checkout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.basket.FeeLineItem;

import app.ui.binding.DialogBinding2;

public class NoteDialogFragment extends DialogFragment {

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Read only in onCreateDialog; a later setModel call does not update a dialog that is already
     * showing.
     */
    FeeLineItem model;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        DialogBinding2 binding = DialogBinding2.inflate(LayoutInflater.from(requireContext()));

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setView(binding.getRoot());

        binding.confirm.setOnClickListener(this::onCloseClicked);

        // If the model or its product is null, the text views keep their inflated defaults instead
        // of failing.
        if (model != null && model.getProduct() != null) {
            binding.message.setText(model.getMessage());
            // The title shows the product's note, while the message comes from the line item
            // itself.
            binding.title.setText(model.getProduct().getNote());
        }

        return builder.create();
    }


    public void setModel(FeeLineItem model) {
        this.model = model;
    }
}
