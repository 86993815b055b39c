/*
 * Shows one basket product as a name and an image and opens its details when tapped. The
 * constructor looks up both views and registers the holder as the item's click listener. bind
 * stores the product and fills the views, so onClick always acts on whichever product was bound
 * last.
 */
package app.basket;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.views.order.product.productdetails.ProductDetailsActivity;

import app.di.ColorIds;
import app.di.DrawableIds;
import app.di.ResourceIds;

/**
 * View holder for a product in the basket; opens the product details on click.
 */
public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView imageView;
    TextView nameView;
    Activity activity;
    Product product;

    public ProductViewHolder(Activity activity, View itemView) {
        super(itemView);

        this.activity = activity;
        imageView = itemView.findViewById(ResourceIds.productImage);
        nameView = itemView.findViewById(ResourceIds.productName);
        // The holder is its own listener, so one listener per item view is set here once rather
        // than on every bind.
        itemView.setOnClickListener(this);
    }

    public void bind(Product product) {
        this.product = product;
        this.nameView.setText(product.getProductName());

        // Loads the image asynchronously with Picasso into imageView, showing the placeholder
        // color while loading and the error drawable if the load fails.
        Picasso
                .with(DrabeLioApplication.getInstance())
                .load(product.imageUrl)
                .placeholder(ColorIds.imagePlaceholder)
                .error(DrawableIds.imageError)
                .into(imageView);
    }

    @Override
    public void onClick(View v) {
        // Starts product details through the cross-sell entry point for the product set by the
        // latest bind; before any bind the field is still null.
        ProductDetailsActivity.startCrossSell(activity, product, true);
    }

}
