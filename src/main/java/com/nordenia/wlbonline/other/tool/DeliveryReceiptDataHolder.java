/*
 * Keeps one process-wide list of delivery receipt models. The setter stores the given list
 * reference, and the getter returns the result of ComFunc.deepCopy applied to that list.
 */
package com.nordenia.wlbonline.other.tool;

import com.telvolia.core.ComFunc;
import com.nordenia.wlbonline.other.model.DeliveryReceiptAtypeModel;

import java.util.ArrayList;

public class DeliveryReceiptDataHolder {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final DeliveryReceiptDataHolder holder = new DeliveryReceiptDataHolder();

    public static DeliveryReceiptDataHolder getInstance(){
        return holder;
    }

    private ArrayList<DeliveryReceiptAtypeModel> receiptAtypeModels;

    public ArrayList<DeliveryReceiptAtypeModel> getReceiptAtypeModels() {
        return ComFunc.deepCopy(receiptAtypeModels);
    }

    public void setReceiptAtypeModels(ArrayList<DeliveryReceiptAtypeModel> receiptAtypeModels) {
        this.receiptAtypeModels = receiptAtypeModels;
    }
}
