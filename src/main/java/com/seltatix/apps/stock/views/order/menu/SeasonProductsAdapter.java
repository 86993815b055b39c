/*
 * Lists products as tappable tiles with an image and a full name, passing the tapped product to an
 * ItemCallback. setProducts replaces the list and rebinds every tile. Each bind sets a new click
 * handler and starts an image load for the product at that position.
 */
package com.seltatix.apps.stock.views.order.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.generic.ItemCallback;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

import java.util.ArrayList;
import java.util.List;

public class SeasonProductsAdapter extends RecyclerView.Adapter<SeasonProductsAdapter.SeasonProductViewHolder> {

    /**
     * Empty until setProducts is called; after that, the caller's list is held without copying.
     */
    private List<Product> products;

    /**
     * Context handed to Picasso for every image load.
     */
    private Context context;

    private ItemCallback<Product> listener;

    public SeasonProductsAdapter(Context context, ItemCallback<Product> listener) {
        this.context = context;
        products = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SeasonProductViewHolder viewHolder, int i) {
        viewHolder.bind(products.get(i));
    }

    @Override
    public SeasonProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SeasonProductViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_seasonal_product, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setProducts(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    class SeasonProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.seasonalProductContainer)
        LinearLayoutCompat mSeasonalProductContainer;

        @BindView(R.id.productImageView)
        RoundedImageView mProductImageView;

        @BindView(R.id.productNameTextView)
        DrabeLioTextView mProductNameTextView;

        public SeasonProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Product product) {
            // A new handler on each bind means a recycled tile reports its current product.
            mSeasonalProductContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemSelected(product);
                }
            });
            // An empty URL is loaded as null so the loader shows the placeholder instead of throwing.
            String imageUrl = product.getImageUrl();
            // A whitespace-only URL such as "  " becomes null here, while a null URL passes
            // through unchanged.
            if (imageUrl != null && imageUrl.trim().isEmpty()) {
                imageUrl = null;
            }
            // Each bind starts a new load into the same view, which replaces any earlier request
            // for it, so a recycled tile drops the previous product's image. centerInside scales
            // the whole image into the view without cropping.
            Picasso.with(context)
                    .load(imageUrl)
                    .fit()
                    .centerInside()
                    .placeholder(R.drawable.product_placeholder)
                    .error(R.drawable.product_placeholder)
                    .into(mProductImageView);
            mProductNameTextView.setText(product.getFullName());
        }
    }
}
