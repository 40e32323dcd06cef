/*
 * Tests the whole-position move screen on a phone. The first test makes the device report a PDA
 * model so a broadcast scan supplies the position, then checks the screen's order and that the
 * goods code and barcode sit apart on one line. The second opens and backs out of both position
 * pickers, then picks in 货位 and checks that only 货位 takes the value, although both rows wait on
 * the same kind of answer.
 */
package com.nordenia.wlbonline.bill.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.baseinfo.activity.PositionQtyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import server.Screens;
import server.StandIn;

/** Newer screen, from its server menu: moving a whole position reads 仓库, 货位 and 移入货位, then the scanned position's
 *  goods (name, details, comment, 货位库存： before the stock), then 保存 at the foot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillPositionMoveActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void scannedPositionReadsInOrder() {
        // The screen starts from the logged-in state alone; its menu entry has an empty bill type
        // and no billinfo setting is answered.
        Screens.loggedIn();
        // The store shown on open, which 237 waits for.
        standIn.server.answerJson("getpositionallotktypeinfo", "{\"ktypeid\":\"k1\",\"kfullname\":\"Main Store\"}");
        // Whatever is scanned, the server answers position A-01 in the same store.
        standIn.server.answerJson("getscanpositioninfo", "{\"ktypeid\":\"k1\",\"kfullname\":\"Main Store\",\"positionid\":\"p1\",\"positionname\":\"A-01\"}");
        // One goods row with rowno 1; the row shows it as "1  Green Tea", the number and name
        // joined by two spaces.
        standIn.server.answerJson("getpositionptypelist", "{\"ktypeid\":\"k1\",\"kfullname\":\"Main Store\",\"ptypelist\":[{\"rowno\":1,"
                + "\"pfullname\":\"Green Tea\",\"pusercode\":\"DF-5006\",\"barcode\":\"9802\",\"standard\":\"500g\",\"pcomment\":\"fragile\",\"qtyname\":\"12 box\"}]}");
        ShadowBuild.setModel("50 series");  // an iData PDA: its scans arrive as broadcasts
        BillPositionMoveActivity move = MenuScreens.serverMenu(new MenuModel("Stock", "6", "00608", "整货位移库", "", "", BillPositionMoveActivity.class.getName(), "", "", "", ""), BillPositionMoveActivity.class);
        MenuScreens.waitForTexts(move, "Main Store");
        // Text "A01" differs from the shown "A-01", so the name on screen comes from the answer,
        // not the scan.
        move.sendBroadcast(new Intent("android.intent.action.SCANRESULT").putExtra("value", "A01"));
        MenuScreens.waitForTexts(move, "A-01", "1  Green Tea");
        View root = move.getWindow().getDecorView();
        View row = BillSteps.row(move, "1  Green Tea");
        // Head fields first, then the row's name, details, comment, stock label and quantity, with
        // save last.
        MenuScreens.onScreenInOrder(BillSteps.text(root, "仓库"), BillSteps.text(root, "货位"), BillSteps.text(root, "移入货位"),
                row.findViewById(R.id.ptypename), BillSteps.text(row, "500g"), row.findViewById(R.id.txtcomment), row.findViewById(R.id.txtQtyName),
                row.findViewById(R.id.txtqty), move.findViewById(R.id.btnSave));
        // two values a line: the first at the line's start, the second at its end, apart (they ran together as DF-50069802)
        TextView code = BillSteps.text(row, "DF-5006"), barcode = BillSteps.text(row, "9802");
        // The one line holding both the code and the barcode.
        View line = (View) code.getParent();
        MenuScreens.onScreenInOrder(code, barcode);
        // The code starts at the line's left padding.
        assertEquals(line.getPaddingLeft(), code.getLeft());
        // The barcode ends at the line's right edge less its padding.
        assertEquals(line.getWidth() - line.getPaddingRight(), barcode.getRight());
        // The gap between their left edges is wider than the drawn code, so the two texts cannot
        // touch.
        assertTrue(barcode.getLeft() - code.getLeft() > code.getPaint().measureText("DF-5006"));
        // The line spans the whole width of the row's text column.
        assertEquals(row.findViewById(R.id.llRowTextView).getWidth(), line.getWidth());
    }

    /** 移入货位's picker backed out of, then 货位's (the same kind of row, waiting on the same answer): 货位 opened again takes the
     *  position picked there, and 移入货位 does not. */
    @Test
    public void positionPickedAfterBackingOut() {
        Screens.loggedIn();
        standIn.server.answerJson("getpositionallotktypeinfo", "{\"ktypeid\":\"k1\",\"kfullname\":\"Main Store\"}");
        // No goods, so only the two position rows matter.
        standIn.server.answerJson("getpositionptypelist", "{\"ktypeid\":\"k1\",\"kfullname\":\"Main Store\",\"ptypelist\":[]}");
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        // The picker's list holds one position, A-01.
        standIn.server.answerJson("publicquery[货位列表]", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"a-01\",\"position\":\"a-01\","
                + "\"fullname\":\"A-01\",\"defposition\":\"\",\"qty\":\"0\",\"unit1\":\"\"}]}");
        BillPositionMoveActivity move = MenuScreens.serverMenu(new MenuModel("Stock", "6", "00608", "整货位移库", "", "", BillPositionMoveActivity.class.getName(), "", "", "", ""), BillPositionMoveActivity.class);
        MenuScreens.waitForTexts(move, "Main Store");
        // from is 货位's value field, to is 移入货位's.
        TextView from = move.findViewById(R.id.edtPosition).findViewById(R.id.wlbrowbyselect_value);
        TextView to = move.findViewById(R.id.edtPosition2).findViewById(R.id.wlbrowbyselect_value);
        MenuScreens.onScreenInOrder(from, to);
        to.performClick();
        MenuScreens.follow(move, PositionQtyActivity.class).onBackPressed();
        from.performClick();
        // Both pickers are now opened and backed out of, leaving both rows with an unanswered
        // request.
        MenuScreens.follow(move, PositionQtyActivity.class).onBackPressed();
        // Runs pending main-thread work so the back-outs settle before the next tap.
        shadowOf(Looper.getMainLooper()).idle();

        from.performClick();
        // The picker is built from the intent the bill started, so it carries that request's
        // extras.
        PositionQtyActivity picker = Robolectric.buildActivity(PositionQtyActivity.class, MenuScreens.started(move, PositionQtyActivity.class)).setup().visible().get();
        MenuScreens.waitForTexts(picker, "A-01");
        MenuScreens.tapRow(picker, "A-01");
        // Delivers the pick back to the bill.
        shadowOf(Looper.getMainLooper()).idle();
        // Joined with "|" so one assert covers both: 货位 shows A-01 and 移入货位 stays empty.
        assertEquals("A-01|", from.getText() + "|" + to.getText());
    }
}
