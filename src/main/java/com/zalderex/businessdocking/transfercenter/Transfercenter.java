/*
 * Declares two static entry points that take a slot model, JSON text and an Android Context. Both
 * bodies are empty, so calls return at once without reading their arguments.
 */
package com.zalderex.businessdocking.transfercenter;

import android.content.Context;

import com.zalderex.businessdocking.model.SlotRecordCountModel;
import com.zalderex.businessdocking.model.SlotStockModel;

public class Transfercenter {

    public static void resolveSlotRecordCountData(SlotRecordCountModel slotRecordCountModel, String json, Context context) {
    }

    public static void getSlotStockData(SlotStockModel slotStockModel, String json, Context context) {
    }
}
