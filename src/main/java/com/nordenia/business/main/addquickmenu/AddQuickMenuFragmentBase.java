/*
 * Base fragment that shows an expandable list of menu entries, each with a checkbox that marks it
 * as a quick menu item. onCreateView creates the preference helper and MenuTool, then calls the
 * initData hook, which subclasses override to fill data and checkModels. The adapter and the
 * group-expand loop run only after that hook returns. quickmenuCheckedList loads the saved checked
 * flags for a set of menu ids from t_sys_quickmenu in the system database, and menuCheckedStatus
 * finds one id in that list. Toggling a row's checkbox sets a preference flag, turns the row title
 * into a menu id through t_sys_set, and replaces that id's row in t_sys_quickmenu.
 */
package com.nordenia.business.main.addquickmenu;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.main.MenuTool;
import com.nordenia.business.main.model.MenuCustomModel;
import com.nordenia.business.main.model.MenuExpandableModel;
import com.nordenia.business.main.model.QuickMenuCheckModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.database.SQLiteTemplate;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;

import java.util.ArrayList;

public class AddQuickMenuFragmentBase extends Fragment {
    protected ExpandableListView addQuickMenuExpandableListView;
    protected SharePreferenceUtil util;
    /**
     * Groups shown by the list; set in initData, and the adapter keeps this same list reference.
     */
    protected ArrayList<MenuExpandableModel> data;
    protected MenuTool menuTool;
    protected AddQuickMenuExpandableAdapter adapter;
    /**
     * Saved checked flags loaded by a subclass in initData and used to preset each child's
     * checkbox.
     */
    protected ArrayList<QuickMenuCheckModel> checkModels;

