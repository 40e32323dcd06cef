/*
 * Tests the voucher entry screen reached from the 凭证录入 server menu, whose AddVoucherActivity lists
 * common templates from oftenvoucherlist and an entry for a blank voucher. blankVoucher opens an
 * empty voucher; other tests open one from a template via oneoftenvoucher. Every test waits for
 * the voucher number from getvoucherno before acting. The cases cover the summary picker after a
 * back-out, the json posted to submitvoucher on save, a refused save that stays open and resends,
 * and subject picking, which posts checkatype. Each child screen is built from the intent the
 * voucher started.
 */
package com.nordenia.wlbbusinesscommon.fa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.VoucherCommentActivity;
import com.nordenia.wlbbusinesscommon.view.WLBRowByEditSelector;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.activity.AddVoucherActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Screens;
import server.StandIn;

/** Newer screen, from its server menu 凭证录入: a blank voucher's 摘要 picker backed out of once, then opened again, hands the
 *  summary picked there back to the line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class VoucherActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** A blank voucher as its server menu 凭证录入 and the templates' 新增 open it. */
    private VoucherActivity blankVoucher() {
        Screens.loggedIn();
        // An empty template list leaves only the blank entry to open.
        standIn.server.answerJson("oftenvoucherlist", "{\"detail\":[]}");
        standIn.server.answerJson("getvouchertype", "[{\"name\":\"记账凭证\",\"value\":\"1\",\"aliasname\":\"记\"}]");
        // The voucher number 8 is what the head shows once loading is done, and the tests wait on
        // it.
        standIn.server.answerJson("getvoucherno", "{\"voucherno\":\"8\"}");
        AddVoucherActivity templates = MenuScreens.serverMenu(new MenuModel("Finance", "17", "01702", "凭证录入", "", "", AddVoucherActivity.class.getName(),
                "", "", "", ""), AddVoucherActivity.class);
        View blank = templates.findViewById(R.id.ll_addvoucher);
        MenuScreens.onScreenInOrder(blank);
        // performClick does nothing without a click listener, so the test waits until one is set
        // before tapping.
        StandIn.until(blank::hasOnClickListeners);
        blank.performClick();
        VoucherActivity voucher = Robolectric.buildActivity(VoucherActivity.class, MenuScreens.started(templates, VoucherActivity.class)).setup().visible().get();
        // The head's number reads 8 only after getvoucherno has been answered, which marks the
        // voucher ready.
        StandIn.until(() -> "8".equals(((TextView) voucher.findViewById(R.id.add_voucher_head_no)).getText().toString()));
        return voucher;
    }

    @Test
    public void summaryPickedAfterBackingOut() {
        // One comment class, Sales, with a single summary: Cash sale.
        standIn.server.answerJson("getvouchercomment", "[{\"commentclass\":\"Sales\",\"commentclassid\":\"1\",\"detail\":["
                + "{\"fullname\":\"Cash sale\",\"usercode\":\"01\"}]}]");
        VoucherActivity voucher = blankVoucher();
        // The summary row of the first entry line; its value is asserted at the end.
        WLBRowByEditSelector summary = ((RecyclerView) voucher.findViewById(R.id.recycler_add_voucher)).getChildAt(0).findViewById(R.id.base_comment_addvoucher_item);
        View arrow = summary.findViewById(R.id.ll_selectandedit_arrowright);
        MenuScreens.onScreenInOrder(arrow);
        arrow.performClick();
        // The first picker is closed with back and no choice, and the idle lets that close reach
        // the voucher.
        MenuScreens.follow(voucher, VoucherCommentActivity.class).onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The same arrow opens a second picker, and the choice made in it must still land on the
        // line.
        arrow.performClick();
        VoucherCommentActivity pick = Robolectric.buildActivity(VoucherCommentActivity.class, MenuScreens.started(voucher, VoucherCommentActivity.class))
                .setup().visible().get();
        MenuScreens.waitForTexts(pick, "Cash sale");
        // rv_parent is the tappable part of the row.
        View cashSale = BillSteps.row(pick, "Cash sale").findViewById(R.id.rv_parent);
        MenuScreens.onScreenInOrder(cashSale);
        cashSale.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cash sale", summary.getValue());
    }

    /** A voucher entered from a common template and saved; on a phone the head's words stand beside their values, then the
     *  entries, 添加分录, the totals with their words and 保存. */
    @Test
    public void templateVoucherIsSaved() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("oftenvoucherlist", "{\"detail\":[{\"id\":\"5\",\"summary\":\"Pay rent\"}]}");
        // Two lines that balance: 1500 debit to Rent (6601) and 1500 credit to Bank (1002).
        standIn.server.answerJson("oneoftenvoucher", "{\"billtitle\":{},\"billdetail\":["
                + "{\"comment\":\"Pay rent\",\"atypeid\":\"6601\",\"afullname\":\"Rent\",\"debittotal\":\"1500\",\"lendtotal\":\"0\"},"
                + "{\"comment\":\"Pay rent\",\"atypeid\":\"1002\",\"afullname\":\"Bank\",\"debittotal\":\"0\",\"lendtotal\":\"1500\"}]}");
        standIn.server.answerJson("getvouchertype", "[{\"name\":\"记账凭证\",\"value\":\"1\",\"aliasname\":\"记\"}]");
        standIn.server.answerJson("getvoucherno", "{\"voucherno\":\"8\"}");
        // An empty object as the reply is the success case; the save is then expected to finish
        // with RESULT_OK.
        standIn.server.answerJson("submitvoucher", "{}");
        AddVoucherActivity templates = MenuScreens.serverMenu(new MenuModel("Finance", "17", "01702", "凭证录入", "", "", AddVoucherActivity.class.getName(),
                "", "", "", ""), AddVoucherActivity.class);
        MenuScreens.waitForTexts(templates, "Pay rent");
        // The first child of fl_voucher is the Pay rent template.
        View template = ((ViewGroup) templates.findViewById(R.id.fl_voucher)).getChildAt(0);
        MenuScreens.onScreenInOrder(template);
        template.performClick();
        // The voucher starts only after oneoftenvoucher is answered, so the test polls before
        // taking the intent.
        StandIn.until(() -> shadowOf(templates).peekNextStartedActivity() != null);
        VoucherActivity voucher = Robolectric.buildActivity(VoucherActivity.class, MenuScreens.started(templates, VoucherActivity.class)).setup().visible().get();
        StandIn.until(() -> "8".equals(((TextView) voucher.findViewById(R.id.add_voucher_head_no)).getText().toString()));

        View screen = voucher.getWindow().getDecorView();
        View line = ((RecyclerView) voucher.findViewById(R.id.recycler_add_voucher)).getChildAt(0);
        // On a phone each head word is followed by its value, then the first line's title, its 摘要
        // row with value and arrow, and the 科目 and 金额 words.
        MenuScreens.onScreenInOrder(BillSteps.text(screen, "凭证字"), voucher.findViewById(R.id.add_voucher_head_type), BillSteps.text(screen, "日期"),
                voucher.findViewById(R.id.add_voucher_head_date), BillSteps.text(screen, "凭证号"), voucher.findViewById(R.id.add_voucher_head_no),
                BillSteps.text(screen, "附件数"), voucher.findViewById(R.id.add_voucher_head_annexno),
                line.findViewById(R.id.rlyt_addvoucher_item_title), BillSteps.text(line, "摘要"), line.findViewById(R.id.selectandedit_value),
                line.findViewById(R.id.ll_selectandedit_arrowright), BillSteps.text(line, "科目"), BillSteps.text(line, "金额"));
        // The line's title row reads subject name, then total, then the arrow.
        MenuScreens.onScreenInOrder(line.findViewById(R.id.txt_addvoucher_item_title_afullname), line.findViewById(R.id.txt_addvoucher_item_title_total),
                line.findViewById(R.id.img_addvoucher_item_title_right));
        // The 添加分录 button appears after the list has loaded, so the test waits for it before
        // checking the foot's order.
        StandIn.until(() -> voucher.findViewById(R.id.add_voucher_additem) != null);
        MenuScreens.onScreenInOrder(voucher.findViewById(R.id.add_voucher_additem), BillSteps.text(screen, "借方合计"),
                voucher.findViewById(R.id.add_voucher_total_debittotal), BillSteps.text(screen, "贷方合计"),
                voucher.findViewById(R.id.add_voucher_total_lendtotal), voucher.findViewById(R.id.btnSave));

        voucher.findViewById(R.id.btnSave).performClick();
        StandIn.until(voucher::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(voucher).getResultCode());
        JSONObject sent = new JSONObject(standIn.server.posted("submitvoucher").get(0).get("json"));
        // The posted head carries the number 8 and the type value 1 from getvouchertype, with
        // _type normal.
        assertEquals("8", sent.getJSONObject("billtitle").getString("voucherno"));
        assertEquals("1", sent.getJSONObject("billtitle").getString("vouchertype"));
        assertEquals("normal", sent.getJSONObject("billtitle").getString("_type"));
        // Both template lines are sent in their order: Rent's 6601 first, Bank's credit of 1500
        // second.
        assertEquals(2, sent.getJSONArray("billdetail").length());
        assertEquals("6601", sent.getJSONArray("billdetail").getJSONObject(0).getString("atypeid"));
        assertEquals("1500", sent.getJSONArray("billdetail").getJSONObject(1).getString("lendtotal"));
    }

    /** A voucher the server refuses with its own message (code 1) shows that message, and 保存 sends it again. */
    @Test
    public void refusedVoucherIsSentAgain() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("oftenvoucherlist", "{\"detail\":[{\"id\":\"5\",\"summary\":\"Pay rent\"}]}");
        standIn.server.answerJson("oneoftenvoucher", "{\"billtitle\":{},\"billdetail\":["
                + "{\"comment\":\"Pay rent\",\"atypeid\":\"6601\",\"afullname\":\"Rent\",\"debittotal\":\"1500\",\"lendtotal\":\"0\"},"
                + "{\"comment\":\"Pay rent\",\"atypeid\":\"1002\",\"afullname\":\"Bank\",\"debittotal\":\"0\",\"lendtotal\":\"1500\"}]}");
        standIn.server.answerJson("getvouchertype", "[{\"name\":\"记账凭证\",\"value\":\"1\",\"aliasname\":\"记\"}]");
        standIn.server.answerJson("getvoucherno", "{\"voucherno\":\"8\"}");
        // The whole reply is given with code 1 and a message; the message is what the toast must
        // show.
        standIn.server.answer("submitvoucher", "{\"code\":\"1\",\"msg\":\"期间已结账\",\"json\":\"\"}");
        AddVoucherActivity templates = MenuScreens.serverMenu(new MenuModel("Finance", "17", "01702", "凭证录入", "", "", AddVoucherActivity.class.getName(),
                "", "", "", ""), AddVoucherActivity.class);
        MenuScreens.waitForTexts(templates, "Pay rent");
        ((ViewGroup) templates.findViewById(R.id.fl_voucher)).getChildAt(0).performClick();
        StandIn.until(() -> shadowOf(templates).peekNextStartedActivity() != null);
        VoucherActivity voucher = Robolectric.buildActivity(VoucherActivity.class, MenuScreens.started(templates, VoucherActivity.class)).setup().visible().get();
        StandIn.until(() -> "8".equals(((TextView) voucher.findViewById(R.id.add_voucher_head_no)).getText().toString()));
        StandIn.until(() -> voucher.findViewById(R.id.add_voucher_additem) != null);

        voucher.findViewById(R.id.btnSave).performClick();
        // Waits on the toast text, since the refusal arrives asynchronously.
        StandIn.until(() -> "期间已结账".equals(ShadowToast.getTextOfLatestToast()));
        voucher.findViewById(R.id.btnSave).performClick();
        // The second save posts again, giving two submitvoucher forms. Neither succeeded, so the
        // voucher must still be open.
        StandIn.until(() -> standIn.server.posted("submitvoucher").size() == 2);
        assertFalse(voucher.isFinishing());
    }

    /** A line's 科目 picked in the subject list (its search box over the subjects): checked with the server, it stands on the line. */
    @Test
    public void subjectPicked() throws Exception {
        // One category, 资产, holding the single leaf subject Cash (1001) with sonnum 0.
        standIn.server.answerJson("getvoucheratypelist", "[{\"atypecategoryname\":\"资产\",\"atypelist\":[{\"typeid\":\"1001\",\"usercode\":\"1001\","
                + "\"fullname\":\"Cash\",\"bcheckqty\":\"false\",\"bforeign\":\"false\",\"sonnum\":\"0\"}]}]");
        // An empty object answers the check, letting the pick stand.
        standIn.server.answerJson("checkatype", "{}");
        VoucherActivity voucher = blankVoucher();
        // The value view of the first line's subject row; tapping it opens the subject list.
        TextView subject = ((RecyclerView) voucher.findViewById(R.id.recycler_add_voucher)).getChildAt(0).findViewById(R.id.base_atype_addvoucher_item)
                .findViewById(R.id.wlbrowbyselect_value);
        MenuScreens.onScreenInOrder(subject);
        subject.performClick();
        Activity subjects = Robolectric.buildActivity(com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseAtypeCourseActivity.class,
                MenuScreens.started(voucher, com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseAtypeCourseActivity.class)).setup().visible().get();
        MenuScreens.waitForTexts(subjects, "Cash");
        View cash = BillSteps.row(subjects, "Cash").findViewById(R.id.rv_parent);
        MenuScreens.onScreenInOrder(subjects.findViewById(R.id.wlbSearchView), BillSteps.text(cash, "Cash"));
        cash.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking posts checkatype with the subject's atypeid before the name stands on the line.
        StandIn.until(() -> !standIn.server.posted("checkatype").isEmpty());
        assertEquals("1001", new JSONObject(standIn.server.posted("checkatype").get(0).get("json")).getString("atypeid"));
        MenuScreens.waitForTexts(voucher, "Cash");
    }

    /** A subject the server sends without its sonnum (a group row) is listed beside the others, and tapping it picks nothing; a leaf still picks. */
    @Test
    public void subjectWithoutSonnumListed() throws Exception {
        // Funds comes without sonnum, while Cash has sonnum 0; both sit in one category.
        standIn.server.answerJson("getvoucheratypelist", "[{\"atypecategoryname\":\"资产\",\"atypelist\":[{\"typeid\":\"10\",\"usercode\":\"10\","
                + "\"fullname\":\"Funds\",\"bcheckqty\":\"false\",\"bforeign\":\"false\"},{\"typeid\":\"1001\",\"usercode\":\"1001\","
                + "\"fullname\":\"Cash\",\"bcheckqty\":\"false\",\"bforeign\":\"false\",\"sonnum\":\"0\"}]}]");
        standIn.server.answerJson("checkatype", "{}");
        VoucherActivity voucher = blankVoucher();
        ((RecyclerView) voucher.findViewById(R.id.recycler_add_voucher)).getChildAt(0).findViewById(R.id.base_atype_addvoucher_item)
                .findViewById(R.id.wlbrowbyselect_value).performClick();
        Activity subjects = Robolectric.buildActivity(com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseAtypeCourseActivity.class,
                MenuScreens.started(voucher, com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseAtypeCourseActivity.class)).setup().visible().get();
        MenuScreens.waitForTexts(subjects, "Funds", "Cash");
        // Tapping Funds, after idling, has posted no checkatype, so nothing was picked.
        BillSteps.row(subjects, "Funds").findViewById(R.id.rv_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, standIn.server.posted("checkatype").size());
        // Cash, the leaf, still picks and posts its atypeid 1001.
        BillSteps.row(subjects, "Cash").findViewById(R.id.rv_parent).performClick();
        StandIn.until(() -> !standIn.server.posted("checkatype").isEmpty());
        assertEquals("1001", new JSONObject(standIn.server.posted("checkatype").get(0).get("json")).getString("atypeid"));
    }
}
