/*
 * Supplies grid cells from two parallel arrays, a drawable id and a label for each position, and
 * reuses the recycled cells the grid hands back.
 */
package com.quavelia.CallActivity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.quavelia.R

/**
 * Fills a grid cell with the logo and the name at its position.
 */
class CustomAdapter(var context: Context, var logos: IntArray, var names: Array<String>) : BaseAdapter() {

    /**
     * The count follows logos, so names needs at least as many entries, or getView and getItem
     * throw for positions past its end.
     */
    override fun getCount(): Int = logos.size

    override fun getItem(position: Int): Any = names[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Both fields are set again on every call, so a reused cell never keeps the previous
        // position's picture or name; attachToRoot false leaves adding the view to the GridView.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false)
        (view.findViewById<View>(R.id.icon) as ImageView).setImageResource(logos[position])
        (view.findViewById<View>(R.id.name) as TextView).text = names[position]
        return view
    }
}
