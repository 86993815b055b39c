/*
 * Presents a list of products in a RecyclerView as one sectioned list. The adapter reports a
 * single section whose item count is the list size and gives every item view type 1. It creates
 * item views sized to the activity's item width and binds each position's product through
 * ProductViewHolder. Binding a section header does nothing.
 */
package app.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.apps.stock.views.order.basket.BasketActivity;

import java.util.List;

import app.di.LayoutIds2;
import app.sections.SectionItemPosition;
import app.sections.SectionedAdapter;

/**
 * Adapter showing products in a single section of the basket screen.
 */
public class BasketProductAdapter extends SectionedAdapter {

    /**
     * Raw list read by position; sectionItemPosition.itemIndex indexes it directly, so indexes run
     * from 0 to size minus one of the single section.
     */
    private final List products;
    private final BasketActivity activity;

    public BasketProductAdapter(BasketActivity activity, List products) {
        this.products = products;
        this.activity = activity;
    }

    @Override
    protected void bindSectionViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, SectionItemPosition sectionItemPosition) {
        // Only ProductViewHolder instances are bound, and because the list is raw each element is
        // cast to Product on the way in, so every element must be a Product.
        if (holder instanceof ProductViewHolder) {
            ((ProductViewHolder)holder).bind((Product) products.get(sectionItemPosition.itemIndex));
        }
    }

    @Override
    protected int getSectionItemViewType(SectionItemPosition sectionItemPosition) {
        return 1;
    }

    @Override
    protected int getSectionType(int sectionIndex) {
        return SectionedAdapter.VIEW_TYPE_UNKNOWN;
    }

    @Override
    protected int getSectionItemCount(int sectionIndex) {
        return products.size();
    }

    @Override
    protected int getSectionCount() {
        return 1;
    }

    @Override
    protected ProductViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.basketProductItem, parent, false);
        // The inflated width is replaced after inflation so every product cell takes the width the
        // activity supplies, whatever the layout declares.
        view.getLayoutParams().width = activity.getItemWidth();
        return new ProductViewHolder(activity, view);
    }

}
