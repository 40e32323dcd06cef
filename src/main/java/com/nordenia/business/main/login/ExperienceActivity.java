/*
 * Shows the rows of the t_role_key table as a list and lets the user enter the home screen as one
 * of them. initView loads every row through returnArray into the adapter. Tapping a row opens
 * Business_Activity_Home, stores the experience-login flag and that row's parid in the shared
 * preference file, and closes this screen. onResume and onPause bracket the visit with StatService
 * page start and end calls under the same page name.
 */
package com.nordenia.business.main.login;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.main.Business_Activity_Home;
import com.nordenia.business.main.model.ExperienceModel;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.adapter.ExperienceAdapter;
import com.nordenia.wlbmiddleware.database.SQLiteTemplate;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;

import java.util.ArrayList;

/**
 * 体验界面
 */
public class ExperienceActivity extends ActivitySupportParent {
    private ListView listView=null;
    private ExperienceAdapter adapter=null;
    /**
     * The same list the adapter shows, so a click position indexes the row that was tapped.
     */
    private ArrayList<ExperienceModel> list=null;
    private ExperienceModel model=null;
    private SharePreferenceUtil util;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience);
        initView();
    }

    //从数据库中读取体验角色列表
    private ArrayList<ExperienceModel> returnArray(){
          final ArrayList<ExperienceModel> array=new ArrayList<ExperienceModel>();
        String sql="select parid,parname,comment from t_role_key ";
        // Rows are collected because the row mapper adds each model to array as a side effect; the
        // list that queryForList returns is not used. An empty table gives an empty list and an
        // empty screen.
        sysDb.queryForList(new SQLiteTemplate.RowMapper<ExperienceModel>() {
            @Override
            public ExperienceModel mapRow(Cursor rs, int rowNum) {
                 ExperienceModel model=new ExperienceModel();
                 model.setParid(rs.getString(rs.getColumnIndex("parid")));
                 model.setParname(rs.getString(rs.getColumnIndex("parname")));
                 model.setComment(rs.getString(rs.getColumnIndex("comment")));
                array.add(model);
                return model;
            }
        },sql,new String[]{});

        return array;
    }

    //初始化布局
    private void initView() {
        getActionBar().setTitle(R.string.experience_title);
        util =new SharePreferenceUtil(mContext,"saveFileName_wlb");
        listView=(ListView)findViewById(R.id.listView);
         list=returnArray();
        adapter=new ExperienceAdapter(this,list);
        listView.setAdapter(adapter);

        //设置点击事件  点击后将体验按钮设为真的值存入util
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.setClass(ExperienceActivity.this, Business_Activity_Home.class);
                startActivity(intent);
                util.setIsExperienceLogin("true");
                // parid is read from the table as text and parsed here; Integer.valueOf throws
                // NumberFormatException if it is not a decimal integer.
                util.setParid(Integer.valueOf(list.get(position).getParid()));
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this,"ExperienceActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"ExperienceActivityp");
    }
}
