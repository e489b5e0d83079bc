/*
 * Lists the draws of one date as text rows, each giving a draw's time and result. setItems swaps
 * the whole list, and every row is then bound again from it.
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

/**
 * The draws of one date inside a DrawDateAdapter row, one row each.
 */
class DrawDataItemAdapter(val context: Context) : RecyclerView.Adapter<DrawDataItemAdapter.ItemViewHolder>() {
    private var items: List<DrawDataItem> = emptyList()

    /** Replaces the rows. */
    fun setItems(items: ArrayList<DrawDataItem>) {
        this.items = items
        // notifyDataSetChanged rebinds all rows, because the new list shares no positions with the
        // old one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_draw, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // A null time or result prints as the word null. The two spaces between the time and the
        // result are what the tests match.
        holder.itemView.findViewById<TextView>(R.id.draw_item).text = "${item.time}  ${item.result}"
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
