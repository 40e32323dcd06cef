package com.nordenia.business.board.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The customer debt board shows the total arrears and each customer owing, one row each. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ClientDebetActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0602ShowsTheBoard() {
        standIn.server.answerJson("getcustomerarrears", "{\"arrearstotal\":\"1500\",\"detail\":[{\"cfullname\":\"Acme Shop\",\"artotal\":\"1500\",\"aptotal\":\"0\",\"mobile\":\"555-1\",\"bfullname\":\"\"},{\"cfullname\":\"Second Row\",\"artotal\":\"1500\",\"aptotal\":\"0\",\"mobile\":\"\",\"bfullname\":\"\"}]}");
        ClientDebetActivity board = MenuScreens.open("0602", "客户欠款", ClientDebetActivity.class);
        MenuScreens.waitForTexts(board, "1,500.00", "Acme Shop", "Second Row");
        // the card's name, its total beside its word, then each customer: rank, name, amount, phone on one line; 查看全部 last
        View first = ((RecyclerView) board.findViewById(R.id.recycler)).getChildAt(0);
        MenuScreens.onScreenInOrder(board.findViewById(R.id.txt_name), board.findViewById(R.id.txt_total_debet), first.findViewById(R.id.txt_num),
                first.findViewById(R.id.txt_name), first.findViewById(R.id.txt_receive_money), first.findViewById(R.id.img_phone),
                board.findViewById(R.id.txt_show_all));
    }
}
