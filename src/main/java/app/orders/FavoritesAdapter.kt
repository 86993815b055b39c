/*
 * Shows saved products as cards, or a single footer card when the list is empty, and forwards taps
 * to an ItemCallback. setFavorites copies the incoming list and redraws everything. getItemCount
 * and getItemViewType both depend on whether that copy is empty, so zero favorites give one footer
 * row and otherwise there is one favorite row per entry. Favorite cards call onItemAdded from
 * their button and onItemRemoved from their icon, while the footer's button calls onClear.
 */
package app.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.DrawableIds
import app.di.StringIds
import app.ui.binding.CardButtonBinding2
import app.ui.binding.ShapedCardBinding
import com.bumptech.glide.Glide
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils
import kotlin.math.max

class FavoritesAdapter(private val listener: ItemCallback): RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Replaced as a whole by setFavorites; whether it is empty decides the view type of every
     * position.
     */
    private var favorites = emptyList<SavedProductEnhanced>()

    inner class FavoriteViewHolder(private val binding: ShapedCardBinding):
        RecyclerView.ViewHolder(
            binding.root
        ) {
        val context: Context get() = itemView.context

        private fun onFavoriteClick(
            listener: ItemCallback,
            favoriteProductEn: SavedProductEnhanced,
            view: View
        ) {
            listener.onItemAdded(favoriteProductEn)
        }

        private fun onFavoriteDelete(
            listener: ItemCallback,
            favoriteProductEn: SavedProductEnhanced,
            view: View
        ) {
            listener.onItemRemoved(favoriteProductEn)
        }

        fun bind(
            favoriteProductEn: SavedProductEnhanced,
            listener: ItemCallback
        ) {
            val context = context
            val product = favoriteProductEn.menuProduct
            // A null menuProduct disables the button and shows the unavailable image instead of
            // loading one, so the button cannot be tapped for that row.
            if (product == null) {
                binding.button.setEnabled(false)
                binding.button.setText(context.getText(StringIds.unavailableText))
                binding.shapedImage.setImageResource(DrawableIds.productUnavailable)
            } else {
                binding.button.setEnabled(true)
                binding.button.setText(context.getText(StringIds.availableText))
                // The placeholder drawable is shown while loading and also used as the error image
                // if the load fails.
                Glide.with(itemView.context)
                    .load(product.imageUrl)
                    .placeholder(DrawableIds.productPlaceholder)
                    .error(DrawableIds.productPlaceholder)
                    .into(binding.shapedImage)
            }
            binding.subtitleText.setText(
                AppUtils.getSecondSegment(
                    favoriteProductEn.favoriteProduct.product.name
                )
            )
            // The title row is hidden when the saved product's choices are null or empty.
            binding.titleText.setVisibility(
                if (favoriteProductEn.favoriteProduct.product.choices
                        .isNullOrEmpty()
                ) View.GONE else View.VISIBLE
            )
            binding.titleText.setText(favoriteProductEn.favoriteProduct.name)
            // Listeners are reattached on every bind so a recycled holder reports the item it
            // currently shows.
            binding.button.setOnClickListener { view ->
                onFavoriteClick(
                    listener,
                    favoriteProductEn,
                    view
                )
            }
            binding.imageIcon.setOnClickListener { view ->
                onFavoriteDelete(
                    listener,
                    favoriteProductEn,
                    view
                )
            }
        }
    }

    inner class FooterViewHolder(private val binding: CardButtonBinding2):
        RecyclerView.ViewHolder(
            binding.root
        )

    fun setFavorites(favorites: List<SavedProductEnhanced>) {
        /**
         * Copies the list, so later changes to the caller's list do not alter what is displayed
         * until the next setFavorites.
         */
        this.favorites = ArrayList<SavedProductEnhanced>(favorites)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == FAVORITE_TYPE) {
            val binding = ShapedCardBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
            return FavoriteViewHolder(binding)
        } else {
            val binding = CardButtonBinding2.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
            // The footer listener is set once at creation because it needs no per-row data.
            binding.actionButton.setOnClickListener { view -> onFooterClick(view) }
            return FooterViewHolder(binding)
        }
    }

    private fun onFooterClick(view: View) {
        listener.onClear()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders need no binding, and the emptiness check keeps position 0 of the footer
        // from indexing into an empty list.
        if (holder is FavoriteViewHolder && !favorites.isEmpty()) {
            holder.bind(favorites[position], listener)
        }
    }

    override fun getItemCount(): Int {
        // Never fewer than one row: 0 favorites give 1 footer row, and 3 favorites give 3 favorite
        // rows with no footer.
        return max(favorites.size, 1)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type: all rows are favorites when the list has entries,
        // otherwise the only row is the footer.
        return if (!favorites.isEmpty()) FAVORITE_TYPE else FOOTER_TYPE
    }

    companion object {
        private const val FOOTER_TYPE = 0
        private const val FAVORITE_TYPE = 1
    }
}
