/*
 * Shows one product modifier as a row that toggles between a collapsed summary and an expanded
 * horizontal list of modifier tiles. The constructor creates one ModifierTileAdapter per holder
 * and sends both row clicks and button clicks to onClick. bind loads the modifier's first category
 * into that adapter, fills in the name, selection and calorie texts, then reapplies the current
 * expanded state. setExpanded needs a category, so clicks before the first bind do nothing, and
 * each expansion is reported to the listener passed to bind.
 */
package com.seltatix.apps.stock.views.order.product.modifier;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.apps.stock.R;
import ui.helpers.DimensionUtils;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;
import ui.helpers.SpacingItemDecoration;
import app.modifier.ui.ModifierTileAdapter;

import java.util.List;
import app.modifier.ui.ModifierActionListener;

public class ModifierTileListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.modifierItemRecycler)
    RecyclerView modifierRecycler;
    @BindView(R.id.productModifierName)
    DrabeLioTextView modifierNameTextView;
    @BindView(R.id.collapsedSelectionLayout)
    LinearLayout collapsedSelectionLayout;
    @BindView(R.id.addRemoveImage)
    ImageView addRemoveImage;
    @BindView(R.id.selectedTextView)
    TextView selectedTextView;
    @BindView(R.id.addsCaloriesTextView)
    TextView addsCaloriesTextView;

    /**
     * The flag is kept across bind calls rather than reset, so bind reapplies whatever state the
     * row last had.
     */
    boolean expanded = false;
    ProductModifier modifier;
    ModifierActionListener selectionListener;
    ProductModifierCategory category;
    ModifierTileAdapter adapter;

    public ModifierTileListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Because the holder is not recyclable, its expanded flag and its adapter are not handed
        // to another row through the recycled pool.
        setIsRecyclable(false);
        adapter = new ModifierTileAdapter();
        modifierRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        modifierRecycler.setAdapter(adapter);
        modifierRecycler.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(0), DimensionUtils.dpToPx(15)));

        itemView.setOnClickListener(this);
        addRemoveImage.setOnClickListener(this);
    }

    private void setExpanded(boolean expanded) {
        // Before the first bind, both category and selectionListener are null, so the method
        // returns early.
        if (category == null) return;

        this.expanded = expanded;
        if (expanded) {
            // A 45-degree rotation marks the expanded state, and a rotation of 0 marks the
            // collapsed state.
            addRemoveImage.setRotation(45);
            addRemoveImage.setVisibility(View.VISIBLE);
            collapsedSelectionLayout.setVisibility(View.GONE);
            modifierRecycler.setVisibility(View.VISIBLE);
            // This runs on every expansion, including when bind reapplies a stored expanded state.
            selectionListener.onModifierExpanded(modifier);
        } else {
            addRemoveImage.setRotation(0);
            modifierRecycler.setVisibility(View.GONE);
            // When collapsed with at least one selection, the row shows the summary layout and
            // hides the button. With no selections, it shows the button and hides the summary.
            if (category.getSelectedModifiers().size() > 0) {
                addRemoveImage.setVisibility(View.GONE);
                collapsedSelectionLayout.setVisibility(View.VISIBLE);
            } else {
                addRemoveImage.setVisibility(View.VISIBLE);
                collapsedSelectionLayout.setVisibility(View.GONE);
            }
        }
    }

    public void bind(ProductModifier modifier, ModifierActionListener modifierSelectionListener, Context context) {
        selectionListener = modifierSelectionListener;
        this.modifier = modifier;
        // Only the first category is used; an empty category list throws here.
        this.category = modifier.modifierCategories.get(0);
        adapter.setData(modifier, category, modifierSelectionListener);
        // The adapter's data is replaced wholesale, so the whole tile list is refreshed.
        adapter.notifyDataSetChanged();

        modifierNameTextView.setText(modifier.name);

        List<String> selected = category.getAllSelectedModifierStrings();
        // Selections are joined with a bare comma, so ["A", "B"] displays as "A,B".
        selectedTextView.setText(TextUtils.join(",", selected));
        boolean hasBase = !TextUtils.isEmpty(modifier.baseCalories);
        boolean hasMax = !TextUtils.isEmpty(modifier.maxCalories);
        String baseCal = modifier.baseCalories;
        String maxCal = modifier.maxCalories;

        // With base "100" and max "250", the range format receives 100 then 250. With only one
        // value, the single format uses that value. With neither, the calorie line is hidden.
        if (hasBase && hasMax) {
            addsCaloriesTextView.setText(context.getString(R.string.adds_cal_range_format, baseCal, maxCal));
            addsCaloriesTextView.setVisibility(View.VISIBLE);
        } else if (hasMax) {
            addsCaloriesTextView.setText(context.getString(R.string.adds_cal_format, maxCal));
            addsCaloriesTextView.setVisibility(View.VISIBLE);
        } else if (hasBase) {
            addsCaloriesTextView.setText(context.getString(R.string.adds_cal_format, baseCal));
            addsCaloriesTextView.setVisibility(View.VISIBLE);
        } else {
            addsCaloriesTextView.setVisibility(View.GONE);
        }

        // Reapplying the state after the new data is loaded makes the collapsed view reflect the
        // new selections.
        setExpanded(expanded);
    }

    @Override
    public void onClick(View v) {
        // A tap on the row and a tap on the add/remove image toggle the state in the same way.
        if (v.equals(itemView)) {
            setExpanded(!expanded);
        } else if (v.equals(addRemoveImage)) {
            setExpanded(!expanded);
        }
    }
}
