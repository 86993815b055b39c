/*
 * Shows the choices of one modifier category passed in through a Parceler-wrapped intent extra,
 * and lets the user edit them. Each row is a ModifierViewHolder that reports taps and quantity
 * steps back to this activity. Each callback applies the change to the held category and redraws
 * the whole list. saveChanges returns that same category object under the same key, and
 * getCategory reads it back. The screen must be opened through startForResult so the extra exists,
 * because onCreate reads the category's name right away.
 */
package com.seltatix.apps.stock.views.order.product.modifier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.apps.stock.R;

import org.parceler.Parcels;

import app.modifier.ui.ModifierActionListener;
import app.modifier.ui.ModifierViewHolder;
import butterknife.ButterKnife;
import ui.dialog.BaseActivity;

/**
 * The choices of one modifier category. Each tap or quantity step goes through the category's own
 * rules (mandatory, single or multi select, min/max selects and quantities); saveChanges hands
 * the edited category back to the product screen.
 */
public class ModifierCategoryActivity extends BaseActivity implements ModifierActionListener {
    /**
     * One key serves both the input extra and the result extra, so getCategory reads either intent
     * the same way.
     */
    private static final String CATEGORY_KEY = "ModifierCategoryActivity.category";

    Toolbar mToolbar;
    RecyclerView mModifierRecyclerView;

    private ProductModifierCategory category;
    /**
     * The adapter reads the category field when it binds rows, so it shows zero rows until
     * onCreate has set the category.
     */
    private final ModifiersAdapter adapter = new ModifiersAdapter();

    /**
     * The caller receives the edited category in onActivityResult under this requestCode.
     * ProductDetailsActivity passes its CATEGORY_REQUEST for this.
     */
    public static void startForResult(Activity activity, ProductModifierCategory category, int requestCode) {
        Intent intent = new Intent(activity, ModifierCategoryActivity.class);
        intent.putExtra(CATEGORY_KEY, Parcels.wrap(category));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Meant for the result intent that saveChanges builds. The unwrap yields null when the extra
     * is absent.
     */
    public static ProductModifierCategory getCategory(Intent data) {
        return Parcels.unwrap(data.getParcelableExtra(CATEGORY_KEY));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifier_category);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // This is the object every callback below changes in place, and it is what saveChanges
        // sends back.
        category = Parcels.unwrap(getIntent().getParcelableExtra(CATEGORY_KEY));
        // A missing extra gives a null category, and that fails here.
        setToolbarTitle(category.name);
        mModifierRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mModifierRecyclerView.setAdapter(adapter);
    }

    /**
     * saveChanges is the only place in this class that sets a result. Leaving another way keeps
     * the default RESULT_CANCELED, which the product screen ignores.
     */
    public void saveChanges() {
        Intent data = new Intent();
        data.putExtra(CATEGORY_KEY, Parcels.wrap(category));
        setResult(RESULT_OK, data);
        finish();
    }

    // region ModifierActionListener

    @Override
    public void onModifierSelected(ProductModifier modifier, ProductModifierCategory category) {
        category.updateSelectedModifier(modifier);
        // Every row is rebound, because the category's rules, such as single select, can change
        // rows other than the one tapped.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onModifierQuantityChanged(ProductModifier modifier, ProductModifierCategory category, int change) {
        category.updateModifierQuantity(modifier, change);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSubModifierSelected(ProductModifier subModifier, ProductModifierCategory category, ProductModifier modifier) {
        // Finds the nested category that holds the tapped sub modifier, and the first match wins.
        // When no nested category contains it, nothing changes, but the list still redraws.
        for (ProductModifierCategory nested : modifier.modifierCategories) {
            if (nested.modifiers.contains(subModifier)) {
                category.updateSelectedNestedModifier(modifier, nested, subModifier);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSubModifierQuantityChanged(ProductModifier subModifier, ProductModifierCategory category, ProductModifier modifier, int change) {
        for (ProductModifierCategory nested : modifier.modifierCategories) {
            if (nested.modifiers.contains(subModifier)) {
                category.updateNestedModifierQuantity(modifier, nested, subModifier, change);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onModifierExpanded(ProductModifier modifier) {
        // No model change happens here; the list is only redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toggleModifier(ProductModifier modifier, ProductModifierCategory category, ProductModifier option) {
        // When an option is given, it stands in for the modifier; a null option means the modifier
        // itself is selected.
        category.updateSelectedModifier(option != null ? option : modifier);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateModifierQuantity(ProductModifier modifier, ProductModifierCategory category, ProductModifier option, int change) {
        // The same option-or-modifier choice as toggleModifier applies here, with the change added
        // to that entry's quantity.
        category.updateModifierQuantity(option != null ? option : modifier, change);
        adapter.notifyDataSetChanged();
    }

    // endregion

    class ModifiersAdapter extends RecyclerView.Adapter<ModifierViewHolder> {
        @NonNull
        @Override
        public ModifierViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ModifierViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modifier, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ModifierViewHolder holder, int position) {
            // The activity is passed as both listener arguments, so every row action lands in the
            // callbacks above.
            holder.bind(category, category.modifiers.get(position), null, null, ModifierCategoryActivity.this, ModifierCategoryActivity.this);
        }

        @Override
        public int getItemCount() {
            // Gives zero rows while the category or its modifier list is null.
            return category == null || category.modifiers == null ? 0 : category.modifiers.size();
        }
    }
}
