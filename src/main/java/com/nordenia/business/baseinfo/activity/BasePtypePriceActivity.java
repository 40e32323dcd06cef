/*
 * Lets the user pick one price from a list that the caller passes in as a JSON array string, the
 * "priceArr" extra, and returns that price. onCreate reads the extras, then initViews attaches the
 * adapter and the shared baseInfoList to a LoadMoreListView and asks it to refresh. Rows are
 * filled in the onLoadMore callback, which parses the whole array into baseInfoList and reports
 * the count back to the list view. The adapter reads baseInfoList directly, so the list view, the
 * adapter and the click handler all index the same items.
 */
package com.nordenia.business.baseinfo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BasePtypePriceModel;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BasePtypePriceActivity extends ActivitySupportParent {

    // 数据源
    private List<BasePtypePriceModel> baseInfoList = new ArrayList<BasePtypePriceModel>();
    private LoadMoreListView mListView;
    private BasePtypePriceListAdapter mAdapter;
    private double tax;
    private double discount;
    private String priceArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_ptype_price_tel);

        getActionBar().setTitle(R.string.select_ptypeprice_title);
        initData();
        initViews();
    }

    private void initData() {
        // The defaults 17 and 1 apply when the caller omits the extras.
        this.tax = getIntent().getDoubleExtra("tax", 17);
        this.discount = getIntent().getDoubleExtra("discount", 1);
        this.priceArr = getIntent().getStringExtra("priceArr");
    }

    private void initViews() {
        this.mAdapter = new BasePtypePriceListAdapter(this);
        this.mListView = (LoadMoreListView) this.findViewById(R.id.ptypelist_listview);

        // The same list instance the adapter reads is handed to the list view, so both see each
        // rebuild.
        this.mListView.setListItem(baseInfoList);
        this.mListView.setAdapter(mAdapter);

        this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                doSomethingOnClickItem(position);
            }
        });

        this.mListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                // The page number is ignored. Every load reparses the full priceArr.
                loadPtypePriceData();
            }
        });
        refreshListView(); // 初次加载列表数据

    }

    private void refreshListView() {
        this.mListView.refresh();
    }

    /**
     * 点击列表项的操作
     */
    private void doSomethingOnClickItem(int position) {
        // The position indexes baseInfoList directly, so it must match the order the adapter
        // shows.
        BasePtypePriceModel infoModel = baseInfoList.get(position);

        // The price goes back on the launch intent under "price" with RESULT_OK.
        getIntent().putExtra("price", infoModel.getPrice());
        setResult(RESULT_OK, getIntent());

        finish();
    }

    /**
     * 加载更多数据
     * 
     */
    private void loadPtypePriceData() {
        // Cleared first so that repeated loads rebuild the list instead of duplicating rows.
        baseInfoList.clear();
        // 将Json字符串转换为JSONArray
        JSONArray arr;
        try {
            arr = new JSONArray(priceArr);
            // Each array element is turned back into a JSON string and mapped by Gson to
            // BasePtypePriceModel. For example, a three-element array gives three rows.
            for (int i = 0; i < arr.length(); i++) {
                BasePtypePriceModel model = ComFunc.parseJsonWithGson(arr.getJSONObject(i).toString(),
                        BasePtypePriceModel.class);
                baseInfoList.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reports how many rows are now loaded, e.g. 3 for a three-element array.
        mListView.loadComplete(baseInfoList.size());
    }

    /**
     * Caches the two text views of a row, so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        private TextView tvPrice;
        private TextView tvPriceName;
    }

    /**
     * 列表适配器
     */
    public class BasePtypePriceListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public BasePtypePriceListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return baseInfoList.size();
        }

        @Override
        public BasePtypePriceModel getItem(int arg0) {
            return baseInfoList.get(arg0);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewholder = null;
            BasePtypePriceModel infoModel = baseInfoList.get(position);

            if (convertView == null) {
                // A new row is inflated only when there is no view to recycle, and its holder is
                // stored as the tag.
                convertView = mInflater.inflate(R.layout.baseptypeprice_listitem, null);
                viewholder = new ViewHolder();

                viewholder.tvPriceName = (TextView) convertView.findViewById(R.id.tvPriceName);
                viewholder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);

                convertView.setTag(viewholder);
            } else {
                // A recycled row reuses the holder built when that view was first inflated.
                viewholder = (ViewHolder) convertView.getTag();
            }

            viewholder.tvPriceName.setText(infoModel.getName());
            viewholder.tvPrice.setText(infoModel.getPrice());
            return convertView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 统计代码
        StatService.onPageStart(this, "BasePtypePriceActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        // 统计代码
        StatService.onPageEnd(this, "BasePtypePriceActivityp");
    }
}
