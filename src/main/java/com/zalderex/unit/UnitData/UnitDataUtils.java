/*
 * Turns one response-list entry of a chat result into listener callbacks, choosing a path first by
 * its origin string and then by intent. resolveData is the entry point and picks the schema-slot
 * handler, the candidate scan, the UNIT action handler or againAsk. The record and stock paths
 * copy slot name and normalized-word pairs into a SlotRecordCountModel or SlotStockModel and pass
 * it to Report with the stored activity. The other paths map action types to askAgain, answer or
 * fail. The instance is one shared singleton, so setActivity and setSession_id must run before a
 * query for Report to get an activity and askAgain a session id.
 */
package com.zalderex.unit.UnitData;

import android.app.Activity;
import android.content.Context;

import com.zalderex.businessdocking.model.SlotRecordCountModel;
import com.zalderex.businessdocking.model.SlotStockModel;
import com.zalderex.businessdocking.transfercenter.TransfercenterListener;
import com.zalderex.businessdocking.transfercenter.report.Report;
import com.zalderex.unit.service_chat.UNITServiceChatResultModel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * unit处理模块
 * 目标功能:
 * 1.根据origin值区别不同的意图解析，主调用集合。
 * 2.解析
 */
public class UnitDataUtils {

    private WeakReference<Context> context;
    /**
     * Passed to every askAgain callback; it is set only through setSession_id, so it stays null
     * until that is called.
     */
    private String session_id;
    /**
     * Held weakly and handed to Report when a record or stock query starts. It stays null until
     * setActivity is called.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    /**
     * Private so that the only instance is the one built by the holder below.
     */
    private UnitDataUtils(){}

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the instance
     * is built lazily and every caller shares it.
     */
    private static final class UnitDataUtilsHolder {
        private static final UnitDataUtils UTILS = new UnitDataUtils();
    }

    public static UnitDataUtils getInstance(){
        return UnitDataUtils.UnitDataUtilsHolder.UTILS;
    }

    public void setContext(WeakReference<Context> context) {
        this.context = context;
    }

    /**
     * Replaces the weak reference; once the activity is garbage collected, activity.get() yields
     * null for later queries.
     */
    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    /**
     * Replaces the stored context, then dispatches on origin: 1059323 goes to the candidate scan
     * when the schema intent is empty and to the record/stock handler otherwise, 1062236 goes to
     * againAsk or the UNIT action handler in the same way, and 1062216, 1062217 or any other
     * origin return without calling the listener.
     */
    public void resolveData(WeakReference<Context> w_context, UNITServiceChatResultModel.ResultBean.ResponseListBean responseListBean, UnitDataListenner mUnitDataListenner){
        context = w_context;
        switch (responseListBean.getOrigin()){
            case "1059323":
                if (responseListBean.getSchema().getIntent().equals("")){
                    //无意图
                    resoveDataForQues(responseListBean,mUnitDataListenner);

                } else {
                    //wlb库
                    resolveDataForWlb(responseListBean,mUnitDataListenner);
                }
                break;
            case "1062216":
                break;
            case "1062217":
                break;
            case "1062236":
                // Unlike origin 1059323, an empty intent here skips the candidate scan and goes
                // straight to the action list.
                if (responseListBean.getSchema().getIntent().equals("")){
                    //无意图
                    againAsk(responseListBean.getAction_list(),mUnitDataListenner);
                } else {
                    //UNIT意图
                    resolveDataForUnit(responseListBean,mUnitDataListenner);
                }

                break;
        }
    }


