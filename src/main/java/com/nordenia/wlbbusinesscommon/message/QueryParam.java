/*
 * Holds the filter and paging state of a list query and turns it into the JSON string sent as
 * request parameters. Callers set the QueryItem filters that apply and leave the rest null. json()
 * writes pagesize and pageindex first, then one key per non-null item, taking id from some items
 * and value from others. clear() puts paging back to its start and calls clear() on each of the 32
 * items json() reads, but keeps the references. The constructor fills two fixed status option
 * lists, and neither list goes into the JSON.
 */
package com.nordenia.wlbbusinesscommon.message;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillTypeModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Serializable, so every object reachable from these fields, including the QueryItem
 * filters and the BillTypeModel lists, must itself be serializable for serialization to succeed.
 */
public class QueryParam implements Serializable {

    public String vchtype = "";
    //单据名称 比如入库 出库等
    public String billname = "";
    public boolean getstatus = true;//true表示查询单据的 状态<已完成 未完成> 标志 false表示查询单据的 新旧<新单 旧单> 标志
    public boolean ktypeall = false;//是否查询所有仓库 true 查全部仓库
    /**
     * 日期快捷选项
     */
    public static final String dateChose_today = "今日";
    public static final String dateChose_yesterday = "昨日";
    public static final String dateChose_sevenDays = "近7天";
    public static final String dateChose_thirtyDays = "近30天";
    public static final String dateChose_other = "其他";
    public static final String dateChose_all = "全部";

    /**
     * Option list for the bill status filter, with codes 0 all, 1 unfinished and 2 finished,
     * filled in the constructor.
     */
    public List<BillTypeModel> statusarray = new ArrayList();

    /**
     * Production status options. Their codes run the other way from statusarray: here 1 is
     * completed and 2 is not completed.
     */
    public List<BillTypeModel> scBillStatusArray = new ArrayList();

    /**
     * Both lists are filled per instance, so changing one query's options leaves every other
     * QueryParam untouched.
     */
    public QueryParam() {
        statusarray.add(new BillTypeModel("全部", "0"));
        statusarray.add(new BillTypeModel("未完成", "1"));
        statusarray.add(new BillTypeModel("已完成", "2"));

        scBillStatusArray.add(new BillTypeModel("全部", "0"));
        scBillStatusArray.add(new BillTypeModel("已完工", "1"));
        scBillStatusArray.add(new BillTypeModel("未完工", "2"));
    }

    /**
     * 拜访类型
     */
    public String[] visittypearray = {"全部", "临时拜访", "计划拜访"};
    /**
     * 拍照类型 0全部 1货架陈列 2堆头陈列 3促销品 4竞品 5海报 6门头
     */
    public String[] phototypearray = {"全部", "货架陈列", "堆头陈列", "促销品", "竞品", "海报", "门头"};

    //每页条数
    public int pagesize = Integer.valueOf(ConstValue.PAGESIZE);

    //0为第一页
    public int pageindex = 0;
    //公司类别
    public QueryItem ctype = null;
    //员工类别
    public QueryItem etype = null;
    //仓库类别
    public QueryItem ktype = null;
    //商品品牌
    public QueryItem ptype = null;
    //商品厂商
    public QueryItem gptype = null;
    //销售类别
    public QueryItem wstype = null;
    //商品分类
    public QueryItem gxtype = null;
    //往来类别
    public QueryItem wgtype = null;
    //状态
    public QueryItem status = null;
    //新旧单显示
    public QueryItem category = null;//1 新单 2 旧单 3 全部单据

    //搜索关键字
    public QueryItem searchstr = null;

    //开始时间
    public QueryItem begindate = null;
    //结束时间
    public QueryItem enddate = null;
    //业务类别
    public QueryItem btype = null;
    //申请业务类别
    public QueryItem reqetype = null;
    //默认时间那个选项
    public QueryItem defaultdate = null;

    //单据编号
    public QueryItem billNumber = null;

