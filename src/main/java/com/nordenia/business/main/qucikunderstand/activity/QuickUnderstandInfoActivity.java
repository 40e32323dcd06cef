/*
 * Shows a horizontal strip of titles from the server, and below it a description and a list for
 * the selected title. initData requests the titles. Its success path selects the first title,
 * stores that title's id and requests its content, and the content response fills textDescribe and
 * the list adapter. Tapping another title moves the selection, updates titleid and requests
 * content again. titleid is shared by the click handler and the content request, and it decides
 * whether a content response is applied.
 */
package com.nordenia.business.main.qucikunderstand.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.business.main.qucikunderstand.adapter.QuickUnderstandInfoAdapter;
import com.nordenia.business.main.qucikunderstand.adapter.QuickUnderstandInfoTitleAdapter;
import com.nordenia.business.main.qucikunderstand.model.QuickUnderstandInfoModel;
import com.nordenia.business.main.qucikunderstand.model.QuickUnderstandInfoTitleModel;
import com.nordenia.business.main.qucikunderstand.onClickTitleInterface;
import com.nordenia.business.main.qucikunderstand.view.SpacesItemDecoration;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速了解说明
 */

public class QuickUnderstandInfoActivity extends BaseModelActivity {


    private RecyclerView titleRecyclerView;
    private RecyclerView recyclerView;
    private TextView textDescribe;

    private QuickUnderstandInfoTitleAdapter titleAdapter;
    private QuickUnderstandInfoAdapter adapter;

    /**
     * Id of the selected title. The title response and title taps set it, and it is read both when
     * a content request is sent and when its response is checked.
     */
    private String titleid;

    private QuickUnderstandInfoModel model;
    private QuickUnderstandInfoTitleModel titleModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_quick_understand_info);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        recyclerView = (RecyclerView) findViewById(com.zalderex.R.id.recyclerView);
        titleRecyclerView = (RecyclerView) findViewById(R.id.titleRecyclerView);

        textDescribe = (TextView) findViewById(R.id.textDescribe);

    }

    @Override
    protected void personalMethod() {

        // The callback receives the tapped position and that title's id. titleAdapter is used at
        // once here, so it must already exist when this runs.
        titleAdapter.setOnClickTitleInterface(new onClickTitleInterface() {
            @Override
            public void clickTitleInterface(int pos,String titileid) {
                titleid = titileid;

                // Only the clicked title stays selected
                HashMap<Integer, Boolean> map = titleAdapter.getMap();
                // Clears every true entry, not only the previous index, so exactly one entry ends
                // up true. Example: {0:true,1:false,2:false} with a tap on 2 becomes
                // {0:false,1:false,2:true}.
                Iterator<Map.Entry<Integer, Boolean>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, Boolean> entry = iterator.next();
                    if (entry.getValue()) {
                        entry.setValue(false);
                    }
                }

                map.put(pos, true);

                titleAdapter.setMap(map);
                getContentDataHttp();
            }
        });

    }

    @Override
    protected void initData() {
        getActionBar().setTitle("快速上手");

        getTitleDataHttp();


        adapter = new QuickUnderstandInfoAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        titleAdapter = new QuickUnderstandInfoTitleAdapter(this);
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecyclerView.setLayoutManager(mLayoutManager);
        titleRecyclerView.addItemDecoration(new SpacesItemDecoration(40));
        titleRecyclerView.setAdapter(titleAdapter);


    }


    public void getTitleDataHttp() {

        LiteHttp.with().server(ConstValue.WLBOUTSERVERURL)
                .method(HttpsMethodName.GETQUICKUNDERSTANDTITLEDATA).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String message, String data, JSONObject jsonObject) throws JSONException {

                Gson gson = new Gson();
                titleModel = gson.fromJson(data, QuickUnderstandInfoTitleModel.class);
                getTitleDataHttpSuccess();

            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {

                // Only the stack trace is printed on failure. No content request follows, because
                // that chain starts from the success path.
                e.printStackTrace();
            }
        }).post();
    }

    public void getTitleDataHttpSuccess() {

        // The first title starts out selected
        HashMap<Integer, Boolean> map = new HashMap<>();
        // Maps every title position to its selected state, with only index 0 true. For three
        // titles that gives {0:true,1:false,2:false}. The list must not be empty, because the
        // first title's id is read right after.
        for (int i = 0; i < titleModel.getDetail().size(); i++) {
            if (i == 0) {
                map.put(i, true);
            } else {
                map.put(i, false);
            }
        }

        titleAdapter.setTitleModel(titleModel,map);
        titleid = titleModel.getDetail().get(0).getTitleid();
        getContentDataHttp();

    }


    public void getContentDataHttp() {

        // Captures the id this request was sent for, so the response can be compared with the
        // selection at the time it arrives.
        final String requestTitleid = titleid;
        LiteHttp.with().server(ConstValue.WLBOUTSERVERURL)
                .method(HttpsMethodName.GETQUICKUNDERSTANDDATA)
                .jsonParam("titleid", titleid)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String data, JSONObject jsonObject) throws JSONException {

                        // Drops stale responses. If the user taps title B while title A's request
                        // is pending, titleid is now B and A's content is ignored, so an older
                        // reply cannot overwrite the newer selection.
                        if (!TextUtils.equals(requestTitleid, titleid)) {
                            return;
                        }
                        Gson gson = new Gson();
                        model = gson.fromJson(data,QuickUnderstandInfoModel.class);
                        getContentDataHttpSuccess();

                    }
                }).failureListener(new LiteHttp.FailureListener() {
            // Content failures are ignored, and whatever was shown before stays on screen.
            @Override
            public void onFailure(Exception e) {

            }
        }).post();
    }


    public void getContentDataHttpSuccess() {

        // The description and the list are both fed from the same parsed model, so they always
        // describe the same title.
        textDescribe.setText(model.getContent());
        adapter.setQuickUnderstandInfoModel(model);

    }


}
