/*
 * Bill tab: fills the base list with one untitled group that holds up to four entries from
 * MenuTool's base models. Each entry is preset from its saved quick-menu state. Everything else,
 * including view creation, comes from the base fragment.
 */
package com.nordenia.business.main.addquickmenu;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.main.MenuTool;
import com.nordenia.business.main.model.MenuCustomModel;
import com.nordenia.business.main.model.MenuExpandableModel;

import java.util.ArrayList;

/**
 * 录单
 */
public class AddQuickMenuFragmentBill extends AddQuickMenuFragmentBase {
    private static AddQuickMenuFragmentBill instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static AddQuickMenuFragmentBill getInstance() {
        if (instance == null) {
            instance = new AddQuickMenuFragmentBill();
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

    @Override
    protected void initData() {
        super.initData();
        // Ids come from the MenuTool built in onCreateView; a new MenuTool built with those ids
        // replaces it before any base models are requested.
        ArrayList<Integer> limitids = menuTool.billLimitIds();
        menuTool = new MenuTool(limitids, getActivity().getApplicationContext());
        // Loaded before the children are built, because each child's checkbox is preset from this
        // list.
        checkModels = quickmenuCheckedList(limitids);
        // 实例化分组数据
        data = new ArrayList<>();
        MenuExpandableModel groupModel1 = new MenuExpandableModel();
        // An empty title makes the base adapter draw a zero-height header for this group.
        groupModel1.setGroupTitle("");
        ArrayList<MenuCustomModel> childList1 = new ArrayList<>();
        MenuCustomModel childModel11 = menuTool.baseModel1(MenuCustomModel.MenuCellType.MenuCellTypeAddQuickMenu);
        // Null models are skipped, so the group holds zero to four children in baseModel1 to
        // baseModel4 order.
        if (childModel11 != null) {
            // A menu id with no saved row starts unchecked.
            childModel11.setChecked(menuCheckedStatus(childModel11.getMenuid(), checkModels));
            childList1.add(childModel11);
        }
        MenuCustomModel childModel12 = menuTool.baseModel2(MenuCustomModel.MenuCellType.MenuCellTypeAddQuickMenu);
        if (childModel12 != null) {
            childModel12.setChecked(menuCheckedStatus(childModel12.getMenuid(), checkModels));
            childList1.add(childModel12);
        }
        MenuCustomModel childModel13 = menuTool.baseModel3(MenuCustomModel.MenuCellType.MenuCellTypeAddQuickMenu);
        if (childModel13 != null) {
            childModel13.setChecked(menuCheckedStatus(childModel13.getMenuid(), checkModels));
            childList1.add(childModel13);
        }
        MenuCustomModel childModel14 = menuTool.baseModel4(MenuCustomModel.MenuCellType.MenuCellTypeAddQuickMenu);
        if (childModel14 != null) {
            childModel14.setChecked(menuCheckedStatus(childModel14.getMenuid(), checkModels));
            childList1.add(childModel14);
        }
        groupModel1.setChildList(childList1);
        data.add(groupModel1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getContext(), "AddQuickMenuFragmentBillp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getContext(), "AddQuickMenuFragmentBillp");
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
