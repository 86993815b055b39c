/*
 * Draws one option tile with a shortened name, an optional calorie line and an optional price. The
 * tile is marked selected when the category holds a selection with its id. A tap logs the choice
 * through AnalyticsTracker and then asks the listener to toggle the option under its parent
 * modifier and category.
 */
package app.modifier.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected;

import app.di.ResourceIds;
import app.di.StringIds;
import app.location.DateFormats;
import app.analytics2.AnalyticsTracker;
import ui.helpers.DimensionUtils;

public class ModifierTileViewHolder extends RecyclerView.ViewHolder {
    TextView nameText, priceText, caloriesText;

    public ModifierTileViewHolder(View itemView) {
        super(itemView);

        nameText = itemView.findViewById(ResourceIds.nameText);
        priceText = itemView.findViewById(ResourceIds.priceText);
        caloriesText = itemView.findViewById(ResourceIds.caloriesText);
    }

    public void bind(ProductModifier tile, ProductModifierCategory container, ProductModifier data, ModifierActionListener listener) {
        // Selection is looked up by the option's id, so the highlight follows the category's data.
        ProductModifierSelected selected = container.getSelectedModifierWithId(data.modifierId);
        if (selected != null) {
            itemView.setSelected(true);
        } else {
            itemView.setSelected(false);
        }

        // The parent's name is cut out of the option's name; for example, parent "Milk" and option
        // "Oat Milk" give "Oat". If nothing is left, the parent's name is shown instead.
        String name = data.name.replace(tile.name, "");
        name = name.isEmpty() ? tile.name : name;
        nameText.setText(name.trim());

        // Set when the calorie line is in play, so the price gets a 5 dp right margin that keeps
        // it apart from the calories.
        boolean pricePadding = false;
        if (data.adjustsParentCalories) {
            // Show the calories this modifier adds to its parent
            String adjustedCaloriesString = data.getCalories(itemView.getContext().getString(StringIds.calories_unit));
            if (!TextUtils.isEmpty(adjustedCaloriesString)) {
                caloriesText.setText(adjustedCaloriesString);
                caloriesText.setVisibility(View.VISIBLE);
            } else {
                caloriesText.setVisibility(View.GONE);
            }
            pricePadding = true;
        } else {
            caloriesText.setVisibility(View.GONE);
        }

        if (data.adjustsParentPrice) {
            // A zero or negative cost leaves the price view visible but with empty text.
            String costString = data.cost > 0 ?
                    "+$" + DateFormats.formatDecimal(data.cost, 2) : "";
            priceText.setText(costString);
            priceText.setVisibility(View.VISIBLE);

            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) priceText.getLayoutParams();

            // The margins are changed on the existing layout params object rather than on a new
            // one.
            if (pricePadding) {
                params.setMargins(0, 0, DimensionUtils.dpToPx(5), 0);
            } else {
                params.setMargins(0, 0, 0, 0);
            }
        } else {
            priceText.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged before the toggle, with the option's full name and the parent's name.
                AnalyticsTracker.getInstance().logSelectModifier(data.name, tile.name);
                listener.toggleModifier(tile, container, data);
            }
        });
    }


}
