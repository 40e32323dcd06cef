/*
 * Declares a static hook that takes a slot record count model and returns nothing.
 */
package com.zalderex.common;

import com.zalderex.businessdocking.model.SlotRecordCountModel;

public class AnalysisSlotToModel {


    public static void AnalysisRecordCountSlotToModel(SlotRecordCountModel slotRecordCountModel){
    }
}
