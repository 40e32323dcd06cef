/*
 * Lists open asset stocktake tasks and lets the user start counting one. detailInit sets up the
 * list query and the row layout, and holderDeal finds the views in a row. viewHolderBind then
 * fills those views and wires the row's button. A tap checks query-only mode, waits for
 * SysUtil.isIniOver, and asks the server whether the task can still be counted. Depending on the
 * reply, it either reloads the list or opens the task details screen. When that screen returns
 * with a "pandiancode" extra, onActivityResult reloads the list.
 */
package com.nordenia.wlbonline.other.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.model.SysValueModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.SysUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.GetSysValueListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdivide.WLBBigDivide;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbonline.other.model.AssetPanDianModel;
import com.zalderex.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plugs into ReportParentActivity by overriding its detailInit, holderDeal and viewHolderBind
 * hooks rather than building its own list.
 */
@BaiduStatistics("资产盘点-AssetPanDianActivity")
public class AssetPanDianActivity extends ReportParentActivity<AssetPanDianModel, AssetPanDianModel.DetailBean> {
    /**
     * Request key that carries the tapped row's vchcode in the existence check.
     */
    private static final String PARAM_TASKVCHCODE = "taskvchcode";
    /**
     * Row view fields are overwritten on every holderDeal call, so they point at the views of the
     * row processed last.
     */
    private WLBTextViewDark txt_taskname;
    private WLBTextViewParent txt_pandianqtysunm;
    private WLBTextViewParent txt_unpandianqty;
    private WLBTextViewParent txt_normalqty;
    private WLBTextViewParent txt_exceptionqty;
    private WLBButtonParent btn_pandian;
    private WLBBigDivide divide_bottom;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        report_parent_view.setBackgroundColor(mContext.getColor(R.color.backgroundcolor));
    }

    @Override
    protected void detailInit() {
        // Request settings for the list query; returntype "jsonarray" asks for an array of rows.
        jsonParam.put("method", "publicquery");
        jsonParam.put("discribe", "获取进行中的盘点任务");
        jsonParam.put("returntype", "jsonarray");
        // Row layout id for each list item; onDestroy sets it back to 0.
        resource = com.nordenia.wlbmiddleware.R.layout.adapter_assetpandian;
    }

    @Override
    protected void holderDeal(View view) {
        txt_taskname = view.findViewById(com.nordenia.wlbmiddleware.R.id.txt_taskname);
        txt_pandianqtysunm = view.findViewById(com.nordenia.wlbmiddleware.R.id.txt_pandianqtysunm);
        txt_unpandianqty = view.findViewById(com.nordenia.wlbmiddleware.R.id.txt_unpandianqty);
        txt_normalqty = view.findViewById(com.nordenia.wlbmiddleware.R.id.txt_normalqty);
        txt_exceptionqty = view.findViewById(com.nordenia.wlbmiddleware.R.id.txt_exceptionqty);
        btn_pandian = view.findViewById(com.nordenia.wlbmiddleware.R.id.btn_pandian);
        divide_bottom = view.findViewById(com.nordenia.wlbmiddleware.R.id.divide_bottom);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page timing with Baidu Mobile Statistics; onPause ends it under the same page
        // name so the pair matches.
        StatService.onPageStart(this,"AssetPanDianActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"AssetPanDianActivity");
    }

    @Override
    protected void viewHolderBind(Object item, int position) {
        // Items must be DetailBean instances, or this cast throws.
        final AssetPanDianModel.DetailBean detailModel = (AssetPanDianModel.DetailBean) item;

        txt_taskname.setText(detailModel.getTaskfullname());
        txt_pandianqtysunm.setText(detailModel.getPandianqtysum());
        txt_unpandianqty.setText(detailModel.getUnpandianqty());
        txt_normalqty.setText(detailModel.getNormalqty());
        txt_exceptionqty.setText(detailModel.getExceptionqty());

        btn_pandian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With "queryversion" set to "true", the button only shows a toast and sends no
                // request.
                String queryMode = AppConfig.getAppParams().getValue("queryversion");
                if (queryMode.equals("true")) {
                    WLBToast.showToast(mContext,R.string.common_query_not_use);
                    return;
                }
                // The existence check is sent only from onSuccess; onFaild is empty, so a failed
                // init check gives the user no feedback.
                SysUtil.isIniOver(AssetPanDianActivity.this, new GetSysValueListener() {
                    @Override
                    public void onSuccess(int code, String message, String dataText, JSONObject result, SysValueModel model) {
                        LiteHttp.with(AssetPanDianActivity.this)
                                .erpServer()
                                .method("publicquery")
                                .jsonParam("discribe", "判断资产盘点任务是否存在")
                                .jsonParam("returntype", "jsonobject")
                                .jsonParam(PARAM_TASKVCHCODE, detailModel.getVchcode())
                                .successListener(new LiteHttp.SuccessListener() {
                                    @Override
                                    public void onSuccess(int pageSize, String pageindex, String dataText, JSONObject result) throws JSONException {
                                        // A negative first argument is treated as an error, and
                                        // the second argument is shown as the message.
                                        if (pageSize < 0) {
                                            WLBToast.showToast(mContext, pageindex);
                                            return;
                                        }
                                        JSONObject jsonobject = result.getJSONObject("json");
                                        // Result 0 means the task is gone and -1 means it is
                                        // already finished; both show a toast and reload. Any
                                        // other value, such as 1, opens the details screen.
                                        int resultId = jsonobject.getInt("result");
                                        if (resultId == 0 || resultId == -1) {
                                            WLBToast.showToast(mContext, resultId == 0 ? "该资产盘点任务已不存在。" : "该资产盘点任务已盘点完成。");
                                            if (null != recycleViewHelper) {
                                                // Puts the current search text back into the list
                                                // request so the reload keeps the user's filter.
                                                recycleViewHelper.getRecycleViewLiteHttp().jsonParam(queryNameBySearchView, searchView.getSearchText());
                                            }
                                            refreshData();
                                        } else {
                                            // The list refreshes through onActivityResult when
                                            // the details screen returns.
                                            AssetPanDianTaskDetailsActivity.startForResult(AssetPanDianActivity.this, detailModel, ConstResult.TO_ASSET_TASKDETAILS);
                                        }
                                    }
                                })
                                .failureListener(new LiteHttp.FailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        // Network or parse failures only show the exception
                                        // message; the list is left as it was.
                                        WLBToast.showToast(mContext, e.getMessage());
                                    }
                                })
                                .post();

                    }

                    @Override
                    public void onFaild(String failResult) {

                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the row layout id when the screen is destroyed.
        resource = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to OK results that carry data. For the details request code, it refreshes
        // only when the "pandiancode" extra is present; other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case ConstResult.TO_ASSET_TASKDETAILS:
                    if (data.hasExtra("pandiancode")) {
                        if (null != recycleViewHelper) {
                            // Same filter restore as in the button handler, so the refreshed list
                            // matches the search box.
                            recycleViewHelper.getRecycleViewLiteHttp().jsonParam(queryNameBySearchView, searchView.getSearchText());
                        }
                        refreshData();
                    }
                    break;
            }
        }
    }
}
