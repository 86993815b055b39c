/*
 * Lists product categories as clickable rows in a RecyclerView, each showing a category name and
 * reporting taps to the listener given at construction. onCreateViewHolder inflates a row, and the
 * holder's bind fills it with the category at the requested position. setCategories swaps the
 * whole list and redraws every row.
 */
package com.seltatix.apps.stock.views.order.menu;

import android.view.LayoutInflater;
import app.menu.CategoryClickListener;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoriesAdapter extends RecyclerView.Adapter<ProductCategoriesAdapter.ProductCategoryViewHolder> {


    /**
     * Starts empty, so getItemCount returns 0 before setCategories is called. After that, the
     * caller's list is held directly rather than copied.
     */
    private List<ProductCategory> categories;

    private CategoryClickListener listener;

    public ProductCategoriesAdapter(CategoryClickListener listener) {
        this.listener = listener;
        categories = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(ProductCategoryViewHolder viewHolder, int i) {
        viewHolder.bind(categories.get(i));
    }

    @Override
    public ProductCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProductCategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_category, viewGroup, false));
    }

    /**
     * notifyDataSetChanged rebinds all rows because the new list may differ at any position. Later
     * edits the caller makes to the same list show only after another notify.
     */
    public void setCategories(List<ProductCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class ProductCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.categoryContainer)
        LinearLayoutCompat mCategoryContainer;

        @BindView(R.id.categoryTextView)
        DrabeLioTextView mCategoryTextView;

        public ProductCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ProductCategory category) {
            // A new listener is set on each bind, so a recycled row reports the category it now
            // shows, not the one it showed before.
            mCategoryContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCategoryClick(category);
                }
            });
            mCategoryTextView.setText(category.getName());
        }
    }
}
