/*
 * Lets the user pick visit items from a grid and returns the picked ones to the caller.
 * startActivity passes the caller's current picks under "selectlist", and getPageParam reads them
 * back. When the patrolshopvisititem reply arrives, items whose itemid matches a pick start out
 * selected. Each tap flips a model's isSelected flag and re-evaluates whether saving is allowed.
 * Saving returns the selected models under "result" with RESULT_OK.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.routesetting.adapter.VisitItemAdapter;
import com.nordenia.wlbonline.patrolshop.routesetting.model.VisitItemModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitItemListActivity extends BaseModelActivity {

    private GridView gridView;
    private Button btnSave;

    private List<VisitItemModel> mSelectedList;
    private List<VisitItemModel> items;
    private VisitItemAdapter mVisitItemAdapter;

    /**
     * The request code is passed through to startActivityForResult, so the caller can match the
     * returned "result" list in its own result handling.
     */
    public static void startActivity(Activity mActivity, ArrayList<VisitItemModel> visitItems, int requestCode) {

        Intent intent = new Intent(mActivity, VisitItemListActivity.class);
        intent.putExtra("selectlist", visitItems);
        mActivity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_visit_item_list);
        setTitle("拜访项目选择");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        gridView = (GridView) findViewById(R.id.visit_items_grid);
        // A selector drawable with colour 0 is fully transparent, which hides the grid's default
        // press highlight.
        gridView.setSelector(new ColorDrawable(0));
        btnSave = (Button) findViewById(R.id.btn_visit_item);
    }

    @Override
    protected void initData() {

        LiteHttp.with(this)
                .erpServer()
                .method("patrolshopvisititem")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int httpStatusCode, String msg, String ReturnData, JSONObject ReturnJson) {
                        try {
                            // The item list comes from the "json" array of the reply. If that
                            // array is missing, the save button is disabled and a toast reports
                            // that loading failed.
                            JSONArray jsonArray = ReturnJson.getJSONArray("json");
                            items = ComFunc.parseJsonArrayWithGson(jsonArray, VisitItemModel.class);
                            // Preselection and the save-button state are set before the adapter is
                            // created, so the first draw already reflects them.
                            setIsSelected();
                            resetSaveEnalbe();
                            mVisitItemAdapter = new VisitItemAdapter(VisitItemListActivity.this, items);
                            gridView.setAdapter(mVisitItemAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            btnSave.setEnabled(false);
                            WLBToast.showToast(mContext, "拜访项目加载失败");
                        }
                    }
                })
                .post();
    }

    /**
     * Marks each loaded item whose itemid equals that of any passed-in pick. Unmatched items keep
     * the flag they were parsed with, and nothing changes when no picks were passed.
     */
    private void setIsSelected() {

        //设置已经默认选中的拜访项目
        if (mSelectedList != null && mSelectedList.size() != 0) {
            for (VisitItemModel allMode : items) {
                for (VisitItemModel selectMode : mSelectedList) {
                    if (selectMode.itemid.equals(allMode.itemid)) {
                        allMode.isSelected = true;
                    }
                }
            }
        }

    }

    @Override
    protected void getPageParam() {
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
                // The model is changed in place within items, the same list the adapter was built
                // on, so notifyDataSetChanged redraws the new state.
                VisitItemModel item = items.get(position);
                item.isSelected = !item.isSelected;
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

    /**
     * Collects the selected items in grid order, not in the order of the earlier picks. An empty
     * selection shows a toast and keeps the screen open.
     */
    private void btnSaveOnClick() {
        // Nothing to save until the item list has loaded.
        if (items == null) {
            return;
        }
        ArrayList<VisitItemModel> visitItemModels = new ArrayList<>();
        for (VisitItemModel visitItem : items) {
            if (visitItem.isSelected) {
                visitItemModels.add(visitItem);
            }
        }
        if (visitItemModels.size() == 0) {
            WLBToast.showToast(mContext, "请至少选择一个拜访项目");
            return;
        }
        // The result list is put on the launching intent, which setResult then hands back to the
        // caller.
        getIntent().putExtra("result", visitItemModels);
        setResult(RESULT_OK, getIntent());
        finish();
    }


    /**
     * Enables save as soon as one selected item is found and disables it when there are none. It
     * reads items, so it runs only after the list has loaded.
     */
    private void resetSaveEnalbe() {
        for (VisitItemModel model : items) {
            if (model.isSelected) {
                btnSave.setEnabled(true);
                return;
            }
        }
        btnSave.setEnabled(false);
    }
}
