/*
 * These overrides fill in a list page for process handover from a single fixed list method. Each
 * row shows the process and product names with the quantity still to process and the quantity
 * handed over. A chosen row is copied into a ProcessSubmitModel and submitted as a
 * "workprocesshandoverbill" through SUBMITHANDOVERBILL.
 */
package com.nordenia.wlbgmpad.report.pH;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbgmpad.report.PadListActivity;
import com.telvolia.core.network.LiteHttp;

import java.util.List;

/**
 * 描述:工序交接页面，列出可交接的工序，提交为工序交接单
 */
public class ProcessHandoverActivity extends PadListActivity<ProcessHandoverModel.DetailBean> {

    @Override
    protected String defaultTitle() {
        return "工序交接";
    }

    @Override
    protected LiteHttp listRequest(LiteHttp liteHttp) {
        return liteHttp.method(HttpsMethodName.GETHANDOVERDATALIST);
    }

    @Override
    protected List<ProcessHandoverModel.DetailBean> rows(String resultString) {
        // Only the detail array of the reply becomes rows.
        return new Gson().fromJson(resultString, ProcessHandoverModel.class).getDetail();
    }

    @Override
    protected String[] texts(ProcessHandoverModel.DetailBean model) {
        // gxfullname and pfullname are joined by one space. shouldprocessqty and handoverqty
        // follow in the order of the two labels in qtyWords.
        return new String[]{model.getGxfullname() + " " + model.getPfullname(), model.getShouldprocessqty(), model.getHandoverqty()};
    }

    @Override
    protected int[] qtyWords() {
        return new int[]{R.string.label_should_qty, R.string.process_handover_single_body_transfer_number};
    }

    @Override
    protected String[] submitMethod() {
        return new String[]{"workprocesshandoverbill", HttpsMethodName.SUBMITHANDOVERBILL};
    }

    @Override
    protected Object detail(ProcessHandoverModel.DetailBean row) {
        // The submit line takes the row's fields of the same names; the row's process is the one moved out.
        ProcessSubmitModel detail = new Gson().fromJson(new Gson().toJson(row), ProcessSubmitModel.class);
        // Set after the JSON copy, so sgxtypeid holds the row's gxtypeid whatever the copy put
        // there.
        detail.setSgxtypeid(row.getGxtypeid());
        return detail;
    }
}
