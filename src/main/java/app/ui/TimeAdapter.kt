/*
 * Shows a list of LocalDateTime values in an ArrayAdapter, formatted as 12-hour clock times.
 * getView and getDropDownView both delegate to createItemView. Each call inflates a new view
 * through the application context's inflater, ignoring convertView, and fills its text1 TextView.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.di.LayoutIds2
import app.location.RealmSetup
import logging.Logger
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class TimeAdapter(context: Context, resource: Int, items: List<LocalDateTime>) :
        ArrayAdapter<LocalDateTime>(context, resource, items) {

    fun createItemView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = getItem(position)
        val factory = RealmSetup.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = factory.inflate(LayoutIds2.res122, parent, false)
        val textView = view.findViewById<View>(android.R.id.text1) as TextView
        try {
            // For example, 14:05 becomes 02:05 PM, with the AM/PM text taken from the default
            // locale. A null item or a formatting failure is logged and leaves the text unset.
            textView.text = item!!.format(timeFormat)
        } catch (e: Exception) {
            Logger.d(e)
        }
        return view!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    companion object {
        private val timeFormat = DateTimeFormatter.ofPattern("hh:mm a")
    }
}
