/*
 * Shows a searchable list of entries passed in as a list of maps through the launching Intent's
 * "data" extra. Each edit of the search box strips spaces and newlines, keeps the entries whose
 * "name" contains the text, hands that list to SearchApplicationAdapter and shows an empty-result
 * panel when nothing matches. Tapping a row copies its name into locationModel, which the location
 * callback fills with coordinates and address, and passes that map with the row's "menuid" to
 * MenuTool. A touch outside the focused text field hides the soft keyboard.
 */
package com.nordenia.business.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.location.BDLocation;
import com.baidu.mobstat.StatService;
import com.jaeger.library.StatusBarUtil;
import com.telvolia.core.ActivitySupportParent;
import com.zalderex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//搜索应用内页面
public class SearchApplicationActivity extends ActivitySupportParent {

    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;
    private SearchApplicationAdapter adapter;
    /**
     * Holds the rows currently shown. The click listener indexes into this field, so it must stay
     * the same list the adapter was last given; afterTextChanged keeps them in step by assigning
     * both together.
     */
    private ArrayList recyclerViewDataSource = new ArrayList();
    /**
     * Replaced in initData by the Intent's "data" extra; searchData reads each element as a Map
     * with a String "name".
     */
    private ArrayList dataSource = new ArrayList();
    private Button cancelButton;
    private EditText editText;
    /**
     * Shared map passed to MenuTool on every row click; it gathers longitude, latitude and address
     * from location callbacks plus the last clicked "menuName", so values from earlier calls stay
     * in it.
     */
    protected Map locationModel = new HashMap();
    //界面数据为空时显示空界面数据:LinearLayout布局
    private LinearLayout searchApplyEmptyView;
    //相关结果显示：TextView
    private TextView textView;

    @Override
    protected void setStatusBar(){
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_27337D), 0);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and some IDs come from the com.nordenia.wlbmiddleware R class, and others from
        // com.nordenia.wlbgmpad. Each ID must exist in the layout that is inflated here.
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_search_application);
        // Runs before initViews so dataSource is in place before the text watcher registered there
        // can fire.
        initData();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one in onPageEnd so the statistics service can pair start
        // and end.
        StatService.onPageStart(this, "SearchApplicationActivity" + "p 搜索应用界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "SearchApplicationActivity" + "p 搜索应用界面");
    }

    @Override
    protected void onLocationRecivedBase(BDLocation location, String address) {
        super.onLocationRecivedBase(location, address);
        // Coordinates are stored as strings, e.g. a longitude of 116.4 is kept as "116.4".
        locationModel.put("longitude", String.valueOf(location.getLongitude()));
        locationModel.put("latitude", String.valueOf(location.getLatitude()));
        locationModel.put("address", address);
    }


    //接收传入的数据
    private void initData() {
        Intent intent = getIntent();
        dataSource = (ArrayList) intent.getSerializableExtra("data");
        //第一次进入后不弹出键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    private void initViews() {
        //初始化导航栏
        initNavigation();
        //初始化RecycleView
        recyclerView = (RecyclerView) findViewById(com.nordenia.wlbmiddleware.R.id.search_application_recycleView);

        // A one-column vertical staggered grid, so rows stack as a plain list.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //adapter
        adapter = new SearchApplicationAdapter(recyclerViewDataSource);
        adapter.setClickListener(new SearchApplicationAdapter.OnClickListener() {
            @Override
            public void onClick(int position, View view) {
                Map data = (Map) recyclerViewDataSource.get(position);
                locationModel.put("menuName", data.get("name"));
                MenuTool.ToNextActivity(SearchApplicationActivity.this, data.get("menuid"), locationModel);
            }
        });
        recyclerView.setAdapter(adapter);

        //界面数据为空时显示空界面数据:LinearLayout加载
        searchApplyEmptyView = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.search_apply_empty_view);
        //相关结果显示：TextView
        textView = (TextView) findViewById(com.nordenia.wlbgmpad.R.id.textView);
        // Hidden at start because no query has been typed and the list is empty.
        searchApplyEmptyView.setVisibility(View.GONE);
    }

    private void initNavigation() {
        //隐藏掉导航栏
        getActionBar().hide();
        cancelButton = (Button) findViewById(com.nordenia.wlbgmpad.R.id.search_application_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editText = (EditText) findViewById(com.nordenia.wlbmiddleware.R.id.search_application_editText);
        editText.setHint(getIntent().getStringExtra("title"));
        //实时监听搜索框改变文字 实时在列表中显示相应的搜索项
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: typed text "a b\n" becomes "ab" after both replacements.
                String str = editable.toString().replaceAll(" ","");
                //空格和换行都不进行搜索
                str = str.replaceAll("\n","");
                recyclerViewDataSource = searchData(dataSource, str);
                adapter.setDataSource(recyclerViewDataSource);
                adapter.notifyDataSetChanged();
                // When stripping changed the text, setText writes back the cleaned string; that
                // re-enters afterTextChanged with text equal to its stripped form, so this branch
                // is skipped the second time and no loop results. The cursor is then put at the
                // end of the text.
                if (!editable.toString().equals(str)) {
                    editText.setText(str);
                    editText.requestFocus();
                    editText.setSelection(str.length());
                }
                if(recyclerViewDataSource.size() == 0){
                    searchApplyEmptyView.setVisibility(View.VISIBLE);
                    textView.setText("抱歉，没有搜索到"+"\""+str+"\""+"的相关结果。");
                }else{
                    searchApplyEmptyView.setVisibility(View.GONE);
                }
                // An empty query yields an empty result, which the check above would answer with
                // the sorry message; this hides the panel so a cleared box shows neither rows nor
                // the message.
                if (editText.getText().length()==0) {
                    searchApplyEmptyView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Case-sensitive substring match on "name", keeping matches in their original order. An empty
     * query would match every entry because contains("") is true, so the result is cleared
     * afterwards and nothing shows until text is typed.
     */
    private ArrayList searchData(ArrayList originalData, String str) {
        ArrayList result = new ArrayList();
        for (int i = 0; i < originalData.size(); i++) {
            Map map = (Map) originalData.get(i);
            if (((String) map.get("name")).contains(str)) {
                result.add(map);
            }
        }
        if (str.length() == 0) {
            result.clear();
        }
        return result;
    }

    //点击其他地方 键盘自动隐藏
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each gesture hides the keyboard at most once; the event
        // still goes to super so the touch is handled as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds. Example: a field at left 20, top 100, 300 wide and 50 high spans x 20 to 320;
     * a tap at (400, 120) lies right of 320, so the keyboard is hidden. Points exactly on the edge
     * count as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A null token means no window to act on, so nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