    //大类
    public QueryItem htype = null;

    //小类
    public QueryItem dtype = null;

    //拜访范围
    public QueryItem visittype = null;

    //拍照类型
    public QueryItem phototype = null;

    //品牌
    public QueryItem bctype = null;

    /**
     * scBillStatus, operatorType and date are neither written by json() nor reset by clear().
     */
    public QueryItem scBillStatus = null;//生产单据状态

    public QueryItem operatorType = null;//操作员

    public QueryItem date = null;//单日期

    //品牌
    public QueryItem sctype = null;

    /**
     * Sent by json() under the key brand, using the item's id.
     */
    public QueryItem brand = null;

    /**
     * instock and outstock go out as instockid and outstockid, both using id.
     */
    public QueryItem instock = null;
    public QueryItem outstock = null;

    public QueryItem billtype = null;//单据类型

    public QueryItem billmaker = null;//制单人

    public QueryItem summary = null;//查询摘要用

    public QueryItem hasunbookkeptvoucher = null;//未制证的单据
    //财务状态
    public QueryItem bookkeepingstatus = null;

    public enum State {
        all, draft, posted
    }

    /**
     * Starts at draft. Neither json() nor clear() reads or resets it, so it survives a reset.
     */
    public State mState = State.draft;
    public QueryItem billTypeFilterDraft;
    public QueryItem zero;
    /**
     * 原币id 用于多币种
     */
    public QueryItem mtype = null;
    /**
     * 商品原币金额
     */
    public QueryItem otype = null;
    /**
     * 标记是否显示已使用任务单
     */
    public QueryItem showusedquestbill = null;

