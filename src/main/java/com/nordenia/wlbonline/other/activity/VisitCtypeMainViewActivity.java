/*
 * Shows a read-only view of one customer visit record: sign-in and sign-out times with distance
 * warnings, time in store, operator, summary, check photos and linked bill items. Callers launch
 * it with a ready VisitCtypeInfoModel or with a vchtype/vchcode pair that is fetched first, and
 * either way the model travels as a Serializable Intent extra. getPageParam reads it back,
 * initView binds the views, initData fills them and creates both adapters, and personalMethod
 * attaches click handlers to those adapters. personalMethod therefore has to run after initData.
 */
package com.nordenia.wlbonline.other.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbimagebrowse.WLBImageBrowseActivity;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbonline.other.adapter.VisitCtypeCheckPhotosViewAdapter;
import com.nordenia.wlbonline.other.adapter.VisitCtypeItemAdapter;
import com.nordenia.wlbonline.other.model.VisitCtypeInfoModel;
import com.nordenia.wlbonline.other.tool.GetVisitCtypeInfoListner;
import com.nordenia.wlbonline.other.tool.VisitCtypeUtil;
import com.zalderex.R;

import java.util.ArrayList;

@BaiduStatistics("客户拜访-查看界面")
public class VisitCtypeMainViewActivity extends BaseModelActivity {

    /**
     * Intent extra key written by both startActivity overloads and read in getPageParam; the three
     * must stay in step.
     */
    private static final String INTENT_VISITCTYPEINFOMODEL = "visitctypeinfomodel";

    private LinearLayout ll_nav_title;
    private WLBTextViewParent text_cfullname;
    private ImageView ctype_head_picture;
    private WLBTextViewParent txt_arrivesign_date;
    private ImageView img_arrivesign_error;
    private WLBTextViewParent txt_leave_date;
    private ImageView img_leavesign_error;
    private WLBTextViewParent txt_onlinestore_time;
    private WLBTextViewParent txt_visitctype_operatorname;
    private WLBTextViewParent txt_visitctype_summary;
    private WLBTextViewParent txt_visitctype_state;
    private RecyclerView recycler_checkphotos;
    private RecyclerView recycler_item;

    /**
     * Taken from the Intent in getPageParam and read by initData and every click handler without a
     * null check, so a launch without the extra fails there.
     */
    private VisitCtypeInfoModel visitCtypeInfoModel;

    private VisitCtypeCheckPhotosViewAdapter photosViewAdapter;
    private VisitCtypeItemAdapter adapter;

    /**
     * Loads the visit record first and only opens the screen inside onSuccess. onFaild is empty,
     * so a failed lookup opens nothing.
     */
    public static void startActivity(Context context, String vchtype, String vchcode) {
        VisitCtypeUtil.getVisitCtypeInfo(context, vchtype, vchcode, true, new GetVisitCtypeInfoListner() {
            @Override
            public void onSuccess(VisitCtypeInfoModel visitCtypeInfoModel) {
                Intent intent = new Intent(context, VisitCtypeMainViewActivity.class);
                intent.putExtra(INTENT_VISITCTYPEINFOMODEL, visitCtypeInfoModel);
                context.startActivity(intent);
            }

            @Override
            public void onFaild() {

            }
        });
    }

    public static void startActivity(Context context, VisitCtypeInfoModel visitCtypeInfoModel) {
        Intent intent = new Intent(context, VisitCtypeMainViewActivity.class);
        intent.putExtra(INTENT_VISITCTYPEINFOMODEL, visitCtypeInfoModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested ahead of super.onCreate, because a window feature has to be requested before
        // any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // Lays the content out behind the status and navigation bars and makes both bars
        // transparent. The API 21 check is needed because setStatusBarColor and
        // setNavigationBarColor only exist from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //当系统版本为5.0之后时，需要执行如下代码，才能显示状态栏颜色
            // 透明状态栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 透明导航栏
            getWindow().setNavigationBarColor(getResources().getColor(R.color.transparent));
            getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
        }

        // Clears Glide's caches on every open, which fits with initData loading the head picture
        // with caching turned off so it is always fetched fresh.
        clearGlideCache();
    }

