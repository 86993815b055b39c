/*
 * Shows product sections as expandable cards, each with an image, a name and a nested list of its
 * categories. Tapping a card flips the section's expanded flag and rebinds that card. When a card
 * opens, its position and category count go to the ExpandListener. Category taps go straight
 * through the nested ProductCategoriesAdapter to the CategoryClickListener. The expanded state
 * lives on the CategorySection objects, so it outlasts view recycling.
 */
package com.seltatix.apps.stock.views.order.menu;

import android.content.Context;
import app.menu.CategoryClickListener;
import app.menu.CategorySection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

import java.util.ArrayList;
import java.util.List;

public class ProductMenuAdapter extends RecyclerView.Adapter<ProductMenuAdapter.ProductViewHolder> {

    /**
     * Empty until setProducts is called; isEmpty and getItemCount both read this list.
     */
    private List<CategorySection> products;

    /**
     * Used by every holder for Picasso loads and color lookups.
     */
    private Context context;

    private CategoryClickListener categoryListener;

    private ExpandListener expandListener;

    public ProductMenuAdapter(Context context, CategoryClickListener categoryListener, ExpandListener expandListener) {
        this.context = context;
        products = new ArrayList<>();
        this.categoryListener = categoryListener;
        this.expandListener = expandListener;
    }

    public boolean isEmpty() {
        return products.isEmpty();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(ProductViewHolder viewHolder, int i) {
        viewHolder.bind(products.get(i), i);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProductViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_card, viewGroup, false));
    }

    /**
     * Replaces the list reference and rebinds every card, which also refreshes each card's nested
     * category list.
     */
    public void setProducts(List<CategorySection> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.menuProductCardView)
        CardView mMenuProductCardView;

        @BindView(R.id.productImageView)
        AppCompatImageView mProductImageView;

        @BindView(R.id.productNameTextView)
        DrabeLioTextView mProductNameTextView;

        @BindView(R.id.subcategoriesRecyclerView)
        RecyclerView mCategoriesRecyclerView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(CategorySection product, int i) {
            // Toggles the category list; the listener is only told when the product gets expanded
            mMenuProductCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The old state is read first because the check below uses it, so only a
                    // closed-to-open change is reported. For example, tapping a collapsed section
                    // with 3 categories at position 2 calls onProductExpanded(2, 3).
                    boolean isExpanded = product.isExpanded();
                    product.setExpanded(!isExpanded);
                    // Reruns bind for this card, which applies the new name color and list
                    // visibility.
                    notifyItemChanged(i);
                    if (!isExpanded) {
                        expandListener.onProductExpanded(i, product.getItems().size());
                    }
                }
            });
            // With a URL, the image is loaded cropped to fill the view. Without one, any pending
            // load is cancelled, so a recycled card cannot later receive the previous product's
            // image, and the placeholder is shown instead.
            if (!TextUtils.isEmpty(product.getImageUrl())) {
                Picasso.with(context)
                        .load(product.getImageUrl())
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.product_placeholder_thumb)
                        .error(R.drawable.product_placeholder_thumb)
                        .into(mProductImageView);
            } else {
                Picasso.with(context).cancelRequest(mProductImageView);
                mProductImageView.setImageResource(R.drawable.product_placeholder_thumb);
            }
            mProductNameTextView.setText(product.getName());

            // The nested list is set up once per holder. A recycled holder already has its
            // adapter, and adding the divider decoration again would stack dividers.
            if (mCategoriesRecyclerView.getAdapter() == null) {
                mCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                ((SimpleItemAnimator) mCategoriesRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                mCategoriesRecyclerView.addItemDecoration(new DividerItemDecoration(mCategoriesRecyclerView.getContext(), RecyclerView.VERTICAL));
                // Taps on nested rows go directly to this adapter's categoryListener.
                mCategoriesRecyclerView.setAdapter(new ProductCategoriesAdapter(categoryListener));
            }
            ((ProductCategoriesAdapter) mCategoriesRecyclerView.getAdapter()).setCategories(product.getItems());
            // Expanded cards show a gold name and the category list. Collapsed cards show a black
            // name, and the list is GONE, so it takes no space and the card shrinks.
            if (product.isExpanded()) {
                mProductNameTextView.setTextColor(ContextCompat.getColor(context, R.color.darker_gold));
                mCategoriesRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mProductNameTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
                mCategoriesRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the position of a card that has just opened and the number of categories it lists.
     */
    public interface ExpandListener {

        void onProductExpanded(int pos, int size);
    }
}
