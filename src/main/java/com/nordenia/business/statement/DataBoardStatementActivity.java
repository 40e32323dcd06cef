/*
 * A StatementActivity that opens a report for a date range chosen by the caller. fromActivity
 * packs the report id, title and begin and end dates into the intent. onCreate copies those dates,
 * plus a fixed custom-range name, into statementModel's parameters before the parent's onCreate
 * runs, so the parent sees them from the start. onCreateEveryThing always passes false, whatever
 * value it receives.
 */
package com.nordenia.business.statement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DataBoardStatementActivity extends  StatementActivity {

    /**
     * The "begindate" and "enddate" keys must match the ones read back in onCreate.
     */
    public static void fromActivity(Activity activity, String reportId,
                                    String title,String begindateString,String enddateString ){
        Intent intent = new Intent(activity,DataBoardStatementActivity.class);
        intent.putExtra("reportid", reportId);
        intent.putExtra("title", title);
        intent.putExtra("begindate", begindateString);
        intent.putExtra("enddate", enddateString);
        activity.startActivity(intent);
    }

    /**
     * 设置报表页面的自定义时间
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statementModel.getParam().setBegindate(getIntent().getStringExtra("begindate"));
        statementModel.getParam().setEnddate(getIntent().getStringExtra("enddate"));
        statementModel.getParam().setDatename("自定义");
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onCreateEveryThing(boolean hasHideSubmitBtn) {
        super.onCreateEveryThing(false);
    }
}
