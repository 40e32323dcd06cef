/*
 * Lets the user choose which data boards to keep, working on lists inherited from
 * ConstantApplyActivity. editDataSource is filled from the "board_items" extra. normalDataSource
 * and searchList are filled from the "publicquery" response and shown on a four-column grid, where
 * group-title rows span a full row. Saving in updateDefaultMenu uploads the menuid of each chosen
 * board to "moremenuboardset". The activity result starts as RESULT_OK with "result" false and
 * becomes true only after that upload succeeds.
 */
package com.nordenia.wlbonline.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbonline.main.fragment.HomeFragment;
import com.zalderex.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreBoardActivity extends ConstantApplyActivity {

    /**
     * Every entry is copied into editDataSource in initDataSelf, so the edit list starts in the
     * same order the caller passed.
     */
    private ArrayList<MenuModel> mBoardItems;//已设置好的board

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TO_RETURN is returned only after an upload succeeded on this screen. The flag is
                // cleared so that a second back press does not send it again.
                if (mUpLoadSuccess) {
                    setResult(ConstResult.TO_RETURN);
                    mUpLoadSuccess = false;
                }
                finish();
            }
        });
    }

    @Override
    protected void initDataSelf() {
        //不显示排序按钮
        rvSort.setVisibility(View.GONE);


        // The "board_items" extra is required: without it this is null and the copy loop below
        // throws.
        mBoardItems = (ArrayList<MenuModel>) getIntent().getSerializableExtra("board_items");//获取到手动设置的board
        title = getString(R.string.board_menu);
        searchButtonTitle = getString(R.string.board_all_data_board);
        searchTFPlaceHolder = getString(R.string.board_search_data_board);//搜索板块
        // Leaving without a successful upload reports "result" false. A successful upload in
        // updateDefaultMenu overwrites this with true.
        updateDefaultBoard(false);//先把结果设为false
        isEdit = false;//默认为非编辑状态

        // Clearing first means entries from any earlier fill do not remain alongside the new ones.
        editDataSource.clear();
        searchList.clear();
        normalDataSource.clear();

        ArrayList<MenuModel> array = (ArrayList<MenuModel>) getIntent().getSerializableExtra("array");//获取全部board


        for (int i = 0; i < mBoardItems.size(); i++) {
            MenuModel model = mBoardItems.get(i);
            editDataSource.add(model);
        }


        //获取所有的数据板块
        LiteHttp.with(this)
                .method("publicquery")//访问webapi里面的publicquery方法
                .jsonParam("discribe", "获取数据看板菜单")
                .jsonParam("returntype", "jsonarray")
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int number, String tag, String result, JSONObject json) {

                        // Only number 0 is parsed as data; any other value shows the
                        // connection-error toast and leaves the lists as cleared above.
                        if (number == 0) {
                            try {
                                normalDataSource.clear();
                                // A blank two-field entry is placed ahead of every group title and
                                // menu.
                                normalDataSource.add(new MenuModel("", ""));
                                JSONArray detail = json.getJSONObject("json").getJSONArray("detail");
                                for (int i = 0; i < detail.length(); i++) {

                                    JSONObject obj = detail.getJSONObject(i);
                                    MenuModel titlePadding = null;
                                    // A title entry is built only for rows that have parname.
                                    // contains() below uses MenuModel equality to add a group's
                                    // title once, before that group's first menu. If a group's
                                    // rows are not adjacent, its later menus fall under whichever
                                    // title was added last.
                                    if (obj.has("parname")) {
                                        titlePadding = new MenuModel(
                                                getObjValue(obj, "parname"),
                                                getObjValue(obj, "parid")
                                        );
                                    }

                                    // Menus go into both normalDataSource and searchList. Titles
                                    // go only into normalDataSource, so search works on menus
                                    // alone.
                                    MenuModel zxinfo = new MenuModel(
                                            getObjValue(obj, "parname"),
                                            getObjValue(obj, "parid"),
                                            getObjValue(obj, "menuid"),
                                            getObjValue(obj, "menuname"),
                                            getObjValue(obj, "menupic"),
                                            getObjValue(obj, "menuapk"),
                                            getObjValue(obj, "menuactivity"),
                                            getObjValue(obj, "menuparam"),
                                            getObjValue(obj, "menuquery"),
                                            getObjValue(obj, "plugurl"),
                                            getObjValue(obj, "managename")
                                    );

                                    if (titlePadding != null) {
                                        if (!normalDataSource.contains(titlePadding)) {
                                            normalDataSource.add(titlePadding);
                                        }
                                    }

                                    normalDataSource.add(zxinfo);
                                    searchList.add(zxinfo);


                                }
                                // These steps run only after every row has parsed. A JSONException
                                // leaves a partly filled list that the adapter is not told about.
                                normalAdapter.notifyDataSetChanged();
                                changeUI(true);
                                setCount();//设置下方计数布局

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            //返回数据错误
                            WLBToast.showToast(MoreBoardActivity.this, getString(R.string.common_connect_error));
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                WLBToast.showToast(MoreBoardActivity.this, getString(R.string.common_connect_error));
            }
        }).post();

    }

    @Override
    protected void updateDefaultMenu() {
        // Only the menuid of each board is sent, in the current editDataSource order. For example,
        // two boards give [{"menuid":"m1"},{"menuid":"m2"}], posted as a string under "json".
        JSONArray array = new JSONArray();


        for (int i = 0; i < editDataSource.size(); i++) {//取编辑过的数据
            try {
                MenuModel model = editDataSource.get(i);
                JSONObject object = new JSONObject();
                object.put("menuid", model.getMenuid());
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        //把用户设置好的板块上传的后台
        LiteHttp.with(this)
                .method("moremenuboardset")
                .requestParams("json", array.toString())
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int number, String data, String time, JSONObject json) {
                        if (number == 0) {
                            // The result is set to true before finish(), so the caller receives
                            // RESULT_OK with "result" true.
                            updateDefaultBoard(true);
                            mUpLoadSuccess = true;
                            WLBToast.showToast(MoreBoardActivity.this, getString(R.string.board_data_board_update_success));
                            finish();
                        } else {
                            WLBToast.showToast(MoreBoardActivity.this, getString(R.string.common_connect_error));
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failure shows no toast and leaves the result as set before, "result" false
                // unless an earlier upload succeeded.
                mUpLoadSuccess = false;
            }
        }).post();
    }

    /*
     * 设置返回结果
     */
    private void updateDefaultBoard(Boolean check) {
        // Each call replaces the previous result. A later setResult(TO_RETURN) from the back
        // button also drops this intent, since the one-argument setResult clears the result data.
        Intent intent = new Intent();
        intent.putExtra("result", check);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected int columnWithNorlmalRecyclerView(int position) {
        // Positions outside the list, or an empty list, get a single column instead of indexing
        // past the end.
        if (normalDataSource.size() == 0 || position >= normalDataSource.size()) {
            return 1;
        }
        // 4 equals the grid span count set in nomalLLInit, so a type-0 title fills a whole row.
        if (normalDataSource.get(position).getType() == 0) {//为0是分类标题，占满一行，其他占一列
            return 4;
        } else {
            return 1;
        }
    }
    @Override
    protected void nomalLLInit() {
        // The span count must stay equal to the 4 returned for titles in
        // columnWithNorlmalRecyclerView.
        normalLayoutManager = new GridLayoutManager(this, 4);

    }

    @Override
    protected void setCount() {
        setEditCount();
        int newCount = 0;
        // Entries whose menuid is empty are left out. For example, three entries, one with an
        // empty menuid, give the label "/2".
        for (int i = 0; i < normalDataSource.size(); i++) {
            MenuModel model = normalDataSource.get(i);
            if (!model.getMenuid().equals("")) {
                newCount++;
            }
        }
        nomalCount.setText("/" + newCount);
    }
}
