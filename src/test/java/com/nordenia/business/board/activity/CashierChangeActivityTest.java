package com.nordenia.business.board.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.baseboardinfo.activity.PaymentsChangeCashActivity;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Job 10.11: the cash/bank change board shows the balance beside its word and the cash page with its words; a tap on the cash page opens the cash details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CashierChangeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0614ShowsTheChangeAndTheCashDetails() {
        standIn.server.answerJson("getreceiveandpaychanges", "{\"total\":\"2000\",\"cashdata\":{\"total\":\"500\",\"gathertotal\":\"800\","
                + "\"paymenttotal\":\"300\",\"date\":\"2026-12-14\"},\"depositdata\":{\"total\":\"1500\",\"gathertotal\":\"1600\","
                + "\"paymenttotal\":\"100\",\"date\":\"2026-12-14\"}}");
        standIn.server.answerJson("getcashdetail", "{\"name\":\"Cash\",\"month\":\"2026-12\",\"total\":\"500\",\"gathertotal\":\"800\","
                + "\"paymenttotal\":\"300\",\"detail\":[{\"summary\":\"Sale receipt\",\"total\":\"800\",\"date\":\"2026-12-14\",\"direction\":\"1\"}]}");
        CashierChangeActivity board = MenuScreens.open("0614", "资金收支变化", CashierChangeActivity.class);
        MenuScreens.waitForTexts(board, "2,000.00", "800.00");
        // on a phone: the title, 资金余额 beside the total, the cash page: 现金 beside its month, its total, 收入 and 支出 beside theirs
        // (all stood stacked in id order without a word, under a blank strip)
        View page = board.getWindow().getDecorView();
        MenuScreens.onScreenInOrder(board.findViewById(R.id.txt_name), BillSteps.text(page, "资金余额"), BillSteps.text(page, "2,000.00"),
                BillSteps.text(page, "现金"), BillSteps.text(page, "2026-12-14"), BillSteps.text(page, "500.00"), BillSteps.text(page, "收入"),
                BillSteps.text(page, "800.00"), BillSteps.text(page, "支出"), BillSteps.text(page, "300.00"));
        ((View) board.findViewById(R.id.txt_money_count).getParent()).performClick();
        PaymentsChangeCashActivity cash = MenuScreens.follow(board, PaymentsChangeCashActivity.class);
        MenuScreens.waitForTexts(cash, "Sale receipt", "800元");
        // the account beside its month, the total, received and paid beside their words, then a line: its mark, what, the amount, when
        View row = ((RecyclerView) cash.findViewById(R.id.recyclerView)).getChildAt(0);
        MenuScreens.onScreenInOrder(cash.findViewById(R.id.text_from), cash.findViewById(R.id.text_time), cash.findViewById(R.id.text_price),
                cash.findViewById(R.id.text_get_title), cash.findViewById(R.id.text_get_price), cash.findViewById(R.id.text_push_title),
                cash.findViewById(R.id.text_push_price), row.findViewById(R.id.img_pay_state), row.findViewById(R.id.text_name),
                row.findViewById(R.id.text_price), row.findViewById(R.id.text_time));
    }
}
