/*
 * Adapter for the popup list that binds one string per row and highlights the row whose index
 * equals the usercode given at construction. Inflated rows keep a ViewHolder as their tag so that
 * recycled rows are rebound without looking up their views again.
 */
package com.nordenia.wlbcore.view.wlblistpopview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbcore.R;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public class PopAdapter extends BaseAdapter {


    private Context context;
    private ArrayList<String> list;
    /**
     * Index of the highlighted row, fixed when the adapter is built; -1 highlights nothing.
     */
    private int usercode;

    public PopAdapter(Context context, ArrayList<String> list, int usercode) {
        this.context = context;
        this.list = list;
        this.usercode = usercode;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates only when no recycled row is offered and stores the holder in the tag for later
        // binds.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.discard_view_pop, null);
            ViewHolder holder = new ViewHolder();
            holder.textView_Pop = (TextView) view.findViewById(R.id.textView_Pop);
            holder.linear_back = (LinearLayout) view.findViewById(R.id.linear_back);

            view.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.textView_Pop.setText(list.get(position));
        // 如果条目被选中的话，设置颜色
        if (usercode == position){
            holder.linear_back.setBackgroundColor(0xfff5f5f5);
        }else{
            holder.linear_back.setBackgroundResource(R.color.white);
        }
        return view;
    }

    /**
     * Caches the row's text and background views so that getView does not search for them again.
     */
    public class ViewHolder {
        private TextView textView_Pop;
        private LinearLayout linear_back;

    }
}
