/*
 * Process-wide singleton that holds one untyped voucher detail list. Every caller of getInstance
 * shares that list, and getDetailsVoucher creates an empty one on first read if none was set.
 */
package com.nordenia.wlbbusinesscommon.fa;

import java.util.ArrayList;

public class VoucherDataHolder {
    private static final VoucherDataHolder holder = new VoucherDataHolder();

    public static VoucherDataHolder getInstance() {
        return holder;
    }

    private ArrayList detailsVoucher;

    public ArrayList getDetailsVoucher() {
        if(detailsVoucher == null) {
            detailsVoucher = new ArrayList();
        }
        return detailsVoucher;
    }

    public void setDetailsVoucher(ArrayList detailsVoucher) {
        this.detailsVoucher = detailsVoucher;
    }
}
