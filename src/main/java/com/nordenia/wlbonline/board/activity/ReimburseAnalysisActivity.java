/*
 * Hosts five report views inside a SwipeRefreshLayout and stops the refresh spinner only after all
 * five have reported back. A pull clears the five flags and calls refresh() on each view. Each
 * view's ReimburseRefreshInterface callback sets its own flag and calls setRefresh, which ends
 * refreshing once every flag is true. The callbacks are registered in personalMethod.
 */
package com.nordenia.wlbonline.board.activity;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.tool.ReimburseRefreshInterface;

@BaiduStatistics("报销分析")
public class ReimburseAnalysisActivity extends BaseModelActivity {

    private SwipeRefreshLayout swipeRefresh;
    private ReimburseAnalysisAllLookView allLookView;
    private ReimburseAnalysisTrendView trendView;
    private ReimburseAnalysisProjectProportionView proView;
    private ReimburseBranchRankView brankView;
    private ReimbursePersonRankView personView;

    /**
     * One flag per view. Each is set to true once that view calls refreshFinish after the last
     * pull. They start false.
     */
    private boolean allLookIsRefresh=false;
    private boolean trendIsRefresh=false;
    private boolean proIsRefresh=false;
    private boolean brankIsRefresh=false;
    private boolean personIsRefresh=false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_reimburse_analysis);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        swipeRefresh=(SwipeRefreshLayout)findViewById(R.id.swipeRefresh);
        allLookView=(ReimburseAnalysisAllLookView)findViewById(R.id.allLookView);
        trendView=(ReimburseAnalysisTrendView)findViewById(R.id.trendView);
        proView=(ReimburseAnalysisProjectProportionView)findViewById(R.id.proView);
        brankView=(ReimburseBranchRankView)findViewById(R.id.brankView);
        personView=(ReimbursePersonRankView)findViewById(R.id.personView);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void personalMethod() {

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the flags before refresh() makes sure only completions from this pull
                // count toward stopping the spinner.
                allLookIsRefresh=false;
                trendIsRefresh=false;
                proIsRefresh=false;
                brankIsRefresh=false;
                personIsRefresh=false;
                refresh();
            }
        });

        // The boolean argument is ignored. Any call of refreshFinish marks the view as done,
        // whatever the outcome of its request.
        allLookView.setRefreshInterface(new ReimburseRefreshInterface() {
            @Override
            public void refreshFinish(boolean b) {
                allLookIsRefresh=true;
                setRefresh();
            }
        });

        trendView.setRefreshInterface(new ReimburseRefreshInterface() {
            @Override
            public void refreshFinish(boolean b) {
                trendIsRefresh=true;
                setRefresh();
            }
        });

        proView.setRefreshInterface(new ReimburseRefreshInterface() {
            @Override
            public void refreshFinish(boolean b) {
                proIsRefresh=true;
                setRefresh();
            }
        });

        brankView.setRefreshInterface(new ReimburseRefreshInterface() {
            @Override
            public void refreshFinish(boolean b) {
                brankIsRefresh=true;
                setRefresh();
            }
        });

        personView.setRefreshInterface(new ReimburseRefreshInterface() {
            @Override
            public void refreshFinish(boolean b) {
                personIsRefresh=true;
                setRefresh();
            }
        });
    }
    public void refresh(){
        allLookView.refresh();
        trendView.refresh();
        proView.refresh();
        brankView.refresh();
        personView.refresh();
    }
    /**
     * The spinner stops only when all five flags are true. If one view never calls back,
     * refreshing stays on.
     */
    private void setRefresh(){
        if(allLookIsRefresh&&trendIsRefresh&&proIsRefresh&&brankIsRefresh&&personIsRefresh){
            swipeRefresh.setRefreshing(false);
        }
    }
}
