/*
 * Provides the base screen for bill entry. Subclasses hand it item views, which go into a
 * scrolling column, except a NextView, which is pinned to the bottom of the root layout. Every
 * added item is stored by its type number, and that number also serves as the request code when a
 * picker screen returns, so onActivityResult can route the result back to the item that started
 * it. After every add and every returned result, isNextViewEnable rechecks all stored items and
 * enables the next button only when no mandatory item is unfinished. getGuid builds an identifier
 * string for a bill.
 */
package com.nordenia.business.bills.billactivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.app.ActivityCompat;

import com.nordenia.business.bills.view.ClickItemView;
import com.nordenia.business.bills.view.ItemView;
import com.nordenia.business.bills.view.NextView;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.AppConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 单据页面基类
 */
public abstract class BillBaseActivity extends ActivitySupportParent {
    private LinearLayout mLinearScroll;
    private RelativeLayout mRelativeRoot;
    private ScrollView mScrollView;
    private NextView mNextView;
    /**
     * Items keyed by getType(). A second item with the same type replaces the first here, though
     * both stay on screen, so only the later one is checked and receives results.
     */
    private Map<Integer, ItemView> mItemViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The containers are looked up once here and addView relies on them, so subclasses must
        // add items only after super.onCreate has run.
        setContentView(R.layout.activity_base_bill_o);
        mItemViews = new HashMap<>();
        mLinearScroll = (LinearLayout) findViewById(R.id.linear_scroll);
        mRelativeRoot = (RelativeLayout) findViewById(R.id.relative_root);
        mScrollView = (ScrollView) findViewById(niuedu.com.R.id.scrollView);
    }

    //   处理选择界面的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is matched against item types, so a picker must be started with its item's
        // type as the request code for the result to arrive. Unknown codes are ignored, but the
        // next button is still rechecked below.
        ItemView itemView = mItemViews.get(requestCode);
        if (itemView != null) {
            ClickItemView clickItemView = (ClickItemView) itemView;
            // onResult gets the raw request code, result code and intent, and whatever it returns
            // is stored on the item through setResult.
            itemView.setResult(clickItemView.onResult(requestCode, resultCode, data));
        }
        isNextViewEnable();
    }


    protected void addItemView(ItemView... itemViews) {
        for (final ItemView itemView : itemViews) {
            addView(itemView);
        }
        // Rechecked once after the whole batch, so the button reflects every mandatory item added
        // in this call.
        isNextViewEnable();
    }

    private void addView(ItemView itemView) {
        // The NextView is pinned to the bottom of the root instead of scrolling with the other
        // items, and it is remembered so isNextViewEnable can toggle it.
        if (itemView instanceof NextView) {
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mRelativeRoot.addView(itemView, params);
            mNextView = (NextView) itemView;
            // Posted so it runs after layout, when mNextView.getHeight() is measured. A blank
            // spacer of that height at the end of the column lets the last items scroll clear of
            // the pinned bar, and because it runs later it lands after every view added
            // synchronously in the same call.
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    View view = new View(BillBaseActivity.this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mNextView.getHeight());
                    mLinearScroll.addView(view, params);
                }
            });
        } else {
            mLinearScroll.addView(itemView);
        }
        // The NextView is stored too, so its own isMustInput and isFinished take part in the
        // check.
        mItemViews.put(itemView.getType(), itemView);
    }

    public void isNextViewEnable() {
        // Starts true, so an empty map or one with no mandatory items enables the button. The
        // first mandatory item that is not finished turns it off and ends the loop.
        boolean enableNext = true;
        Set<Map.Entry<Integer, ItemView>> entries = mItemViews.entrySet();
        for (Map.Entry<Integer, ItemView> entry : entries) {
            ItemView v = entry.getValue();
            if (v.isMustInput() && !v.isFinished()) {
                enableNext = false;
                break;
            }
        }
        // Before a NextView has been added there is nothing to update.
        if (mNextView != null) {
            mNextView.setOk(enableNext);
        }
    }

    /**
     * 生成唯一标志
     *
     */
    protected String getGuid() {
        String uuid = null;
        try {
            // A random UUID is taken first so a value exists even if the lookups below fail.
            uuid = UUID.randomUUID().toString();
            TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE the result is just a fresh random UUID. With it, the device
            // id, the UUID text, the current time in milliseconds and the OPERATORID app parameter
            // are joined in that order into one string.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                uuid = UUID.randomUUID().toString();
            } else {
                String deviceId = tm.getDeviceId();
                uuid = deviceId + uuid + System.currentTimeMillis() + AppConfig.getAppParams().getValue("OPERATORID");
            }
        } catch (Exception e) {
            // Any exception on the way, such as a null TelephonyManager, falls back to a plain
            // random UUID.
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }

    /**
     * Type numbers for items. addView keys items by them and onActivityResult looks items up by
     * request code against them, so each item on one screen needs a distinct value.
     */
    public interface ItemType {
        int REPO = 1;          //  仓库
        int SUPPLIER = 2;      //  供应商
        int PAY_COUNT = 3;
        int GET_COUNT = 4;
        int PAY_ACCOUNT = 5;
        int GET_ACCOUNT = 6;
        int DEPART = 7;        //  部门
        int AGENT = 8;         //  代理商
        int NOTE = 9;          //  备注
        int CUSTOM1 = 10;      //  自定义
        int CUSTOM2 = 11;      //  自定义
        int CUSTOM3 = 12;      //  自定义
        int CUSTOM4 = 13;      //  自定义
        int CUSTOM5 = 14;      //  自定义
        int CUSTOMER = 15;     //  客户
        int PRODUCT_LIST = 16; //  商品列表
        int SUBMIT = 17;       //  提交导航菜单
        int PLACE_ORDER = 18;  //  下单导航菜单
        int DISCOUNT = 19;  //  优惠
    }


}
