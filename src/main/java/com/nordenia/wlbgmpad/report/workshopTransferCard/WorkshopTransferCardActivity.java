/*
 * These overrides fill in a list page for releasing transfer cards. Rows come from
 * GETWSTYPEMOVELIST and show the process order with the product, the quantity still to process and
 * the quantity processed. A chosen row is copied field by field into a
 * WorkshopTransferCardSubmitModel and submitted as a "wstransfercard" through
 * SUBMITWSTYPEMOVEBILL.
 */
package com.nordenia.wlbgmpad.report.workshopTransferCard;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbgmpad.report.PadListActivity;
import com.telvolia.core.network.LiteHttp;

import java.util.List;

/**
 * 描述:转移卡下达页面，列出可下达的工序转移，提交为车间转移卡
 */
public class WorkshopTransferCardActivity extends PadListActivity<WorkshopTransferCardModel.DetailBean> {

    @Override
    protected String defaultTitle() {
        return "转移卡下达";
    }

    @Override
    protected LiteHttp listRequest(LiteHttp liteHttp) {
        return liteHttp.method(HttpsMethodName.GETWSTYPEMOVELIST);
    }

    @Override
    protected List<WorkshopTransferCardModel.DetailBean> rows(String resultString) {
        // Only the detail array of the reply becomes rows.
        return new Gson().fromJson(resultString, WorkshopTransferCardModel.class).getDetail();
    }

    @Override
    protected String[] texts(WorkshopTransferCardModel.DetailBean model) {
        // processorderstr and pfullname are joined by one space. shouldprocessqty and processedqty
        // follow as the two quantity texts.
        return new String[]{model.getProcessorderstr() + " " + model.getPfullname(), model.getShouldprocessqty(), model.getProcessedqty()};
    }

    @Override
    protected String[] submitMethod() {
        // The first element names the bill kind and the second the submit method, in the same
        // two-element form the other list pages use.
        return new String[]{"wstransfercard", HttpsMethodName.SUBMITWSTYPEMOVEBILL};
    }

    @Override
    protected Object detail(WorkshopTransferCardModel.DetailBean row) {
        // The submit line takes the row's fields of the same names.
        return new Gson().fromJson(new Gson().toJson(row), WorkshopTransferCardSubmitModel.class);
    }
}
