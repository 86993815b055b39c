/*
 * Lists the modifiers of one category as option rows. setData supplies the category, its default
 * and the parent modifier, and every row is bound with these plus the shared action listener and
 * context. The rows pass taps on to that listener. setData does not notify the adapter, so the
 * caller must do so after calling it.
 */
package app.modifier.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault;

import java.util.ArrayList;
import java.util.List;

import app.di.LayoutIds2;

/**
 * Option rows of one modifier group: one ModifierOptionViewHolder per modifier of the group's
 * category, each bound with the group's parent modifier and default selection.
 */
public class ModifierOptionAdapter extends RecyclerView.Adapter<ModifierOptionViewHolder> {
    private final Context context;
    private final ModifierActionListener listener;
    /**
     * Null until setData runs; until then modifiers is empty, so no row is ever bound with these
     * values.
     */
    private ProductModifierCategory category;
    private ProductModifierDefault defaultModifier;
    private ProductModifier parentModifier;
    private List<ProductModifier> modifiers = new ArrayList<>();

    public ModifierOptionAdapter(Context context, ModifierActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(ProductModifierCategory category, ProductModifierDefault defaultModifier, ProductModifier parentModifier) {
        this.category = category;
        this.defaultModifier = defaultModifier;
        this.parentModifier = parentModifier;
        // The category's own list is kept, not a copy; a null list becomes an empty one so
        // getItemCount returns zero instead of failing.
        this.modifiers = category.modifiers != null ? category.modifiers : new ArrayList<>();
    }

    @Override
    public ModifierOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.modifierOptionRow, parent, false);
        return new ModifierOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ModifierOptionViewHolder holder, int position) {
        // Position indexes the same list getItemCount counts, so the two stay in step only while
        // the list is not changed without a notify.
        holder.bind(category, modifiers.get(position), parentModifier, defaultModifier, listener, context);
    }

    @Override
    public int getItemCount() {
        return modifiers.size();
    }
}
