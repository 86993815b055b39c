/*
 * Binds one product modifier row in a recycler list, showing it as a quantity stepper, radio
 * button or checkbox depending on its category, along with its price and calorie text. bind
 * derives the base, current and maximum quantities from the category and any saved selection,
 * picks a display mode, and then calls bindCost and bindClickListeners, both of which depend on
 * the quantityMode flag that the mode step sets. Clicks are not applied here: they are passed to a
 * ModifierActionListener together with the modifier and category, plus the sub-modifier when one
 * is shown.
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

import java.util.ArrayList;
import java.util.List;

import app.di.DrawableIds;
import app.di.ResourceIds;
import app.di.StringIds;

import app.util3.AppHelper;

public class ModifierViewHolder extends RecyclerView.ViewHolder {
    ProductModifier modifier;
    ProductModifierCategory category;

    /**
     * Absolute count for this modifier, equal to the base quantity plus the quantity stored in the
     * category's selection, if one exists.
     */
    int quantity;
    /**
     * Base quantity from bind. At or below it the row counts as unselected and the minus drawable
     * is disabled.
     */
    int minQuantity;
    int maxQuantity;
    int maxAggregateQuantity;
    /**
     * Set by whichever set*Mode method ran last. bindCost and bindClickListeners read it, so a
     * mode must be set before either is called.
     */
    boolean quantityMode = false;
    TextView nameText;
    TextView quantityText;
    View stepper;
    TextView caloriesText;
    TextView ingredientsText;
    AppCompatCheckBox checkBox;
    AppCompatRadioButton radioButton;
    AppCompatImageView image;
    RelativeLayout rowLayout;
    LinearLayout controlsLayout;
    TextView priceText;

    public ModifierViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(ResourceIds.modifierName);
        quantityText = itemView.findViewById(ResourceIds.modifierQuantity);
        stepper = itemView.findViewById(ResourceIds.quantityStepper);
        caloriesText = itemView.findViewById(ResourceIds.modifierCalories);
        ingredientsText = itemView.findViewById(ResourceIds.modifierIngredients);
        checkBox = itemView.findViewById(ResourceIds.modifierCheckBox);
        radioButton = itemView.findViewById(ResourceIds.modifierRadioButton);
        image = itemView.findViewById(ResourceIds.modifierImage);
        rowLayout = itemView.findViewById(ResourceIds.modifierRow);
        controlsLayout = itemView.findViewById(ResourceIds.modifierControls);
        priceText = itemView.findViewById(ResourceIds.modifierPrice);
    }

    private void setRadioMode() {
        stepper.setVisibility(View.GONE);
        radioButton.setVisibility(View.VISIBLE);
        checkBox.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        // Radio and check modes only show selected or not; any quantity above the base counts as
        // selected.
        boolean isChecked = quantity > minQuantity;
        radioButton.setChecked(isChecked);
        quantityMode = false;
    }

    private void setCheckMode() {
        stepper.setVisibility(View.GONE);
        radioButton.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
        image.setVisibility(View.GONE);
        boolean isChecked = quantity > minQuantity;
        checkBox.setChecked(isChecked);
        quantityMode = false;
    }


    /**
     * Stepper mode shows the numeric count and swaps the minus and plus backgrounds to disabled
     * drawables at the lower and upper bounds. Only the drawables change; the buttons stay
     * clickable.
     */
    private void setQuantityMode() {
        stepper.setVisibility(View.VISIBLE);
        radioButton.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        quantityText.setText(quantity + "");
        ImageView minus = itemView.findViewById(ResourceIds.decreaseButton);
        if (quantity <= minQuantity)
            minus.setBackgroundResource(DrawableIds.minusDisabled);
        else
            minus.setBackgroundResource(DrawableIds.minusEnabled);

        ImageView plus = itemView.findViewById(ResourceIds.increaseButton);

        if (quantity >= maxQuantity)
            plus.setBackgroundResource(DrawableIds.plusDisabled);
        else
            plus.setBackgroundResource(DrawableIds.plusEnabled);
        quantityMode = true;
    }

    /**
     * Chooses the price text from the unit cost and the quantity above the base. Example: with
     * cost 0.5, base 1 and a stepper showing 3, the price is 0.5 × (3 − 1) = 1.00, giving
     * "+$1.00". At quantity 1 the price is hidden. In radio or check mode the unit price "+$0.50"
     * is shown whenever cost is positive.
     */
    private void bindCost(double cost, int baseChoiceIdQuantity) {
        if (quantityMode && quantity == baseChoiceIdQuantity)
            priceText.setVisibility(View.GONE);
        else if (cost > 0 && quantityMode && quantity > minQuantity) {
            // String.format without a locale uses the device's default locale, so the decimal
            // separator may not be a period.
            String costText = "+$" + String.format("%.2f", cost * (quantity - baseChoiceIdQuantity));
            priceText.setText(costText);
            priceText.setVisibility(View.VISIBLE);
        } else if (cost > 0) {
            String costText = "+$" + String.format("%.2f", cost);
            priceText.setText(costText);
            priceText.setVisibility(View.VISIBLE);
        } else {
            priceText.setVisibility(View.GONE);
        }

    }

    public void bind(final ProductModifierCategory category, final ProductModifier modifier,
                     final ProductModifier subModifier, final ProductModifierDefault pmd, final ModifierActionListener listener, Context context) {
        // When the category holds no selection for this modifier id, the quantity below falls back
        // to the base.
        ProductModifierSelected selectedModifier = category.getSelectedModifierWithId(modifier.modifierId);
        // The base defaults to the category minimum. When AppHelper.hasIncludedQuantity is true
        // for the modifier and pmd is given, pmd's value replaces it.
        int baseChoiceIdQuantity = category.minChoiceQuantity;
        if (AppHelper.hasIncludedQuantity(modifier))
            baseChoiceIdQuantity = pmd != null ? pmd.getVal() : category.minChoiceQuantity;

        this.category = category;
        this.modifier = modifier;

        // Example: a base of 1 and a selection quantity of 2 give quantity 3 and minQuantity 1, so
        // the row reads as selected.
        this.quantity = selectedModifier != null ? baseChoiceIdQuantity + selectedModifier.quantity : baseChoiceIdQuantity;
        this.minQuantity = baseChoiceIdQuantity;
        this.maxQuantity = category.maxChoiceQuantity;
        this.maxAggregateQuantity = category.maxAggregateQuantity;

        // Categories that support choice quantities get the stepper first. Because && binds
        // tighter than ||, a mandatory category always gets a radio button, and a non-mandatory
        // one gets it when it allows one selection among more than one modifier.
        if (category.supportsChoiceQuantities)
            setQuantityMode();
        else if (category.maxSelects == 1 && category.modifiers.size() > 1 || category.isMandatory)
            setRadioMode();
        else
            setCheckMode();

        nameText.setText(modifier.name);

        List<String> ingredients = new ArrayList<>();

        String ingredientsMessage = "";
        if (ingredients.size() > 0)
            ingredientsMessage = TextUtils.join(", ", ingredients);

        String calories = modifier.getCalories(itemView.getContext().getString(StringIds.caloriesLabel));

        String eitherMessage = "";
        // A modifier that changes the parent's calories is described as adding or removing its own
        // calorie text. Others show a base–max range from string resources, or whichever single
        // value is present.
        if (modifier.adjustsParentCalories())
            eitherMessage = (modifier.addCaloriesToParent() ? "Adds " : "Removes ") + calories;
        else {
            boolean hasBaseCalories = !TextUtils.isEmpty(modifier.baseCalories);
            boolean hasMaxCalories = !TextUtils.isEmpty(modifier.maxCalories);
            String baseCalories = this.modifier.baseCalories;
            String maxCalories = this.modifier.maxCalories;
            if (hasBaseCalories && hasMaxCalories)
                eitherMessage = context.getString(StringIds.caloriesRange, baseCalories, maxCalories);
            else if (hasMaxCalories)
                eitherMessage = context.getString(StringIds.caloriesValue, maxCalories);
            else if (hasBaseCalories)
                eitherMessage = context.getString(StringIds.caloriesValue, baseCalories);
        }


        // Runs after the mode is chosen because bindCost reads quantityMode.
        bindCost(modifier.cost, baseChoiceIdQuantity);

        // An empty message, for example when neither calorie value is set, hides the calorie view
        // instead of leaving a blank line.
        if (eitherMessage.isEmpty()) {
            caloriesText.setVisibility(View.GONE);
        } else {
            caloriesText.setVisibility(View.VISIBLE);
            caloriesText.setText(eitherMessage);
        }

        if (ingredientsMessage.isEmpty()) {
            ingredientsText.setVisibility(View.GONE);
        } else {
            ingredientsText.setVisibility(View.VISIBLE);
            ingredientsText.setText(ingredientsMessage);
        }
        // Listeners are installed on every bind, so a recycled holder calls back with the current
        // modifier and category fields.
        bindClickListeners(listener, subModifier);
    }

    /**
     * Select mode puts one shared listener on the checkbox, radio button, image and whole row, so
     * a tap anywhere reports a selection; stepper mode sends -1 or +1 deltas instead. A non-null
     * subModifier routes each callback to the sub-modifier variant, with the row's modifier as an
     * extra argument.
     */
    void bindClickListeners(final ModifierActionListener listener, final ProductModifier subModifier) {
        if (!quantityMode) {
            View.OnClickListener onSelect = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (subModifier != null)
                        listener.onSubModifierSelected(subModifier, category, modifier);
                    else
                        listener.onModifierSelected(modifier, category);
                }
            };
            checkBox.setOnClickListener(onSelect);
            radioButton.setOnClickListener(onSelect);
            image.setOnClickListener(onSelect);
            rowLayout.setOnClickListener(onSelect);
        } else {
            itemView.findViewById(ResourceIds.decreaseButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (subModifier != null)
                        listener.onSubModifierQuantityChanged(subModifier, category, modifier, -1);
                    else
                        listener.onModifierQuantityChanged(modifier, category, -1);
                }
            });
            itemView.findViewById(ResourceIds.increaseButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // quantity and maxQuantity are read from the fields at click time, not when
                    // the listener was made, so the check follows the latest bind. A tap at the
                    // maximum is ignored.
                    if (quantity + 1 <= maxQuantity) {
                        if (subModifier != null)
                            listener.onSubModifierQuantityChanged(subModifier, category, modifier, 1);
                        else
                            listener.onModifierQuantityChanged(modifier, category, 1);
                    }
                }
            });
        }
    }
}
