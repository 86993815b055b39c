/*
 * Shows products as tappable rows, each with an image loaded by Picasso and the product name. The
 * activity hands over the list through setProducts and receives taps through the ItemCallback
 * passed to the constructor. Each row is inflated from item_product and bound by ButterKnife in
 * ProductViewHolder. bind then attaches that row's click handler and image request for whichever
 * product now occupies it.
 */
package com.seltatix.apps.stock.views.order.product.productlist;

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

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {
  /**
   * Starts empty, so getItemCount returns 0 until setProducts is called; size() is called on it,
   * so it must not be null.
   */
  private List<Product> products;

  private ItemCallback<Product> listener;
  /**
   * Kept for Picasso requests in every row; the inner view holders read this and listener from the
   * adapter instance.
   */
  private Context context;

  public ProductListAdapter(Context context, ItemCallback<Product> listener) {
    this.context = context;
    this.listener = listener;
    this.products = new ArrayList<>();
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
   * Stores the caller's list by reference and does not call notifyDataSetChanged, so later changes
   * to that list are read directly by getItemCount and onBindViewHolder.
   */
  public void setProducts(List<Product> products) {
    this.products = products;
  }

  class ProductViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.productContainer)
    LinearLayoutCompat mProductContainer;
    @BindView(R.id.productImageView)
    AppCompatImageView mProductImageView;
    @BindView(R.id.productNameTextView)
    DrabeLioTextView mProductNameTextView;

    public ProductViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }

    public void bind(final Product product) {
      // The listener is set again on every bind, because a recycled row must report the product it
      // now shows, not the one it first displayed.
      mProductContainer.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            listener.onItemClicked(product);
          }
        }
      );

      // fit() sizes the decode to the image view and centerCrop fills it. The same placeholder
      // thumbnail shows while loading and when loading fails, so rows never show a previous
      // product's picture or a blank image.
      Picasso.with(context)
        .load(product.getImageUrl())
        .fit()
        .centerCrop()
        .placeholder(R.drawable.product_placeholder_thumb)
        .error(R.drawable.product_placeholder_thumb)
        .into(mProductImageView);

      mProductNameTextView.setText(product.getProductName());
    }
  }
}
