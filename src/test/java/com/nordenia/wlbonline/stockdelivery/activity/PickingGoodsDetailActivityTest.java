/*
 * Walks the picking flow end to end against a stubbed server. The first test opens the task list
 * from home and opens bill XS-001's picking detail. It checks the header, the search bar, the
 * footer button and a line's field order, then opens that line's goods page. Next it opens order
 * XD-002, whose line opens the sale-order goods page built from stock rows; a serial-numbered
 * stock row there opens the serial chooser, and the pick is finished through the confirm dialog.
 * The second test picks one line, hands the result back to the detail page by hand, and checks
 * that back asks before leaving.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.activity.BillPositionAllotChoseSNActivity;
import com.nordenia.wlbonline.main.tool.MenuTool;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.Screens;
import server.StandIn;

/** A bill's number, customer and store each after its word, its picking lines, and a line's goods opened for picking (a sale order's line from its stock rows, a serial-numbered row from its serial numbers). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the bar's words measured as the phone draws them
public class PickingGoodsDetailActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void aLineReadsItsGoodsThenItsFiguresAndOpensItsGoodsForPicking() throws Exception {
        // The empty appsetting answer and the 获取配置 settings start home with operator Wang and
        // picking store k1 already set, so the menu below leads straight to the task list.
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_operatorefullname\",\"value\":\"Wang\"},"
                + "{\"name\":\"user_pickinggoodskfullname\",\"value\":\"Main\"},{\"name\":\"user_pickinggoodsktypeid\",\"value\":\"k1\"}]}");
        Activity home = Screens.home(standIn);
        // Two tasks are answered: XS-001 with vchtype 11 and XD-002 with vchtype 151. The 151 bill
        // is the one whose line later opens the sale-order goods page.
        standIn.server.answerJson("publicquery", "{\"detail\":[{\"vchtype\":\"11\",\"vchcode\":\"5\",\"date\":\"2020-01-01\","
                + "\"number\":\"XS-001\",\"bfullname\":\"Shop A\",\"ktypeid\":\"k1\",\"kfullname\":\"Main\",\"variety\":\"1\"},"
                + "{\"vchtype\":\"151\",\"vchcode\":\"6\",\"date\":\"2020-01-02\",\"number\":\"XD-002\",\"bfullname\":\"Shop B\","
                + "\"ktypeid\":\"k1\",\"kfullname\":\"Main\",\"variety\":\"1\"}]}");
        // The menu entry names PickingGoodsTaskActivity as its target; follow then builds the
        // activity that home started.
        MenuTool.ToNextActivity(home, new MenuModel("", "", "00120", "Picking", "", "", PickingGoodsTaskActivity.class.getName(), "", "", "", ""));
        PickingGoodsTaskActivity tasks = MenuScreens.follow(home, PickingGoodsTaskActivity.class);
        MenuScreens.waitForTexts(tasks, "XS-001", "XD-002");

        // The header and line answers are set before the 拣货 tap so the detail page finds them as
        // it loads. The four custom names label the custom fields, and of the line's custom flags
        // only bcustom1 is true, so the line shows one custom value, 绿.
        standIn.server.answerJson("publicquery[拣货清单表头信息]", "{\"vchtype\":\"11\",\"vchcode\":\"5\",\"number\":\"XS-001\",\"bfullname\":\"Shop A\","
                + "\"kfullname\":\"Main\",\"variety\":\"1\",\"deliveryroute\":\"North\",\"summary\":\"Fragile\",\"billconfirmed\":\"false\",\"haspicked\":\"false\",\"useshelflifemanage\":\"0\","
                + "\"custom1name\":\"颜色\",\"custom2name\":\"尺码\",\"custom3name\":\"产地\",\"custom4name\":\"备注\"}");
        standIn.server.answerJson("publicquery[拣货清单明细]", "{\"detail\":[{\"dlyorder\":\"1\",\"ptypeid\":\"p1\",\"pfullname\":\"Green Tea\","
                + "\"pusercode\":\"GT-01\",\"barcode\":\"690123\",\"standard\":\"500ml\",\"type\":\"PET\",\"ktypeid\":\"k1\",\"kfullname\":\"Main\","
                + "\"gpfullnames\":\"A-01\",\"gptypeid\":\"g1\",\"gpfullname\":\"A-01\",\"qty\":\"12\",\"unitname\":\"瓶\",\"blockno\":\"B7\","
                + "\"prodate\":\"2021-01-01\",\"unitrelation\":\"1箱=12瓶\",\"userdefined01name\":\"绿\",\"hasconfirm\":\"false\",\"bblockno\":\"true\","
                + "\"bmanserialnum\":\"0\",\"bcustom1\":\"true\",\"bcustom2\":\"false\",\"bcustom3\":\"false\",\"bcustom4\":\"false\",\"bposition\":\"1\"}]}");
        // The first btn_pickinggoods in the window belongs to the first task row, XS-001.
        tasks.getWindow().getDecorView().findViewById(R.id.btn_pickinggoods).performClick();
        PickingGoodsDetailActivity detail = MenuScreens.follow(tasks, PickingGoodsDetailActivity.class);
        MenuScreens.waitForTexts(detail, "Green Tea", "GT-01");
        View bill = detail.getWindow().getDecorView();
        // Each word must come before its own value on screen: number, then customer, then store,
        // followed by variety, route and summary.
        MenuScreens.onScreenInOrder(BillSteps.text(bill, "单据编号："), bill.findViewById(R.id.txt_billnumber), BillSteps.text(bill, "往来单位："),
                bill.findViewById(R.id.txt_bfullname), BillSteps.text(bill, "仓库："), bill.findViewById(R.id.txt_kfullname),
                bill.findViewById(R.id.txt_variety), bill.findViewById(R.id.txt_deliveryroute),
                bill.findViewById(R.id.txt_summary));
        // the bar: the search box with its scan and 搜索, then under it the sort and the 待完成 filter, whole on the phone
        View sort = bill.findViewById(R.id.queryorder);
        // The sort and state filters are included views that each have their own imgSort, so each
        // image is looked up inside its own parent.
        View state = bill.findViewById(R.id.querystate);
        MenuScreens.onScreenInOrder(bill.findViewById(R.id.edit_goods), bill.findViewById(R.id.img_scan), bill.findViewById(R.id.tv_search),
                sort.findViewById(R.id.textSort), sort.findViewById(R.id.imgSort), BillSteps.text(state, "待完成"), state.findViewById(R.id.imgSort));
        // the list, then 完成拣货 fixed at the foot as a whole button
        View finished = bill.findViewById(R.id.btn_finished_pickinggoods);
        // The list must sit above the finish button, which stays at the foot.
        MenuScreens.onScreenInOrder(bill.findViewById(R.id.recycleView), finished);
        // The minimum is 48 dp turned into pixels; at a density of 2.0 the button must be at least
        // 96 px tall.
        assertTrue(finished.getHeight() >= 48 * finished.getResources().getDisplayMetrics().density);
        View line = BillSteps.text(detail.getWindow().getDecorView(), "Green Tea");
        // Climbing from the name text to the RecyclerView's direct child yields the whole line's
        // item view, so the lookups below search only this line.
        while (!(line.getParent() instanceof RecyclerView)) {
            line = (View) line.getParent();
        }
        // The line reads its goods fields, store, position, batch, date and custom value, then the
        // quantity still to pick, with its 拣货 button last.
        MenuScreens.onScreenInOrder(line.findViewById(R.id.txt_pfullname),
                line.findViewById(R.id.txt_usercode), line.findViewById(R.id.txt_barcode), line.findViewById(R.id.txt_standard),
                line.findViewById(R.id.txt_type), line.findViewById(R.id.txt_kfullname), line.findViewById(R.id.txt_position),
                line.findViewById(R.id.txt_blockno), line.findViewById(R.id.txt_prodate), line.findViewById(R.id.txt_userdefined01),
                line.findViewById(R.id.txt_uncompletedqty), line.findViewById(R.id.btn_pickinggoods));

        // Tapping the line's own 拣货 opens the plain goods page, because this bill's vchtype is 11.
        line.findViewById(R.id.btn_pickinggoods).performClick();
        PickingGoodsDetailPtypeActivity goods = MenuScreens.follow(detail, PickingGoodsDetailPtypeActivity.class);
        View page = goods.getWindow().getDecorView();
        MenuScreens.waitForTexts(goods, "Green Tea", "A-01");
        // The store and position views stand between the barcode and the batch number, and the
        // quantity title precedes its value.
        MenuScreens.onScreenInOrder(page.findViewById(R.id.lbltext_pfullname), page.findViewById(R.id.lbltext_barcode),
                page.findViewById(R.id.ktypeView), page.findViewById(R.id.gptypeView), page.findViewById(R.id.lbltext_blockno),
                page.findViewById(R.id.txt_uncompletedqty_title), page.findViewById(R.id.txt_uncompletedqty));

        // a sale order's line is picked from its stock rows
        standIn.server.answerJson("publicquery[拣货清单表头信息]", "{\"vchtype\":\"151\",\"vchcode\":\"6\",\"number\":\"XD-002\","
                + "\"kfullname\":\"Main\",\"billconfirmed\":\"false\",\"haspicked\":\"true\",\"useshelflifemanage\":\"0\","
                + "\"custom1name\":\"颜色\",\"custom2name\":\"尺码\",\"custom3name\":\"产地\",\"custom4name\":\"备注\"}");
        // Two stock rows of p1 are answered. B7 holds 30 in unit 瓶, with a rate of 12 against 箱.
        // B8 holds 2, is serial-managed, and lists SN-01 and SN-02.
        standIn.server.answerJson("publicquery[获取拣货明细库存详情]", "{\"detail\":[{\"ptypeid\":\"p1\",\"ktypeid\":\"k1\","
                + "\"gptypeid\":\"g1\",\"blockno\":\"B7\",\"prodate\":\"2021-01-01\",\"userdefined01name\":\"绿\",\"stockqty\":30,"
                + "\"unit1\":\"瓶\",\"unit2\":\"箱\",\"unitrate1\":12,\"bblockno\":\"1\",\"bmanserialnum\":\"0\",\"bcustom1\":\"1\","
                + "\"bcustom2\":\"0\",\"bcustom3\":\"0\",\"bcustom4\":\"0\"},{\"ptypeid\":\"p1\",\"ktypeid\":\"k1\",\"gptypeid\":\"g1\","
                + "\"blockno\":\"B8\",\"stockqty\":2,\"unit1\":\"瓶\",\"unitrate1\":1,\"bblockno\":\"1\",\"bmanserialnum\":\"1\",\"bcustom1\":\"0\","
                + "\"bcustom2\":\"0\",\"bcustom3\":\"0\",\"bcustom4\":\"0\",\"snlist\":[{\"sn\":\"SN-01\"},{\"sn\":\"SN-02\"}]}]}");
        // The task list is still open behind the detail pages, so XD-002's row is found in it and
        // tapped there.
        View order = BillSteps.text(tasks.getWindow().getDecorView(), "XD-002");
        while (!(order.getParent() instanceof RecyclerView)) {
            order = (View) order.getParent();
        }
        order.findViewById(R.id.btn_pickinggoods).performClick();
        // follow is given tasks again, since the second detail page is started from the task list.
        PickingGoodsDetailActivity orderBill = MenuScreens.follow(tasks, PickingGoodsDetailActivity.class);
        MenuScreens.waitForTexts(orderBill, "Green Tea");
        assertFalse(BillSteps.text(orderBill.getWindow().getDecorView(), "往来单位：").isShown());  // a bill without a customer hides its word too
        View orderLine = BillSteps.text(orderBill.getWindow().getDecorView(), "Green Tea");
        while (!(orderLine.getParent() instanceof RecyclerView)) {
            orderLine = (View) orderLine.getParent();
        }
        // On a vchtype 151 bill the same line button opens the sale-order goods page instead of
        // the plain one.
        orderLine.findViewById(R.id.btn_pickinggoods).performClick();
        PickingGoodsDetailPtypeOfSaleOrderActivity picking = MenuScreens.follow(orderBill, PickingGoodsDetailPtypeOfSaleOrderActivity.class);
        // 30瓶 is B7's stockqty joined with its unit1, which shows the stock rows were loaded.
        MenuScreens.waitForTexts(picking, "Green Tea", "B7", "30瓶");
        View sale = picking.getWindow().getDecorView();
        // The row holding B7 is found by climbing to the RecyclerView's direct child, as with the
        // detail line.
        View stock = BillSteps.text(sale, "B7");
        while (!(stock.getParent() instanceof RecyclerView)) {
            stock = (View) stock.getParent();
        }
        // The page's goods fields, quantities, store and position come first. Then comes B7's
        // batch, date and custom value, its stock in both units, and the two unit entries. The
        // confirm button comes last.
        MenuScreens.onScreenInOrder(sale.findViewById(R.id.lbltext_pfullname), sale.findViewById(R.id.lbltext_barcode),
                sale.findViewById(R.id.lbltext_standardandtype), sale.findViewById(R.id.lbltext_unitrelation),
                sale.findViewById(R.id.lbltext_qty), sale.findViewById(R.id.lbltext_currentqty), sale.findViewById(R.id.edtKtype),
                sale.findViewById(R.id.edtPosition), stock.findViewById(R.id.title_blockno), stock.findViewById(R.id.txt_blockno),
                stock.findViewById(R.id.txt_prodate), stock.findViewById(R.id.txt_userdefined01name), stock.findViewById(R.id.txt_userdefined01),
                stock.findViewById(R.id.txt_stockQty), stock.findViewById(R.id.txt_stockAssQty), stock.findViewById(R.id.txt_qtytitle),
                stock.findViewById(R.id.imgShow), stock.findViewById(R.id.unit1Name), stock.findViewById(R.id.edtUnit1Qty),
                stock.findViewById(R.id.unit2Name), stock.findViewById(R.id.edtUnit2Qty), sale.findViewById(R.id.btn_confirm));

        // a serial-numbered stock row opens its serial numbers: what is left to pick, the numbers each with its tick, then the counts and the buttons
        View serial = BillSteps.text(sale, "B8");
        // B8 is the serial-managed row, so its unpicked-quantity area is the part that opens the
        // chooser.
        while (!(serial.getParent() instanceof RecyclerView)) {
            serial = (View) serial.getParent();
        }
        serial.findViewById(R.id.ll_unpickqty).performClick();
        BillPositionAllotChoseSNActivity sns = MenuScreens.follow(picking, BillPositionAllotChoseSNActivity.class);
        // Each serial row shows its position, three spaces and the serial, so SN-02, the second
        // serial, reads as 2   SN-02.
        View sn = BillSteps.text(sns.getWindow().getDecorView(), "2   SN-02");
        // The checkbox shares a parent with the serial text, so that parent is the serial row.
        View snRow = (View) sn.getParent();
        MenuScreens.onScreenInOrder(sns.findViewById(R.id.lbOtherInfo), BillSteps.text(sns.getWindow().getDecorView(), "1   SN-01"), sn,
                snRow.findViewById(R.id.checkBox), sns.findViewById(R.id.lbAll), sns.findViewById(R.id.lbSelect),
                sns.findViewById(R.id.btnSelAll), sns.findViewById(R.id.btnClearAll), sns.findViewById(R.id.btnOk));

        // the order has lines picked but differs from its source: a tap on 完成拣货 asks, and finishing posts the bill
        standIn.server.answerJson("submitpickinggoods", "\"\"");
        // The bill header answered haspicked as true, and the button must be enabled for the tap
        // to reach the dialog.
        View finish = orderBill.findViewById(R.id.btn_finished_pickinggoods);
        assertTrue(finish.isEnabled());
        finish.performClick();
        View ask = MenuScreens.dialogShowing(orderBill, "拣货商品品类|数量与源单不一致");
        // The tap goes to the 完成拣货 inside the dialog's button row, not to the footer button with
        // the same word.
        BillSteps.text(ask.findViewById(R.id.dialog_normal_ll_buttons), "完成拣货").performClick();
        StandIn.until(orderBill::isFinishing);
        // vchcode 6 belongs to XD-002, so the submit carries the second bill rather than XS-001.
        assertEquals("6", new JSONObject(standIn.server.posted("submitpickinggoods").get(0).get("json")).getString("vchcode"));
    }

    @Test
    public void leavingABillAfterPickingALineAsksFirst() throws Exception {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_operatorefullname\",\"value\":\"Wang\"},"
                + "{\"name\":\"user_pickinggoodskfullname\",\"value\":\"Main\"},{\"name\":\"user_pickinggoodsktypeid\",\"value\":\"k1\"}]}");
        Activity home = Screens.home(standIn);
        standIn.server.answerJson("publicquery", "{\"detail\":[{\"vchtype\":\"11\",\"vchcode\":\"5\",\"date\":\"2020-01-01\","
                + "\"number\":\"XS-001\",\"bfullname\":\"Shop A\",\"ktypeid\":\"k1\",\"kfullname\":\"Main\",\"variety\":\"1\"}]}");
        MenuTool.ToNextActivity(home, new MenuModel("", "", "00120", "Picking", "", "", PickingGoodsTaskActivity.class.getName(), "", "", "", ""));
        PickingGoodsTaskActivity tasks = MenuScreens.follow(home, PickingGoodsTaskActivity.class);
        MenuScreens.waitForTexts(tasks, "XS-001");
        // This header starts with haspicked false; only the check answered below reports picked
        // lines.
        standIn.server.answerJson("publicquery[拣货清单表头信息]", "{\"vchtype\":\"11\",\"vchcode\":\"5\",\"number\":\"XS-001\",\"bfullname\":\"Shop A\","
                + "\"kfullname\":\"Main\",\"variety\":\"1\",\"billconfirmed\":\"false\",\"haspicked\":\"false\",\"useshelflifemanage\":\"0\"}");
        standIn.server.answerJson("publicquery[拣货清单明细]", "{\"detail\":[{\"dlyorder\":\"1\",\"ptypeid\":\"p1\",\"pfullname\":\"Green Tea\","
                + "\"ktypeid\":\"k1\",\"kfullname\":\"Main\",\"gptypeid\":\"g1\",\"gpfullname\":\"A-01\",\"qty\":\"12\",\"unitname\":\"瓶\","
                + "\"hasconfirm\":\"false\",\"bblockno\":\"false\",\"bmanserialnum\":\"0\",\"bcustom1\":\"false\",\"bcustom2\":\"false\","
                + "\"bcustom3\":\"false\",\"bcustom4\":\"false\",\"bposition\":\"1\"}]}");
        tasks.getWindow().getDecorView().findViewById(R.id.btn_pickinggoods).performClick();
        PickingGoodsDetailActivity detail = MenuScreens.follow(tasks, PickingGoodsDetailActivity.class);
        MenuScreens.waitForTexts(detail, "Green Tea");

        // the line is picked and saved, and the bill now reports picked lines
        standIn.server.answerJson("publicquery[保存拣货单据明细临时操作数据]", "{}");
        // The check answer carries haspicked true, the state in which leaving the bill is expected
        // to ask.
        standIn.server.answerJson("publicquery[判断单据明细是否拣货完毕]", "{\"billconfirmed\":\"false\",\"haspicked\":\"true\"}");
        View line = BillSteps.text(detail.getWindow().getDecorView(), "Green Tea");
        while (!(line.getParent() instanceof RecyclerView)) {
            line = (View) line.getParent();
        }
        line.findViewById(R.id.btn_pickinggoods).performClick();
        // started returns the intent without building the activity, so the test builds the goods
        // page from it and later hands its result back itself.
        Intent toGoods = MenuScreens.started(detail, PickingGoodsDetailPtypeActivity.class);
        PickingGoodsDetailPtypeActivity goods = Robolectric.buildActivity(PickingGoodsDetailPtypeActivity.class, toGoods).setup().get();
        MenuScreens.waitForTexts(goods, "Green Tea");
        // Confirming with nothing edited still finishes the page and leaves a result for the
        // detail page.
        goods.findViewById(R.id.btn_confirm).performClick();
        StandIn.until(goods::isFinishing);
        // The goods page was built apart from the detail page, so its result code and intent are
        // delivered by hand to the intent the detail page started.
        shadowOf(detail).receiveResult(toGoods, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        StandIn.until(() -> {  // the list reloads 200 ms after the check is answered
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The newest publicquery post naming 拣货清单明细 shows the list was asked for again after
            // the check.
            List<Map<String, String>> asked = standIn.server.posted("publicquery");
            return asked.get(asked.size() - 1).get("json").contains("拣货清单明细");
        });

        // A raw back key-down goes through the activity's key handling, the path a hardware back
        // press takes.
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        MenuScreens.dialogShowing(detail, "数据未提交，确定离开？");
        // While the question is showing the page must stay open; leaving happens only if it is
        // confirmed.
        assertFalse(detail.isFinishing());
    }
}
