/*
 * Shows a list of date groups, each with a formatted date header above its own nested list of draw
 * items. Each pair in data feeds one row: the first value becomes the header text and the second
 * becomes the rows of a DrawDataItemAdapter made fresh at bind time. Callers fill the list with
 * add and empty it with clear, and both redraw every row.
 */
package com.ixlatia.player.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.luckymusiclive.R
import com.ixlatia.player.listeners.draw_bean.DrawDataItem
import java.text.SimpleDateFormat
import java.util.Locale

class DrawDateAdapter(val context: Context) :
    RecyclerView.Adapter<DrawDateAdapter.MyViewHolder>() {
    /**
     * Each pair holds a date string in yyyy-MM-dd form, or null, together with the items under
     * that date; a pair's index here is its row position.
     */
    var data: ArrayList<Pair<String?, List<DrawDataItem?>>> = arrayListOf()

    fun formatDate(dateString: String): String {
        // Any string without a hyphen, including the one passed for a null date, gives an empty
        // header instead of being parsed.
        if (!(dateString.contains("-", false))) return ""
        val input = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // A year-month-day input comes out as full weekday name, short month, day of month and
        // year, in the device's default locale.
        val output = SimpleDateFormat("EEEE, MMM d, yyyy", Locale.getDefault())
        val date = input.parse(dateString) // parse input
        return output.format(date) // format output
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val pair = data[position]
        holder.itemView.findViewById<TextView>(R.id.draw_date).text =
            formatDate(pair.first ?: "")
        // A new inner adapter on every bind means a recycled holder always shows the items of the
        // pair now bound to it.
        val drawDataItemAdapter = DrawDataItemAdapter(context)
        val recyclerView: RecyclerView = holder.itemView.findViewById(R.id.recyclerView)
        recyclerView.adapter = drawDataItemAdapter
        drawDataItemAdapter.setItems(pair.second as ArrayList<DrawDataItem>)
    }

    /**
     * New groups are appended after the existing ones.
     */
    fun add(dataItem: List<Pair<String?, List<DrawDataItem?>>>) {
        data.addAll(dataItem)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.view_date, parent, false
        )
        return MyViewHolder(v)
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
