/*
 * Lists data-board entries so the user can pick a personal set, using lists, an adapter, a back
 * button and an upload flag that are inherited from ConstantApplyActivity. initData fills the edit
 * list from the "board_items" intent extra, keeping only entries that RecheckMenuJur.getERPJur
 * allows. It then requests "moremenuboard" from the ERP server and fills the full and search lists
 * with allowed entries. updateDefaultMenu sends the chosen ids through "moremenuboardset". On
 * success it stores a true result and raises a flag, so the next back navigation sets TO_RETURN
 * instead. At startup the result is preset to RESULT_OK with "result" false.
 */
package com.nordenia.business.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nordenia.business.board.model.BoardItem;
import com.nordenia.business.main.model.MoreApplicationModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreBoardActivity extends ConstantApplyActivity {

    /**
     * Filled from the "board_items" extra, which must be present because its size is read without
     * a null check.
     */
    private ArrayList<BoardItem> mBoardItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // backButton is inherited and must already exist once super.onCreate returns, because it
        // is used right after.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code TO_RETURN marks a completed upload. The single-argument setResult clears
                // the intent data, so the "result" extra from updateDefaultBoard is not delivered.
                if(mUpLoadSuccess){
                    setResult(ConstResult.TO_RETURN);
                    mUpLoadSuccess = false;
                }
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The hardware back key follows the same rule as the toolbar button, and resetting the
        // flag keeps a later exit from reporting TO_RETURN again.
        if(mUpLoadSuccess){
            setResult(ConstResult.TO_RETURN);
            mUpLoadSuccess = false;
        }
        finish();
    }

    @Override
    protected void initData() {

        mBoardItems = (ArrayList<BoardItem>) getIntent().getSerializableExtra("board_items");
        title = getString(R.string.moreBoard);
        searchButtonTitle = getString(R.string.allDataBoard);
        searchTFPlaceHolder = getString(R.string.searchDataBoard);

        // Presets RESULT_OK with "result" false, so a plain exit without a successful upload still
        // returns a defined result.
        updateDefaultBoard(false);

        // The screen starts outside edit mode. Clearing the three inherited lists makes a repeat
        // call start empty instead of appending to old entries.
        isEdit = false;

        editDataSource.clear();
        searchList.clear();
        normalDataSource.clear();

        ArrayList<BoardItem> boardItems = (ArrayList<BoardItem>) getIntent().getSerializableExtra("array");

        // Each board item becomes a model with name, menu id and picture URL, and items failing
        // the permission check are dropped.
        for (int i = 0; i < mBoardItems.size(); i++) {
            BoardItem boardItem = mBoardItems.get(i);
            MoreApplicationModel model = new MoreApplicationModel(boardItem.getName(),boardItem.getMenuid(),boardItem.getPicurl());
            if (RecheckMenuJur.getERPJur(model.getmMenuId())){
                editDataSource.add(model);
            }
        }

        // The before- and after-connect hooks are left empty, so only the success and failure
        // callbacks act on the response.
        LiteHttp.with(this)
                .method("moremenuboard")
                .erpServer()
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map map) {

                    }
                })
                .afterConnectListener(new LiteHttp.AfterConnectListener() {
                    @Override
                    public void afterConnect() {

                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int status, String msg, String obj, JSONObject rootobj) {
                        // Status 0 means success. Each allowed entry is added twice: as a model
                        // for the grid and as a name/menuid/picurl map for searching.
                        if(status == 0){
                            try{
                                // A missing "json" array or field throws JSONException. Entries
                                // added before the throw stay in both lists, and the notify below
                                // is skipped.
                                JSONArray jsonArray = rootobj.getJSONArray("json");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject =jsonArray.getJSONObject(i);
                                    MoreApplicationModel model = new MoreApplicationModel(jsonObject.getString("name"),jsonObject.getString("menuid"),jsonObject.getString("picurl"));

                                    Map<String,Object> map = new HashMap<>();
                                    map.put("name",jsonObject.getString("name"));
                                    map.put("menuid",jsonObject.getString("menuid"));
                                    map.put("picurl",jsonObject.getString("picurl"));
                                    if (RecheckMenuJur.getERPJur(jsonObject.getString("menuid"))) {
                                        searchList.add(map);
                                        normalDataSource.add(model);
                                    }
                                }

                                // The adapter is notified once, after the whole array has been
                                // parsed.
                                normalAdapter.notifyDataSetChanged();
                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                        }else{
                            ToastUtils.getInstance().show(MoreBoardActivity.this,getString(com.nordenia.wlbgmpadp.R.string.serverError));
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A network failure is logged and shown as a toast; the full list stays empty.
                        e.printStackTrace();
                        ToastUtils.getInstance().show(MoreBoardActivity.this, getString(com.telvolia.core.R.string.connect_error));
                    }
                }).post();
    }

    @Override
    protected void updateDefaultMenu() {
        // Builds one {"menuid": id} object per chosen entry in edit-list order. For example, ids A
        // and B give [{"menuid":"A"},{"menuid":"B"}].
        JSONArray array = new JSONArray();
        for (int i = 0; i < editDataSource.size(); i++) {
            try {
                MoreApplicationModel model = editDataSource.get(i);
                JSONObject object1 = new JSONObject();
                object1.put("menuid",model.getmMenuId());
                array.put(object1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The array is sent as the string value of the "json" request parameter.
        LiteHttp.with(this)
                .method("moremenuboardset")
                .requestParams("json",array.toString())
                .erpServer()
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map map) {
                    }
                }).afterConnectListener(new LiteHttp.AfterConnectListener() {
            @Override
            public void afterConnect() {
            }
        }).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int status, String msg, String obj, JSONObject rootobj) {
                if(status == 0){
                    // On success the result becomes true and mUpLoadSuccess marks the TO_RETURN exit. A
                    // non-zero status leaves the flag unchanged.
                    updateDefaultBoard(true);
                    mUpLoadSuccess = true;
                    ToastUtils.getInstance().show(MoreBoardActivity.this,getString(com.telvolia.core.R.string.myDataBoardUpdateSuccess));
                }else{
                    ToastUtils.getInstance().show(MoreBoardActivity.this,getString(com.nordenia.wlbgmpadp.R.string.serverError));
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failed upload clears the flag, even one left by an earlier successful upload,
                // so back navigation no longer sets TO_RETURN.
                mUpLoadSuccess = false;
                ToastUtils.getInstance().show(MoreBoardActivity.this,getString(com.telvolia.core.R.string.connect_error));
            }
        }).post();
    }

    /**
     * 通知首页数据看板为更新
     */
    private void updateDefaultBoard(Boolean isSuccess){
        // Each call replaces the previous result. A later setResult(TO_RETURN) replaces both the
        // code and this data.
        Intent intent = new Intent();
        intent.putExtra("result",isSuccess);
        setResult(RESULT_OK,intent);
    }
}