    @Override
    protected void ContentView() {
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_visitctype_main_view);
    }

    @Override
    protected void getPageParam() {
        visitCtypeInfoModel = (VisitCtypeInfoModel) getIntent().getSerializableExtra(INTENT_VISITCTYPEINFOMODEL);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ll_nav_title = findViewById(com.nordenia.wlbmiddleware.R.id.ll_nav_title);
        text_cfullname = findViewById(com.nordenia.wlbmiddleware.R.id.text_cfullname);
        ctype_head_picture = findViewById(com.nordenia.wlbmiddleware.R.id.ctype_head_picture);
        txt_arrivesign_date = findViewById(com.nordenia.wlbmiddleware.R.id.txt_arrivesign_date);
        img_arrivesign_error = findViewById(com.nordenia.wlbmiddleware.R.id.img_arrivesign_error);
        txt_leave_date = findViewById(com.nordenia.wlbmiddleware.R.id.txt_leave_date);
        img_leavesign_error = findViewById(com.nordenia.wlbmiddleware.R.id.img_leavesign_error);
        txt_onlinestore_time = findViewById(com.nordenia.wlbmiddleware.R.id.txt_onlinestore_time);
        txt_visitctype_operatorname = findViewById(com.nordenia.wlbmiddleware.R.id.txt_visitctype_operatorname);
        txt_visitctype_summary = findViewById(com.nordenia.wlbmiddleware.R.id.txt_visitctype_summary);
        txt_visitctype_state = findViewById(com.nordenia.wlbmiddleware.R.id.txt_visitctype_state);

        recycler_checkphotos = findViewById(com.nordenia.wlbmiddleware.R.id.recycler_checkphotos);

        recycler_item = findViewById(com.nordenia.wlbmiddleware.R.id.recycler_item);
        // Nested scrolling is turned off so this list does not scroll on its own and scrolling is
        // left to the enclosing layout.
        recycler_item.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // Only the first main picture is shown. Memory and disk caching are skipped, and the
        // default head image stands in both while loading and on error.
        if (visitCtypeInfoModel.getMainpicnamesarray().size() > 0) {
            String picurl = visitCtypeInfoModel.getMainpicnamesarray().get(0).getPicurl();
            Glide.with(mContext)
                    .load(picurl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(com.nordenia.wlbmiddleware.R.mipmap.visit_ctype_head_picture)
                    .error(com.nordenia.wlbmiddleware.R.mipmap.visit_ctype_head_picture)
                    .centerCrop()
                    .into(ctype_head_picture);
        }

        text_cfullname.setText(visitCtypeInfoModel.getBcfullname());
        txt_arrivesign_date.setText(visitCtypeInfoModel.getArrivedate());
        // The arrival warning icon appears when the distance is missing or too large; the rule is
        // in distanceIsError.
        img_arrivesign_error.setVisibility(distanceIsError(visitCtypeInfoModel.getArrivedistance()) ? View.VISIBLE : View.GONE);

        // Bill state "2" is treated as signed out, and only then are the leave time,
        // leave-distance warning and time in store shown. Any other state shows the "未签退"
        // placeholder in both fields and hides the warning.
        if (visitCtypeInfoModel.getBillstate().equals("2")) {
            txt_leave_date.setText(visitCtypeInfoModel.getLeavedate());
            img_leavesign_error.setVisibility(distanceIsError(visitCtypeInfoModel.getLeavedistance()) ? View.VISIBLE : View.GONE);
            // Appends the minutes unit to the raw value, e.g. "35" gives "35分钟".
            txt_onlinestore_time.setText(String.format("%s分钟", visitCtypeInfoModel.getOnlinestoretime()));
        } else {
            txt_leave_date.setText("未签退");
            img_leavesign_error.setVisibility(View.GONE);
            txt_onlinestore_time.setText("未签退");
        }

        txt_visitctype_operatorname.setText(visitCtypeInfoModel.getOperatorname());
        txt_visitctype_summary.setText(visitCtypeInfoModel.getComment());
        // The summary row is hidden when the comment is null or empty, rather than showing a blank
        // line.
        txt_visitctype_summary.setVisibility(StringUtils.isNullOrEmpty(visitCtypeInfoModel.getComment()) ? View.GONE : View.VISIBLE);
        // Shows an empty label when the visit has items ("true") and "无" for any other value.
        txt_visitctype_state.setText(visitCtypeInfoModel.getHasvisititem().equals("true") ? "" : "无");

        recycler_checkphotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photosViewAdapter = new VisitCtypeCheckPhotosViewAdapter(this, visitCtypeInfoModel.getPicnamesarray());
        recycler_checkphotos.setAdapter(photosViewAdapter);

        recycler_item.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VisitCtypeItemAdapter(this, visitCtypeInfoModel.getVisitctypeitemlist());
        recycler_item.setAdapter(adapter);

        // Hides the horizontal photo strip when there are no check photos; the adapter is still
        // created with the empty list.
        recycler_checkphotos.setVisibility(visitCtypeInfoModel.getPicnamesarray().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void personalMethod() {
        ll_nav_title.setOnClickListener(clickListener);
        ctype_head_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the same empty case that initData skips, so tapping the default head
                // image does nothing.
                if (visitCtypeInfoModel.getMainpicnamesarray().size() == 0) {
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(visitCtypeInfoModel.getMainpicnamesarray().get(0).getPicurl());
                WLBImageBrowseActivity.start(mContext, list, 0, false);
            }
        });
        photosViewAdapter.setmOnItemClickListener(new VisitCtypeCheckPhotosViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                // Passes every photo URL together with the tapped position, so the browser opens
                // on the tapped photo and the rest can still be viewed.
                ArrayList<String> list = new ArrayList<>();
                for (VisitCtypeInfoModel.PicnamesarrayBean picnamesarrayBean : visitCtypeInfoModel.getPicnamesarray()) {
                    list.add(picnamesarrayBean.getPicurl());
                }
                WLBImageBrowseActivity.start(mContext, list, position, true);
            }
        });
        adapter.setmOnItemClickListener(new VisitCtypeItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                // The adapter hands over the clicked row as an Object, which is cast back to the
                // item model so its vchtype and vchcode can open the linked bill.
                VisitCtypeInfoModel.VisitCtypeItemInfoModel visitCtypeItemInfoModel = (VisitCtypeInfoModel.VisitCtypeItemInfoModel) obj;
                BillCommon.viewBill(mContext, visitCtypeItemInfoModel.getVchtype(), visitCtypeItemInfoModel.getVchcode(), false, null);
            }
        });
    }

    /**
     * Shared click listener; only the navigation title bar acts, closing the screen and hiding the
     * soft keyboard.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == ll_nav_title) {
                finish();
                // mContext is cast to ActivitySupportParent, so this relies on the context being
                // that activity type.
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
            }
        }
    };

    /**
     * Flags a sign-in distance as wrong when it is missing or greater than 200. For example ""
     * gives true, "150" gives false, "200" gives false because the test is strictly greater, and
     * "250.5" gives true.
     */
    private boolean distanceIsError(String distanceStr) {
        if (StringUtils.isNullOrEmpty(distanceStr))
            return true;

        // Parsing is left to DecimalUtils, so a non-numeric string gives whatever value it returns
        // in that case.
        double distance = DecimalUtils.stringToDouble(distanceStr);

        if (distance > 200)
            return true;

        return false;
    }

    /**
     * Memory is cleared on the calling thread, but the disk clear runs on a new background thread
     * because Glide does not allow clearDiskCache on the main thread.
     */
    private void clearGlideCache() {
        Glide.get(this).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(VisitCtypeMainViewActivity.this).clearDiskCache();
            }
        }).start();
    }
}
