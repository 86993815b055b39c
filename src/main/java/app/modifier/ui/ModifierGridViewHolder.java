/*
 * Hosts a grid of modifier buttons for one category, backed by ButtonModifierAdapter. bind sets
 * the column count and the data, then refreshes the adapter.
 */
package app.modifier.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;

import app.di.ResourceIds;
import app.decoration.UniformSpacingDecoration;
import ui.helpers.DimensionUtils;

public class ModifierGridViewHolder extends RecyclerView.ViewHolder {
    RecyclerView recyclerView;
    ButtonModifierAdapter adapter;

    public ModifierGridViewHolder(View itemView) {
        super(itemView);
        // Not recyclable, so each instance keeps its own nested list and adapter for its item.
        setIsRecyclable(false);
        adapter = new ButtonModifierAdapter();

        recyclerView = itemView.findViewById(ResourceIds.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new UniformSpacingDecoration(DimensionUtils.dpToPx(16)));
    }


    public void bind(ProductModifierCategory category, ModifierSelectionListener listener) {
        // Swaps in a grid with one column per modifier, so all of the category's buttons sit in
        // one row. For example, three modifiers give three columns, replacing the initial
        // three-column layout.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), category.getModifiers().size()));
        adapter.setCategory(category, listener);
        adapter.notifyDataSetChanged();
    }

}