    private static AddQuickMenuFragmentBase instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static AddQuickMenuFragmentBase getInstance() {
        if (instance == null) {
            instance = new AddQuickMenuFragmentBase();
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Hook run from onCreateView after util and menuTool exist; it must assign data, because the
     * next lines of onCreateView read data.size().
     */
    protected void initData() {
    }

    /**
     * Linear scan that stops at the first matching id, so a duplicate id takes its first entry; an
     * absent id or an empty list gives false. For example, [("12", checked)] gives true for "12"
     * and false for "13". menuid must not be null.
     */
    protected boolean menuCheckedStatus(String menuid, ArrayList<QuickMenuCheckModel> checkModels) {
        boolean result = false;
        for (int i = 0; i < checkModels.size(); i++) {
            if (menuid.equals(checkModels.get(i).getMenuid())) {
                result = checkModels.get(i).isChecked();
                break;
            }
        }
        return result;
    }

    /**
     * Builds an IN list with each id quoted as text; for example, ids [3, 7] produce "select *
     * from t_sys_quickmenu where menuid in ('3','7')". Rows come back in database order.
     */
    protected ArrayList<QuickMenuCheckModel> quickmenuCheckedList(ArrayList<Integer> limitids) {
        final ArrayList<QuickMenuCheckModel> array = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        sb.append("select * from t_sys_quickmenu where menuid in (");
        for (int i = 0; i < limitids.size(); i++) {
            if (i < limitids.size() - 1) {
                sb.append("'" + String.valueOf(limitids.get(i)) + "',");
            } else {
                sb.append("'" + String.valueOf(limitids.get(i)) + "')");
            }
        }
        SQLiteTemplate.getSysDBInstance().queryForList(new SQLiteTemplate.RowMapper<QuickMenuCheckModel>() {
            @Override
            public QuickMenuCheckModel mapRow(Cursor cursor, int index) {
                QuickMenuCheckModel model = new QuickMenuCheckModel();
                model.setMenuid(cursor.getString(cursor.getColumnIndex("menuid")));
                // Only a stored value of exactly 1 counts as checked.
                model.setChecked(cursor.getInt(cursor.getColumnIndex("checked")) == 1);
                // The mapper adds each row to array itself, so the result does not depend on what
                // queryForList returns.
                array.add(model);
                return model;
            }
        }, sb.toString(), new String[]{});
        return array;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addquickmenu, null);
        addQuickMenuExpandableListView = (ExpandableListView) view.findViewById(R.id.addQuickMenuExpandableListView);
        // util and menuTool must exist before initData runs, because subclasses use menuTool there
        // and the checkbox listener writes through util.
        util = new SharePreferenceUtil(getActivity().getApplicationContext(), WlbMiddlewareApplication.SAVE_FILENAME);
        menuTool = new MenuTool(getActivity().getApplicationContext());
        initData();
        adapter = new AddQuickMenuExpandableAdapter(getActivity(), data);
        addQuickMenuExpandableListView.setAdapter(adapter);
        // Every group is expanded so all children show at once, including those of a group with a
        // hidden header.
        for (int i = 0; i < data.size(); i++) {
            addQuickMenuExpandableListView.expandGroup(i);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getContext(), "AddQuickMenuFragmentBasep");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getContext(), "AddQuickMenuFragmentBasep");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Ids are plain positions and hasStableIds is false, so the list cannot track rows by
     * identity.
     */
    protected class AddQuickMenuExpandableAdapter implements ExpandableListAdapter {
        private Context mContext;
        private ArrayList<MenuExpandableModel> mData;

        public AddQuickMenuExpandableAdapter(Context context, ArrayList<MenuExpandableModel> data) {
            mContext = context;
            mData = data;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public int getGroupCount() {
            return mData.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            MenuExpandableModel model = mData.get(groupPosition);
            return model.getChildList().size();

        }

        @Override
        public String getGroup(int groupPosition) {
            MenuExpandableModel model = mData.get(groupPosition);
            return model.getGroupTitle();
        }

        @Override
        public MenuCustomModel getChild(int groupPosition, int childPosition) {
            MenuExpandableModel model = mData.get(groupPosition);
            MenuCustomModel childModel = model.getChildList().get(childPosition);
            return childModel;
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
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
            View rView;
            GroupHolder groupHolder;
            // A group with an empty title is drawn as a zero-height View, so its children appear
            // with no visible header.
            if (TextUtils.isEmpty(getGroup(groupPosition))) {
                rView = new View(mContext);
                rView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
            } else {
                // A recycled view may be that blank View, which has no tag, so it is reused only
                // when it carries a GroupHolder.
                if (view == null || !(view.getTag() instanceof GroupHolder)) {
                    groupHolder = new GroupHolder();
                    rView = LayoutInflater.from(mContext).inflate(R.layout.layout_groupcellformain, null);
                    groupHolder.groupTitle = (TextView) rView.findViewById(R.id.groupTitle);
                    rView.setTag(groupHolder);
                } else {
                    groupHolder = (GroupHolder) view.getTag();
                    rView = view;
                }
                groupHolder.groupTitle.setText(getGroup(groupPosition));
            }
            return rView;
        }

        @Override
        public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
            View rView;
            ChildHolder childHolder;
            // Child views come only from this method, so a recycled child view always carries a
            // ChildHolder tag.
            if (view == null) {
                childHolder = new ChildHolder();
                rView = LayoutInflater.from(mContext).inflate(R.layout.layout_childcellforquickmenu, null);
                childHolder.childLayout = (RelativeLayout) rView.findViewById(R.id.rlMenuChildLayoutChoose);
                childHolder.childImg = (ImageView) rView.findViewById(R.id.childImg);
                childHolder.childTitle = (TextView) rView.findViewById(R.id.childTitle);
                childHolder.checkBox = (CheckBox) rView.findViewById(R.id.checkbox);
                rView.setTag(childHolder);
            } else {
                rView = view;
                childHolder = (ChildHolder) view.getTag();
            }
            final MenuCustomModel model = getChild(groupPosition, childPosition);
            childHolder.childTitle.setText(model.getTitle());
            // a recycled row still carries the listener of its previous item
            childHolder.checkBox.setOnCheckedChangeListener(null);
            // The checked state is restored while no listener is attached, so binding a row does
            // not write to the database.
            childHolder.checkBox.setChecked(model.isChecked());
            childHolder.childImg.setBackgroundResource(model.getImgId());
            // A click anywhere on the row flips the checkbox, which then fires the listener set
            // below.
            rView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox ck = ((CheckBox) v.findViewById(R.id.checkbox));
                    ck.setChecked(!ck.isChecked());
                }
            });
            // The listener captures the model bound in this call, so each row writes under its own
            // title.
            childHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The flag is saved on every toggle, even when no menu id is found below.
                    util.save("quickmenu_changed", true);
                    // The row title is the key into t_sys_set; an empty or missing value skips the
                    // database write.
                    String value = SQLiteTemplate.getSysDBInstance().getStringFromSQL("select value from t_sys_set where name=?", new String[]{
                            model.getTitle()
                    });
                    if (!TextUtils.isEmpty(value)) {
                        boolean isExist = SQLiteTemplate.getSysDBInstance().getIntFromSQL("select count(1) from t_sys_quickmenu where menuid=?", new String[]{
                                value
                        }) == 1;
                        ContentValues values = new ContentValues();
                        values.put("menuid", value);
                        values.put("checked", isChecked);
                        // An existing row is deleted before the insert, so a single row for the id
                        // ends up holding the new checked value.
                        if (isExist) {
                            SQLiteTemplate.getSysDBInstance().deleteByCondition("t_sys_quickmenu", "menuid=?", new String[]{value});
                        }
                        SQLiteTemplate.getSysDBInstance().insert("t_sys_quickmenu", values);
                    }
                }
            });
            return rView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Every child reports itself as selectable, which lets the row click handler above
            // run.
            return true;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEmpty() {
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

        private class GroupHolder {
            TextView groupTitle;
        }

        private class ChildHolder {
            RelativeLayout childLayout;
            ImageView childImg;
            TextView childTitle;
            CheckBox checkBox;
        }
    }
}
