/*
 * Click handler that opens the SN scanning screen for one inspection item, passing its ktypeid, an
 * order key and the activity's cached serials, with request code 20.
 */
package com.nordenia.wlbonline.checkgoods.activity

import android.view.View
import com.nordenia.wlbbusinesscommon.scan.activity.WlbScanSNActivity
import com.nordenia.wlbonline.checkgoods.model.CheckGoodsDetailModel
import com.telvolia.core.kotlin.isEmpty

/**
 * @description : "跳转增加sn码"
 */
internal class CheckItemAction(
    private val item:CheckGoodsDetailModel,
    private val activity: CheckGoodsDetailActivityfromv300
) : (View) -> Unit {
    override fun invoke(it: View) {
        item?.apply {
            // An empty dlyorder is replaced with the current time in milliseconds, so the scan
            // screen always gets a non-empty key.
            if(dlyorder.isEmpty()) dlyorder=System.currentTimeMillis().toString()
           var sn= activity.getPtypeSn(activity.cacheSn)
            WlbScanSNActivity.startScanSnWithResultFrom300(activity,"","",
                ktypeid,dlyorder, ArrayList(sn), 20)
        }
    }
}
