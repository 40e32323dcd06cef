/*
 * Holds the detail-view settings for picking: display names for four custom fields and string
 * flags for shelf-life management, existing allocation, task existence and whether the task is the
 * user's own. Each getter treats null and empty alike through StringUtils.isNullOrEmpty and
 * substitutes a default: a placeholder label for each name, "0" for shelf life, and "false" for
 * the other three flags.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;

/**
 * 拣货单，获取明细配置的数据实体
 *
 */

public class PickingGoodsDetailConfigModel implements Serializable{

    private String custom1name;// 自定义字段1
    private String custom2name;// 自定义字段2
    private String custom3name;// 自定义字段3
    private String custom4name;// 自定义字段4
    private String useshelflifemanage;// 是否启用保质期
    private String haspicked;// 是否已有拣配货位
    private String taskexist;// 任务是否存在
    private String isselftask;//是否为我拣的任务或者绑定了自己的任务

    public String getCustom1name() {
        // A null or empty name yields the placeholder "自定义项1"; the other three name getters do the
        // same with their own digit.
        return StringUtils.isNullOrEmpty(custom1name) ? "自定义项1" : custom1name;
    }

    public void setCustom1name(String custom1name) {
        this.custom1name = custom1name;
    }

    public String getCustom2name() {
        return StringUtils.isNullOrEmpty(custom2name) ? "自定义项2" : custom2name;
    }

    public void setCustom2name(String custom2name) {
        this.custom2name = custom2name;
    }

    public String getCustom3name() {
        return StringUtils.isNullOrEmpty(custom3name) ? "自定义项3" : custom3name;
    }

    public void setCustom3name(String custom3name) {
        this.custom3name = custom3name;
    }

    public String getCustom4name() {
        return StringUtils.isNullOrEmpty(custom4name) ? "自定义项4" : custom4name;
    }

    public void setCustom4name(String custom4name) {
        this.custom4name = custom4name;
    }

    public String getUseshelflifemanage() {
        // The flag is kept as a string, and "0" is the value returned when it is missing.
        return StringUtils.isNullOrEmpty(useshelflifemanage) ? "0" : useshelflifemanage;
    }

    public void setUseshelflifemanage(String useshelflifemanage) {
        this.useshelflifemanage = useshelflifemanage;
    }

    public String getHaspicked() {
        // Lowercased so that a stored "TRUE" or "True" comes back as "true" and matches a plain
        // comparison; taskexist is handled the same way.
        return StringUtils.isNullOrEmpty(haspicked) ? "false" : haspicked.toLowerCase();
    }

    public void setHaspicked(String haspicked) {
        this.haspicked = haspicked;
    }

    public String getTaskexist() {
        return StringUtils.isNullOrEmpty(taskexist) ? "false" : taskexist.toLowerCase();
    }

    public void setTaskexist(String taskexist) {
        this.taskexist = taskexist;
    }

    public String getIsselftask() {
        // Not lowercased, unlike haspicked and taskexist, so a stored "True" is returned as "True"
        // and callers must compare without regard to case.
        return StringUtils.isNullOrEmpty(isselftask) ? "false" : isselftask;
    }

    public void setIsselftask(String isselftask) {
        this.isselftask = isselftask;
    }
}
