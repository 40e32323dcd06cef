/*
 * An expandable list adapter shows sales bills grouped by date. groupList holds the date titles.
 * childList holds, at the same index, that date's bills. The group view shows the date, and each
 * child row fills four text views from a ReportSearchListModel.
 */
package com.nordenia.business.search.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.nordenia.business.search.model.ReportSearchListModel;
import com.nordenia.wlbmiddleware.R;

import java.util.List;

/**
 * Bills of a sales stream report grouped by date: the group shows the date, a row the bill number,
 * the customer, the quantity and the amount.
 */
public class ReportSaleListParentAdapter extends BaseExpandableListAdapter {
	private Activity aty;
	private List<String> groupList;
	/**
	 * Parallel to groupList, with entry i holding the bills of group i. Both lists must be the
	 * same size, or getChildrenCount and getChild index past the end.
	 */
	private List<List<ReportSearchListModel>> childList;

	public ReportSaleListParentAdapter(Activity aty, List<String> groupList, List<List<ReportSearchListModel>> childList) {
		this.aty = aty;
		this.groupList = groupList;
		this.childList = childList;
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childList.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public ReportSearchListModel getChild(int groupPosition, int childPosition) {
		return childList.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, which is why hasStableIds returns false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The group layout is inflated without a parent. Its root must be a TextView, because
			// the view is cast to one to set the date.
			convertView = LayoutInflater.from(aty).inflate(R.layout.bill_list_adapter_group_view, null);
		}
		((TextView) convertView).setText(groupList.get(groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Reused views keep their old texts, so all four fields are set again on every bind.
			convertView = LayoutInflater.from(aty).inflate(R.layout.report_sale_list_adapter_child_view, null);
		}
		// The tvname view gets the full name, tvdetail the bill number, tvqty the quantity and
		// tvtotal the amount. Null values from the model reach setText as they are.
		ReportSearchListModel model = getChild(groupPosition, childPosition);
		((TextView) convertView.findViewById(R.id.report_sale_list_adapter_tvname)).setText(model.getFullname());
		((TextView) convertView.findViewById(R.id.report_sale_list_adapter_tvdetail)).setText(model.getNumber());
		((TextView) convertView.findViewById(R.id.report_sale_list_adapter_tvqty)).setText(model.getQty());
		((TextView) convertView.findViewById(R.id.report_sale_list_adapter_tvtotal)).setText(model.getTotal());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every bill row can be selected, which lets the list report child clicks.
		return true;
	}
}
