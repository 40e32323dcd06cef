/*
 * Maps the receive-or-pay statement type to its screen title, the server method to call, and the
 * JSON key under which the partner ID is sent.
 */
package com.nordenia.business.main.customer;

import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.R;

import java.io.Serializable;

public class ReceiveCheckViewModel {

    //收款或者付款
    public enum ReceiveCheckViewModelType implements Serializable {

        /**
         * typeId holds 0 for receive and 1 for pay. The enum travels through the intent as a
         * Serializable extra.
         */
        ReceiveCheckViewModel_receive(0), ReceiveCheckViewModel_pay(1);
        private int typeId;
        public int getTypeId() {return typeId;}
        public void setTypeId(int typeId){this.typeId=typeId;}
        ReceiveCheckViewModelType(int typeId) {
            this.typeId = typeId;
        }
    }

    private ReceiveCheckViewModelType type;
    private String uploadTypeId;
    private String apiMethod;
    private String titleString;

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

    /**
     * Receive uses getaraccountcheck with the key ctypeid, and pay uses getapaccountcheck with the
     * key btypeid. The activity sends its btypeid value under either key.
     */
    public ReceiveCheckViewModel(ActivitySupportParent parent, ReceiveCheckViewModelType type) {
        this.type = type;
        switch (type) {
            case ReceiveCheckViewModel_receive:
                titleString = parent.getString(R.string.receive_check_title);
                apiMethod = "getaraccountcheck";
                uploadTypeId = "ctypeid";
                break;
            case ReceiveCheckViewModel_pay:
                titleString = parent.getString(R.string.pay_check_title);
                apiMethod = "getapaccountcheck";
                uploadTypeId = "btypeid";
                break;
        }
    }
}
