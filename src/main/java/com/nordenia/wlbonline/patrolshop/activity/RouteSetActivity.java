/*
 * Lets the user build a new patrol route from a name and an ordered list of customers and save it
 * with the patrolshoproutease request. Customers come from a multi-select screen, or are copied
 * from an existing route through RouteChooseActivity in copy mode. Both results arrive in
 * onActivityResult and change resultlist in place, as do drag-reordering and the reset after a
 * save, and each change is followed by a notify call on the adapter. The save button is enabled
 * when the name is non-empty and the list has entries; the text listener, both activity results,
 * the adapter's delete-all callback and a successful save all update that state.
 */
package com.nordenia.wlbonline.patrolshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.routesetting.activity.BaseListCtypeMultiSelectionActivity;
import com.nordenia.wlbonline.patrolshop.adapter.RouteSetAdapter;
import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoModel;
import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoPostModel;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * 类名: RouteSetActivity
 * 类的功能描述：路线设置
 */
@BaiduStatistics("路线设置")
public class RouteSetActivity extends BaseModelActivity {

    private WLBRowByEditText routename;
    private WLBButtonParent relationctype_btn;
    private WLBButton routeset_save;
    private RecyclerView recyclerview_routeset;
    private RouteSetAdapter adapter;
    /**
     * Created in initData and only ever changed in place (add, remove, swap, clear), never
     * reassigned, while the adapter displays it.
     */
    private ArrayList<RouteSetInfoModel> resultlist;
    private LiteHttp mLiteHttp;
    /**
     * 复制
     */
    private static final int REQUEST_LINES = 1573;
    /**
     * Starts drags both on long press, through the callback below, and when the adapter reports a
     * touch on a row.
     */
    private ItemTouchHelper mTouchHelper;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, RouteSetActivity.class);
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity,int requestCode) {
        Intent intent = new Intent(activity,RouteSetActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
    }

    @Override
    protected void ContentView() {
        setTitle("路线设置(新增)");
        setContentView(R.layout.activity_routeset);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        routename = findViewById(R.id.routename);
        // The name is required and limited to 20 characters.
        routename.setIsMustInput(true);
        routename.setTitle(getString(R.string.routeset_routename));
        routename.setMaxLength(20);
        relationctype_btn = findViewById(R.id.relationctype_btn);
        recyclerview_routeset = findViewById(R.id.recyclerview_routeset);
        routeset_save = findViewById(R.id.routeset_save);
        // Disabled until both a name and at least one customer are present.
        routeset_save.setEnabled(false);
    }

    @Override
    protected void initData() {
        resultlist = new ArrayList<>();
        recyclerview_routeset.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_routeset.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        adapter  = new RouteSetAdapter(this,resultlist);
        // Deleting the last row from the adapter disables save, because an empty list cannot be
        // saved.
        adapter.setOnDeleteItemListener(new RouteSetAdapter.OnDeleteItemListener() {
            @Override
            public void onDeleteAll() {
                routeset_save.setEnabled(false);
            }
        });
        recyclerview_routeset.setAdapter(adapter);
        // cTypeItemTouchCallCack is an instance field initializer, so it is already set when
        // initData runs.
        mTouchHelper = new ItemTouchHelper(cTypeItemTouchCallCack);
        mTouchHelper.attachToRecyclerView(recyclerview_routeset);
    }

    @Override
    protected void personalMethod() {
        routename.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String content) {

                // Save is enabled only for a non-empty name together with a non-empty list; for
                // example, typing a name while no customers are chosen keeps it disabled.
                if(StringUtils.isNullOrEmpty(content)){
                    routeset_save.setEnabled(false);
                }else if(resultlist != null && resultlist.size() > 0){
                    routeset_save.setEnabled(true);
                }else {
                    routeset_save.setEnabled(false);
                }
            }
        });

        relationctype_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected customers come back in onActivityResult under the
                // TO_SELECT_CTYPE_MULTI request code.
                BaseListCtypeMultiSelectionActivity.startActivityResult(RouteSetActivity.this,"false",ConstResult.TO_SELECT_CTYPE_MULTI);
            }
        });

        routeset_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both rules are checked again on click, and a toast tells the user which input is
                // missing before anything is sent.
                if(StringUtils.isNullOrEmpty(routename.getValue())){
                    WLBToast.showToast(mContext,"请输入路线名称");
                    return;
                }

                if(resultlist.size() <= 0 ){
                    WLBToast.showToast(mContext,"请选择客户");
                    return;
                }

                save();
            }
        });

        adapter.setonTouchClick(new RouteSetAdapter.OnTouchListener() {
            @Override
            public void onTouchClick(RecyclerView.ViewHolder viewHolder) {
                mTouchHelper.startDrag(viewHolder);
            }
        });
    }

    /**
     * Only vertical dragging is allowed, and swipe flags are 0, so rows cannot be swiped away.
     */
    ItemTouchHelper.Callback cTypeItemTouchCallCack = new ItemTouchHelper.Callback() {

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }


        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
            // Moves the item by swapping it with each neighbour in turn, so the rows in between
            // shift by one place. For example, moving from 1 to 4 swaps (1,2), (2,3) and (3,4):
            // the item ends at 4 and the old items 2 to 4 move up to 1 to 3, which matches
            // notifyItemMoved.
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(resultlist, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(resultlist, i, i - 1);
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }
    };
    /**
     * 创建右上角菜单Item
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu with the copy item that opens the route chooser.
        getMenuInflater().inflate(R.menu.menu_copy, menu);
        return true;
    }

    /**
     * 右上角菜单点击listener
     */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Copy opens the route list in copy mode; its result comes back under REQUEST_LINES.
        if(item.getItemId() == R.id.item_copy){
            RouteChooseActivity.startActivityForResult(RouteSetActivity.this, RouteChooseActivity.RouteChooseType.ROUTE_COPY,REQUEST_LINES);
        }else if(item.getItemId() == android.R.id.home) {
            // Home closes the screen and hides the keyboard; every item returns true, so the event
            // is marked as handled.
            finish();
            ComFunc.hideKeyboard(this);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; after RESULT_OK, data is expected to carry the extras
        // read below.
        if(resultCode != RESULT_OK){
            return;
        }
        if(requestCode == ConstResult.TO_SELECT_CTYPE_MULTI){
            // New selections are appended after the existing rows, so the duplicate pass below
            // keeps an existing customer over a newly picked copy.
            ArrayList<RouteSetInfoModel> list = (ArrayList<RouteSetInfoModel>) data.getSerializableExtra("resultlist");
            for(int i = 0;i < list.size();i++) {
                final RouteSetInfoModel routeSetInfoModel = list.get(i);
                resultlist.add(routeSetInfoModel);
            }

            //去重
            for(int i=0;i<resultlist.size();i++){
                for(int j=i+1;j<resultlist.size();j++){
                    if(resultlist.get(i).getCtypeid().equals(resultlist.get(j).getCtypeid())){
                        resultlist.remove(j);
                        j--;
                    }
                }
            }

            adapter.notifyDataSetChanged();
            adapter.notifyItemInserted(resultlist.size());
            // Here save is enabled whenever the name is non-empty.
            routeset_save.setEnabled(!StringUtils.isNullOrEmpty(routename.getValue()));
        }else if(requestCode == REQUEST_LINES){
            ArrayList<RouteSetInfoModel> resultList = (ArrayList<RouteSetInfoModel>) data.getSerializableExtra("resultlist");
            String routeName = data.getStringExtra("routeName");
            // The copied name is applied before the list check, so it is set even when the
            // returned list is empty.
            routename.setValue(routeName);

            if(resultList == null || resultList.size() <= 0){
                return;
            }else {
                // The copied list replaces the whole current list, and save is enabled without
                // checking the name again; the save click still checks it.
                routeset_save.setEnabled(true);
                resultlist.clear();
                resultlist.addAll(resultList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 保存
     */
    private void save(){
        // The list is sent in its current on-screen order, including any drag reordering, with an
        // empty comment.
        RouteSetInfoPostModel postModel = new RouteSetInfoPostModel();
        postModel.setName(routename.getValue());
        postModel.setComment("");
        postModel.setList(resultlist);

        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("patrolshoprouteadd")
                .requestParamsJson(new Gson().toJson(postModel))
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultCode, String message, String responseBody, JSONObject alldata) {
                        // On success the form is cleared and save disabled, so another route can
                        // be entered on the same screen.
                        WLBToast.showToast(mContext, getString(com.zalderex.R.string.common_save_success));
                        routename.setValue("");
                        resultlist.clear();
                        adapter.notifyDataSetChanged();
                        routeset_save.setEnabled(false);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                })
                .post();
    }

}
