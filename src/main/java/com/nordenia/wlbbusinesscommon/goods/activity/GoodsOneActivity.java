/*
 * Shows a two-level list built from sample data. initView attaches a vertical RecyclerView to a
 * GoodsAdapterTwoFrom300 and fills it with five GoodsModelOne groups, each holding four
 * GoodsModelTwo children as BaseNode entries. Nothing is loaded from elsewhere, and the other
 * base-class hooks are left empty.
 */
package com.nordenia.wlbbusinesscommon.goods.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.goods.adapter.GoodsAdapterTwoFrom300;
import com.nordenia.wlbbusinesscommon.goods.adapter.GoodsModelOne;

import java.util.ArrayList;
import java.util.List;

public class GoodsOneActivity extends BaseModelActivity {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that R.id.recyclerView already exists if the
        // base onCreate goes on to call initView.
        setContentView(R.layout.activity_goods_one);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void personalMethod() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        GoodsAdapterTwoFrom300 expandableItemAdapter = new GoodsAdapterTwoFrom300();
        recyclerView.setAdapter(expandableItemAdapter);

        List<GoodsModelOne> modelOneList = new ArrayList<>();
        // Example: i = 2 yields a group named "2张三" with children "0时间" to "3时间", giving twenty
        // children in all.
        for (int i = 0; i < 5; i++) {
            GoodsModelOne goodsModelOne = new GoodsModelOne();
            goodsModelOne.setName(i + "张三");

            ArrayList<BaseNode> list = new ArrayList<>();
            for (int j = 0; j < 4; j++) {
                GoodsModelOne.GoodsModelTwo two = new GoodsModelOne.GoodsModelTwo();
                two.setTime(j + "时间");
                list.add(two);
            }
            goodsModelOne.setList(list);
            modelOneList.add(goodsModelOne);
        }
        // setList hands the whole grouped list to the adapter in one call, after every group has
        // been built.
        expandableItemAdapter.setList(modelOneList);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getPageParam() {
    }
}
