/*
 * Turns slot model values into ERP server requests through LiteHttp, then reports the outcome to a
 * TransfercenterListener or opens a screen from another module. In each method the model strings
 * become JSON parameters, and the request is posted. The success handler then reads the response's
 * "detail" array and chooses between an error message and a launch. Target activities are found by
 * class name through reflection at run time, so any lookup or invocation failure falls into a
 * catch that reports the same message as an empty result. The listener may be null, and every
 * callback is guarded.
 */
package com.zalderex.businessdocking.transfercenter.report;

import android.app.Activity;
import android.util.Log;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.zalderex.businessdocking.model.SlotRecordCountModel;
import com.zalderex.businessdocking.model.SlotStockModel;
import com.zalderex.businessdocking.transfercenter.TransfercenterListener;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Report {
    /**
     * Sends isError false only after the sale bill list screen has been started; every other path
     * sends true with a message.
     */
    public static void startBillRecordListActivity(final Activity activity, final SlotRecordCountModel slotRecordCountModel, final TransfercenterListener listener) {
        String status, beginDate, endDate, dateStr;
        String stock = slotRecordCountModel.getUser_billstate();
        // The states "草稿", "已审核" and "未审核" map to "1", "2" and "3"; any other value, including "",
        // maps to "0".
        switch (stock) {

            case "草稿":
                status = "1";
                break;

            case "已审核":
                status = "2";
                break;

            case "未审核":
                status = "3";
                break;
            default:
                status = "0";
                break;

        }

        // These defaults match the "近7天" case, so they stay in force when user_date holds a label
        // the switch below does not list.
        beginDate = DataBoardTimeUtil.getHowManyDayBefore(6);
        endDate = DataBoardTimeUtil.getTimeNow();
        dateStr = "近7天";
        // An empty user_date selects "近7天". The switch has no default, so an unknown label leaves
        // the values above unchanged.
        boolean isStock = slotRecordCountModel.getUser_date().equals("");

        if (!isStock) {
            stock = slotRecordCountModel.getUser_date();
        } else {
            stock = "近7天";
        }

        switch (stock) {

            case "今日":
                beginDate = DataBoardTimeUtil.getTimeNow();
                endDate = DataBoardTimeUtil.getTimeNow();
                dateStr = "今日";
                break;
            case "昨日":
                beginDate = DataBoardTimeUtil.getHowManyDayBefore(1);
                endDate = DataBoardTimeUtil.getHowManyDayBefore(1);
                dateStr = "昨日";
                break;

            case "近7天":
                beginDate = DataBoardTimeUtil.getHowManyDayBefore(6);
                endDate = DataBoardTimeUtil.getTimeNow();
                dateStr = "近7天";
                break;

            case "近30天":
                beginDate = DataBoardTimeUtil.getHowManyDayBefore(29);
                endDate = DataBoardTimeUtil.getTimeNow();
                dateStr = "近30天";
                break;

            // "全部" sends empty begin and end dates.
            case "全部":
                beginDate = "";
                endDate = "";
                dateStr = "全部";
                break;

        }

        /**
         * 按日期查询
         */
        if (!slotRecordCountModel.getUser_begindate().equals("") && !slotRecordCountModel.getUser_enddate().equals(""))

        {
            // An explicit range overrides any label only when both ends are non-empty, and the
            // label shown becomes "其他".
            beginDate = slotRecordCountModel.getUser_begindate();
            endDate = slotRecordCountModel.getUser_enddate();
            dateStr = "其他";
        }
        // The anonymous listener can capture only effectively final locals, and the three
        // variables above are reassigned, so they are copied here. status is assigned once per
        // switch branch, so it can be captured as it is.
        String finalDateStr = dateStr;
        String finalBeginDate = beginDate;
        String finalEndDate = endDate;
        /**
         * 搜索销售记录
         */
        LiteHttp.with().erpServer().
                method("getsalebilllist")
                .jsonParam("begindate", beginDate)
                .jsonParam("enddate", endDate)
                .jsonParam("ctypeid", "")
                .jsonParam("etypeid", "")
                .jsonParam("summary", "")
                .jsonParam("billstatus", status)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String body, JSONObject headers) throws JSONException {
                        Log.e("BillRecordListActivity:", body);
                        // getJSONArray throws JSONException if "detail" is absent, and onSuccess
                        // lets that exception propagate rather than catching it.
                        JSONObject mainObj = new JSONObject(body);
                        JSONArray detail = mainObj.getJSONArray("detail");

                        if (detail.length() == 0) {
                            if (listener != null) {
                                listener.onCallBack(true,"抱歉，没有查询到销售记录");
                            }
                        } else {
                            try {
                                // Creates an instance with the no-arg constructor and calls its
                                // startActivity with the same label, dates and status that were
                                // queried, so the screen shows the same range.
                                Class<?> dynamicClass = Class.forName("com.nordenia.business.bills.billactivity.sale.SaleBillListActivity");
                                Object aircraft = dynamicClass.newInstance();
                                Method method = dynamicClass.getDeclaredMethod("startActivity", Activity.class, String.class, String.class, String.class, String.class);
                                method.setAccessible(true);
                                method.invoke(aircraft, activity, finalDateStr, finalBeginDate, finalEndDate, status);
                                if (listener!=null) {
                                    listener.onCallBack(false,"正在查询中");
                                }
                            } catch (Exception e) {
                                // A missing class, constructor or method, or an exception thrown
                                // inside startActivity, all report the same message as an empty
                                // result.
                                if (listener!=null) {
                                    listener.onCallBack(true,"抱歉，没有查询到销售记录");
                                }
                            }
                        }

                    }
                }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
            @Override
            public void onCodeLessZero(int code, String message) {
                // A negative result code passes the server's own message through.
                if (listener!=null) {
                    listener.onCallBack(true,message);
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // A transport failure is reported with the same message as an empty result.
                if (listener!=null) {
                    listener.onCallBack(true,"抱歉，没有查询到销售记录");
                }
            }
        }).post();
    }

    /**
     * Queries goods stock by search text and order. No rows reports not found, one row reports its
     * total quantity, and more than one opens the stock search screen.
     */
    public static void startSearchStockActivity(final Activity activity, final SlotStockModel slotStockModel,final TransfercenterListener listener) {
        String val = slotStockModel.getUser_wild_ptype();
        // Either label clears the search text, so the query is not filtered by name.
        if (slotStockModel.getUser_wild_ptype().equals("全部") || slotStockModel.getUser_wild_ptype().equals("库存为0")) {
            val = "";
        }
        /**
         * 搜索商品库存
         */
        LiteHttp.with().erpServer().
                method("getgoodsstocklist")
                .jsonParam("searchstr", val)
                .jsonParam("brandparid", "")
                .jsonParam("parid", "")
                .jsonParam("order", slotStockModel.getUser_order())
                .jsonParam("ktypeid", "")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String body, JSONObject headers) throws JSONException {
                        Log.e("SearchStockActivity:", body);
                        JSONObject mainObj = new JSONObject(body);
                        JSONArray detail = mainObj.getJSONArray("detail");
                        if (detail.length() == 0) {
                            if (listener!=null) {
                                listener.onCallBack(true,"抱歉，没有查询到此商品");
                            }
                        } else if (detail.length() == 1) {
                            // Exactly one match is answered inline with the top-level "qtytotal"
                            // and isError true, even though it is a hit; no screen is opened.
                            // getString throws JSONException if the key is missing.
                            String qtytotal = mainObj.getString("qtytotal");
                            if (listener!=null) {
                                listener.onCallBack(true,"库存为" + qtytotal);
                            }
                        } else {
                            try {
                                // With several matches the screen gets the raw wild_ptype (not the
                                // cleared val) and the order, so it can run its own search.
                                Class<?> dynamicClass = Class.forName("com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory.SearchStockActivity");
                                Object aircraft = dynamicClass.newInstance();
                                Method method = dynamicClass.getDeclaredMethod("startActivity", Activity.class, String.class, String.class);
                                method.setAccessible(true);
                                method.invoke(aircraft, activity, slotStockModel.getUser_wild_ptype(), slotStockModel.getUser_order());
                                if (listener!=null) {
                                    listener.onCallBack(false,"正在查询中");
                                }
                            } catch (Exception e) {
                                // Any reflection or invocation failure is reported as "not found".
                                if (listener!=null) {
                                    listener.onCallBack(true,"抱歉，没有查询到此商品");
                                }
                            }
                        }

                    }
                }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
            @Override
            public void onCodeLessZero(int code, String message) {
                // A negative result code passes the server message through unchanged.
                if (listener!=null) {
                    listener.onCallBack(true,message);
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // A transport failure is reported with the same message as an empty result.
                if (listener!=null) {
                    listener.onCallBack(true,"抱歉，没有查询到此商品");
                }
            }
        }).post();
    }
}
