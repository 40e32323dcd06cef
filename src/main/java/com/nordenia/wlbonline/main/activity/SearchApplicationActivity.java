/*
 * Filters a list of MenuModel passed in the "data" extra by menu name as the user types, and shows
 * matches in a one-column list. Tapping a match opens it through MenuTool. On each edit, the text
 * is stripped of spaces and newlines, the list is filtered, and either a header quoting the
 * keyword or an empty-result message is shown. An empty query hides both. A touch outside the
 * focused EditText hides the soft keyboard.
 */
package com.nordenia.wlbonline.main.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.adapter.SearchApplicationAdapter;
import com.nordenia.wlbonline.main.tool.MenuTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@BaiduStatistics("搜索应用界面")
public class SearchApplicationActivity extends BaseModelActivity {

    private LinearLayout searchApplyEmptyView;//搜索后的空视图
    private TextView textView;//空视图文字
    private View view;
    private TextView recyclerViewHead;//搜索后recyclerView的小标题.
    private EditText editText;//搜索frament上方编辑的EditText.
    private Button cancelButton;//取消.
    private RecyclerView recyclerView;
    private SearchApplicationAdapter adapter;//适配器
    /**
     * Each text change replaces this with a new list from searchData and hands it to the adapter.
     * The click listener reads this field, so it must stay the list the adapter shows.
     */
    private ArrayList recyclerViewDataSource = new ArrayList<>();//要显示在recyclerView上的数据.
    /**
     * Entries are cast to MenuModel in searchData, so the "data" extra must hold only MenuModel.
     * If the extra is missing, this is null and the first keystroke throws.
     */
    private ArrayList dataSource = new ArrayList<>();//用于搜索的数据.
    private StaggeredGridLayoutManager layoutManager;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any setContentView, so it comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_search_application);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initViews();
    }

    protected Map locationModel = new HashMap();

    @Override
    protected void initData() {

    }

    @Override
    protected void personalMethod() {

    }

    private void initViews() {
        dataSource = (ArrayList) getIntent().getSerializableExtra("data");//传递过来的要显示的数据
        initNavigation();

        recyclerView = findViewById(R.id.search_application_recycleView);
        // One span with orientation 1 (VERTICAL) gives a single vertically scrolling column.
        layoutManager = new StaggeredGridLayoutManager(1, 1); //setOrientation瀑布流方向,设为HORIZONTAL会左右滑动
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchApplicationAdapter(recyclerViewDataSource);
        adapter.setClickListener(new SearchApplicationAdapter.OnClickListener() {
            @Override
            public void onClick(int position, View v) {
                // position indexes the current filtered list, not the full dataSource.
                MenuModel menuModel = (MenuModel) recyclerViewDataSource.get(position);
                MenuTool.ToNextActivity(SearchApplicationActivity.this, menuModel);
            }
        });
        recyclerView.setAdapter(adapter);

        searchApplyEmptyView = (LinearLayout) findViewById(R.id.search_apply_empty_view);
        recyclerViewHead = (TextView) findViewById(R.id.recycler_view_head);
        view = findViewById(R.id.view);
        textView = (TextView) findViewById(R.id.textView);


        searchApplyEmptyView.setVisibility(View.GONE);

    }

    private void initNavigation() {
        cancelButton = (Button) findViewById(R.id.search_application_cancel);//取消按钮
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击关闭该Activity
                SearchApplicationActivity.this.finish();
            }
        });
        editText = (EditText) findViewById(R.id.search_application_editText);
        // The hint text comes from the caller's "title" extra.
        editText.setHint(getIntent().getStringExtra("title"));
        editText.requestFocus();//设置获取焦点

        editText.addTextChangedListener(new TextWatcher() {//EidttText的监听器
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "a b\n" becomes "ab"; this stripped text is what gets searched.
                String str = s.toString().replaceAll(" ", "");
                str = str.replaceAll("\n", "");
                //搜索数据.
                recyclerViewDataSource = searchData(dataSource, str);
                adapter.setDataSource(recyclerViewDataSource);//设置数据.
                adapter.notifyDataSetChanged();

                // setText fires afterTextChanged again with the stripped text. On that pass the
                // strings are equal, so this block does not repeat. The cursor is then moved to
                // the end.
                if (!s.toString().equals(str)) {//处理空格和"\n".
                    editText.setText(str);
                    editText.requestFocus();
                    editText.setSelection(str.length());
                }

                // A non-empty query with no matches shows the empty view, with the stripped
                // keyword in quotes.
                if (recyclerViewDataSource.size() == 0) {//数据为0时,显示空视图
                    searchApplyEmptyView.setVisibility(View.VISIBLE);
                    recyclerViewHead.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    textView.setText("抱歉，没有搜索到" + '"' + str + '"' + "的相关结果。");
                } else {//反之显示小标题.
                    searchApplyEmptyView.setVisibility(View.GONE);
                    recyclerViewHead.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    recyclerViewHeadSetText(str);//设置带搜索字符的recyclerViewHead.
                }
                //editText为空时 隐藏其他控件.
                if (editText.getText().length() == 0) {
                    searchApplyEmptyView.setVisibility(View.GONE);//把空界面的显示设置为false
                    recyclerViewHead.setVisibility(View.GONE);//重置recyclerViewHead.
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    //改变recyclerViewHead为搜索显示view的标头.
    private void recyclerViewHeadSetText(String str) {
        //格式排版.
        String string = String.format("“%s”", str);
        String byValueString = "与" + string + "相关的应用";
        SpannableStringBuilder builder = new SpannableStringBuilder(byValueString);
        // Range 1 to string.length()+1 covers the quoted keyword just after "与". For "ab", string
        // is "“ab”" (length 4), and the span covers indices 1 to 5, the quotes and keyword.
        builder.setSpan(new RelativeSizeSpan(1.1f), 1, string.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1A1A1A")), 1, string.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        recyclerViewHead.setText(builder);
    }

    //关键词搜索数据,返回菜单名包含关键词的MenuModel列表.
    private ArrayList searchData(ArrayList dataSource, String str) {
        ArrayList resultData = new ArrayList<>();
        for (int i = 0; i < dataSource.size(); i++) {
            MenuModel menuModel = (MenuModel) dataSource.get(i);
            // A plain substring match on the menu name, case-sensitive.
            if (menuModel.getMenuname().contains(str)) {
                resultData.add(menuModel);
            }
        }
        // contains("") is true for every name, so an empty query would match everything. Clearing
        // the result keeps the list empty instead.
        if (str.length() == 0) resultData.clear();//如果关键词为空清空resultData.
        return resultData;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on through super, so taps
        // still reach their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                hideSoftInput(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    //根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // The keyboard is hidden only when the focused view is an EditText and the touch falls
        // outside its bounds. The inequalities are strict, so with left 0 and width 100, x 50 is
        // inside but x 100 counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * 多种隐藏软件盘方法的其中一种
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
