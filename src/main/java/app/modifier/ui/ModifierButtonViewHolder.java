/*
 * Draws one modifier as a button. Its selected state mirrors whether the category holds a
 * selection with that modifier's id, and a tap is reported to the selection listener with the
 * modifier and its category.
 */
package app.modifier.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;

import app.di.ResourceIds;

public class ModifierButtonViewHolder extends RecyclerView.ViewHolder {
    AppCompatButton button;

    public ModifierButtonViewHolder(View itemView) {
        super(itemView);
        button = itemView.findViewById(ResourceIds.buttonView);
    }

    public void bind(ProductModifier modifier, ProductModifierCategory category, ModifierSelectionListener listener) {
        // Selection is looked up in the category by modifier id, so the button state follows the
        // category's data rather than the tap itself.
        if (category.getSelectedModifierWithId(modifier.modifierId) != null) {
            button.setSelected(true);
        } else {
            button.setSelected(false);
        }
        button.setText(modifier.name);
        // Each bind replaces the previous click listener, so a reused view always reports the
        // modifier it currently shows.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onModifierSelected(modifier, category);
            }
        });
    }

}
