/*
 * Shows an AlertDialog with one button that dismisses it. It shrinks the base class's size to 90%
 * of the height and 60% of the width.
 */
package app.ui.checkout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.decoration.ProportionalDialogBase;

import app.ui.binding.ButtonBarBinding2;

public class ProportionalDialogFragment extends ProportionalDialogBase {

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    protected int getHeight() {
        // The cast truncates, so a base height of 1000 gives 900 and 1001 gives 900 (900.9 rounded
        // down).
        return (int) (super.getHeight() * .90);
    }

    @Override
    protected int getWidth() {
        // A base width of 1000 gives 600, and 1005 gives 603. Float math here keeps the truncation
        // the same for these integer inputs.
        return (int) (super.getWidth() * .60f);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ButtonBarBinding2 binding = ButtonBarBinding2.inflate(LayoutInflater.from(requireContext()));

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setView(binding.getRoot());

        // Any tap on the button closes the dialog, and no result is passed back.
        binding.button.setOnClickListener(this::onCloseClicked);

        return builder.create();
    }
}
