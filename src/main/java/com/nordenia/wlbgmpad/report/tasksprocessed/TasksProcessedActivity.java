/*
 * Lists waiting tasks through GETWAITINGTASKLIST, sending the page parameter as menuid. Each row
 * shows the task bill number with the product name, then qty and processedqty. Only the title, the
 * request, the parsing and the texts are overridden here; submitMethod and detail are not.
 */
package com.nordenia.wlbgmpad.report.tasksprocessed;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbgmpad.report.PadListActivity;
import com.telvolia.core.network.LiteHttp;

import java.util.List;

/**
 * 描述:待处理任务页面，1601和1607各自以菜单编号查询任务列表
 */
public class TasksProcessedActivity extends PadListActivity<TasksProcessedModel.DetailBean> {

    @Override
    protected String defaultTitle() {
        return "待处理任务";
    }

    @Override
    protected LiteHttp listRequest(LiteHttp liteHttp) {
        // pageparam is sent unchanged as menuid, so the same page serves each menu and the server
        // chooses the tasks.
        return liteHttp.method(HttpsMethodName.GETWAITINGTASKLIST).jsonParam("menuid", pageparam);
    }

    @Override
    protected List<TasksProcessedModel.DetailBean> rows(String resultString) {
        // Only detail becomes rows; recordcount is parsed but not used here.
        return new Gson().fromJson(resultString, TasksProcessedModel.class).getDetail();
    }

    @Override
    protected String[] texts(TasksProcessedModel.DetailBean model) {
        // The bill number and product name are joined by one space, for example "RW-01 Bracket".
        return new String[]{model.getTaskbillnumber() + " " + model.getPfullname(), model.getQty(), model.getProcessedqty()};
    }
}