    /**
     * 处理wlb意图库查询
     * @param responseListBean
     */
    private void resolveDataForWlb(UNITServiceChatResultModel.ResultBean.ResponseListBean responseListBean, UnitDataListenner mUnitDataListenner) {
        // Each branch builds its query only from the schema's slots; an intent other than the two
        // handled ends in the generic fail with isFinishAnswer true.
        switch (responseListBean.getSchema().getIntent()){
            case "INTENT_SELECT_RECORD":
                //单据记录查询
                SlotRecordCountModel slotRecordCountModel = new SlotRecordCountModel();
                // With no slots there is nothing to query, so a usage hint goes out through fail
                // and Report is not started.
                if (responseListBean.getSchema().getSlots().size() == 0){
                    //无任何条件
                    mUnitDataListenner.fail("您可以这样说查询重阳节的销售记录或者查询5月到7月的采购单",true);

                } else {
                    //有条件，拼凑model
                    for (int i = 0; i < responseListBean.getSchema().getSlots().size(); i++) {
                        UNITServiceChatResultModel.ResultBean.ResponseListBean.SchemaBean.SlotsBean
                                slotsBean = responseListBean.getSchema().getSlots().get(i);
                        // Slot names not listed are skipped; if a name repeats, the later slot's
                        // normalized word overwrites the earlier one, e.g. two user_date slots
                        // leave only the second date.
                        switch (slotsBean.getName()){
                            case "user_etype":
                                slotRecordCountModel.setUser_etype(slotsBean.getNormalized_word());
                                break;
                            case "user_operator":
                                slotRecordCountModel.setUser_operator(slotsBean.getNormalized_word());
                                break;
                            case "user_billtype":
                                slotRecordCountModel.setUser_billtype(slotsBean.getNormalized_word());
                                break;
                            case "user_billstate":
                                slotRecordCountModel.setUser_billstate(slotsBean.getNormalized_word());
                                break;
                            case "user_begindate":
                                slotRecordCountModel.setUser_begindate(slotsBean.getNormalized_word());
                                break;
                            case "user_enddate":
                                slotRecordCountModel.setUser_enddate(slotsBean.getNormalized_word());
                                break;
                            case "user_date":
                                slotRecordCountModel.setUser_date(slotsBean.getNormalized_word());
                                break;
                        }
                    }
                    // activity.get() is null if setActivity was never called or the activity was
                    // collected. Report's callback is turned into fail with its success flag as
                    // isFinishAnswer, so even a successful report reaches the listener through
                    // fail.
                    Report.startBillRecordListActivity(activity.get(), slotRecordCountModel, new TransfercenterListener() {
                        @Override
                        public void onCallBack(boolean isSuccess, String message) {
                            mUnitDataListenner.fail(message,isSuccess);
                        }
                    });
                    // Only the first action's custom reply is sent, and an empty action list skips
                    // success. Because this runs right after Report is started, one query can give
                    // the listener both this success and the Report callback's fail.
                    if (responseListBean.getAction_list().size() > 0){
                        mUnitDataListenner.success(responseListBean.getAction_list().get(0).getCustom_reply());
                    }
                }
                break;
            case "INTENT_SELECT_STOCK":
                // Same flow as the record branch, but with SlotStockModel and only two slot names
                // read.
                if (responseListBean.getSchema().getSlots().size() == 0){
                    //无任何条件
                    mUnitDataListenner.fail("您可以这样说查询西瓜的库存",true);

                } else {
                    //有条件，拼凑model
                        SlotStockModel slotStockModel = new SlotStockModel();
                        for (int i = 0; i < responseListBean.getSchema().getSlots().size(); i++) {
                            UNITServiceChatResultModel.ResultBean.ResponseListBean.SchemaBean.SlotsBean
                                    slotsBean = responseListBean.getSchema().getSlots().get(i);
                            switch (slotsBean.getName()){
                                case "user_wild_ptype":
                                    slotStockModel.setUser_wild_ptype(
                                            slotsBean.getNormalized_word());
                                    break;
                                case "user_order":
                                    slotStockModel.setUser_order(
                                            slotsBean.getNormalized_word());
                                    break;
                            }
                        }
                        // Stock queries go to Report.startSearchStockActivity, whose callback is
                        // mapped to fail in the same way.
                        Report.startSearchStockActivity(activity.get(), slotStockModel, new TransfercenterListener() {
                            @Override
                            public void onCallBack(boolean isSuccess, String message) {
                                mUnitDataListenner.fail(message,isSuccess);
                            }
                        });
                        if (responseListBean.getAction_list().size() > 0){
                            mUnitDataListenner.success(responseListBean.getAction_list().get(0).getCustom_reply());
                        }
                }
                break;
            default:
                mUnitDataListenner.fail("其他查询正在努力学习中",true);
                break;
        }
    }

