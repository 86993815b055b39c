/*
 * Shows search results as tappable product rows, each with the product name and an image loaded by
 * Picasso. The same item_product layout is inflated as in the product list. setProducts replaces
 * the results and refreshes the whole list at once. Taps go to the ItemCallback given to the
 * constructor, carrying the row's current product.
 */
package com.seltatix.apps.stock.views.order.product.productsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.generic.ItemCallback;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchAdapter extends RecyclerView.Adapter<ProductSearchAdapter.ProductViewHolder> {

  /**
   * Empty until the first search result arrives, so the list shows zero rows; it must not be null,
   * because getItemCount calls size() on it.
   */
  private List<Product> products;

  private Context context;
  private ItemCallback<Product> listener;

  public ProductSearchAdapter(Context context, ItemCallback<Product> listener) {
    this.context = context;
    this.products = new ArrayList<>();
    this.listener = listener;
  }

  @Override
  public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.item_product, parent, false);
    return new ProductViewHolder(v);
  }

  @Override
  public void onBindViewHolder(ProductViewHolder holder, int position) {
    holder.bind(products.get(position));
  }

  @Override
  public int getItemCount() {
    return products.size();
  }

  /**
   * Keeps the caller's list without copying it and redraws all rows, since a new search can change
   * every position.
   */
  public void setProducts(List<Product> products) {
    this.products = products;
    notifyDataSetChanged();
  }

  class ProductViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.productContainer)
    LinearLayoutCompat mProductContainer;
    @BindView(R.id.productImageView)
    AppCompatImageView mProductImageView;
    @BindView(R.id.productNameTextView)
    DrabeLioTextView mProductName;

    public ProductViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }

    public void bind(final Product product) {
      // The listener is replaced on each bind so that a recycled row reports its current product.
      mProductContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onItemClicked(product);
        }
      });

      mProductName.setText(product.getProductName());

      // The placeholder covers both loading and failure, so a recycled row does not briefly keep
      // an earlier product's image; fit and centerCrop scale the image to fill the view.
      Picasso.with(context)
        .load(product.getImageUrl())
        .fit()
        .centerCrop()
        .placeholder(R.drawable.product_placeholder_thumb)
        .error(R.drawable.product_placeholder_thumb)
        .into(mProductImageView);
    }
  }
}
