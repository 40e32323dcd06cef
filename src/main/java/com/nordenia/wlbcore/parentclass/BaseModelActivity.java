/*
 * Abstract activity that fixes the setup order for module screens. After
 * ActivitySupportParent.onCreate, it sets the title from a serialized MenuModel extra, then calls
 * ContentView, getPageParam, initView, initData and personalMethod in that order. It also reports
 * page views to Baidu Mobile Statistics and can fetch page parameters for the current menu id
 * through HttpHelper.
 */
package com.nordenia.wlbcore.parentclass;

import android.os.Bundle;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbcore.network.HttpHelper;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.tools.BaiduStatistics;

public abstract class BaseModelActivity extends ActivitySupportParent {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true after finishing, so ActivitySupportParent's home handling does not run a
        // second time.
        if (item.getItemId() == android.R.id.home) {
            finish();
            ComFunc.hideKeyboard(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a non-null "menuModel" extra, the title is left to setDefaultTitle, which does
        // nothing unless overridden.
        if (getIntent().hasExtra("menuModel")) {
            //设置标题
            MenuModel menuModel = (MenuModel) getIntent().getExtras().getSerializable("menuModel");
            if (menuModel != null) {
                setTitle(menuModel.getMenuname());
            } else {
                setDefaultTitle();
            }
        } else {
            setDefaultTitle();
        }
        // The order is fixed: the layout first, then page parameters, then views, data and custom
        // steps, and all run after the title is set.
        ContentView(); //内容布局
        getPageParam(); //参数

        initView(savedInstanceState); //布局

        initData(); //获取数据
        personalMethod(); //自定义方法
    }

    /**
     * 服务单据使用此封装方法设置默认标题，其他模块使用自身菜单设置标题
     */
    protected void setDefaultTitle() {

    }

    protected abstract void ContentView(); //内容布局

    protected abstract void getPageParam(); //参数

    protected abstract void initView(Bundle savedInstanceState); //布局初始化

    protected abstract void initData(); //数据初始化

    protected abstract void personalMethod(); //个性化方法



    private String getBaiduStatisticsDiisplay(Class clz) {
        if (clz == null) {
            return "";
        }
        // Same label scheme as BaseFragment but with an "-activity" suffix; mContext.getClass() is
        // the concrete subclass.
        return String.format("%s-%s-activity", clz.isAnnotationPresent(BaiduStatistics.class) ? ((BaiduStatistics) clz.getAnnotation(BaiduStatistics.class)).value() : "",
                clz.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, getBaiduStatisticsDiisplay(mContext.getClass()));
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getBaiduStatisticsDiisplay(mContext.getClass()));

    }

    /**
     * 获取模块页面参数
     */
    protected void getPageParamCallBack(HttpHelper.PageParamesCallBack callBack) {
        // getExtras() is null when the intent carries no extras, so this needs at least one extra.
        // The menu id comes from the model when present, otherwise from the "menuid" string extra.
        MenuModel menuModel = (MenuModel) getIntent().getExtras().getSerializable("menuModel"); //这里的menuMode可能为空，在调用单据编号时传入了menuid
        String menuId = menuModel == null ? getIntent().getExtras().getString("menuid") : menuModel.getMenuid();

        HttpHelper.getPageParames(mContext, menuId, callBack);
    }
}
