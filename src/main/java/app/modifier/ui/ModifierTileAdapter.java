/*
 * Supplies the horizontal tile strip inside ExpandableCategoryViewHolder: one untitled section
 * with one tile per modifier of the stored category. setData stores the parent modifier, that
 * category and the action listener without refreshing, so the caller must notify afterwards. Each
 * tile is bound with the parent modifier, the category, its own modifier and the listener. The
 * tile uses these for its selection state, for shortening its name and for toggling.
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

public class ModifierTileAdapter extends SectionedAdapter {
    private enum TileViewType {
        Section(0),
        Modifier(1);

        public int typeId;

        TileViewType(int id) {
            typeId = id;
        }
    }

    private ModifierActionListener listener;
    private ProductModifierCategory category;
    private ProductModifier modifier;

    public ModifierTileAdapter() {
        // A placeholder category, so item counting has something to read before setData is called.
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
        return category.getModifiers().size();
    }

    @Override
    protected int getSectionItemViewType(SectionItemPosition itemSection) {
        return TileViewType.Modifier.typeId;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Only the Modifier view type is inflated; any other type yields null, and
        // getSectionItemViewType never reports another type.
        ModifierTileViewHolder viewHolder = null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TileViewType.Modifier.typeId) {
            View view = inflater.inflate(LayoutIds2.adapter_modifier_tile_item, parent, false);
            viewHolder = new ModifierTileViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, SectionItemPosition position) {

        if (holder instanceof ModifierTileViewHolder) {
            ModifierTileViewHolder typedHolder = (ModifierTileViewHolder) holder;
            ProductModifier modifier = category.getModifiers().get(position.itemIndex);
            // The stored parent modifier is passed alongside the tile's own modifier, so the tile
            // can shorten its name and report both on a tap.
            typedHolder.bind(this.modifier,category, modifier, listener);
        }
    }

    @Override
    protected void bindSectionViewHolder(RecyclerView.ViewHolder holder, int sectionIndex) {

    }

    /**
     * Only stores the references; the caller must refresh the list.
     */
    public void setData(ProductModifier modifier, ProductModifierCategory category, ModifierActionListener listener){
        this.modifier = modifier;
        this.category = category;
        this.listener = listener;
    }

}
