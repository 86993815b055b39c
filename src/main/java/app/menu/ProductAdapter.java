/*
 * Shows products as rows with a Picasso-loaded image and a full name, and forwards taps to a
 * ProductCallback. The list starts empty and is swapped whole through setProducts, which redraws
 * every row.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.DrabeLioCoreSDK.Models.Product;

import java.util.ArrayList;
import java.util.List;

import app.di.DrawableIds;
import app.ui.binding.AvatarRowBinding;
import ui.dialog.ProductCallback;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
    private ProductCallback productClickListener;
    private List<Product> products;
    /**
     * Used only to get the Picasso instance in bind.
     */
    private Context context;

    public ProductAdapter(Context context, ProductCallback listener) {
        this.context = context;
        products = new ArrayList<>();
        productClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ProductAdapter.ProductViewHolder holder, int position) {
        Product product = products.get(position);
        holder.bind(product);
    }

    @Override
    public ProductAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvatarRowBinding itemBinding = AvatarRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductViewHolder(itemBinding);
    }

    /**
     * Stores the passed list reference; a null list makes getItemCount throw NullPointerException.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        AvatarRowBinding binding;

        public ProductViewHolder(AvatarRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The listener is reset on each bind, so a recycled row reports the product it now shows.
         */
        public void bind(final Product product) {
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productClickListener.onProductClick(product);
                }
            });

            // fit scales the image to the avatar's laid-out size and centerInside keeps the whole
            // image visible. The same placeholder covers both loading and failure, and Picasso
            // drops any earlier request into this view.
            Picasso.with(context).load(product.getImageUrl()).fit().centerInside().placeholder(DrawableIds.productImagePlaceholder).error(DrawableIds.productImagePlaceholder).into(binding.avatar);
            binding.nameText.setText(product.getFullName());
        }
    }
}
