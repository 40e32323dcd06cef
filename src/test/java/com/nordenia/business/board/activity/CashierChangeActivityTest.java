package com.nordenia.business.board.activity;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.baseboardinfo.activity.PaymentsChangeCashActivity;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The cash/bank change board shows the change and the cash page; a tap on the cash page opens the cash details. */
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
                + "\"paymenttotal\":\"300\",\"detail\":[{\"summary\":\"Sale receipt\",\"total\":\"800\",\"date\":\"2026-12-14\",\"direction\":\"收\"},"
                + "{\"summary\":\"Rent\",\"total\":\"300\",\"date\":\"2026-12-13\",\"direction\":\"支\"}]}");
        CashierChangeActivity board = MenuScreens.open("0614", "资金收支变化", CashierChangeActivity.class);
        MenuScreens.waitForTexts(board, "2,000.00", "800.00");
        // on a phone: the balance beside its word, then the cash page: 现金 beside its date, its balance, received and paid beside their words
        MenuScreens.onScreenInOrder(BillSteps.text(board.getWindow().getDecorView(), "资金余额"), board.findViewById(R.id.txt_buy_total_count),
                BillSteps.text(board.getWindow().getDecorView(), "现金"), board.findViewById(R.id.txt_date), board.findViewById(R.id.txt_money_count),
                BillSteps.text(board.getWindow().getDecorView(), "收入"), board.findViewById(R.id.txt_get),
                BillSteps.text(board.getWindow().getDecorView(), "支出"), board.findViewById(R.id.txt_pay));
        MenuScreens.tapRow(board, "现金");
        PaymentsChangeCashActivity cash = MenuScreens.follow(board, PaymentsChangeCashActivity.class);
        MenuScreens.waitForTexts(cash, "Sale receipt", "800元", "Rent", "300元");
        // the account beside its month, the total, received and paid beside their words, then a line: its mark, what, the amount, when
        View row = ((RecyclerView) cash.findViewById(R.id.recyclerView)).getChildAt(0);
        MenuScreens.onScreenInOrder(cash.findViewById(R.id.text_from), cash.findViewById(R.id.text_time), cash.findViewById(R.id.text_price),
                cash.findViewById(R.id.text_get_title), cash.findViewById(R.id.text_get_price), cash.findViewById(R.id.text_push_title),
                cash.findViewById(R.id.text_push_price), row.findViewById(R.id.img_pay_state), row.findViewById(R.id.text_name),
                row.findViewById(R.id.text_price), row.findViewById(R.id.text_time));
        // income's mark and payment's are told apart at a glance (two near-identical greens stood there)
        int got = ((GradientDrawable) ((ImageView) row.findViewById(R.id.img_pay_state)).getDrawable()).getColor().getDefaultColor();
        View paid = ((RecyclerView) cash.findViewById(R.id.recyclerView)).getChildAt(1);
        int spent = ((GradientDrawable) ((ImageView) paid.findViewById(R.id.img_pay_state)).getDrawable()).getColor().getDefaultColor();
        float[] gotHsv = new float[3], spentHsv = new float[3];
        Color.colorToHSV(got, gotHsv);
        Color.colorToHSV(spent, spentHsv);
        float apart = Math.abs(gotHsv[0] - spentHsv[0]);
        assertTrue("income's and payment's marks differ in hue: " + apart, Math.min(apart, 360 - apart) > 60);
    }
}
