/*
 * Feeds an expandable list in which each group is a title string. The children of a group are the
 * bill rows in the child list at the same index. Each child row shows name, status, detail,
 * number, quantity and total. A tap on the row is forwarded to the activity, which the constructor
 * casts to OnChildItemClickListener. After binding, the bill number view is checked for an
 * ellipsis, either at once or after the view is laid out, and a truncated number is moved into the
 * detail line.
 */
package com.nordenia.business.search.adapter;

import android.app.Activity;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;
import com.nordenia.wlbmiddleware.R;

import java.util.List;

/**
 * 全单据查询button点击事件后跳转的结果页面
 * 
 */
@Deprecated
public class BillListParentAdapter extends BaseExpandableListAdapter {

	private Activity aty;
	private List<String> groupList;
	private List<List<BillListModel>> childList;
	private OnChildItemClickListener itemClickListener;

	public BillListParentAdapter(Activity aty, List<String> groupList,
			List<List<BillListModel>> itemList) {
		this.aty = aty;
		this.groupList = groupList;
		this.childList = itemList;
		// The activity must implement OnChildItemClickListener, or this cast throws
		// ClassCastException at construction.
		itemClickListener = (OnChildItemClickListener) aty;
	}

	@Override
	public int getGroupCount() {

		return groupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		// Relies on childList having an entry for every group index; the children of group i are
		// childList.get(i).
		return childList.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {

		return groupList.get(groupPosition);
	}

	@Override
	public BillListModel getChild(int groupPosition, int childPosition) {

		return childList.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they change whenever the lists change.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {

			convertView = LayoutInflater.from(aty).inflate(
					R.layout.bill_list_adapter_group_view, null);

		}

		// The group layout's root must itself be a TextView for this cast to hold.
		TextView tv = (TextView) convertView;

		tv.setText(groupList.get(groupPosition));

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		BillListModel bm = getChild(groupPosition, childPosition);
		// A new row is inflated on every call and convertView is not reused, so each row starts
		// from the layout's default texts and listeners.
		View view = LayoutInflater.from(aty).inflate(
				R.layout.bill_list_adapter_child_view,
				null);
		
		ViewHolder vh = new ViewHolder();
		
		vh.tvDetail = (TextView) view
				.findViewById(R.id.bill_list_adapter_tvdetail);
		vh.tvName = (TextView) view.findViewById(R.id.bill_list_adapter_tvname);
		vh.tvStatus = (TextView) view
				.findViewById(R.id.bill_list_adapter_tvstatus);
		vh.tvNumber = (TextView) view
				.findViewById(R.id.bill_list_adapter_tvnumber);
		vh.tvQty = (TextView) view.findViewById(R.id.bill_list_adapter_tvqty);
		vh.tvTotal = (TextView) view
				.findViewById(R.id.bill_list_adapter_tvtotal);
		
		vh.mItemClick = (LinearLayout) view.findViewById(R.id.ll_item_click);
		
		vh.tvName.setText(bm.getFullname());
		
		vh.tvStatus.setText(getStatus(bm.getStatus()));
		
		vh.tvDetail.setText(bm.getDetail());
		
		vh.tvNumber.setText("单号：" + bm.getNumber());
		
		// An empty quantity leaves the layout's default text; a quantity "3" shows as "共3件".
		if (!bm.getQty().equals("")){
			vh.tvQty.setText("共" + bm.getQty() + "件");
		}
		
		vh.tvTotal.setText("￥" + bm.getTotal());
		
		// If the number is cut off, it replaces the detail text and the number view is emptied, so
		// a long number ends up shown in tvDetail instead.
		checkTextViewEllipsed(vh.tvNumber, new OnTextViewEllipsedListener() {
			
			@Override
			public void onEllipsed(boolean isEllipsed) {
				if (isEllipsed) {
					vh.tvDetail.setText("单号：" + bm.getNumber());
					vh.tvNumber.setText("");
				}
			}
		});
		
		// The positions are captured for this row, so a tap reports the group and child of the
		// bill bound here.
		vh.mItemClick.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 调用接口回调（只是为了回调这个方法）
				itemClickListener.ItemClick(groupPosition, childPosition);
			}
		});

		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		return true;
	}

	private interface OnTextViewEllipsedListener {
		void onEllipsed(boolean isEllipsed);
	}
	
	/**
	 * 判断是否出现了省略号
	 * @param tv
	 * @param l
	 */
	private void checkTextViewEllipsed(final TextView tv,final OnTextViewEllipsedListener l) {
		
		if (tv == null || l == null) {
			return;
		}
		
		// getLayout returns null until the TextView has been laid out, and that decides between
		// the immediate check and the posted one.
		Layout layout = tv.getLayout();
		// 这里有可能TextView的Layout没有初始化完，会返回layout为空
		if (layout != null) {
			int lines = layout.getLineCount();
			// With zero lines the listener is not called at all.
			if (lines > 0) {
				// Only the last line's ellipsis count is read; a count above zero reports true and
				// zero reports false.
				if (layout.getEllipsisCount(lines - 1) > 0) {
					l.onEllipsed(true);
				}else{
					l.onEllipsed(false);
				}
			}
		} else {
			// 如果Layout没有初始化完，通过View的post方法，等初始化完之后再判断
			tv.post(new Runnable() {
				
				@Override
				public void run() {
					Layout layout = tv.getLayout();
					// If the layout is still missing when the posted check runs, neither callback
					// fires, so the number stays in its own view.
					if (layout == null) {
						return;
					}
					int lines = layout.getLineCount();
					
					if (lines > 0) {
						if (layout.getEllipsisCount(lines - 1) > 0) {
							l.onEllipsed(true);
						}else{
							l.onEllipsed(false);
						}
					}
				}
			});
		}
	}
	
	private class ViewHolder{
		private TextView tvDetail;
		private TextView tvName;
		private TextView tvStatus;
		private TextView tvNumber;
		private TextView tvQty;
		private TextView tvTotal;
		
		private LinearLayout mItemClick;
	}

	/**
	 * Implemented by the hosting activity; receives the group and child indexes of a tapped row.
	 */
	public interface OnChildItemClickListener {
		void ItemClick(int groupPosition, int childPosition);
	}

	/**
	 * 获取单据状态显示文字（草稿状态取资源中的文字）
	 * 
	 * @param status
	 * @return
	 */
	private String getStatus(String status) {
		String neweStatus = "";
		// Any status containing 草稿, such as "草稿单", is replaced by the string resource; every other
		// status is shown as given.
		if (status.contains("草稿")) {
			neweStatus = aty.getResources().getString(R.string.bill_list_bill_status_cg);
		} else {
			neweStatus = status;
		}
		return neweStatus;
	}
}
