/*
 * Feeds an expandable list of bills grouped under string headers. The header for group i comes
 * from groupList and its rows from childrenList at the same index. Group views are plain
 * TextViews. Each child row shows a title, a status badge chosen from the status text, and left
 * and right message lines. Row taps are forwarded as group/child positions to the hosting
 * activity, which the constructor casts to OnChildItemClickListener, so the activity passed in
 * must implement it.
 */
package com.nordenia.business.bills.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.business.bills.BillListParentActivity;
import com.nordenia.wlbmiddleware.R;

import java.util.List;

/**
 * 单据列表数据适配器
 */
public class BillListAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate row layouts, and doubles as the click listener through the cast in the
     * constructor.
     */
    private Activity aty;

    private List<String> groupList;
    /**
     * Parallel to groupList: getChildrenCount looks up childrenList at every group index below
     * groupList.size(), so it needs at least that many entries.
     */
    private List<List<BillListParentActivity.BillListAdapterItem>> childrenList;

    private OnChildItemClickListener itemClickListener;

    public BillListAdapter(Activity aty, List<String> groupList, List<List<BillListParentActivity.BillListAdapterItem>> childrenList) {
        this.aty = aty;
        this.groupList = groupList;
        this.childrenList = childrenList;
        // Throws ClassCastException at construction if the activity does not implement
        // OnChildItemClickListener.
        this.itemClickListener = (OnChildItemClickListener) aty;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenList.get(groupPosition).size();
    }

    @Override
    public BillListParentActivity.BillListAdapterItem getChild(int groupPosition, int childPosition) {
        return childrenList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, so they change whenever the data shifts; hasStableIds returning
        // false is consistent with that.
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null){
            // Inflated without a parent, and the root of this layout must itself be a TextView,
            // because the next step casts convertView directly.
            convertView = LayoutInflater.from(aty).inflate(R.layout.bill_list_adapter_group_view, null);
        }

        TextView tvGroup = (TextView)convertView;
        tvGroup.setText(groupList.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        BillListParentActivity.BillListAdapterItem item = getChild(groupPosition, childPosition);

        ViewHolder holder = null;

        if (convertView == null){

            holder = new ViewHolder();

            // Passing the parent with attachToRoot false lets the row take layout params from the
            // list without being added to it here.
            convertView = LayoutInflater.from(aty).inflate(R.layout.bill_list_adapter_child_item, parent, false);
            holder.relativeLayout = (RelativeLayout)convertView.findViewById(R.id.bill_msg_rlayout);
            holder.tvFullname = (TextView)convertView.findViewById(R.id.bill_msg_title);
            holder.tvStatus = (TextView)convertView.findViewById(R.id.bill_msg_status);
            holder.tvMsgLeft = (TextView)convertView.findViewById(R.id.bill_msg_textleft);
            holder.tvMsgRight = (TextView)convertView.findViewById(R.id.bill_msg_textright);

            // Caching the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        holder.tvFullname.setText(item.fullname);

        //根据单据不同的状态显示不同的图片
        if (item.status.equals("草稿")) {
            holder.tvStatus.setBackgroundResource(com.nordenia.wlbgmpad.R.drawable.icon_draf);
            holder.tvStatus.setText("");
        } else if (item.status.equals("已审核")) {
            holder.tvStatus.setBackgroundResource(com.nordenia.wlbgmpad.R.drawable.icon_reviewed);
            holder.tvStatus.setText("");
        } else if (item.status.equals("未审核")) {
            holder.tvStatus.setBackgroundResource(com.nordenia.wlbgmpad.R.drawable.icon_unreview);
            holder.tvStatus.setText("");
        }else if (item.status.equals("被驳回")) {
            holder.tvStatus.setBackgroundResource(com.nordenia.wlbgmpad.R.drawable.icon_unreview);
            holder.tvStatus.setText("");
        }else if (item.status.equals("已过账")) {
            holder.tvStatus.setBackgroundResource(com.nordenia.wlbgmpad.R.drawable.icon_checked);
            holder.tvStatus.setText("");
        } else if (item.status.equals("待审核")) {
            holder.tvStatus.setBackgroundResource(com.nordenia.wlbgmpad.R.drawable.icon_unreview1);
            holder.tvStatus.setText("");
        } else if (item.status.equals("审核不通过")) {
            holder.tvStatus.setBackgroundResource(com.nordenia.wlbgmpad.R.drawable.icon_unaudited);
            holder.tvStatus.setText("");
        } else if (item.status.equals("已完成")) {
            holder.tvStatus.setBackgroundResource(com.nordenia.wlbgmpad.R.drawable.icon_finish);
            holder.tvStatus.setText("");
        } else if (item.status.equals("红冲")) {
            holder.tvStatus.setBackgroundResource(com.nordenia.wlbgmpad.R.drawable.red_state);
            holder.tvStatus.setText("");
        } else if (item.status.equals("未完成")) {
            holder.tvStatus.setBackgroundResource(com.nordenia.wlbgmpad.R.drawable.icon_unfinish);
            holder.tvStatus.setText("");
        } else if (item.status.equals("盘点中")) {
            holder.tvStatus.setBackgroundResource(com.nordenia.wlbgmpad.R.drawable.iocn_pandianz);
            holder.tvStatus.setText("");
        } else {
            // An unknown status gets background resource 0, which clears any icon left from a
            // recycled row.
            holder.tvStatus.setBackgroundResource(0);
            holder.tvStatus.setText("");
        }

        holder.tvMsgLeft.setText(item.leftMsg);
        holder.tvMsgRight.setText(item.rightMsg);

        // A fresh listener is set on each bind, capturing this call's positions, so a recycled row
        // reports the item it now shows and not the one it showed before.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.ItemClick(groupPosition, childPosition);
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class ViewHolder{
        public RelativeLayout relativeLayout;
        public TextView tvFullname;//标题
        public TextView tvStatus;//状态
        public TextView tvMsgLeft;//左边信息
        public TextView tvMsgRight;//右边信息
    }

    /**
     * Item点击事件监听者
     */
    public static interface OnChildItemClickListener{
        /**
         * Receives the positions of the tapped row, indexing groupList and childrenList as given
         * to the adapter.
         */
        void ItemClick(int groupPosition, int childPosition);
    }
}
