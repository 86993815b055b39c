/*
 * Shows product categories as rows labelled with each category's name and reports a tapped row's
 * category to the listener given at construction. The list starts empty and is replaced whole by
 * setCategories, which redraws every row.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ToolbarContainerBinding;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private CategoryClickListener listener;
    private List<ProductCategory> categories;

    public CategoryAdapter(CategoryClickListener listener) {
        this.listener = listener;
        this.categories = new ArrayList<ProductCategory>();
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.CategoryViewHolder holder, int position) {
        ProductCategory category = categories.get(position);
        holder.bind(category);
    }

    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ToolbarContainerBinding itemBinding = ToolbarContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(itemBinding);
    }

    /**
     * Stores the passed list reference rather than copying it; a null list makes getItemCount
     * throw NullPointerException.
     */
    public void setCategories(List<ProductCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * It is non-static so that bind can reach the adapter's listener.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        ToolbarContainerBinding binding;

        public CategoryViewHolder(ToolbarContainerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The click listener is set again on each bind because recycled holders show other
         * categories; the captured category is what a tap reports.
         */
        public void bind(final ProductCategory category) {
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCategoryClick(category);
                }
            });

            binding.label.setText(category.getName());
        }
    }
}
