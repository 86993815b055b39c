/*
 * Lays out the modifiers of one category as a single untitled section of buttons, with one item
 * per modifier, for the grid inside ModifierGridViewHolder. setCategory stores the category and
 * listener but does not refresh, so the caller must call notifyDataSetChanged afterwards, as
 * ModifierGridViewHolder does. Each created button holder is bound with the shared category and
 * listener. The holder reads selection state from the category and reports taps back through the
 * listener.
 */
package app.modifier.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;

import app.di.LayoutIds2;
import app.sections.SectionItemPosition;
import app.sections.SectionedAdapter;

public class ButtonModifierAdapter extends SectionedAdapter {
    private enum ButtonViewType {
        Section(0),
        Modifier(1);
        public int typeId;

        ButtonViewType(int id) {
            typeId = id;
        }
    }

    /**
     * Replaced wholesale by setCategory. The empty instance made in the constructor gives item
     * counting a category to read before any data arrives.
     */
    private ProductModifierCategory category;
    /**
     * Stays null until setCategory is called, and is handed as-is to every bound button.
     */
    private ModifierSelectionListener listener;

    public ButtonModifierAdapter() {
        category = new ProductModifierCategory();

    }

    @Override
    protected String getSectionTitle(int sectionIndex) {
        return "";
    }

    @Override
    protected int getSectionCount() {
        return 1;
    }

    @Override
    protected int getSectionType(int sectionIndex) {
        return VIEW_TYPE_UNKNOWN;
    }

    @Override
    protected int getSectionItemCount(int sectionIndex) {
        // The item count follows the category's modifier list, so a category with no modifiers
        // shows an empty section.
        return category.getModifiers().size();
    }

    @Override
    protected int getSectionItemViewType(SectionItemPosition itemSection) {
        return ButtonViewType.Modifier.typeId;
    }

    /**
     * Returns null for any other view type. Only the Modifier type is ever reported by
     * getSectionItemViewType.
     */
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ModifierButtonViewHolder viewHolder = null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == ButtonViewType.Modifier.typeId) {
            View view = inflater.inflate(LayoutIds2.adapter_button_item, parent, false);
            viewHolder = new ModifierButtonViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, SectionItemPosition position) {

        if (holder instanceof ModifierButtonViewHolder) {
            ModifierButtonViewHolder typedHolder = (ModifierButtonViewHolder) holder;
            // itemIndex is the position within the single section, so it indexes the category's
            // modifier list directly.
            ProductModifier modifier = category.getModifiers().get(position.itemIndex);
            typedHolder.bind(modifier, category, listener);
        }
    }

    @Override
    protected void bindSectionViewHolder(RecyclerView.ViewHolder holder, int sectionIndex) {

    }

    /**
     * Both values are only stored; nothing is redrawn until notifyDataSetChanged runs.
     */
    public void setCategory(ProductModifierCategory category, ModifierSelectionListener listener) {
        this.category = category;
        this.listener = listener;
    }

}
