/*
 * Binds a replaceable list of products to compact RecyclerView rows, each showing the product name
 * and an image loaded with Picasso, and sends a row tap to the ProductCallback given at
 * construction. The list starts empty; setProducts swaps the reference and redraws every row.
 */
package products;

import ui.dialog.ProductCallback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.di.DrawableIds;
import app.ui.binding.CompactRowBinding;

import com.squareup.picasso.Picasso;
import com.seltatix.DrabeLioCoreSDK.Models.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Raw list whose elements must all be Product, since bindProduct casts by position.
     */
    private List products;
    private ProductCallback presenter;

    public ProductAdapter(Context context, ProductCallback presenter) {
        this.context = context;
        this.products = new ArrayList();
        this.presenter = presenter;
    }

    public void bindProduct(ProductViewHolder holder, int position) {
        holder.bind((Product) products.get(position));
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CompactRowBinding binding = CompactRowBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);return new ProductViewHolder(binding);
    }

    /**
     * Keeps the caller's list itself, so later changes to it show only after another notify call;
     * a null list makes getItemCount throw.
     */
    public void setProducts(List products) {
        this.products = products; notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size(); }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProduct((ProductViewHolder) holder, position);
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        CompactRowBinding binding;

        public ProductViewHolder(CompactRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Product product) {

            // The listener is set again on each bind, so a recycled row reports the product it now
            // shows.
            binding.linkContainer.setOnClickListener((view) -> onProductClick(product, view));
            binding.linkTitle.setText(product.getProductName());

            // fit resizes to the image view's measured size and centerCrop fills it; the same
            // placeholder drawable covers both loading and failed loads.
            Picasso.with(context)
                    .load(product.getImageUrl())
                    .fit()
                    .centerCrop()
                    .placeholder(DrawableIds.productPlaceholder)
                    .error(DrawableIds.productPlaceholder)
                    .into(binding.linkIcon);
        }

        private void onProductClick(Product product, View view) {
            presenter.onResult(product);
        }
    }
}
