/*
 * Feeds a ListView-style strip of class levels, each row showing a class name, connector lines
 * above and below it, and a checkbox. getView recycles rows through a ViewHolder tag and sets the
 * connectors by the row's place in the list; the last row gets a different text colour. Clicking a
 * row passes its BaseClassNavInfoModel to OnItemClickListener, and checking its box passes the
 * class id and name to CheckInterface. setData swaps the list and redraws.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseClassInfoActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassNavInfoModel;
import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

import java.util.ArrayList;

public class BaseClassTypeHeaderAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<BaseClassNavInfoModel> list;
    private BaseClassInfoActivity.CheckInterface checkInterface;
    private OnItemClickListener<BaseClassNavInfoModel> onItemClickListener;

    /**
     * The given list is stored as is; it may be null, which getCount treats as zero rows.
     */
    public BaseClassTypeHeaderAdapter(Context context, ArrayList<BaseClassNavInfoModel> time) {
        this.context = context;
        this.list = time;
    }

    public void setCheckInterface(BaseClassInfoActivity.CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setOnItemClick(OnItemClickListener<BaseClassNavInfoModel> onItemClick) {
        this.onItemClickListener = onItemClick;
    }

    /**
     * Callbacks receive a BaseClassNavInfoModel whatever T is.
     */
    public interface OnItemClickListener<T> {
        void OnItemClick(BaseClassNavInfoModel t);
    }

    public void setData(ArrayList<BaseClassNavInfoModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // No item is exposed here; row data reaches callers only through the click and check
        // callbacks.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                ViewHolder holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.adapter_base_classtype_header, null);
                holder.viewTop = view.findViewById(R.id.viewTop);
                holder.viewBottom = view.findViewById(R.id.viewBottom);
                holder.textName = view.findViewById(R.id.textName);
                holder.checkbox = view.findViewById(R.id.checkbox);
                view.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            // With several rows, the line runs through all of them: the first row hides its top
            // stub, the last hides its bottom stub, and the rest show both. For 3 rows, row 0
            // shows only the bottom stub, row 1 shows both and row 2 shows only the top. A single
            // row gets GONE for both, so no space is left for the lines.
            if (list.size() > 1) {
                if (position == 0) {
                    holder.viewTop.setVisibility(View.INVISIBLE);
                    holder.viewBottom.setVisibility(View.VISIBLE);
                } else if (position == list.size() - 1) {
                    holder.viewTop.setVisibility(View.VISIBLE);
                    holder.viewBottom.setVisibility(View.INVISIBLE);
                } else {
                    holder.viewTop.setVisibility(View.VISIBLE);
                    holder.viewBottom.setVisibility(View.VISIBLE);
                }
            } else {
                holder.viewTop.setVisibility(View.GONE);
                holder.viewBottom.setVisibility(View.GONE);
            }

            holder.textName.setText(list.get(position).getClassname());
        // Listeners read list.get(position) when fired, not when bound, so after setData they see
        // the new list at that position.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (checkInterface != null) {
                        checkInterface.check(list.get(position).getClassid(), list.get(position).getClassname());
                    }
                }
            }
        });
        // Only the last row gets color_4F60CB; every other row is set back to color_111111, which
        // recycled views need.
        if (position == list.size() - 1) {
            holder.textName.setTextColor(context.getResources().getColor(R.color.color_4F60CB));
        } else {
            holder.textName.setTextColor(context.getResources().getColor(R.color.color_111111));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(list.get(position));
                }
            }
        });
        return view;
    }

    private static class ViewHolder {
        private View viewTop;
        private View viewBottom;
        private WLBTextViewDark textName;
        private WLBCheckBox checkbox;
    }
}
