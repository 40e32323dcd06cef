/*
 * Shows one notice fetched from the ERP server by id, fills the title, body, picture grid and
 * length counters, and keeps the loaded values so the edit menu can hand them to
 * EditNoticeDetailActivity. onCreate binds the views and sends the first request. onResume reloads
 * only after a response has cleared isFirst, so coming back from the editor shows fresh data.
 */
package com.nordenia.business.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.business.notice.model.NoticeContent;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbbusinesscommon.view.ninegridlayout.view.WlbNineGridLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public class NoticeDetailActivity extends ActivitySupportParent {

    /**
     * Intent extra key for the notice id; OnlineReceiver uses the same key when it opens this
     * screen from a push.
     */
    public static final String ID = "id";
    /**
     * Only the id is passed; the screen loads everything else itself through requestData.
     */
    public static final void startActivity(Activity activity,String id){
        Intent intent = new Intent(activity,NoticeDetailActivity.class);
        intent.putExtra(ID,id);
        activity.startActivity(intent);
    }

    private TextView mTxtTitle,mTxtContent;
    private WlbNineGridLayout mNineGridLayout;
    private String id;
    /**
     * Stays true until the first successful viewnotice response, and gates both the edit item and
     * the reload in onResume.
     */
    private Boolean isFirst = true;

    //标题 正文
    private TextView tv_title , tv_content , tv_picture ; //图片
    /**
     * These three values are copies of the last response, kept for the editor; they stay null
     * until the first success.
     */
    private ArrayList<String> listpictures ;
    private String textcontent, texttitle;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The edit item is inflated only when the permission check passes for this code; returning
        // true still shows the menu, which may be empty.
        if (RecheckMenuJur.getDetailJur("130203")) {
            getMenuInflater().inflate(R.menu.menu_edit, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.item_edit && !isFirst){
            // Hands over the last loaded title, body and picture urls; the item does nothing
            // until the first response has filled them in.
            EditNoticeDetailActivity.startActivity(this,id,texttitle,textcontent,listpictures);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(getString(com.nordenia.wlbgmpad.R.string.title_noticedetail));
        setContentView(R.layout.activity_notice_detail);
        // Read once here; every reload in requestData reuses this id.
        id = getIntent().getStringExtra(ID);
        mTxtTitle = (TextView)findViewById(R.id.txt_title);
        mTxtContent = (TextView)findViewById(R.id.txt_content);
        mNineGridLayout = (WlbNineGridLayout)findViewById(R.id.nine_grid_layout);
        // These three TextViews are the length counters filled in onSuccess, separate from the
        // title and body views above.
        tv_title = (TextView)findViewById(com.zalderex.R.id.tv_title);
        tv_content = (TextView)findViewById(com.nordenia.wlbgmpad.R.id.tv_content);
        tv_picture = (TextView)findViewById(R.id.tv_picture);
        requestData();
    }

    /**
     * Posts viewnotice with the id as a JSON parameter; there is only a success listener, so a
     * failed call changes nothing and isFirst keeps its value.
     */
    private void requestData(){
        LiteHttp.with(NoticeDetailActivity.this)
                .erpServer()
                .method("viewnotice")
                .jsonParam("id", id)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int bizcode, String bizmsg, String data, JSONObject result) {
                        Gson gson=new Gson();
                        NoticeContent content=gson.fromJson(data,NoticeContent.class);
                        mTxtTitle.setText(content.getTitle());
                        mTxtContent.setText(content.getComment());
                        texttitle=content.getTitle();
                        textcontent= content.getComment();
                        // Each response builds a new list instead of appending, so a reload
                        // replaces the grid rather than growing it.
                        listpictures=new ArrayList<>();
                        for (NoticeContent.PicnamesarrayBean picname:content.getPicnamesarray()) {
                            listpictures.add(picname.getPicurl());
                        }
                        mNineGridLayout.setUrlList(listpictures);
                        // From here on the edit item works and onResume reloads.
                        isFirst=false;
                        // Each counter shows the current size against a fixed limit, e.g. a
                        // 12-character title gives "标题(12/256)" and three picture urls give
                        // "图片(3/5)".
                        tv_title.setText("标题("+content.getTitle().length()+"/256)");
                        tv_content.setText("正文("+content.getComment().length()+"/500)");
                        tv_picture.setText("图片("+listpictures.size()+"/5)");
                    }
                }).post();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume follows onCreate, which has already sent a request, so it is skipped;
        // later resumes, such as returning from the editor, fetch again.
        if(isFirst)
            return;
        requestData();
    }
}
