package com.nordenia.wlbonline.report.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.SalesSummaryPostModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** On the newer screens, a sales summary's line drills to the sales detail (销售明细表), one bill line per row. */
@RunWith(RobolectricTestRunner.class)
public class BaseDetailReportActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aBillLineReadsItsBillThenItsGoodsThenItsFigures() {
        standIn.server.answerJson("publicquery[销售明细表]", "{\"qtyall\":\"5\",\"totalall\":\"1000\",\"detail\":[{\"date\":\"2026-12-01\","
                + "\"vchname\":\"销售单\",\"billnumber\":\"XS-1\",\"cfullname\":\"Lotus Market\",\"efullname\":\"Wang\",\"dfullname\":\"Sales\","
                + "\"pfullname\":\"Green Tea\",\"brandlable\":\"品牌\",\"brandfullname\":\"Hill\",\"klable\":\"仓库\",\"kfullname\":\"Store One\","
                + "\"qty\":\"5\",\"discountprice\":\"200\",\"taxprice\":\"200\",\"discounttotal\":\"1000\",\"tax_total\":\"1000\"}]}");
        Activity summary = Robolectric.buildActivity(Activity.class).setup().get();
        SalesSummaryPostModel line = new SalesSummaryPostModel();  // as the summary's tapped line passes it
        line.setBegindate("2026-12-01");
        line.setEnddate("2026-12-31");
        line.setPtypeid("p1");
        line.setPtypeName("Green Tea");
        BaseDetailReportActivity.Companion.start(summary, 0, line, "本月");
        BaseDetailReportActivity detail = Robolectric.buildActivity(BaseDetailReportActivity.class,
                shadowOf(summary).getNextStartedActivity()).setup().get();
        MenuScreens.waitForTexts(detail, "XS-1", "Lotus Market");
        View row = BillSteps.row(detail, "XS-1");
        // on a phone: the bill's kind, number and date on one line, the customer, the handler beside the department, the goods, the prices beside the totals
        MenuScreens.onScreenInOrder(row.findViewById(R.id.tvBillName), row.findViewById(R.id.tvBillNumber), row.findViewById(R.id.tvDate),
                row.findViewById(R.id.detailFullname), row.findViewById(R.id.etypeView), row.findViewById(R.id.dtypeView),
                row.findViewById(R.id.tvPtypeInfo), row.findViewById(R.id.tvLeftTotal), row.findViewById(R.id.tvRightTotal));
    }
}
