/*
 * A RecyclerView adapter that shows one row per string in array, each with the launcher icon and a
 * "value: " label. onCreateViewHolder inflates the row and looks up its views once, so
 * onBindViewHolder only sets their content.
 */
package com.nordenia.wlbgmpad.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nordenia.wlbgmpad.R

class HelloAdapter(private val mContext: Context, private val array: ArrayList<String>) : RecyclerView.Adapter<HelloAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view: View? = null
        // Inflating with a null parent ignores the root layout_* attributes of item_pad_home.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_pad_home,null)

        val image = view.findViewById<ImageView>(R.id.image) as ImageView
        val textview = view.findViewById<TextView>(R.id.menuname) as TextView

        return ViewHolder(view,image, textview)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val s = array[position]
        holder.image.setBackgroundResource(R.drawable.ic_launcher)
        // For example, position 1 of ["one","two"] shows "value: two".
        holder.textview.text="value: $s"
    }

    override fun getItemCount(): Int {
        // The row count follows array, so the list must be changed before the adapter is notified.
        return array.size
    }


    class ViewHolder(var view: View, var image: ImageView, var textview: TextView) : RecyclerView.ViewHolder(view)
}
