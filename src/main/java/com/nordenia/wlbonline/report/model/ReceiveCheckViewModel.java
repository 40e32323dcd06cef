/*
 * Chooses, once per instance, the three strings a receive or pay check screen needs: a localized
 * title, a server method name and a request key name. The constructor sets all three from the enum
 * in one switch, and the getters only read them back. The ActivitySupportParent is used only in
 * the constructor, to resolve the title resource.
 */
package com.nordenia.wlbonline.report.model;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;

import java.io.Serializable;

/**
 * 往来核销
 */

public class ReceiveCheckViewModel {

    /**
     * Each constant carries an int id. setTypeId changes it on the shared enum constant, so every
     * holder of that constant sees the new value.
     */
    public enum ReceiveCheckViewModelType implements Serializable{
        ReceiveCheckViewModel_receive(0),
        ReceiveCheckViewModel_pay(1);

        private int typeId;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        ReceiveCheckViewModelType(int typeId) {
            this.typeId = typeId;
        }
    }

    private String titleString;

    private String apiMethod;

    private String uploadTypeId;

    private ReceiveCheckViewModelType type;

    public ReceiveCheckViewModel(ActivitySupportParent activity, ReceiveCheckViewModelType type) {
        this.type = type;
        // A null type makes this switch throw NullPointerException. A constant with no case leaves
        // all three strings null.
        switch (type) {
            case ReceiveCheckViewModel_receive:
                this.titleString = activity.getString(R.string.receive_check_title);
                this.apiMethod = "getaraccountcheck";
                this.uploadTypeId = "ctypeid";
                break;
            case ReceiveCheckViewModel_pay:
                this.titleString = activity.getString(R.string.pay_check_title);
                this.apiMethod = "getapaccountcheck";
                this.uploadTypeId = "btypeid";
                break;
            default:
                break;
        }
    }

    public String getTitleString() {
        return titleString;
    }

    public String getApiMethod() {
        return apiMethod;
    }

    public String getUploadTypeId() {
        return uploadTypeId;
    }

    public ReceiveCheckViewModelType getType() {
        return type;
    }
}
