/*
 * Hosts the reimbursement analysis screen, which has five section views under one pull-to-refresh
 * layout. A pull clears five done flags and asks every section to reload. Each section's finish
 * callback sets its own flag and calls setRefresh, which stops the spinner only once all five
 * flags are true. The flags are the only state the callbacks share, so a section that never
 * reports back keeps the spinner turning.
 */
package com.nordenia.business.Reimbursement.kanban.activity;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordenia.business.Reimbursement.kanban.Interface.ReimburseRefreshInterface;
import com.nordenia.business.Reimbursement.kanban.view.ReimburseAnalysisAllLookView;
import com.nordenia.business.Reimbursement.kanban.view.ReimburseAnalysisProjectProportionView;
import com.nordenia.wlbonline.board.activity.ReimburseAnalysisTrendView;
import com.nordenia.wlbonline.board.activity.ReimburseBranchRankView;
import com.nordenia.wlbonline.board.activity.ReimbursePersonRankView;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;

/**
 * 费用报销
 */
public class ReimburseAnalysisActivity extends BaseModelActivity {
    private SwipeRefreshLayout swipeRefresh;//刷新控件
    private ReimburseAnalysisAllLookView allLookView;//全览页面
    private ReimburseAnalysisTrendView trendView;
    private ReimburseAnalysisProjectProportionView proView;
    private ReimburseBranchRankView brankView;
    private ReimbursePersonRankView personView;

    /**
     * One done flag per section, each false until that section's finish callback runs; setRefresh
     * needs every one true, so a single flag left false stops the spinner from being hidden.
     */
    private boolean allLookIsRefresh=false,trendIsRefresh=false,proIsRefresh=false,brankIsRefresh=false,personIsRefresh=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs, so the views exist for the
        // findViewById lookups in initView.
        setContentView(R.layout.activity_reimburse_analysis_tel);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        swipeRefresh= (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        allLookView= (ReimburseAnalysisAllLookView) findViewById(R.id.allLookView);
        trendView=findViewById(R.id.trendView);
        proView=findViewById(R.id.proView);
        brankView=findViewById(R.id.brankView);
        personView=findViewById(R.id.personView);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initData() {
        setTitle(com.nordenia.wlbgmpad.R.string.reimburse_analysis_title);
    }

    @Override
    protected void personalMethod() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Flags are cleared before refresh() is called, so a section that reports back
                // straight away inside refresh() still counts for this round instead of being
                // wiped afterwards.
                allLookIsRefresh=false;
                 trendIsRefresh=false;
                 proIsRefresh=false;
                 brankIsRefresh=false;
                 personIsRefresh=false;
                refresh();
            }
        });

        // All five listeners follow the same pattern: mark their own section done, then let
        // setRefresh decide whether every section has finished.
        allLookView.setRefreshInterface(new ReimburseRefreshInterface() {
            @Override
            public void refreshFinish(boolean state) {
                allLookIsRefresh=true;
                setRefresh();
            }
        });

        trendView.setRefreshInterface(new ReimburseRefreshInterface() {
            @Override
            public void refreshFinish(boolean state) {
                trendIsRefresh=true;
                setRefresh();

            }
        });
        proView.setRefreshInterface(new ReimburseRefreshInterface() {
            @Override
            public void refreshFinish(boolean state) {
                proIsRefresh=true;
                setRefresh();

            }
        });
        brankView.setRefreshInterface(new ReimburseRefreshInterface() {
            @Override
            public void refreshFinish(boolean state) {
                brankIsRefresh=true;
                setRefresh();
            }
        });
        personView.setRefreshInterface(new ReimburseRefreshInterface() {
            @Override
            public void refreshFinish(boolean state) {
                personIsRefresh=true;
                setRefresh();
            }
        });
    }

    /**
     * Asks the five sections to reload in turn but leaves the flags alone; a caller that wants the
     * spinner to wait for this round must clear them first, as onRefresh does.
     */
    public void refresh(){

        allLookView.refresh();
        trendView.refresh();
        proView.refresh();
        brankView.refresh();
        personView.refresh();


    }
    /**
     * Example: after a pull, if four sections have finished and the person ranking has not, the
     * check is false and the spinner keeps turning until that last callback arrives.
     */
    private void setRefresh(){
        if (allLookIsRefresh&&trendIsRefresh&&proIsRefresh&&brankIsRefresh&&personIsRefresh){
            swipeRefresh.setRefreshing(false);

        }
    }
}
