/*
 * Shows a paged report screen: a static entry point stores the request, the listener and the
 * title, then the screen asks that listener for one page after another as the user scrolls to the
 * end of a list. Each successful JSON response is used twice. Its "rowstyle" and "detail" arrays
 * become items appended to the RecyclerView adapter, and its "sum" array rebuilds the summary text
 * rows. A boolean flag is set before each request and cleared by either callback, so overlapping
 * requests are not sent. A static page counter advances only on success. startActivity must run
 * before the screen is created, because onCreate and pullData read the static fields it sets.
 */
package com.nordenia.voiceandroid.buisess.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.voiceandroid.R;
import com.nordenia.voiceandroid.buisess.adapter.MRecyclerViewAdapter;
import com.nordenia.voiceandroid.buisess.model.APassageResponse;
import com.nordenia.voiceandroid.util.HttpResponseListenner;
import com.nordenia.voiceandroid.util.ReportHttpListener;
import com.nordenia.voiceandroid.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportActivity extends AppCompatActivity {
    /**
     * Set by startActivity and read by onCreate and pullData. Because they are static, every
     * instance sees whatever the most recent startActivity call passed.
     */
    private static APassageResponse mAPassageResponse;
    private static ReportHttpListener mReportHttpListener;
    private static String mTitle;
    TextView leftName, leftValue, rightName, rightValue;
    LinearLayout left_name, left_value, right_name, right_value;
    private RecyclerView recycler;
    private MRecyclerViewAdapter mAdapter;
    /**
     * True while a page request is outstanding. The scroll listener checks it, so reaching the
     * bottom once sends only one request.
     */
    private boolean isLoadingNextPage = false;
    private static int pageIndex;
    LinearLayout.LayoutParams param;
    /**
     * The initializer runs during construction, so this refers to the activity itself; it is used
     * for new views, the layout manager and toasts.
     */
    Context context = this;

    /**
     * Passes the arguments through static fields rather than Intent extras, then launches with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(String keyword, String passage, APassageResponse aPassageResponse, Activity activity, ReportHttpListener reportHttpListener) {
        mReportHttpListener = reportHttpListener;
        mAPassageResponse = aPassageResponse;
        // The title takes the form "passage(keyword)", so keyword "A" and passage "B" give "B(A)".
        mTitle = passage + "(" + keyword + ")";
        Intent intent = new Intent();
        intent.setClass(activity, ReportActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, 0, 0);

        // Containers for the summary rows; showSumData clears and refills left_name and
        // right_name.
        left_name = (LinearLayout) findViewById(R.id.left_name);
        left_value = (LinearLayout) findViewById(R.id.left_value);
        right_name = (LinearLayout) findViewById(R.id.right_name);
        right_value = (LinearLayout) findViewById(R.id.right_value);

        // 配置RecyclerView
        recycler = (RecyclerView) findViewById(R.id.voice_report_recycler);
        mAdapter = new MRecyclerViewAdapter();
        recycler.setAdapter(mAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Reset before the first request, so a new screen starts at page 0 even though the counter
        // is static.
        pageIndex = 0;
        // The first page is requested before the scroll listener is attached, so it does not wait
        // for any scrolling.
        pullData();
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // Fires when the last item is visible; with 10 items, that is position 9. With an
                // empty list, both sides are -1 (no visible position, count 0), so it fires then
                // too.
                if (lastVisibleItem == (totalItemCount - 1) && !isLoadingNextPage) {

                    // The loading row is added only to a non-empty list; in the empty case the
                    // page is requested without it.
                    if (totalItemCount > 0) {
                        // 添加上拉加载更多
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.addLoadItem();
                            }
                        });

                    }

                    // Measured before the posted loading row is added, so it sees the same
                    // positions as the check above.
                    boolean isRefreshing = layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1;
                    if (isRefreshing) {
                        isLoadingNextPage = true;
                        pullData();
                    }

                }
            }
        });
        // mTitle comes from startActivity. The up arrow enabled here is handled by
        // onOptionsItemSelected.
        getSupportActionBar().setTitle(mTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected menu item, the up arrow included, closes the screen.
        this.finish();
        return super.onOptionsItemSelected(item);
    }

    private void pullData() {
        // pageIndex is static, so all instances share it. It starts at 0 when the screen is
        // created, and only a successful response advances it.
        isLoadingNextPage = true;
        if (mReportHttpListener != null) {
            mReportHttpListener.reportHttpDeal(pageIndex, mAPassageResponse, new HttpResponseListenner() {
                @Override
                public void onSucess(String response) {
                    // The loading row is removed first, so the new rows follow the real data and
                    // not the placeholder.
                    mAdapter.removeLoadItem();
                    mAdapter.addData(generateData(response));
                    // The same response is parsed separately here, into summary rows, after it has
                    // been turned into list items.
                    showSumData(response);
                    // Cleared once the response is handled, so the next page can be requested.
                    isLoadingNextPage = false;
                    pageIndex++;
                }

                @Override
                public void onFailer(String errorMsg) {
                    mAdapter.removeLoadItem();
                    // pageIndex is not advanced, so the next request asks for the same page again.
                    isLoadingNextPage = false;
                    // One specific server message is replaced by the text from
                    // Utils.getNotDistinguish(); any other message is shown as received.
                    if (errorMsg.equals("无对应接口存储过程")) {
                        Toast.makeText(context, Utils.getNotDistinguish(), Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

    }

    /**
     * Replaces the rows of the previous load with one label/value TextView per "sum" entry on each
     * side. A missing key is printed as "null". If parsing fails, the rows added so far stay.
     */
    private void showSumData(String response) {

        try {
            JSONObject object = new JSONObject(response);
            ArrayList<Map<String, String>> arrayList = getSumJsonData(object.getJSONArray("sum"));
            // Both name columns are emptied before refilling, so the summary shows only the latest
            // response's "sum" entries.
            left_name.removeAllViews();
            right_name.removeAllViews();
            for (int i = 0; i < arrayList.size(); i++) {
                Map<String, String> map = arrayList.get(i);
                leftName = new TextView(context);
                leftValue = new TextView(context);
                leftValue.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                leftValue.setHorizontallyScrolling(true);
                leftValue.setMovementMethod(ScrollingMovementMethod.getInstance());
                leftValue.setSingleLine(true);
                rightValue = new TextView(context);
                rightValue.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                rightValue.setHorizontallyScrolling(true);
                rightValue.setSingleLine(true);
                rightValue.setMovementMethod(ScrollingMovementMethod.getInstance());
                rightName = new TextView(context);
                leftName.setTextColor(Color.BLACK);
                leftValue.setTextColor(Color.BLACK);
                rightName.setTextColor(Color.BLACK);
                rightValue.setTextColor(Color.BLACK);
                // Label and value are joined with no separator: a label "A:" and a value "5" show
                // as "A:5".
                leftName.setText(map.get("leftlable") + map.get("leftvalue"));
                rightName.setText(map.get("rightlable") + map.get("rightvalue"));
                left_name.addView(leftName);
                right_name.addView(rightName);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each "detail" row becomes one TYPE_NORMAL item that carries every row's copy of "rowstyle" plus
     * that row's own fields. A TYPE_FOOTER item always comes last. An empty "detail" array yields just
     * that one item. If parsing throws, whatever was built so far is returned.
     */
    private ArrayList<MRecyclerViewAdapter.RecyclerItem> generateData(String json) {
        // If the response lacks "rowstyle" or "detail", the exception is caught before anything is
        // added, and an empty list without a footer is returned.
        ArrayList arrayList = new ArrayList();
        try {
            JSONObject jSONObject = new JSONObject(json);
            JSONArray rowStyle = jSONObject.getJSONArray("rowstyle");
            JSONArray detail = jSONObject.getJSONArray("detail");
            if (detail.length() == 0) {
                arrayList.add(new MRecyclerViewAdapter.RecyclerItem(MRecyclerViewAdapter.TYPE_FOOTER));
            }
            for (int i = 0; i < detail.length(); i++) {
                // Parsed again for each row, so every item holds its own list of style maps.
                ArrayList<Map<String, String>> sumJsonData = getSumJsonData(rowStyle);
                ArrayList<Map<String, String>> jsonData = getJsonData(detail, i);

                arrayList.add(new MRecyclerViewAdapter.RecyclerItem(MRecyclerViewAdapter.TYPE_NORMAL, sumJsonData, jsonData));
                if(i==(detail.length()-1)) {
                    MRecyclerViewAdapter.RecyclerItem recyclerItem = new MRecyclerViewAdapter.RecyclerItem(MRecyclerViewAdapter.TYPE_FOOTER);
                    // The index equals the current size, so this appends. For 3 rows, positions
                    // 0-2 hold rows and position 3 holds the footer.
                    arrayList.add(detail.length(), recyclerItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Turns each object in the array into a map from key to its getString value, keeping array
     * order. An empty array gives an empty list. If an element fails to parse, the maps built
     * before it are returned.
     */
    ArrayList<Map<String, String>> getSumJsonData(JSONArray jSONArray) {
        ArrayList arrayList = new ArrayList();
        int i = 0;
        try {
            while (i < jSONArray.length()) {
                Map hashMap = new HashMap();
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                Iterator keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    hashMap.put(key, jSONObject.getString(key));
                }
                arrayList.add(i, hashMap);
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    //表格数据
    ArrayList<Map<String, String>> getJsonData(JSONArray jSONArray, int mBack) {
        // Reads only the object at index mBack and wraps its key/value map in a one-element list,
        // the shape RecyclerItem receives as row data. The map is added only after every key has
        // been read, so any parse failure yields an empty list.
        ArrayList arrayList = new ArrayList();
        Map hashMap = new HashMap();
        try {
                JSONObject jSONObject = jSONArray.getJSONObject(mBack);
                Iterator keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    hashMap.put(key, jSONObject.getString(key));
                }
                arrayList.add(hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Builds a horizontal LinearLayout for the given context, sized to wrap its content in both
     * directions.
     */
    public LinearLayout newLinearLayout(Context context) {
        LinearLayout ll = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(params);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        return ll;
    }


}