    /**
     * Builds a new JSONObject on each call. For example, with pageindex 2, only ktype set and
     * every other item null, the object holds just pagesize, pageindex and ktypeid (set to
     * ktype.id).
     */
    public String json() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException stops filling at the put that failed. Keys added before it still reach
        // the returned string.
        try {

            jsonObject.put("pagesize", pagesize);
            jsonObject.put("pageindex", pageindex);

            if (reqetype != null) {
                jsonObject.put("reqetypeid", reqetype.id);
            }
            if (btype != null) {
                jsonObject.put("btypeid", btype.id);
            }
            if (ctype != null) {
                jsonObject.put("ctypeid", ctype.id);
            }

            if (etype != null) {
                jsonObject.put("etypeid", etype.id);
            }

            if (ktype != null) {
                jsonObject.put("ktypeid", ktype.id);
            }

            if (ptype != null) {
                jsonObject.put("ptypeid", ptype.id);
            }

            if (gptype != null) {
                jsonObject.put("gptypeid", gptype.id);
            }

            if (wstype != null) {
                jsonObject.put("wstypeid", wstype.id);
            }

            if (gxtype != null) {
                jsonObject.put("gxtypeid", gxtype.id);
            }

            if (wgtype != null) {
                jsonObject.put("wgtypeid", wgtype.id);
            }

            // The only filter sent as a converted number: status.id goes through
            // ComFunc.StringToInt and is written under billstatus, so an id of "2" goes out as 2.
            if (status != null) {
                int tmp = ComFunc.StringToInt(status.id);
                jsonObject.put("billstatus", tmp);

            }

            // category, searchstr and the two dates send value rather than id.
            if (category != null) {
                jsonObject.put("category", category.value);
            }

            if (searchstr != null) {
                jsonObject.put("searchstr", searchstr.value);
            }

            if (begindate != null) {
                jsonObject.put("begindate", begindate.value);
            }

            if (enddate != null) {
                jsonObject.put("enddate", enddate.value);
            }

            // The server key is headid, not a name built from the field htype.
            if (htype != null) {
                jsonObject.put("headid", htype.id);
            }

            if (dtype != null) {
                jsonObject.put("dtypeid", dtype.id);
            }

            if (visittype != null) {
                jsonObject.put("visittype", visittype.id);
            }
            // phototype is sent under photographtypeid.
            if (phototype != null) {
                jsonObject.put("photographtypeid", phototype.id);
            }
            if (bctype != null) {
                jsonObject.put("bctypeid", bctype.id);
            }
            // sctype keeps the field name as its key, with no id suffix.
            if (sctype != null) {
                jsonObject.put("sctype", sctype.id);
            }

            if (brand != null) {
                jsonObject.put("brand", brand.id);
            }

            if (instock != null) {

                jsonObject.put("instockid", instock.id);
            }
            if (outstock != null) {
                jsonObject.put("outstockid", outstock.id);
            }

            if (billtype != null) {
                jsonObject.put("billtype", billtype.id);
            }

            // From billmaker down to showusedquestbill, each key carries the item's value rather
            // than its id.
            if (billmaker != null) {
                jsonObject.put("billmaker", billmaker.value);
            }

            if (summary != null) {
                jsonObject.put("summary", summary.value);
            }
            if (hasunbookkeptvoucher != null) {
                jsonObject.put("hasunbookkeptvoucher", hasunbookkeptvoucher.value);
            }
            if (bookkeepingstatus != null) {
                jsonObject.put("bookkeepingstatus", bookkeepingstatus.value);
            }
            // mtype and otype send value even though their keys end in id.
            if (mtype != null) {
                jsonObject.put("mtypeid", mtype.value);

            }
            if (otype != null) {
                jsonObject.put("otypeid", otype.value);

            }
            if (showusedquestbill != null) {
                jsonObject.put("showusedquestbill", showusedquestbill.value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Always returns a string, even after an exception, holding whatever keys were added.
        return jsonObject.toString();
    }

    /**
     * 重置
     */
    public void clear() {
        // Paging returns to the configured page size and the first page.
        pagesize = Integer.valueOf(ConstValue.PAGESIZE);
        pageindex = 0;
        // Each branch clears the item in place and keeps the reference. As a result json() still
        // emits the same keys after a reset, filled with whatever the cleared items hold.
        if (null != btype) {
            btype.clear();
        }
        if (null != reqetype) {
            reqetype.clear();
        }
        if (null != ctype) {
            ctype.clear();
        }
        if (null != etype) {
            etype.clear();
        }
        if (ktype != null) {
            ktype.clear();
        }
        if (ptype != null) {
            ptype.clear();
        }
        if (gptype != null) {
            gptype.clear();
        }
        if (wstype != null) {
            wstype.clear();
        }
        if (gxtype != null) {
            gxtype.clear();
        }
        if (wgtype != null) {
            wgtype.clear();
        }
        if (status != null) {
            status.clear();
        }
        if (category != null) {
            category.clear();
        }
        if (searchstr != null) {
            searchstr.clear();
        }
        if (begindate != null) {
            begindate.clear();
        }
        if (enddate != null) {
            enddate.clear();
        }
        if (htype != null) {
            htype.clear();
        }
        if (dtype != null) {
            dtype.clear();
        }
        if (visittype != null) {
            visittype.clear();
        }
        if (phototype != null) {
            phototype.clear();
        }
        if (bctype != null) {
            bctype.clear();
        }
        if (sctype != null) {
            sctype.clear();
        }
        if (brand != null) {
            brand.clear();
        }
        if (instock != null) {
            instock.clear();
        }
        if (outstock != null) {
            outstock.clear();
        }
        if (billtype != null) {
            billtype.clear();
        }
        if (billmaker != null) {
            billmaker.clear();
        }
        if (summary != null) {
            summary.clear();
        }
        if (hasunbookkeptvoucher != null) {
            hasunbookkeptvoucher.clear();
        }
        if (bookkeepingstatus != null) {
            bookkeepingstatus.clear();

        }
        if (mtype != null) {
            mtype.clear();
        }
        if (otype != null) {
            otype.clear();
        }
        if (showusedquestbill != null) {
            showusedquestbill.clear();
        }
    }
}
