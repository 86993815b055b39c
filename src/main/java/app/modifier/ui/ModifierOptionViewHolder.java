/*
 * Renders one option as a quantity stepper with minus and plus controls, a name, and a cost and
 * calorie line. Under the "Shot Options" root category it also shows the price difference from the
 * default. bind finds the option's increment and decrement modifiers by their metadata. It derives
 * the shown quantity from the default, plus or minus the quantity of the first selected modifier,
 * draws the stepper and text, and then wires the click handlers. The handlers never change the
 * quantity themselves: they ask the listener to add, remove or recount the increment or decrement
 * modifier, and the new quantity appears on the next bind.
 */
package app.modifier.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected;

import app.di.DrawableIds;
import app.di.ResourceIds;
import app.di.StringIds;
import app.location.DateFormats;
import app.util3.AppConstants;

public class ModifierOptionViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout container;
    LinearLayout buttonRow;
    View quantityRow;
    TextView nameText, quantityText, detailText, extraText, costText;
    AppCompatCheckBox checkBox;
    AppCompatRadioButton radioButton;
    AppCompatImageView iconView;

    ProductModifier modifier;
    ProductModifierCategory category, rootCategory;
    ProductModifierSelected selectedModifier;

    ProductModifierDefault defaultSelection;
    /**
     * The displayed count: the default value, or 1 when there is no default, raised by a selected
     * increment's quantity or lowered by a selected decrement's quantity.
     */
    int quantity;
    /**
     * Found in bind through metadata tags; both must be present for the stepper buttons to act.
     */
    ProductModifier incrementModifier, decrementModifier;

    public ModifierOptionViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(ResourceIds.modifierOptionName);
        quantityText = itemView.findViewById(ResourceIds.modifierOptionQuantity);
        quantityRow = itemView.findViewById(ResourceIds.modifierQuantityRow);
        detailText = itemView.findViewById(ResourceIds.modifierOptionDetailText);
        extraText = itemView.findViewById(ResourceIds.extraText);
        checkBox = itemView.findViewById(ResourceIds.modifierOptionCheckBox);
        radioButton = itemView.findViewById(ResourceIds.modifierOptionRadioButton);
        iconView = itemView.findViewById(ResourceIds.modifierOptionRadioIcon);
        container = itemView.findViewById(ResourceIds.modifier_childContainer);
        buttonRow = itemView.findViewById(ResourceIds.buttonRow);
        costText = itemView.findViewById(ResourceIds.costText);
    }

    private boolean hasIncrementAndDecrement() {
        return (incrementModifier != null && decrementModifier != null);
    }

    private void handleDecrementClick(ModifierActionListener listener, View view) {
        // Without both modifiers a step can't be expressed, so the tap is ignored.
        if (!hasIncrementAndDecrement()) return;
        // When extra units are selected, stepping down removes the increment entirely if that
        // lands on the default, or else lowers its quantity by one. Example: default 2 with
        // increment quantity 2 gives a quantity of 4. One minus requests -1, giving 3. The next
        // minus reaches 2 and toggles the increment off.
        if (selectedModifier != null && selectedModifier.productModifier.equals(incrementModifier)) {
            if ((quantity - 1) == (defaultSelection != null ? defaultSelection.getVal() : 1)) {
                listener.toggleModifier(modifier, category, incrementModifier);
            } else {
                listener.updateModifierQuantity(modifier, category, incrementModifier, -1);
            }
        } else {
            // Otherwise the reduction is recorded by adding one to the decrement modifier, but
            // only while the quantity is above the category minimum.
            if (quantity > category.minAggregateQuantity) {
                listener.updateModifierQuantity(modifier, category, decrementModifier, 1);
            }
        }
    }

    private void handleIncrementClick(ModifierActionListener listener, View view) {
        if (!hasIncrementAndDecrement()) return;
        // Mirrors the decrement case. Undoing a selected decrement toggles it off when that
        // returns the quantity to the default, and otherwise lowers the decrement's quantity by
        // one.
        if (selectedModifier != null && selectedModifier.productModifier.equals(decrementModifier)) {
            if ((quantity + 1) == (defaultSelection != null ? defaultSelection.getVal() : 1)) {
                listener.toggleModifier(modifier, category, decrementModifier);
            } else {
                listener.updateModifierQuantity(modifier, category, decrementModifier, -1);
            }
        } else {
            // Otherwise one more increment unit is requested, but only if the result stays within
            // the category maximum.
            if ((quantity + 1) <= category.maxAggregateQuantity) {
                listener.updateModifierQuantity(modifier, category, incrementModifier, 1);
            }
        }
    }

    void bindClickListeners(ModifierActionListener listener) {
        // Each bind replaces the listeners, so they act on this row's current state.
        View decrementView = itemView.findViewById(ResourceIds.decrementView);
        decrementView.setOnClickListener(view -> {
            handleDecrementClick(listener, view);
        });

        View incrementView = itemView.findViewById(ResourceIds.incrementView);
        incrementView.setOnClickListener(view -> {
            handleIncrementClick(listener, view);
        });
    }

    private void updateStepper() {
        // For these rows the stepper always replaces the radio button, the checkbox and the icon.
        quantityRow.setVisibility(View.VISIBLE);
        radioButton.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);

        quantityText.setText("" + quantity);
        ImageView decrementView = itemView.findViewById(ResourceIds.decrementView);
        // The minus and plus controls take the disabled look once the quantity reaches the
        // category minimum or maximum, the same limits the click handlers check.
        if (quantity <= category.minAggregateQuantity) {
            decrementView.setBackgroundResource(DrawableIds.shot_edit_button_disabled_bg);
        } else {
            decrementView.setBackgroundResource(DrawableIds.shot_edit_decrement_button_bg);
        }
        ImageView incrementButton = itemView.findViewById(ResourceIds.incrementView);
        if (quantity >= category.maxAggregateQuantity) {
            incrementButton.setBackgroundResource(DrawableIds.shot_edit_increment_button_disabled_bg);
        } else {
            incrementButton.setBackgroundResource(DrawableIds.shot_edit_button_bg);
        }
    }

    private void updatePriceLabel() {
        // With no default there is no baseline, so the price label is left as it is.
        if (defaultSelection != null) {
            String priceString = "";
            if (quantity < defaultSelection.getVal()) {
                double cost = (quantity - defaultSelection.getVal()) * decrementModifier.cost;
                priceString = "-$" + String.format("%.2f", cost);
            } else if (quantity > defaultSelection.getVal()) {
                // Example: default 2, quantity 4 and an increment cost of 0.5 give "+$1.00".
                double cost = (quantity - defaultSelection.getVal()) * incrementModifier.cost;
                priceString = "+$" + String.format("%.2f", cost);
            }

            // At the default quantity there is no difference to show, so the label is hidden.
            if (quantity != defaultSelection.getVal()) {
                costText.setText(priceString);
                costText.setVisibility(View.VISIBLE);
            } else {
                costText.setVisibility(View.GONE);
            }
        }
    }

    public void bind(ProductModifierCategory rootCategory,
                     ProductModifier modifier,
                     ProductModifier modifierParent,
                     ProductModifierDefault defaultSelection,
                     ModifierActionListener listener,
                     Context ctx) {
        // The option's own first category holds the increment and decrement modifiers and their
        // selection.
        this.category = modifier.modifierCategories.get(0);
        selectedModifier = null;
        this.defaultSelection = defaultSelection;
        if (defaultSelection != null) {
            quantity = defaultSelection.getVal();
        } else {
            quantity = 1;
        }

        // Only the first selected modifier of the category counts toward the quantity.
        if (category.getSelectedModifiers().size() > 0) {
            selectedModifier = category.getSelectedModifiers().get(0);
        }

        incrementModifier = null;
        decrementModifier = null;
        // The tags are matched against each modifier's metadata list. A modifier with neither tag
        // is skipped, and a later match overwrites an earlier one.
        for (ProductModifier modifier1 : category.modifiers) {
            if (modifier1.metaDataList != null && modifier1.metaDataList.contains(AppConstants.shotsIncrementMeta)) {
                incrementModifier = modifier1;
                if (selectedModifier != null && selectedModifier.productModifier.equals(modifier1)) {
                    quantity = quantity + selectedModifier.quantity;
                }
            } else if (modifier1.metaDataList != null && modifier1.metaDataList.contains(AppConstants.shotsDecrementMeta)) {
                decrementModifier = modifier1;
                if (selectedModifier != null && selectedModifier.productModifier.equals(modifier1)) {
                    quantity = quantity - selectedModifier.quantity;
                }
            }
        }

        this.rootCategory = rootCategory;
        this.modifier = modifier;

        // Quantity stepper
        updateStepper();
        // Price differences are shown only under the root category with exactly this name.
        if (this.rootCategory.name.equals("Shot Options")) {
            updatePriceLabel();
        }

        nameText.setText(modifier.name);

        // Cost and Calories
        String detailTextString = "";
        // Cost text appears only for a positive cost, formatted to two decimals.
        String costText = modifier.cost > 0 ? "$" + DateFormats.formatDecimal(modifier.cost, 2) : "";
        String caloriesText = modifier.getCalories(itemView.getContext().getString(StringIds.calories_unit));

        // Modifiers that adjust their parent describe the calorie change with an "Adds " or
        // "Removes " prefix. All others use the range or single-value calorie strings, chosen by
        // which values are present.
        if (modifier.adjustsParentCalories()) {
            String prefix = modifier.addCaloriesToParent() ? "Adds " : "Removes ";
            detailTextString = prefix + caloriesText;
        } else {
            boolean hasBaseCalories = !TextUtils.isEmpty(modifier.baseCalories);
            boolean hasMaxCalories = !TextUtils.isEmpty(modifier.maxCalories);
            String baseCaloriesText = modifier.baseCalories;
            String maxCaloriesText = modifier.maxCalories;
            if (hasBaseCalories && hasMaxCalories) {
                detailTextString = ctx.getString(StringIds.calories_range, baseCaloriesText, maxCaloriesText);
            } else {
                if (hasMaxCalories) {
                    detailTextString = ctx.getString(StringIds.calories_value, maxCaloriesText);
                } else if (hasBaseCalories) {
                    detailTextString = ctx.getString(StringIds.calories_value, baseCaloriesText);
                }
            }

        }

        String display = "";
        if (!costText.isEmpty()) {
            display = costText;
        }


        if (!detailTextString.isEmpty()) {
            // Cost and calorie text are joined with a bullet when both exist; if both are empty
            // the line is hidden.
            display += !display.isEmpty() ? " • " + detailTextString : detailTextString;
        }

        if (display.isEmpty()) {
            detailText.setVisibility(View.GONE);
        } else {
            detailText.setVisibility(View.VISIBLE);
            detailText.setText(display);
        }


        // Extra text is not used for this row.
        extraText.setVisibility(View.GONE);


        // The click handlers are bound last, after every field they read has been set for this
        // item.
        bindClickListeners(listener);
    }
}
