/*
 * Serializable record of one chat turn, bundling what the user said, what the bot answered, and
 * which intent, confidence and slots were recognized, together with company, database, operator
 * and device details. RecordDataUtils fills it in two passes, one from the chat result and one
 * from app settings, and then sends each getter's value as a JSON parameter. Each getter turns a
 * null field into an empty string, so a field left unset is reported as "" rather than null.
 */
package com.zalderex.unit.recodData;

import java.io.Serializable;

public class RecordDataModel implements Serializable{

    /**
     * modelanswer          机器人回答的内容
     * modelaction          机器人的主意图（下一步根据哪些东西进行语音识别生成）
     * identifyintention    识别的意图
     * confidence           信度
     * slotposition         识别的意图槽
     */

    private String datetime;
    private String userasked;
    private String modelanswer;
    private String modelaction;
    private String identifyintention;
    /**
     * Kept as text; RecordDataUtils stores the intent confidence after converting it with
     * String.valueOf.
     */
    private String confidence;
    /**
     * RecordDataUtils builds this from each slot's name and normalized word, merged in slot order,
     * and leaves it empty when the result has no slots.
     */
    private String slotposition;
    /**
     * Filled from the log id of the chat result.
     */
    private String userlogid;

    public String getDatetime() {
        // Returns "" for null, the pattern each getter in this class follows so callers never
        // receive null.
        return datetime == null ? "" :datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getUserasked() {
        return userasked == null ? "" :userasked;
    }

    public void setUserasked(String userasked) {
        this.userasked = userasked;
    }

    public String getModelanswer() {
        return modelanswer == null ? "" :modelanswer;
    }

    public void setModelanswer(String modelanswer) {
        this.modelanswer = modelanswer;
    }

    public String getModelaction() {
        return modelaction == null ? "" :modelaction;
    }

    public void setModelaction(String modelaction) {
        this.modelaction = modelaction;
    }

    public String getIdentifyintention() {
        return identifyintention == null ? "" :identifyintention;
    }

    public void setIdentifyintention(String identifyintention) {
        this.identifyintention = identifyintention;
    }

    public String getConfidence() {
        return confidence == null ? "" :confidence;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    public String getSlotposition() {
        return slotposition == null ? "" :slotposition;
    }

    public void setSlotposition(String slotposition) {
        this.slotposition = slotposition;
    }

    public String getUserlogid() {
        return userlogid == null ? "" :userlogid;
    }

    public void setUserlogid(String userlogid) {
        this.userlogid = userlogid;
    }

    /**
     * The fields below come from app configuration values and a fixed device label, and
     * RecordDataUtils sets them once per record.
     */
    private String companyinfo;
    private String dbname;
    private String operatorid;
    private String contoperatorname;
    /**
     * RecordDataUtils sets this to the literal android rather than reading it from configuration.
     */
    private String fromdevice;
    private String deviceid;

    public String getCompanyinfo() {
        return companyinfo == null ? "" :companyinfo;
    }

    public void setCompanyinfo(String companyinfo) {
        this.companyinfo = companyinfo;
    }

    public String getDbname() {
        return dbname == null ? "" :dbname;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public String getOperatorid() {
        return operatorid == null ? "" :operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getContoperatorname() {
        return contoperatorname == null ? "" :contoperatorname;
    }

    public void setContoperatorname(String contoperatorname) {
        this.contoperatorname = contoperatorname;
    }

    public String getFromdevice() {
        return fromdevice == null ? "" :fromdevice;
    }

    public void setFromdevice(String fromdevice) {
        this.fromdevice = fromdevice;
    }

    public String getDeviceid() {
        return deviceid == null ? "" :deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }
}
