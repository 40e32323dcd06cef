/*
 * Shows ExperienceModel entries as rows with a name, a comment and an image chosen by position.
 * Rows are recycled through a ViewHolder stored in the view's tag. getItem returns null and
 * getItemId returns 0 for every position, so item lookups through the adapter return nothing
 * useful.
 */
package com.nordenia.wlbmiddleware.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenia.business.main.model.ExperienceModel;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;

public class ExperienceAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ExperienceModel> list;

    /**
     * Takes a raw ArrayList, so a non-ExperienceModel element is only caught as a
     * ClassCastException when getView reads it.
     */
    public ExperienceAdapter(Context contex, ArrayList list) {
        this.context = contex;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null; its size is the row count.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for any position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder ;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_experience, null);
            holder = new ViewHolder();
            holder.img_head = (ImageView) view.findViewById(R.id.img_head);
            holder.text_identity = (TextView) view.findViewById(R.id.text_identity);
            holder.text_describe=(TextView) view.findViewById(R.id.text_describe);
            view.setTag(holder);
        }
        // Set when the row was inflated, so it is present for recycled rows as well.
        holder = (ViewHolder) view.getTag();

        // getParname fills the identity text and getComment fills the description.
        holder.text_identity.setText(list.get(position).getParname());
        holder.text_describe.setText(list.get(position).getComment());

        // Only positions 0 to 5 show an image. At later positions the image is cleared, so a
        // recycled row does not keep the image it last showed.
        switch (position){
            case 0:
                holder.img_head.setImageResource(R.mipmap.experience_one);
                break;
            case 1:
                holder.img_head.setImageResource(R.mipmap.experience_two);
                break;
            case 2:
                holder.img_head.setImageResource(R.mipmap.experience_third);
                break;
            case 3:
                holder.img_head.setImageResource(R.mipmap.experience_four);
                break;
            case 4:
                holder.img_head.setImageResource(R.mipmap.experience_five);
                break;
            case 5:
                holder.img_head.setImageResource(R.mipmap.experience_six);
                break;
            default:
                holder.img_head.setImageDrawable(null);
                break;
        }

        return view;
    }

    /**
     * Filled once when a row is inflated and reused on every later bind.
     */
    private class ViewHolder {
        private ImageView img_head;
        private TextView text_identity;
        private TextView text_describe;
    }
}
