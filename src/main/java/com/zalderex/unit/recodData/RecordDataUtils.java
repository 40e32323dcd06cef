/*
 * Gathers one chat turn into a RecordDataModel and posts it to a remote server. setRecordData
 * writes the user's text first, then intent, confidence, slots, action and log id from a UNIT
 * service chat result, then the time and the company, database, operator and device settings. http
 * sends each model field as a JSON parameter through a LiteHttp builder. Both run on one shared
 * instance obtained through getInstance.
 */
package com.zalderex.unit.recodData;

import android.content.Context;

import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.zalderex.unit.service_chat.UNITServiceChatResultModel;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordDataUtils {

    /**
     * Holder class: the JVM builds UTILS when the holder is first initialized, which happens on
     * the first getInstance call, so the single instance is created lazily without explicit
     * locking.
     */
    private static class RecordDataUtilsHolder {
        private static final RecordDataUtils UTILS = new RecordDataUtils();
    }

    /**
     * Held weakly so this long-lived singleton does not keep an Activity or other Context from
     * being garbage collected.
     */
    private WeakReference<Context> context;

    public static RecordDataUtils getInstance() {
        return RecordDataUtilsHolder.UTILS;
    }

    private RecordDataUtils() {
    }

    public void setContext(Context context) {
        this.context = new WeakReference<>(context);
    }

    /**
     * 数据类
     */
    private RecordDataModel recordDataModel;

    public RecordDataModel getRecordDataModel() {
        return recordDataModel == null ? new RecordDataModel() : recordDataModel;
    }

    public void setRecordDataModel(RecordDataModel recordDataModel) {
        this.recordDataModel = recordDataModel;
    }

    /**
     * 为数据类赋值
     */
    public void setRecordData(UNITServiceChatResultModel result, String astString) {
        RecordDataModel dataModel = getRecordDataModel();

        dataModel.setUserasked(astString);

        setDataForUnit(dataModel, result);

        // Runs even when the chat result has no result body, so the time and settings are still
        // recorded.
        setDataForBase(dataModel);
    }

    /**
     * 设置UNIT的数据
     */
    private void setDataForUnit(RecordDataModel dataModel, UNITServiceChatResultModel result) {
        // A result with no body leaves every chat-derived field unset, including the log id, so
        // they are later sent as empty strings.
        if (result.getResult() == null) {
            return;
        }
        List<UNITServiceChatResultModel.ResultBean.ResponseListBean> response_list = result.getResult().getResponse_list();
        // The log id is stored before the empty-list check, so it is kept even when there are no
        // responses.
        dataModel.setUserlogid(result.getResult().getLog_id());
        if (response_list.size() == 0) {
            return;
        }
        // Only the first response is read; the type of its first action becomes modelaction, and
        // an empty action list leaves that field blank.
        List<UNITServiceChatResultModel.ResultBean.ResponseListBean.ActionListBean> action_list = response_list.get(0).getAction_list();
        if (action_list.size() != 0) {
            dataModel.setModelaction(action_list.get(0).getType());
        }
        UNITServiceChatResultModel.ResultBean.ResponseListBean.SchemaBean schema = response_list.get(0).getSchema();
        dataModel.setIdentifyintention(schema.getIntent());
        dataModel.setConfidence(String.valueOf(schema.getIntent_confidence()));
        // Starts empty and is extended once per slot: each slot's name and normalized word are
        // first merged with StringUtils.MultipleInOne, then that pair is merged onto the running
        // string, so with no slots the stored value stays empty.
        String slotposition = "";
        for (int i = 0; i < schema.getSlots().size(); i++) {
            UNITServiceChatResultModel.ResultBean.ResponseListBean.SchemaBean.SlotsBean slotsBean = schema.getSlots().get(i);
            slotposition =
                    StringUtils.MultipleInOne(slotposition,
                            StringUtils.MultipleInOne(slotsBean.getName(), slotsBean.getNormalized_word()));
        }
        dataModel.setSlotposition(slotposition);
    }

    /**
     * 设置BASE的数据
     */
    private void setDataForBase(RecordDataModel dataModel) {
        // The timestamp is taken when the record is built, not when http sends it.
        dataModel.setDatetime(DateTimeUtils.getNowDateString());
        dataModel.setCompanyinfo(AppConfig.getAppParams().getValue("companyinfo"));
        dataModel.setDbname(AppConfig.getAppParams().getValue("dbname"));
        dataModel.setOperatorid(AppConfig.getAppParams().getValue("operatorid"));
        dataModel.setContoperatorname(AppConfig.getAppParams().getValue("operatorname"));
        dataModel.setFromdevice("android");
        dataModel.setDeviceid(AppConfig.getAppParams().getValue("deviceid"));
    }

    /**
     * Posts to method wlbUnitChatNews on the ConstValue.WLBOUTSERVERURL server and reads the
     * stored model field directly, so setRecordDataModel must have stored a model first.
     */
    public void http() {
        LiteHttp.with()
                .server(ConstValue.WLBOUTSERVERURL)
                .method("wlbUnitChatNews")
                .jsonParam("datetime", recordDataModel.getDatetime())
                .jsonParam("userasked", recordDataModel.getUserasked())
                .jsonParam("modelanswer", recordDataModel.getModelanswer())
                .jsonParam("modelaction", recordDataModel.getModelaction())
                .jsonParam("identifyintention", recordDataModel.getIdentifyintention())
                .jsonParam("confidence", recordDataModel.getConfidence())
                .jsonParam("slotposition", recordDataModel.getSlotposition())
                .jsonParam("userlogid", recordDataModel.getUserlogid())
                .jsonParam("companyinfo", recordDataModel.getCompanyinfo())
                .jsonParam("dbname", recordDataModel.getDbname())
                .jsonParam("operatorid", recordDataModel.getOperatorid())
                .jsonParam("contoperatorname", recordDataModel.getContoperatorname())
                .jsonParam("fromdevice", recordDataModel.getFromdevice())
                .jsonParam("deviceid", recordDataModel.getDeviceid())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int i, String s, String s1, JSONObject jsonObject) throws JSONException {

                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                })
                .post();
    }
}
