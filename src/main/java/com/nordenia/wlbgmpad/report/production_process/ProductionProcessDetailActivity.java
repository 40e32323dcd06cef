/*
 * Shows the production progress of one document, identified by the vchcode passed in the launch
 * intent. getData posts that code to the ERP server and Gson turns the reply into the model.
 * diaplayData then writes the product and bill headers, and makeUp builds a chart with one
 * ProcessItem per step. Each item is placed by row and column in the FragmentsLayout and linked to
 * the steps it comes from. initData reuses a model that is already loaded instead of fetching
 * again. Page start and end are reported to the statistics service on resume and pause.
 */
package com.nordenia.wlbgmpad.report.production_process;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.view.FragmentsLayout.FragmentItem;
import com.telvolia.core.view.FragmentsLayout.FragmentsLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生产进度查询：详情
 */
public class ProductionProcessDetailActivity extends BaseModelActivity {
    private String vchcode;
    private ProductionProcessDetailModel model;
    private TextView tvPfullname;
    private TextView tvBillNumber;
    private FragmentsLayout fl;

    /**
     * The extra key "vchcode" must match the key read in getPageParam, or the detail request is
     * sent without a code.
     */
    public static void startActivity(Activity activity, String vchcode) {
        Intent intent = new Intent(activity, ProductionProcessDetailActivity.class);
        intent.putExtra("vchcode", vchcode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_production_process_detail);
        super.onCreate(savedInstanceState);
        setTitle("生产进度查询");
    }

    @Override
    protected void getPageParam() {
        vchcode = getIntent().getStringExtra("vchcode");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvPfullname = findViewById(R.id.pp_tvFullname);
        tvBillNumber = findViewById(R.id.pp_tvTaskBillNumber);
        fl = findViewById(R.id.pp_fmlayout);
    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void initData() {
        // Fetch only when nothing has been loaded yet; otherwise redraw from the model already
        // held in the field.
        if (model == null) {
            getData();
        } else {
            diaplayData();
        }
    }

    private void getData() {
        // Posts vchcode to the ERP method getproductionprogress; the reply body arrives as result,
        // which is parsed into the model.
        LiteHttp.with(this)
                .erpServer()
                .method("getproductionprogress")
                .jsonParam("vchcode", vchcode)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int responseCode, String message, String result, JSONObject jsonObject) throws JSONException {
                        try {
                            // Parse or display errors are logged and reported to the user with
                            // a short message.
                            model = new Gson().fromJson(result, ProductionProcessDetailModel.class);
                            diaplayData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据加载失败");
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                })
                .post();
    }

    private void diaplayData() {
        tvPfullname.setText(model.getPfullname() + " " + model.getPusercode() + " " +
                model.getPstandard() + " " + model.getPtype());
        // Shown as the task bill number, a slash, then the order bill number.
        tvBillNumber.setText(model.getTaskbillnumber() + "/" + model.getOrderbillnumber());
        makeUp();
    }

    private void makeUp() {
        List<String> leftItems = new ArrayList<>(0);
        List<String> topNames = new ArrayList<>(0);
        // Every tile is 180 by 80 dp; the same size is given to the layout here and reused below
        // as each added view's layout params.
        int width = DimenUtil.dp2px(this, 180);
        int height = DimenUtil.dp2px(this, 80);
        fl.setItemSize(width, height);
        fl.setScaleEnable(true);
        // The grid's row and column counts arrive as strings and are parsed to ints before sizing
        // the table.
        fl.setTableSize(DecimalUtils.stringToInt(model.getSumrow()), DecimalUtils.stringToInt(model.getSumcol()));
        fl.setTitlesBackgroundColor(getResources().getColor(R.color.color_4F60CB));
        fl.setTitlesTextColor(Color.WHITE);
        // Column headers are the bill names, in the order the server sends them.
        for (ProductionProcessDetailModel.UserdefinedBillBean userdefinedBillBean : model.getUserdefinedbill()) {
            topNames.add(userdefinedBillBean.getBillname());
        }
        fl.setTopItems(topNames);
        fl.setTopRectHeight(DimenUtil.dp2px(this, 40));

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);

        List<FragmentItem> itemList = new ArrayList<>(0);
        // The first pass creates every node before any link is made, so a step can point at a
        // predecessor that appears later in the reply.
        for (ProductionProcessDetailModel.DetailBean detailBean : model.getDetail()) {
            leftItems.add(detailBean.getProductname());
            for (ProductionProcessDetailModel.DetailBean.ListBean listBean : detailBean.getList()) {
                ProcessItem processItem = new ProcessItem(this);
                processItem.setStep(listBean.getProductname());
                processItem.setProcess(DecimalUtils.qtyRemoveEndZero(DecimalUtils.stringToDouble(listBean.getProcess())), DecimalUtils.qtyRemoveEndZero(DecimalUtils.stringToDouble(listBean.getBaseprocess())));
                // The node's col gets the server's row and its row gets the server's col. findItem
                // below is called with the server's col as its row argument, so lookups use the
                // same crossing. For example, a step with row 1 and col 3 is stored as row 3, col
                // 1 and found by findItem(list, 3, 1).
                processItem.col = DecimalUtils.stringToInt(listBean.getRow());
                processItem.row = DecimalUtils.stringToInt(listBean.getCol());
                itemList.add(processItem);
            }
        }

        // The second pass looks up each step's own node and adds every predecessor found by its
        // slist coordinates to fromNodes. Coordinates that match no node are skipped. The node is
        // then added to the layout.
        for (ProductionProcessDetailModel.DetailBean detailBean : model.getDetail()) {
            for (ProductionProcessDetailModel.DetailBean.ListBean listBean : detailBean.getList()) {
                FragmentItem item = findItem(itemList, DecimalUtils.stringToInt(listBean.getCol()), DecimalUtils.stringToInt(listBean.getRow()));
                for (ProductionProcessDetailModel.DetailBean.ListBean.SlistBean slistBean : listBean.getSlist()) {
                    FragmentItem fromItem = findItem(itemList, DecimalUtils.stringToInt(slistBean.getCol()), DecimalUtils.stringToInt(slistBean.getRow()));
                    if (fromItem != null) {
                        item.fromNodes.add(fromItem);
                    }
                }
                fl.addView(item, layoutParams);
            }
        }
    }

    /**
     * Linear scan that returns the first item whose row and col both match, or null when none
     * does; in the worst case each lookup walks the whole list.
     */
    private FragmentItem findItem(List<FragmentItem> itemList, int row, int col) {
        for (FragmentItem fragmentItem : itemList) {
            if (fragmentItem.row == row && fragmentItem.col == col) {
                return fragmentItem;
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageEnd uses the same page name, so the statistics service can pair the two calls.
        StatService.onPageStart(this, "Pad生产进度查询ProductionProcessDetailActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "Pad生产进度查询ProductionProcessDetailActivityp");
    }
}