    /**
     * 处理无意图解析
     * @param responseListBean
     */
    private void resoveDataForQues(UNITServiceChatResultModel.ResultBean.ResponseListBean responseListBean,UnitDataListenner mUnitDataListenner) {
        // Candidates come from qu_res rather than the schema, while the replies below still use
        // the entry's own action list.
        List<UNITServiceChatResultModel.ResultBean.ResponseListBean.QuResBean.CandidatesBean> candidates = responseListBean.getQu_res().getCandidates();
        boolean isSuccess = false;
        // An empty candidate list goes straight to againAsk and returns, so the fallback at the
        // end cannot fire a second time.
        if (candidates.size() == 0){
            //无意图
            againAsk(responseListBean.getAction_list(),mUnitDataListenner);
            return;

        } else {
            for (int j = 0; j < candidates.size(); j++) {
                // Only a candidate whose confidence is exactly 100 is handled, and the loop stops
                // at the first one; e.g. confidences 80, 100, 100 handle the second candidate and
                // ignore the third.
                if (candidates.get(j).getIntent_confidence() == 100){
                    switch (candidates.get(j).getIntent()){
                        case "INTENT_SELECT_RECORD":
                            //单据记录查询
                            SlotRecordCountModel slotRecordCountModel = new SlotRecordCountModel();
                            // Same slot rules as resolveDataForWlb, but read from the candidate's
                            // SlotsBeanX list.
                            if (candidates.get(j).getSlots().size() == 0){
                                //无任何条件
                                mUnitDataListenner.fail("您可以这样说查询重阳节的销售记录或者查询5月到7月的采购单",true);

                            } else {
                                //有条件，拼凑model
                                for (int i = 0; i < candidates.get(j).getSlots().size(); i++) {
                                    UNITServiceChatResultModel.ResultBean.ResponseListBean.QuResBean.CandidatesBean.SlotsBeanX
                                            slotsBeanX = candidates.get(j).getSlots().get(i);
                                    switch (slotsBeanX.getName()){
                                        case "user_etype":
                                            slotRecordCountModel.setUser_etype(slotsBeanX.getNormalized_word());
                                            break;
                                        case "user_operator":
                                            slotRecordCountModel.setUser_operator(slotsBeanX.getNormalized_word());
                                            break;
                                        case "user_billtype":
                                            slotRecordCountModel.setUser_billtype(slotsBeanX.getNormalized_word());
                                            break;
                                        case "user_billstate":
                                            slotRecordCountModel.setUser_billstate(slotsBeanX.getNormalized_word());
                                            break;
                                        case "user_begindate":
                                            slotRecordCountModel.setUser_begindate(slotsBeanX.getNormalized_word());
                                            break;
                                        case "user_enddate":
                                            slotRecordCountModel.setUser_enddate(slotsBeanX.getNormalized_word());
                                            break;
                                        case "user_date":
                                            slotRecordCountModel.setUser_date(slotsBeanX.getNormalized_word());
                                            break;
                                    }
                                }
                                Report.startBillRecordListActivity(activity.get(), slotRecordCountModel, new TransfercenterListener() {
                                    @Override
                                    public void onCallBack(boolean isSuccess, String message) {
                                        mUnitDataListenner.fail(message,isSuccess);
                                    }
                                });
                                if (responseListBean.getAction_list().size() > 0){
                                    mUnitDataListenner.success(responseListBean.getAction_list().get(0).getCustom_reply());
                                }
                            }
                            break;
                        case "INTENT_SELECT_STOCK":
                            if (candidates.get(j).getSlots().size() == 0){
                                //无任何条件
                                mUnitDataListenner.fail("您可以这样说查询西瓜的库存",true);

                            } else {
                                //有条件，拼凑model
                                SlotStockModel slotStockModel = new SlotStockModel();
                                for (int i = 0; i < candidates.get(j).getSlots().size(); i++) {
                                    UNITServiceChatResultModel.ResultBean.ResponseListBean.QuResBean.CandidatesBean.SlotsBeanX
                                            slotsBeanX = candidates.get(j).getSlots().get(i);
                                    switch (slotsBeanX.getName()){
                                        case "user_wild_ptype":
                                            slotStockModel.setUser_wild_ptype(
                                                    slotsBeanX.getNormalized_word());
                                            break;
                                        case "user_order":
                                            slotStockModel.setUser_order(
                                                    slotsBeanX.getNormalized_word());
                                            break;
                                    }
                                }
                                Report.startSearchStockActivity(activity.get(), slotStockModel, new TransfercenterListener() {
                                    @Override
                                    public void onCallBack(boolean isSuccess, String message) {
                                        mUnitDataListenner.fail(message,isSuccess);
                                    }
                                });
                                if (responseListBean.getAction_list().size() > 0){
                                    mUnitDataListenner.success(responseListBean.getAction_list().get(0).getCustom_reply());
                                }
                            }
                            break;
                        // An unsupported intent at confidence 100 still asks again here; the
                        // isSuccess flag set below keeps the fallback from repeating it.
                        default:
                            //再次询问
                            againAsk(responseListBean.getAction_list(),mUnitDataListenner);
                            break;
                    }
                    // Marks that a callback path already ran; without it a handled candidate would
                    // also trigger the fallback againAsk.
                    isSuccess = true;
                    //直接终止循环
                    break;
                }
            }
        }
        //再次询问
        if (!isSuccess){
            // Reached when no candidate has confidence 100, e.g. confidences 90 and 60.
            againAsk(responseListBean.getAction_list(),mUnitDataListenner);
        }
    }

