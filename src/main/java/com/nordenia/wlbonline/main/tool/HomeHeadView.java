/*
 * Builds the home page header from three stacked bindings (search bar with robot views,
 * common-menu grid, message and audit row) and keeps them current through LiteHttp calls to the
 * ERP and WLB servers. The constructor inflates the views first and only then requests the menu,
 * so homeMenu exists before its data arrives. menuList is the one shared menu list: the menu
 * request refills it in place, and the edit button sends it to ConstantApplyActivity. The context
 * must be a FragmentActivity, because each request casts mContext to one; menu clicks and the
 * expiry notice cast it to Activity.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbbusinesscommon.message.MessageListActivity;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.databinding.HomeViewHeadBinding;
import com.nordenia.wlbmiddleware.databinding.HomeViewNewsBinding;
import com.nordenia.wlbmiddleware.databinding.LayoutWlbLoginSearchBinding;
import com.nordenia.wlbonline.bill.activity.AuditCenterActivity;
import com.nordenia.wlbonline.main.activity.ConstantApplyActivity;
import com.nordenia.wlbonline.main.activity.HomeNoticeListActivity;
import com.nordenia.wlbonline.main.model.HomeWeekTipsModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.homeModel.HomeNoticeModel;
import com.telvolia.core.homeModel.HomeProdateBean;
import com.telvolia.core.network.LiteHttp;
import com.zalderex.robotview.RobotView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 首页头部：小宝、常用菜单、消息与审批、服务到期提示
 */
public class HomeHeadView extends LinearLayout {
    private Context mContext;
    private ImageButton robotView;
    private RobotView zaldeRexView;
    private HomeMenu homeMenu;
    private ImageView imgRedRound;
    /**
     * Refilled in place rather than replaced, so homeMenu.setData always receives this same list
     * object.
     */
    private ArrayList<MenuModel> menuList = new ArrayList<>();

    public HomeHeadView(Context context) {
        this(context, null);
    }

    public HomeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
        // initView must run first, because getMenuHttp's success callback writes into homeMenu,
        // which initView assigns.
        initView();
        getMenuHttp();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Each inflate with attachToRoot true appends to this vertical layout, so the order of the
        // three inflates is the top-to-bottom order on screen.
        LayoutWlbLoginSearchBinding searchBinding = LayoutWlbLoginSearchBinding.inflate(inflater, this, true);
        robotView = searchBinding.imgRobot;
        zaldeRexView = searchBinding.zaldeRexView;

        HomeViewHeadBinding headBinding = HomeViewHeadBinding.inflate(inflater, this, true);
        homeMenu = headBinding.homeMenu;
        homeMenu.setCallback(new HomeMenu.HomeMenuCallback() {
            @Override
            public void callback(String menuName, String menuid, MenuModel menuModel) {
                MenuTool.ToNextActivity((Activity) mContext, menuModel);
            }
        });
        //编辑常用菜单
        headBinding.linearMoreMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written into a static field just before launch so ConstantApplyActivity can call
                // back and reload the menu after edits; the callback captures this view.
                ConstantApplyActivity.updateCallback = new ConstantApplyActivity.updateCallback() {
                    @Override
                    public void run() {
                        getMenuHttp();
                    }
                };
                Intent intent = new Intent(mContext, ConstantApplyActivity.class);
                // Sends the current menu as the "array" extra; ArrayList is Serializable, so it
                // can travel in the intent.
                intent.putExtra("array", menuList);
                mContext.startActivity(intent);
            }
        });

        HomeViewNewsBinding newsBinding = HomeViewNewsBinding.inflate(inflater, this, true);
        imgRedRound = newsBinding.imgRedRound;
        newsBinding.llytMsg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MessageListActivity.class));
            }
        });
        newsBinding.llytAudit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AuditCenterActivity.startActivity(mContext);
            }
        });
    }

    public RobotView getZaldeRexView() {
        return zaldeRexView;
    }

    public View getRobotView() {
        return robotView;
    }

    /**
     * 刷新菜单和消息
     */
    public void refresh() {
        getMenuHttp();
        refreshNews();
    }

    /**
     * 获取首页常用菜单
     */
    private void getMenuHttp() {
        LiteHttp.with((FragmentActivity) mContext)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "获取首页菜单")
                .jsonParam("returntype", "jsonarray")
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String tag, JSONObject response) throws JSONException {
                        // A non-zero code leaves menuList and the grid as they were.
                        if (code != 0) {
                            return;
                        }
                        // Expects the menus at json.detail. If either key is missing, the
                        // JSONException leaves this method before menuList is cleared, so the old
                        // menu stays.
                        JSONArray detail = response.getJSONObject("json").getJSONArray("detail");
                        List<MenuModel> list = new Gson().fromJson(detail.toString(), new TypeToken<List<MenuModel>>() {
                        }.getType());
                        // An empty detail array clears the list, and the grid then shows no menus.
                        menuList.clear();
                        menuList.addAll(list);
                        homeMenu.setData(menuList);
                    }
                })
                .post();
    }

    /**
     * 未读消息红点
     */
    public void refreshNews() {
        LiteHttp.with((FragmentActivity) mContext)
                .erpServer()
                .method("getmsgcount")
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String tag, JSONObject response) throws JSONException {
                        if (code != 0) {
                            return;
                        }
                        // Reads the count from the tag string, not from response. A count of 3
                        // shows the red dot, while 0 or less hides it.
                        int count = new JSONObject(tag).getInt("count");
                        imgRedRound.setVisibility(count > 0 ? VISIBLE : GONE);
                    }
                })
                .post();
    }

    /**
     * 获取服务到期时间，到期前30天内提示
     *
     * @param showNotice 是否弹出到期提示
     */
    public void getTimeHttp(final boolean showNotice) {
        // Also refreshes the unread dot, so callers of getTimeHttp do not need to call refreshNews
        // as well.
        refreshNews();
        LiteHttp.with((FragmentActivity) mContext)
                .wlbServer()
                .method("getregisterinfo")
                .jsonParam("company", AppConfig.getAppParams().getValue("companyinfo"))
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String tag, JSONObject response) {
                        if (code != 0) {
                            return;
                        }
                        // ComFunc.getDeadTime turns the registration data parsed from tag into a
                        // notice; the result may be null, which the next line checks.
                        HomeNoticeModel notice = ComFunc.getDeadTime(new Gson().fromJson(tag, HomeProdateBean.class));
                        // Shows the notice only when asked and when at most 30 days remain: a
                        // differ of 30 shows it, 31 does not, and values of 0 or below also pass.
                        if (showNotice && notice != null && notice.getTimeDiffer() <= 30) {
                            // Passes an empty tip list, so the notice carries just the expiry
                            // content and time.
                            HomeNoticeListActivity.startActivity((Activity) mContext, notice.getContent(), notice.getTime(), new ArrayList<HomeWeekTipsModel>());
                        }
                    }
                })
                .post();
    }
}
