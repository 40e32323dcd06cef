/*
 * Lets the user pick one unit price from a JSON array supplied by the caller, then returns that
 * price's name and value, plus the caller's row index when one was given. The array arrives as a
 * string and is parsed into baseInfoList by loadPtypePriceData, which is the load-more callback of
 * the list view. The list view and the inner adapter both read that same list, so the adapter
 * shows whatever the last load produced. personalMethod registers the listeners and then calls
 * refresh.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BasePtypePriceModel;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbleptonview.WLBLoadMoreListView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

@BaiduStatistics("单价选择")
public class BasePtypePriceActivity extends BaseModelActivity {

    private static final String INTENT_PRICEARRAY = "pricearr"; //传入的单价数组
    private static final String INTENT_POSITION = "position"; //传入的所在表格的行索引

    /**
     * Shared by the list view and the adapter; only loadPtypePriceData fills it.
     */
    private List<BasePtypePriceModel> baseInfoList = new ArrayList<>();
    private WLBLoadMoreListView mListView;

    private ListItemBasePtypePriceAdapter mAdapter;

    /**
     * Caches a row's two text views on the row itself so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        private WLBTextViewDark tvPriceName;
        private WLBTextView tvPrice;
    }

    private String priceArr; //传入的单价数组

    /**
     * The array travels as its string form because a JSONArray cannot be put into an Intent
     * directly; it is parsed back in loadPtypePriceData.
     */
    public static void startActivityForResult(Activity activity, JSONArray arr, int requestCode) {
        Intent intent = new Intent(activity, BasePtypePriceActivity.class);
        intent.putExtra(INTENT_PRICEARRAY, arr.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The position is only echoed back in the result, so the caller can tell which table row the
     * chosen price belongs to.
     */
    public static void startActivityForResult(Activity activity, JSONArray arr, int position, int requestCode) {
        Intent intent = new Intent(activity, BasePtypePriceActivity.class);
        intent.putExtra(INTENT_PRICEARRAY, arr.toString());
        intent.putExtra(INTENT_POSITION, position);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getString(R.string.select_ptypeprice_title));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_base_ptype_price_wlb);
    }

    @Override
    protected void getPageParam() {
        priceArr = getIntent().getStringExtra(INTENT_PRICEARRAY);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAdapter = new ListItemBasePtypePriceAdapter(this);
        mListView = (WLBLoadMoreListView) findViewById(R.id.ptypelist_listview);
        mListView.setListItem(baseInfoList);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void personalMethod() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                doSomethingOnClickItem(position);
            }
        });

        mListView.setOnLoadMoreListener(new WLBLoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int pageIndex) {
                loadPtypePriceData();
            }
        });

        // Starts the list loading now that the click and load listeners are registered.
        mListView.refresh();
    }

    /**
     * 从传入的单价数组加载单价列表
     */
    private void loadPtypePriceData() {
        // Cleared first so repeated loads do not add duplicates; the whole array is parsed each
        // time and pageIndex is ignored.
        baseInfoList.clear();
        BasePtypePriceModel model;
        try {
            JSONArray arr = new JSONArray(priceArr);
            for (int i = 0; i < arr.length(); i++) {
                model = ComFunc.parseJsonWithGson(arr.getJSONObject(i).toString(), BasePtypePriceModel.class);
                baseInfoList.add(model);
            }
        } catch (JSONException e) {
            // On malformed JSON, entries parsed before the error stay in the list and are counted
            // below.
            e.printStackTrace();
        }
        // Reports how many rows were loaded, for example 3 for a three-element array.
        mListView.loadComplete(baseInfoList.size());
    }

    /**
     * 点击一行后，通过Intent传回单价名称、单价和行索引
     */
    private void doSomethingOnClickItem(int position) {
        // The clicked position is used directly as the index into baseInfoList.
        BasePtypePriceModel model = baseInfoList.get(position);

        // The result is written onto the launch intent, so the returned data still holds the
        // original price array extra as well.
        getIntent().putExtra("name", model.getName());
        getIntent().putExtra("price", model.getPrice());
        // The row index is returned only when the caller supplied it, so the default of 0 is never
        // used.
        if (getIntent().hasExtra(INTENT_POSITION)) {
            getIntent().putExtra("position", getIntent().getIntExtra(INTENT_POSITION, 0));
        }
        setResult(RESULT_OK, getIntent());
        finish();
    }

    private class ListItemBasePtypePriceAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ListItemBasePtypePriceAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return baseInfoList.size();
        }

        @Override
        public BasePtypePriceModel getItem(int i) {
            return baseInfoList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the id; rows have no other key.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            BasePtypePriceModel entity = baseInfoList.get(i);

            ViewHolder holder;
            if (view == null) {
                // Each new row is inflated once; later calls reuse the view and the holder stored
                // in its tag.
                view = mInflater.inflate(R.layout.adapter_item_base_ptype_price, null);
                holder = new ViewHolder();
                holder.tvPriceName = (WLBTextViewDark) view.findViewById(R.id.tvPriceName);
                holder.tvPrice = (WLBTextView) view.findViewById(R.id.tvPrice);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.tvPriceName.setText(entity.getName());
            holder.tvPrice.setText(entity.getPrice());

            return view;
        }
    }
}
