/*
 * RecyclerView adapter that lists loyalty transactions grouped under date headers, with one
 * empty-state row when there are none. setHistory rebuilds the list on the main thread and flags
 * each transaction whose date text differs from the one before it. getItemViewType repeats the
 * same comparison to choose a header row, which shows the date plus the transaction, or a plain
 * item row. The date text uses the same-year pattern for dates in the current year and the full
 * pattern otherwise, both in Locale.US.
 */
package app.loyalty

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.LayoutIds2
import app.di.ResourceIds
import app.di.StringIds
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTransaction
import java.text.SimpleDateFormat
import java.util.Locale
import app.util3.DateUtils

class TransactionHistoryAdapter(private val context: Context, accountHistory: MutableList<LoyaltyTransaction>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This stores the caller's list itself, not a copy, so setHistory clears and refills the list
     * that was passed in.
     */
    private val history: MutableList<LoyaltyTransaction> = accountHistory
    private val usDateFormat =
        SimpleDateFormat(context.getString(StringIds.historyDateFormat), Locale.US)
    private val localDateFormat =
        SimpleDateFormat(context.getString(StringIds.historyDateFormatSameYear), Locale.US)

    /**
     * Rows are grouped by this formatted text, so two transactions fall under one header only when
     * their texts are equal.
     */
    private fun formatDate(transaction: LoyaltyTransaction): String {
        return if (DateUtils.isSameYear(transaction.date)) {
            localDateFormat.format(transaction.date)
        } else {
            usDateFormat.format(transaction.date)
        }
    }

    /**
     * Example: texts A, A, B give headers at positions 0 and 2 only. An out-of-range index gives
     * no header.
     */
    private fun shouldShowHeader(index: Int): Boolean {
        if (history.isEmpty()) {
            return false
        }
        if (index < 0 || index >= history.size) return false

        if (index == 0) return true

        val currentItem = history[index]
        val previousItem = history[index - 1]
        return formatDate(currentItem) != formatDate(previousItem)
    }

    fun setHistory(newHistory: List<LoyaltyTransaction>) {
        // Clearing, refilling and notifying run together in one main-thread task, so the changes
        // appear after this method returns, not during it.
        Handler(Looper.getMainLooper()).post {
            history.clear()
            for (i in newHistory.indices) {
                val curr = newHistory[i]
                // This uses the same rule as shouldShowHeader, comparing each item with the
                // previous item in newHistory.
                var header = i == 0 || formatDate(curr) != formatDate(newHistory[i - 1])
                curr.setHeader(header)
                history.add(curr)
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // An empty history still reports one row, so the empty-state view can be shown.
        return if (history.isEmpty()) 1 else history.size
    }


    override fun getItemViewType(position: Int): Int {

        return if(history.isEmpty()){
            // View type 2 marks the empty-state row and is kept apart from ITEM 0 and HEADER 1.
            2
        }else{
            if (shouldShowHeader(position)) {
                HEADER
            } else {
                ITEM
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoyaltyTransactionViewHolder) {
            // getOrNull leaves the row unbound when the position is outside history.
            history.getOrNull(position)?.let {
                holder.bind(it as LoyaltyTransaction)
            }


        } else if (holder is HeaderViewHolder) {
            // A header position shows the date above the transaction at that position.
            formatDate(history[position])?.let { holder.bindHeader(it) }
            // A header row also binds its transaction through the nested holder, so one view shows
            // both the date and the item. The empty-state holder gets no binding.
            holder.transaction.bind(history[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        return when (viewType) {
            ITEM -> {
                val itemView = inflater.inflate(
                    LayoutIds2.loyaltyTransactionItem,
                    parent,
                    false
                )
                // The parent's context must be an Activity, or this cast throws
                // ClassCastException.
                LoyaltyTransactionViewHolder(itemView, context as Activity)
            }

            HEADER -> {
                val headerView = inflater.inflate(
                    LayoutIds2.loyaltyTransactionHeader,
                    parent,
                    false
                )
                HeaderViewHolder(headerView)
            }

            // The empty-state layout is inflated as is and needs no data.
            2 -> {
                SimpleTextViewHolder(inflater.inflate(LayoutIds2.loyaltyHistoryEmpty, parent, false))
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * This holder wraps the same header view in a LoyaltyTransactionViewHolder so the transaction
     * fields inside the header layout can be bound too.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val transaction = LoyaltyTransactionViewHolder(itemView, itemView.context as Activity)

        fun bindHeader(headerText: String) {
            val headerTextView =
                itemView.findViewById<TextView>(ResourceIds.transactionHeaderText)
            headerTextView.text = headerText

        }
    }

    companion object {
        private const val ITEM = 0
        private const val HEADER = 1
    }
}
