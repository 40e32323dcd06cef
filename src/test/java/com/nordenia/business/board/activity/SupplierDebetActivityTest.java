package com.nordenia.business.board.activity;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 10.17: the supplier debt board shows the total owed and the suppliers. */
@RunWith(RobolectricTestRunner.class)
public class SupplierDebetActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0620ShowsTheBoard() {
        standIn.server.answerJson("getsupplierarrears", "{\"arrearstotal\":\"700\",\"detail\":[{\"bfullname\":\"Tea Supplier\",\"aptotal\":\"700\",\"artotal\":\"0\",\"cfullname\":\"\",\"mobile\":\"\"},{\"bfullname\":\"Second Row\",\"aptotal\":\"700\",\"artotal\":\"0\",\"cfullname\":\"\",\"mobile\":\"\"}]}");
        MenuScreens.waitForTexts(MenuScreens.open("0620", "供应商欠款", SupplierDebetActivity.class), "700.00", "Tea Supplier", "Second Row");
    }
}
