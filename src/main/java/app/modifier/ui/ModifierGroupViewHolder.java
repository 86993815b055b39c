/*
 * Shows a titled vertical list of modifier options. The list is built once in the constructor
 * around a ModifierOptionAdapter that takes the context and the action listener. bind sets the
 * title from the modifier name. It then hands the adapter the modifier's first category, the
 * default selection and the modifier itself, and refreshes the list.
 */
package app.modifier.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault;

import app.di.ResourceIds;
import app.decoration.VerticalSpacingDecoration;
import ui.helpers.DimensionUtils;

public class ModifierGroupViewHolder extends RecyclerView.ViewHolder {
    TextView titleText;
    ModifierOptionAdapter adapter;

    public ModifierGroupViewHolder(View itemView, ModifierActionListener listener, Context ctx) {
        super(itemView);
        // Not recyclable, so the nested list and its adapter stay with a single item.
        setIsRecyclable(false);
        titleText = itemView.findViewById(ResourceIds.recyclerTitleText);
        adapter = new ModifierOptionAdapter(ctx, listener);

        RecyclerView recyclerView = itemView.findViewById(ResourceIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        // Both spacing values are 2 dp, converted to pixels for the decoration.
        recyclerView.addItemDecoration(new VerticalSpacingDecoration(
                DimensionUtils.dpToPx(2),
                DimensionUtils.dpToPx(2)));
        recyclerView.setAdapter(adapter);
    }

    public void bind(ProductModifierCategory rootCategory,
                     ProductModifier modifier,
                     ProductModifierDefault defaultModifier,
                     ModifierActionListener listener) {
        titleText.setText(modifier.name);

        // A modifier with a null or empty category list has no options to feed the adapter, so the
        // adapter's data is left untouched.
        boolean shouldShow = modifier.modifierCategories != null && modifier.modifierCategories.size() != 0;
        if (shouldShow) {
            ProductModifierCategory category = modifier.modifierCategories.get(0);
            adapter.setData(category, defaultModifier, modifier);
            adapter.notifyDataSetChanged();
        }
    }

}
