/*
 * A process-wide, eagerly created singleton that parks a voucher detail list between screens.
 * getDetailsVoucher creates an empty list on demand whenever none is stored, including after
 * setDetailsVoucher(null).
 */
package com.nordenia.wlbaifinance.voucher;

import java.util.ArrayList;

/**
 * 凭证临时data单例
 */
public class VoucherDataHolder {

    private static final VoucherDataHolder holder = new VoucherDataHolder();

    public static VoucherDataHolder getInstance() {
        return holder;
    }

    private ArrayList detailsVoucher;

    //获取detailsVoucher
    public ArrayList getDetailsVoucher() {
        if (null == detailsVoucher) {
            detailsVoucher = new ArrayList();
        }
        return detailsVoucher;
    }

    //存储detailsVoucher
    public void setDetailsVoucher(ArrayList detailsVoucher) {
        this.detailsVoucher = detailsVoucher;
    }

}
