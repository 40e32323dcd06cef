/*
 * Drives an ExpandableListView from a list of MenuExpandableModel groups, each holding a title and
 * a list of MenuCustomModel entries. For each child row, getChildView picks a layout by the
 * entry's cell type: a plain row, a row with an extra button, or a row that opens
 * AddQuickMenuActivity. A click resolves a class name stored on the entry with Class.forName and
 * starts that activity. The page title and, if present, the page parameter are passed as extras.
 * Rows are inflated fresh on every call instead of reusing convertView.
 */
package com.nordenia.business.main;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.business.main.addquickmenu.AddQuickMenuActivity;
import com.nordenia.business.main.model.MenuCustomModel;
import com.nordenia.business.main.model.MenuExpandableModel;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;

public class MenuAdapter extends BaseExpandableListAdapter {
	
	/**
	 * This is the caller's list itself; group and child counts are read from it on each call.
	 */
	private ArrayList<MenuExpandableModel> mData;
	private Context mContext;
	
	
	
	public MenuAdapter(Context context, ArrayList<MenuExpandableModel> data) {
		this.mContext = context;
		this.mData = data;
	}
	
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		
	}
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		
	}
	@Override
	public int getGroupCount() {
		return mData.size();
	}
	@Override
	public int getChildrenCount(int groupPosition) {
		MenuExpandableModel model  = mData.get(groupPosition);
		// The child count comes straight from the group's child list, so a group whose list holds
		// 5 entries reports 5.
		return model.getChildList().size();
	}
	@Override
	public String getGroup(int groupPosition) {
		MenuExpandableModel model  = mData.get(groupPosition);
		return model.getGroupTitle();
	}
	@Override
	public MenuCustomModel getChild(int groupPosition, int childPosition) {
		MenuExpandableModel model  = mData.get(groupPosition);
		// The element is cast to MenuCustomModel, so every child list passed in must hold only
		// that type.
		MenuCustomModel childModel = (MenuCustomModel) model.getChildList().get(childPosition);
		return childModel;
	}
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The ID is the position within the group. Child 3 of group 0 and child 3 of group 1
		// therefore share ID 3, and hasStableIds reports false.
		return childPosition;
	}
	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	/** 
	 * Description: 组标题为空时不显示，这里显示一个透明的位置用于占位；
	 */
	private class GroupHolder {
		TextView groupTitle;
	}
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view;
		GroupHolder holder;
		// An empty or null title takes this branch and returns a bare view of height 0, which acts
		// as an invisible header.
		if (TextUtils.isEmpty(getGroup(groupPosition))) {
			view = new View(mContext);
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0);
			view.setLayoutParams(layoutParams);
		} else {
			holder = new GroupHolder();
			// A new group row is inflated on each call, and the holder is attached as the tag
			// before the text is set.
			view = LayoutInflater.from(mContext).inflate(R.layout.layout_groupcellformain, null);
			holder.groupTitle = (TextView) view.findViewById(R.id.groupTitle);
			view.setTag(holder);
			
			holder.groupTitle.setText(getGroup(groupPosition));
		}
		
		
		
		return view;
	}
	
	
	private class ChildNormalHolder {
		ImageView childImg;
		TextView childTitle;
		ImageView childBtn;
		
		RelativeLayout childLayout;
	}
	/**
	 * The convertView argument is replaced by a freshly inflated layout, so no recycled view is
	 * reused.
	 */
	private View childViewNormal(View convertView, final MenuCustomModel model) {
		ChildNormalHolder childNormalHolder;
		
			childNormalHolder = new ChildNormalHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_childcellformain_normal, null);
			childNormalHolder.childLayout    = (RelativeLayout) convertView.findViewById(R.id.rlMenuChildLayoutNormal);
			childNormalHolder.childImg       = (ImageView) convertView.findViewById(R.id.childImg);
			childNormalHolder.childTitle     = (TextView) convertView.findViewById(R.id.childTitle);
			childNormalHolder.childBtn       = (ImageView) convertView.findViewById(R.id.childBtn);
			convertView.setTag(childNormalHolder);
			
			childNormalHolder.childTitle.setText(model.getTitle());
			childNormalHolder.childImg.setBackgroundResource(model.getImgId());
			// The click listener is on the whole row layout, so a tap anywhere on the row goes to
			// handleCellClick.
			childNormalHolder.childLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//界面跳转
					handleCellClick(model);
				}
			});
		
		return convertView;
	}
	
	private class ChildAddnewHolder {
		ImageView childBtn;
		ImageView childImg;
		TextView childTitle;
		
		LinearLayout childLayout;
		LinearLayout titleLayout;
	}
	/**
	 * This row has two tap targets. The button goes to clickAddBtn, which uses getClickBtnToPage,
	 * and the title area goes to handleCellClick, which uses getClickCellToPage.
	 */
	private View childViewAddnew(View convertView, final MenuCustomModel model) {
		ChildAddnewHolder childAddnewHolder;

			childAddnewHolder = new ChildAddnewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_childcellformain_addnew, null);
			// In this layout the view with the id rlMenuChildLayoutNormal is cast to LinearLayout,
			// unlike the RelativeLayout in the plain row.
			childAddnewHolder.childLayout    = (LinearLayout) convertView.findViewById(R.id.rlMenuChildLayoutNormal);
			childAddnewHolder.titleLayout	 = (LinearLayout) convertView.findViewById(R.id.llTitleLayout);
			childAddnewHolder.childImg       = (ImageView) convertView.findViewById(R.id.childImg);
			childAddnewHolder.childTitle     = (TextView) convertView.findViewById(R.id.childTitle);
			childAddnewHolder.childBtn       = (ImageView) convertView.findViewById(R.id.childBtn);
			convertView.setTag(childAddnewHolder);
			
			childAddnewHolder.childTitle.setText(model.getTitle());
			childAddnewHolder.childImg.setBackgroundResource(model.getImgId());
			childAddnewHolder.childBtn.setBackgroundResource(R.drawable.button_menu_addnew);
			childAddnewHolder.childBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//界面跳转
					clickAddBtn(model);
				}
			});
			childAddnewHolder.titleLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//界面跳转
					handleCellClick(model);
				}
			});
			
			
		
		return convertView;
	}
	private void clickAddBtn (MenuCustomModel model) {
		
		// An empty or null target name does nothing, so the button can be left without a
		// destination.
		if (!TextUtils.isEmpty(model.getClickBtnToPage())) {
			Class newClass;
			try {
				// The target is a fully qualified class name. If the class cannot be found, the
				// exception is printed and no activity starts.
				newClass = Class.forName(model.getClickBtnToPage());
				Intent intent = new Intent(mContext, newClass);
				
				// The pageparam extra is added only when non-empty, while pagetitle is always
				// sent.
				if (!TextUtils.isEmpty(model.getPageparam())) {
					intent.putExtra("pageparam", model.getPageparam());
				}
				intent.putExtra("pagetitle", model.getTitle());
				
				// The context in use is an application context, so the new-task flag is required
				// to start an activity from it.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	/** 
	 * Tip: 调转到修改快捷界面
	 */
	protected void toChangeQuickMenuPage() {
		Intent intent = new Intent(mContext, AddQuickMenuActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
	/** 
	 * Description: 显示(添加新快捷菜单功能);
	 */
	private View addQuickMenu(View convertView) {
		convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_childcellforquickmenuinmain, null);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toChangeQuickMenuPage();
			}
		});
		
		return convertView;
	}
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		MenuCustomModel model = getChild(groupPosition, childPosition);
		// Each cell type gets its own freshly built view.
		if (model.getCellType() == MenuCustomModel.MenuCellType.MenuCellTypeAddBtn) {
			convertView = childViewAddnew(convertView, model);
		} else if (model.getCellType() == MenuCustomModel.MenuCellType.MenuCellTypeNormal) {
			convertView = childViewNormal(convertView, model);
		} else if (model.getCellType() == MenuCustomModel.MenuCellType.MenuCellTypeAddQuickMenu) {
			convertView = addQuickMenu(convertView);
		}
		// A cell type that matches none of the three branches returns the convertView it was
		// given, which may be null.
		return convertView;
	}
	
	/** 
	 * Description: 进行界面跳转，参数是通过pageparam传递
	 */
	private void handleCellClick(MenuCustomModel model) {
		// This works like clickAddBtn but reads the cell target instead of the button target.
		// Empty names are ignored, and a missing class prints a stack trace.
		if (!TextUtils.isEmpty(model.getClickCellToPage())) {
			Class newClass;
			try {
				newClass = Class.forName(model.getClickCellToPage());
				Intent intent = new Intent(mContext, newClass);
				
				if (!TextUtils.isEmpty(model.getPageparam())) {
					intent.putExtra("pageparam", model.getPageparam());
				}
				intent.putExtra("pagetitle", model.getTitle());
				
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}
	@Override
	public boolean isEmpty() {
		// The adapter always reports that it is not empty, even when it has no groups.
		return false;
	}
	@Override
	public void onGroupExpanded(int groupPosition) {

	}
	@Override
	public void onGroupCollapsed(int groupPosition) {

	}
	@Override
	public long getCombinedChildId(long groupId, long childId) {
		return 0;
	}
	@Override
	public long getCombinedGroupId(long groupId) {
		return 0;
	}
	
}
