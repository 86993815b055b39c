/*
 * Shows a key and value pair in a two-text row; bind puts the key in the secondary text and the
 * value in the primary text.
 */
package app.modifier.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TwoTextBinding;

public class TextRowViewHolder extends RecyclerView.ViewHolder {
    TwoTextBinding binding;

    public TextRowViewHolder(TwoTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(String key, String value) {
        binding.secondaryText.setText(key);
        binding.primaryText.setText(value);
    }
}
