/*
 * Shows one basket line: it looks up the menu product for a basket entry, then fills the name,
 * total cost, option text, quantity, either a delete icon or a cost-with-arrow group, and a
 * rounded thumbnail. The child views are found once in onFinishInflate, so bindProduct may only
 * run after the layout has been inflated. The basket entry and product are kept in fields for
 * callers through the getters. The plain setters change those fields without touching any view.
 */
package com.seltatix.apps.stock.views.order.basket;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import app.data.MenuManager;
import com.seltatix.apps.stock.R;
import app.util3.AppHelper;

public class BasketProductView extends ConstraintLayout {
    /**
     * Set by bindProduct even when the product lookup fails, so it can point to an entry whose
     * views were never filled.
     */
    BasketProduct basketProduct;
    /**
     * Null when the menu has no product with the entry's productId.
     */
    Product product;
    ImageView productImageView;
    TextView productQuantityView;
    TextView productNameView;
    TextView productOptionsView;
    TextView productCostView;
    ImageView deleteImageView;
    ViewGroup productCostWithArrowView;

    public BasketProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasketProduct getBasketProduct() {
        return basketProduct;
    }

    public Product getProduct() {
        return product;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        productImageView = (ImageView) findViewById(R.id.productImage);
        productNameView = (TextView) findViewById(R.id.productName);
        productOptionsView = (TextView) findViewById(R.id.productOptions);
        productQuantityView = (TextView) findViewById(R.id.productQuantity);
        productCostView = (TextView) findViewById(R.id.productCost);
        productCostWithArrowView = (ViewGroup) findViewById(R.id.productCostWithArrow);
        deleteImageView = (ImageView) findViewById(R.id.delete);
    }

    public void setBasketProduct(BasketProduct basketProduct) {
        this.basketProduct = basketProduct;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * canDelete picks one of two mutually exclusive controls: true shows the delete icon and hides
     * the cost-with-arrow group, and false does the reverse.
     */
    public void bindProduct(BasketProduct basketProduct, boolean canDelete) {
        this.basketProduct = basketProduct;
        this.product = (Product) MenuManager.getInstance().getProductsById().get(this.basketProduct.productId);
        // With no matching menu product, every view keeps whatever it showed before, including
        // text from a previous binding.
        if (this.product == null) { return; }

        this.productNameView.setText(basketProduct.getName());
        String costString = getContext().getString(R.string.total_num_format, basketProduct.totalCost);
        this.productCostView.setText(costString);

        SpannableStringBuilder sb = AppHelper.buildProductDescription(basketProduct);
        // An empty description hides the options row with GONE, so the row takes no space.
        if (sb.toString().isEmpty()) {
            this.productOptionsView.setVisibility(View.GONE);
        } else {
            this.productOptionsView.setVisibility(View.VISIBLE);
            this.productOptionsView.setText(sb);
        }

        // A quantity of 1 or less hides the count. For example, a quantity of 3 shows
        // basket_qty_format filled with 3.
        if (basketProduct.quantity > 1) {
            this.productQuantityView.setVisibility(View.VISIBLE);
            this.productQuantityView.setText(getContext().getString(R.string.basket_qty_format, basketProduct.quantity));
        } else {
            this.productQuantityView.setVisibility(View.GONE);
        }

        if (canDelete) {
            this.deleteImageView.setVisibility(View.VISIBLE);
            this.productCostWithArrowView.setVisibility(View.GONE);
        } else {
            this.deleteImageView.setVisibility(View.GONE);
            this.productCostWithArrowView.setVisibility(View.VISIBLE);
        }

        String imageUrl = null;
        if (this.product != null) {
            // The image map is read with a key held in a string resource. The plain imageUrl is
            // used only when the map is null or empty, so a non-empty map without that key leaves
            // imageUrl null.
            if (this.product.imagesHash != null && !this.product.imagesHash.isEmpty()) {
                imageUrl = this.product.imagesHash.get(getContext().getString(R.string.productImagesHash));
            } else {
                imageUrl = this.product.imageUrl;
            }

            // Corners are rounded by 30dp instead of the image being cropped to a full oval.
            Transformation transformation = new RoundedTransformationBuilder()
                    .cornerRadiusDp(30.0F).oval(false).build();

            // The same placeholder covers both loading and failed loads.
            Picasso.with(this.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.product_placeholder_thumb)
                    .error(R.drawable.product_placeholder_thumb)
                    .transform(transformation)
                    .into(this.productImageView);
        }
    }
}
