/*
 * Fills one basket row: the name, the formatted total cost, an optional description, a quantity
 * shown only above one, and a product photo loaded with Picasso and given rounded corners.
 * Selection mode swaps the cost text for the image view, which then acts as the remove control,
 * while a tap on the whole row reports the product. All clicks go to the adapter's callback, and
 * the position passed on is the one captured at bind time.
 */
package com.seltatix.apps.stock.views.order.basket

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketItem
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import app.ui.binding.ImageItemBinding
import com.makeramen.roundedimageview.RoundedTransformationBuilder
import app.di.DrawableIds
import app.di.StringIds
import app.util3.AppHelper

class BasketProductViewHolder(private val binding: ImageItemBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    fun getItemContext(): Context {
        return itemView.context
    }

    fun bind(
        basketProductEn: BasketItem,
        selectionMode: Boolean,
        position: Int,
        callback: BasketProductAdapter.AdapterCallback?
    ) {
        val product =
            basketProductEn.getBasketProduct()
        val catalogProduct =
            basketProductEn.getProduct()
        binding.secondaryText.text = product.getName()

        binding.primaryText.text =
            getItemContext().getString(StringIds.priceFormat, product.totalCost)

        val description: SpannableStringBuilder = AppHelper.buildProductDescription(product)
        // A blank description hides the view instead of leaving an empty line in the row.
        if (description.toString().isEmpty()) {
            binding.priceText.visibility = View.GONE
        } else {
            binding.priceText.visibility = View.VISIBLE
            binding.priceText.text = description
        }

        val quantity = product.quantity
        // A quantity of 1 or less hides the detail text; a quantity of 3 shows it, formatted
        // through quantityFormat.
        if (quantity > 1) {
            binding.detailText.visibility = View.VISIBLE
            binding.detailText.text = getItemContext().getString(StringIds.quantityFormat, quantity)
        } else {
            binding.detailText.visibility = View.GONE
        }

        // The two views switch visibility together, so in selection mode the remove image takes
        // the place of the cost.
        if (selectionMode) {
            binding.image.visibility = View.VISIBLE
            binding.primaryText.visibility = View.GONE
        } else {
            binding.image.visibility = View.GONE
            binding.primaryText.visibility = View.VISIBLE
        }

        if (catalogProduct != null) {
            // Prefer the image from the images map; fall back to the plain image URL when the map is missing or empty
            var imgUrl: String
            if (catalogProduct.imagesHash != null) {
                if (catalogProduct.imagesHash.isEmpty()) {
                    imgUrl = catalogProduct.imageUrl!!
                } else {
                    // A map that is not empty but lacks the key yields an empty string, which
                    // becomes null at the load call, so Picasso shows the placeholder drawable.
                    imgUrl =
                        catalogProduct.imagesHash.get(getItemContext().getString(StringIds.productImageKey))
                            ?: ""
                }
            } else {
                imgUrl = catalogProduct.imageUrl!!
            }
            val imageTransformation = RoundedTransformationBuilder().cornerRadius(30.0f).oval(false).build();
            Picasso
                .with(getItemContext())
                .load(imgUrl.ifEmpty { null })
                .placeholder(DrawableIds.productPlaceholder)
                .error(DrawableIds.productPlaceholder)
                .transform(imageTransformation)
                .into(binding.photo)

        }

        // Listeners are set again on every bind, so a recycled row reports its current product and
        // position, not those of an earlier item.
        binding.root.setOnClickListener { v: View ->
            dispatchProductClick(
                callback,
                product,
                v
            )
        }
        binding.image.setOnClickListener { v: View ->
            dispatchPositionClick(
                callback,
                position,
                v
            )
        }
    }

    private fun dispatchProductClick(
        callback: BasketProductAdapter.AdapterCallback?,
        basketProduct: BasketProduct,
        view: View
    ) {
        callback?.onProductClick(basketProduct)
    }

    private fun dispatchPositionClick(
        callback: BasketProductAdapter.AdapterCallback?,
        position: Int,
        view: View
    ) {
        callback?.onItemRemoveClick(position)
    }
}