    /**
     * 处理UNIT意图
     * @param responseListBean
     */
    private void resolveDataForUnit(UNITServiceChatResultModel.ResultBean.ResponseListBean responseListBean,UnitDataListenner mUnitDataListenner) {
        // Every action in the list produces its own callback, so a list of three actions can
        // notify the listener three times.
        switch (responseListBean.getSchema().getIntent()){
            case "BUILT_MEASUREMENT":
                List<UNITServiceChatResultModel.ResultBean.ResponseListBean.ActionListBean> action_list =
                        responseListBean.getAction_list();
                for (int i = 0; i < action_list.size(); i++) {
                    switch (action_list.get(i).getType()){
                        case "satisfy":
                            // For measurement, only a satisfy action gives an answer; any other
                            // type sends the conversion hint through fail.
                            mUnitDataListenner.answer(action_list.get(i).getSay());
                            break;
                        default:
                            mUnitDataListenner.fail("您可以这样说一英里等于多少公里",true);
                            break;
                    }
                }
                break;
                default:
                    List<UNITServiceChatResultModel.ResultBean.ResponseListBean.ActionListBean> action1_list =
                            responseListBean.getAction_list();
                    for (int i = 0; i < action1_list.size(); i++) {
                        switch (action1_list.get(i).getType()){
                            case "clarify":
                                // Passes the stored session_id, which is null until setSession_id
                                // is called.
                                mUnitDataListenner.askAgain(action1_list.get(i).getSay(),session_id);
                                break;
                            case "failure":
                                // A failure action is spoken through answer here, whereas againAsk
                                // routes failure to fail.
                                mUnitDataListenner.answer(action1_list.get(i).getSay());
                                break;
                            default:
                                mUnitDataListenner.fail("其他查询正在努力学习中",true);
                                break;
                        }
                    }
                break;
        }
    }

    /**
     * Decides only from a list of exactly one action: clarify asks again with the session id,
     * failure sends that action's text through fail, and any other type gets the generic message.
     * Zero actions, or two or more, always end in the generic fail, e.g. a clarify plus a failure
     * action is never inspected.
     */
    private void againAsk(List<UNITServiceChatResultModel.ResultBean.ResponseListBean.ActionListBean> actionBeans,
                          UnitDataListenner mUnitDataListenner){
        if (actionBeans.size() == 1){
            switch (actionBeans.get(0).getType()){
                case "clarify":
                    //再次询问
                    mUnitDataListenner.askAgain(actionBeans.get(0).getSay(),session_id);
                    break;
                case "failure":
                    //失败
                    mUnitDataListenner.fail(actionBeans.get(0).getSay(),true);
                    break;
                default:
                    mUnitDataListenner.fail("其他查询正在努力学习中",true);
                    break;
            }
        } else {
            mUnitDataListenner.fail("其他查询正在努力学习中",true);
        }
    }

}
