/*
 * Shows a list of link entries as icon-and-title rows and reports taps to a listener. Callers pass
 * a list to setItems, which replaces the adapter's own copy and redraws every row. Each row's view
 * holder fills the icon, text and accessibility description from the entry, and a tap sends only
 * the entry's type to the listener.
 */
package app.morelinks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding

class MoreLinksAdapter(private val listener: MoreLinksListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<MoreLinkData>()

    /**
     * Copies the given list, so changing the caller's list later does not change the rows.
     */
    fun setItems(newList: List<MoreLinkData>) {
        items.clear()
        items.addAll(newList)
        // Redraws all rows because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one holder type is ever created, so this check always matches.
        if (holder is MoreLinkViewHolder) {
            holder.bind(items[position], listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MoreLinkViewHolder(ImageTextBinding.inflate(inflater, parent, false))
    }

    class MoreLinkViewHolder(private val binding: ImageTextBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(linkData: MoreLinkData, listener: MoreLinksListener) {
            binding.apply {
                imageView.setImageResource(linkData.iconRes)
                textView.setText(linkData.titleRes)
                // Sets the title as the content description so screen readers announce each row by
                // its title.
                root.contentDescription = itemView.context.getString(linkData.titleRes)
                // The listener is set again on each bind, so a recycled view reports the entry it
                // shows now.
                root.setOnClickListener { view -> onLinkClick(listener, linkData, view) }
            }
        }

        private fun onLinkClick(
            listener: MoreLinksListener,
            linkData: MoreLinkData,
            view: View
        ) {
            // The view is not used.
            listener.onMoreLinkClick(linkData.type)
        }

    }
}
