package com.nordenia.business.message;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.business.message.adpter.MessageListAdapter;
import com.nordenia.business.message.model.MessageItemModel;
import com.nordenia.business.message.model.MessageResonseModel;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class MessageListActivity extends ActivitySupportParent {

    private RecyclerView mMessageList;
    private TextView mBtnRight;
    private MessageListAdapter mAdapter;
    private LiteHttp mLiteHttp;
    private static String UN_READ = "0";
    private static String READED = "1";
    private String type = UN_READ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        getActionBar().setTitle("消息");
        initView();
        initData();
        initViewEvent();
    }

    private void initView(){
        mMessageList = (RecyclerView) findViewById(R.id.message_list);
        mBtnRight = (TextView) findViewById(R.id.btnRight);
    }

    private void initViewEvent(){
        mBtnRight.setOnClickListener(onClickListener);
    }

    private void initData(){

        mLiteHttp = LiteHttp.with(this).method("getmsglist")
                .erpServer().jsonParam("_type",type);
        mAdapter = new MessageListAdapter(this,mLiteHttp,null);
        mMessageList.setLayoutManager(new LinearLayoutManager(this));
        mMessageList.setAdapter(mAdapter);
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<MessageResonseModel>() {
            @Override
            public MessageResonseModel convert(String data) {
                MessageResonseModel detail = new Gson().fromJson(data, MessageResonseModel.class);
                return detail;
            }

            @Override
            public void bindDataToView(boolean isAdd, int allSize, String msg, MessageResonseModel data, JSONObject jsonObject) {
                ArrayList<MessageItemModel> details = setUnRead(data.getDetail());
                if(isAdd ) {
                    mAdapter.loadMoreDatasSuccess(details);
                }else {
                    mAdapter.setDatas(details);
                }
            }
        });
        mAdapter.start();

    }

    private View.OnClickListener onClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == mBtnRight.getId()){
                if(type.equals(UN_READ)){
                    type = READED;
                    mBtnRight.setText("未读");
                }else {
                    type = UN_READ;
                    mBtnRight.setText("已读");
                }
            }
            mLiteHttp.jsonParam("_type",type);
            mAdapter.refresh();
        }
    };


    private ArrayList<MessageItemModel> setUnRead(ArrayList<MessageItemModel> data){
        for (int i = 0;i<data.size();i++){
            data.get(i).setIsread(type.equals(READED));
        }
        return data;
    }
}
