/*
 * Shows one modifier as a row that opens and closes. Collapsed, it shows the modifier name, a
 * calorie line, and either an expand icon or a comma-joined summary of the current choices.
 * Expanded, it shows a horizontal strip of tiles for the options of the modifier's first category.
 * bind loads the data into ModifierTileAdapter and then reapplies the current expanded flag. Taps
 * on the row or the icon flip that flag through setExpanded, which tells the listener each time
 * the row expands.
 */
package app.modifier.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;

import java.util.List;

import app.di.StringIds;
import app.decoration.HorizontalSpacingDecoration;
import app.ui.binding.RecyclerLayoutBinding;
import ui.helpers.DimensionUtils;

public class ExpandableCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    RecyclerLayoutBinding binding;
    /**
     * Held across binds. The holder is not recyclable, so this flag stays with this row's view
     * instead of passing to another position.
     */
    boolean expanded = false;
    ModifierTileAdapter adapter;

    ModifierActionListener listener;
    ProductModifierCategory category;
    ProductModifier modifier;

    public ExpandableCategoryViewHolder(RecyclerLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Keeps the holder, and with it the expanded state, from being reused for a different
        // item.
        setIsRecyclable(false);
        adapter = new ModifierTileAdapter();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new HorizontalSpacingDecoration(DimensionUtils.dpToPx(0), DimensionUtils.dpToPx(15)));
        binding.getRoot().setOnClickListener(this);
        binding.iconImage.setOnClickListener(this);
    }

    private void setExpanded(boolean expanded) {
        // Before the first bind there is no category to read selections from, so a click at that
        // point does nothing.
        if (category == null) {
            return;
        }

        this.expanded = expanded;

        if (expanded) {
            // When expanded, the icon turns 45 degrees, the summary header hides and the tile
            // strip shows. The listener hears of every expansion, including the reapply done in
            // bind.
            binding.iconImage.setRotation(45);
            binding.iconImage.setVisibility(View.VISIBLE);
            binding.headerLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            listener.onModifierExpanded(modifier);
        } else {
            binding.iconImage.setRotation(0);
            binding.recyclerView.setVisibility(View.GONE);

            // When collapsed, the summary header replaces the icon only if the category has at
            // least one selection. With no selections, the icon stays visible so the row can still
            // be opened.
            if (category.getSelectedModifiers().size() > 0) {
                binding.iconImage.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.headerLayout.setVisibility(View.GONE);
            }
        }
    }

    public void bind(ProductModifier modifier, ModifierActionListener listener, Context ctx) {
        this.listener = listener;
        this.modifier = modifier;
        // Only the first of the modifier's categories feeds the tiles and the summary.
        category = modifier.modifierCategories.get(0);
        adapter.setData(modifier, category, listener);
        // Setting data on the tile adapter does not refresh it by itself, hence the explicit
        // notify.
        adapter.notifyDataSetChanged();

        binding.emptyText.setText(modifier.name);
        List<String> arr = category.getAllSelectedModifierStrings();
        // Selected option names are joined with a bare comma; for example, selections A and B give
        // "A,B".
        String result = TextUtils.join(",", arr);
        binding.countText.setText(result);


        boolean hasBaseCalories = !TextUtils.isEmpty(modifier.baseCalories);
        boolean hasMaxCalories = !TextUtils.isEmpty(modifier.maxCalories);
        String baseCaloriesText = modifier.baseCalories;
        String maxCaloriesText = modifier.maxCalories;

        // When both values are present they form a range string. Otherwise whichever one is
        // present fills the single-value string, and with neither the calorie line is hidden.
        if (hasBaseCalories && hasMaxCalories) {
            binding.titleText.setText(ctx.getString(StringIds.calories_range, baseCaloriesText, maxCaloriesText));
            binding.titleText.setVisibility(View.VISIBLE);
        } else if (hasMaxCalories) {
            binding.titleText.setText(ctx.getString(StringIds.calories_value, maxCaloriesText));
            binding.titleText.setVisibility(View.VISIBLE);
        } else if (hasBaseCalories) {
            binding.titleText.setText(ctx.getString(StringIds.calories_value, baseCaloriesText));
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        // Reapplies the stored expanded flag, so a rebind keeps the row open or closed while the
        // header reflects the new selections.
        setExpanded(expanded);
    }

    @Override
    public void onClick(View v) {
        // The row and the icon both flip the same flag; clicks on any other view are ignored.
        if (v.equals(itemView)) {
            setExpanded(!expanded);
        } else if (v.equals(binding.iconImage)) {
            setExpanded(!expanded);
        }
    }

}
