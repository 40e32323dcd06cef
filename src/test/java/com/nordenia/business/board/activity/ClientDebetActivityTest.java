package com.nordenia.business.board.activity;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 10.2: the customer debt board shows the total arrears and each customer owing, one row each. */
@RunWith(RobolectricTestRunner.class)
public class ClientDebetActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0602ShowsTheBoard() {
        standIn.server.answerJson("getcustomerarrears", "{\"arrearstotal\":\"1500\",\"detail\":[{\"cfullname\":\"Acme Shop\",\"artotal\":\"1500\",\"aptotal\":\"0\",\"mobile\":\"\",\"bfullname\":\"\"},{\"cfullname\":\"Second Row\",\"artotal\":\"1500\",\"aptotal\":\"0\",\"mobile\":\"\",\"bfullname\":\"\"}]}");
        MenuScreens.waitForTexts(MenuScreens.open("0602", "客户欠款", ClientDebetActivity.class), "1,500.00", "Acme Shop", "Second Row");
    }
}
