/*
 * Renders a list of BaseClassNavInfoModel entries as a vertical trail of class names. Each row has
 * connector views above and below the name, a checkbox, and the last entry in a highlight colour.
 * The adapter holds the list reference, and setData replaces it wholesale and triggers a redraw.
 * User actions leave through two optional callbacks: a checked checkbox reports the row's class id
 * and name to the CheckInterface, and a tap on the row hands its model to the OnItemClickListener.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseClassInfoActivityfromv300;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassNavInfoModel;

import java.util.ArrayList;

public class TypeHeadAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<BaseClassNavInfoModel> list;
    /**
     * Receives class id and name when a row's checkbox turns checked; while null, checks are
     * ignored.
     */
    private BaseClassInfoActivityfromv300.CheckInterface checkInterface;
    /**
     * Receives the whole model of a tapped row; while null, taps are ignored.
     */
    private TypeHeadAdapter.OnItemClickListener<BaseClassNavInfoModel> onItemClickListener;


    public void setCheckInterface(BaseClassInfoActivityfromv300.CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setOnItemClick(OnItemClickListener<BaseClassNavInfoModel> onItemClickListener1) {
        this.onItemClickListener = onItemClickListener1;
    }

    public TypeHeadAdapter(Context context, ArrayList<BaseClassNavInfoModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in the caller's list reference without copying it, so later changes the caller makes
     * to that same list appear after the next redraw.
     */
    public void setData(ArrayList<BaseClassNavInfoModel> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields an empty view instead of a NullPointerException.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Child views are inflated and looked up only for a fresh row; a recycled view already
        // carries its ViewHolder in its tag, which the next line reads back in both cases.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_type_head, null);
            holder.viewTop = view.findViewById(R.id.viewTop);
            holder.viewBottom = view.findViewById(R.id.viewBottom);
            holder.textName = (TextView) view.findViewById(R.id.textName);
            holder.imgCheck = (CheckBox) view.findViewById(R.id.imgCheck);
            view.setTag(holder);
        }
        holder = (ViewHolder) view.getTag();

        // Connectors link neighbouring rows. With three items, row 0 hides its top line, row 2
        // hides its bottom line and row 1 shows both. A single item gets both lines GONE, which
        // drops their space, whereas INVISIBLE at the ends keeps it.
        if (list.size()>1){
            if (position ==0){
                holder.viewTop.setVisibility(View.INVISIBLE);
                holder.viewBottom.setVisibility(View.VISIBLE);
            }else if (position == list.size()-1){
                holder.viewTop.setVisibility(View.VISIBLE);
                holder.viewBottom.setVisibility(View.INVISIBLE);
            }else {
                holder.viewTop.setVisibility(View.VISIBLE);
                holder.viewBottom.setVisibility(View.VISIBLE);
            }
        }
        else{
            holder.viewTop.setVisibility(View.GONE);
            holder.viewBottom.setVisibility(View.GONE);
        }


        holder.textName.setText(list.get(position).getClassname());

        // The old listener is detached before the reset, so unchecking a recycled view does not
        // fire the listener bound to its previous row; every row therefore starts unchecked on
        // each bind.
        holder.imgCheck.setOnCheckedChangeListener(null);
        holder.imgCheck.setChecked(false);
        holder.imgCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change to checked is reported; unchecking does nothing. The listener is
                // replaced on every bind, so the captured position always refers to the row
                // currently shown.
                if (isChecked && checkInterface != null) {
                    checkInterface.check(list.get(position).getClassid(),list.get(position).getClassname());
                }
            }
        });

        // The final entry gets the accent colour and all others the plain one; setting both
        // branches also resets a recycled view that last showed the final entry.
        if (position == list.size()-1){
            holder.textName.setTextColor(context.getResources().getColor(R.color.color_4F60CB));
        }else{
            holder.textName.setTextColor(context.getResources().getColor(R.color.color_111111));
        }


        // Like the checkbox listener, this is replaced on every bind, so a recycled row reports
        // its current model.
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
        private TextView textName;
        private CheckBox imgCheck;
    }

    public interface OnItemClickListener<BaseClassNavInfoModel> {
        public void OnItemClick(com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassNavInfoModel model);
    }
}
