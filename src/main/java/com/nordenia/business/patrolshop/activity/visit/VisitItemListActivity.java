/*
 * Lets the user pick visit items from a grid and returns the picks to the caller. The caller
 * launches it for a result and passes its current picks, which getPageParam reads. initData
 * fetches the full item list from the ERP server, flags the items that match those picks and binds
 * the list to the grid. Each tap toggles an item's isSelected flag, and that flag also decides
 * whether save is enabled. Saving returns the flagged items under "result" with RESULT_OK.
 */
package com.nordenia.business.patrolshop.activity.visit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.business.patrolshop.adapter.VisitItemAdapter;
import com.nordenia.business.patrolshop.model.VisitItemModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拜访项目列表
 */
public class VisitItemListActivity extends BaseModelActivity {
    private List<VisitItemModel> items;
    private List<VisitItemModel> mSelectedList;

    private GridView gridView;
    private Button btnSave;

    private VisitItemAdapter mVisitItemAdapter;

    /**
     * Passes the current picks under "selectlist", the key getPageParam reads back. The caller
     * gets the outcome in onActivityResult with the same requestCode.
     */
    public static void startActivity(Activity mContext, ArrayList<VisitItemModel> selectlist, int requestCode) {
        Intent intent = new Intent(mContext, VisitItemListActivity.class);
        intent.putExtra("selectlist",selectlist);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate; the findViewById calls in initView need it to
        // be in place.
        setContentView(R.layout.activity_visit_item_list);
        setTitle("拜访项目选择");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        gridView = (GridView) findViewById(R.id.visit_items_grid);
        // The transparent selector removes the grid's default press highlight.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        btnSave = (Button) findViewById(R.id.btn_visit_item);
    }

    @Override
    protected void initData() {
        LiteHttp.with(this).erpServer().method("patrolshopvisititem").successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String message, String response, JSONObject jsonObject) {
                try {

                    // items is assigned only here. If parsing throws, it stays null, which
                    // btnSaveOnClick checks for.
                    items = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("json"), VisitItemModel.class);
                    // Preselection runs before resetSaveEnalbe, so incoming picks enable save at
                    // once.
                    setIsSelected();
                    resetSaveEnalbe();

                    mVisitItemAdapter = new VisitItemAdapter(VisitItemListActivity.this, items);
                    gridView.setAdapter(mVisitItemAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // With no list there is nothing to pick, so save stays off and the user is
                    // told that loading failed.
                    btnSave.setEnabled(false);
                    ToastUtils.getInstance().show(mContext, "拜访项目加载失败");
                }

            }
        }).post();
    }

    /**
     * 设置默认选中项目
     */
    private void setIsSelected() {
        // With no incoming picks (extra absent or empty), every item keeps the isSelected value it
        // was parsed with.
        if (mSelectedList == null || mSelectedList.size() == 0) {
            return;
        }
        // Items and picks are matched by itemid, checking every pair. Example: picks A and C
        // against loaded A, B, C flag A and C, while B keeps its parsed flag. A pick missing from
        // the loaded list is dropped.
        for (VisitItemModel itemModel : items) {
            for (VisitItemModel selectModel : mSelectedList) {
                if (selectModel.itemid.equals(itemModel.itemid)) {
                    itemModel.isSelected = true;
                }
            }
        }
    }

    @Override
    protected void getPageParam() {
        // Unchecked cast of the list that startActivity stored. It is null when the caller
        // supplied no extra.
        mSelectedList = (List<VisitItemModel>) getIntent().getSerializableExtra("selectlist");
    }

    @Override
    protected void personalMethod() {
        initViewEvent();
    }

    private void initViewEvent() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes items directly, the list the adapter was built from. The flag
                // is flipped, save is re-evaluated, and the grid is redrawn.
                items.get(position).isSelected = !items.get(position).isSelected;
                resetSaveEnalbe();
                mVisitItemAdapter.notifyDataSetChanged();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSaveOnClick();
            }
        });
    }

    private void btnSaveOnClick() {
        // Nothing to save until the item list has loaded.
        if (items == null) {
            return;
        }
        // Selected items are collected in the order of the loaded list, not the order of the
        // incoming picks.
        ArrayList<VisitItemModel> selectedNames = new ArrayList<>();
        for (VisitItemModel visitItemModel : items) {
            if (visitItemModel.isSelected) {
                selectedNames.add(visitItemModel);
            }
        }
        if (selectedNames.size() == 0) {
            ToastUtils.getInstance().show(mContext, "请至少选择一个拜访项目");
            return;
        }
        // The result travels back on this activity's own launch intent, which still also carries
        // the original "selectlist" extra.
        getIntent().putExtra("result", selectedNames);
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    /**
     * Enables save as soon as one selected item is found and stops scanning. It disables save only
     * when nothing is selected. It must run after items is assigned.
     */
    private void resetSaveEnalbe() {
        for (VisitItemModel visitItemModel : items) {
            if (visitItemModel.isSelected) {
                btnSave.setEnabled(true);
                return;
            }
        }
        btnSave.setEnabled(false);
    }
}
