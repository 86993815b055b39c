/*
 * RecyclerView adapter that shows each Product as a compact row with its image and name, and
 * reports taps to a ProductCallback. The list starts empty. setProducts swaps in a new list and
 * redraws all rows, and onBindViewHolder reads from whichever list was set last.
 */
package app.ui.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.DrabeLioCoreSDK.Models.Product;

import java.util.ArrayList;
import java.util.List;

import app.di.DrawableIds;
import app.ui.binding.CompactRowBinding;
import ui.dialog.ProductCallback;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
    private Context context;
    private ProductCallback listener;
    private List<Product> products;

    public ProductAdapter(Context context, ProductCallback listener) {
        this.context = context;
        this.listener = listener;
        // Starting with an empty list keeps getItemCount at 0 until setProducts is called.
        products = new ArrayList<>();
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CompactRowBinding binding = CompactRowBinding.inflate(inflater, parent, false);
        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * The given list is kept by reference, and notifyDataSetChanged rebinds every row. It must be
     * non-null, because getItemCount calls size on it.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * This is a non-static inner class so that bind can use the adapter's context and listener.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        private CompactRowBinding binding;

        public ProductViewHolder(CompactRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Product product) {
            // The click listener is set again on every bind, so a recycled row reports the product
            // it currently shows.
            binding.linkContainer.setOnClickListener(v -> {
               handleClick(product, v);
            });

            // Using the same placeholder while loading and on error means a missing or failed
            // image still fills the icon, and fit with centerCrop scales the image to the view's
            // size.
            Picasso.with(context)
                .load(product.getImageUrl())
                .fit().centerCrop()
                .placeholder(DrawableIds.productPlaceholder)
                .error(DrawableIds.productPlaceholder)
                .into(binding.linkIcon);

            binding.linkTitle.setText(product.getProductName());
        }

        private void handleClick(Product product, View v) {
            listener.onProductClick(product);
        }
    }

}
