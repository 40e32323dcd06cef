/*
 * A price picker that lists the price entries the caller passes as a JSON array string in the
 * "priceArr" extra, with no network request. The list's load-more callback parses that string into
 * BasePtypePriceModel rows kept in baseInfoList. The inner adapter reads that list directly for
 * its count, items and views. Tapping a row puts its price into the launching intent and finishes
 * with RESULT_OK. The tax and discount extras are read into fields with defaults of 17 and 1.00.
 */
package com.nordenia.business.baseinfo;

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
    //数据集合
    private List<BasePtypePriceModel> baseInfoList = new ArrayList<BasePtypePriceModel>();
    //数据适配器
    private BasePtypePriceListAdapter mAdapter;
    //列表控件
    private LoadMoreListView mListView;
    //单据税率、折扣
    private double tax, discount;
    private String priceArr;//价格数组

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_ptype_price_tel);
        this.getActionBar().setTitle(R.string.select_ptypeprice_title);
        // 数据初始化
        this.initData();
        // 视图初始化
        this.initViews();
    }

    /**
     * 从上一页传递的意图中获取单据信息
     */
    private void initData() {
        tax = getIntent().getDoubleExtra("tax", 17);
        discount = getIntent().getDoubleExtra("discount", 1.00);
        // Kept as the raw string and parsed again on every load.
        priceArr = getIntent().getStringExtra("priceArr");
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // 初始化list
        this.mAdapter = new BasePtypePriceListAdapter(this);
        this.mListView = (LoadMoreListView) this.findViewById(R.id.ptypelist_listview);
        this.mListView.setListItem(baseInfoList);
        this.mListView.setAdapter(mAdapter);

        //列表条目点击事件
        this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                doSomethingOnClickItem(position);
            }
        });
        //为列表设置加载更多事件
        this.mListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int offset) {
                // The offset is ignored, because every load rebuilds the full list from priceArr.
                loadPtypePriceData();
            }
        });

        // 刷新数据
        this.refreshListView();
    }

    // 数据初始化
    private void refreshListView() {
        // Delegates to the list; rows arrive only through the load-more listener registered above.
        this.mListView.refresh();
    }

    // 点击列表，返回所选价格
    private void doSomethingOnClickItem(int position) {
        BasePtypePriceModel infoModel = baseInfoList.get(position);
        // Returned in the launching intent's "price" extra.
        getIntent().putExtra("price", infoModel.getPrice());
        setResult(RESULT_OK, getIntent());
        finish();
    }

    private void loadPtypePriceData() {
        // Cleared first so that a repeated load does not duplicate entries.
        baseInfoList.clear();
        try {
            JSONArray priceJSON = new JSONArray(priceArr);
            for (int i = 0; i < priceJSON.length(); i++) {
                BasePtypePriceModel infoModel = ComFunc.parseJsonWithGson(priceJSON.getJSONObject(i).toString(), BasePtypePriceModel.class);
                baseInfoList.add(infoModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The total given to the list is just the number of parsed rows, for example 3 for a
        // three-entry array.
        mListView.loadComplete(baseInfoList.size());
    }

    //列表条目视图缓存
    private static class ViewHolder {
        /**
         * Stored on each row with setTag, so a recycled row skips findViewById.
         */
        private TextView tvPriceName;
        private TextView tvPrice;
    }

    //价格列表适配器
    public class BasePtypePriceListAdapter extends BaseAdapter {
        /**
         * Built from the activity context and used to inflate each new row.
         */
        private LayoutInflater mInflater;

        //列表适配器的构造方法，视图初始化
        public BasePtypePriceListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        //列表条目数
        @Override
        public int getCount() {
            // Reads the outer activity's list directly; the adapter keeps no copy.
            return baseInfoList.size();
        }

        //获取索引为position的列表条目实例
        @Override
        public BasePtypePriceModel getItem(int position) {
            return baseInfoList.get(position);
        }

        //获取索引为position的条目id
        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since the rows carry no id of their own here.
            return position;
        }

        //获取索引为position的条目视图
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BasePtypePriceActivity.ViewHolder holder = null;
            final BasePtypePriceModel infoModel = baseInfoList.get(position);
            // A row is inflated only when no recycled view is offered, and its holder is stored as
            // the tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.baseptypeprice_listitem, null);
                //填充HolderView数据结构
                holder = new BasePtypePriceActivity.ViewHolder();

                holder.tvPriceName = (TextView) convertView.findViewById(R.id.tvPriceName);
                holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);

                convertView.setTag(holder);
            } else {
                // For a recycled row, the cached holder is reused and only the text is bound
                // again.
                holder = (BasePtypePriceActivity.ViewHolder) convertView.getTag();
            }

            holder.tvPriceName.setText(infoModel.getName());
            holder.tvPrice.setText(infoModel.getPrice());
            return convertView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "BasePtypePriceActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BasePtypePriceActivityp");
    }
}
