/*
 * Takes a common template from menu 1702 into AddVoucherActivity and checks how a two-line voucher
 * is laid out, edited and saved. openTemplate sets the replies for the template list, the
 * template's lines, the voucher types and the next number. It then taps the one tile, builds the
 * add screen and waits for number 8, so each test starts from a filled voucher whose Bank credit
 * it chooses. Subject and summary picks run through AccountCourseActivity and
 * VoucherCommentActivity, each built from the intent the add screen starts. They are judged by the
 * checkatype request or by what the add screen then shows.
 */
package com.nordenia.wlbaifinance.voucher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbaifinance.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Enter a voucher from a common template (menu 1702) and save it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AddVoucherActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * lendtotal is the Bank line's credit and the Rent line's debit is fixed at 1500, so 1500
     * balances the voucher and 1000 leaves it 500 short.
     */
    private AddVoucherActivity openTemplate(String lendtotal) {
        standIn.server.answerJson("oftenvoucherlist", "{\"detail\":[{\"id\":\"5\",\"summary\":\"Pay rent\"}]}");
        standIn.server.answerJson("oneoftenvoucher", "{\"billtitle\":{},\"billdetail\":["
                + "{\"comment\":\"Pay rent\",\"atypeid\":\"6601\",\"afullname\":\"Rent\",\"debittotal\":\"1500\",\"lendtotal\":\"0\"},"
                + "{\"comment\":\"Pay rent\",\"atypeid\":\"1002\",\"afullname\":\"Bank\",\"debittotal\":\"0\",\"lendtotal\":\"" + lendtotal + "\"}]}");
        // One voucher type, value 1 with alias 记; a saved voucher is expected to send vouchertype
        // 1.
        standIn.server.answerJson("getvouchertype", "[{\"name\":\"记账凭证\",\"value\":\"1\",\"aliasname\":\"记\"}]");
        // The add screen waits on this number, so openTemplate returns only once voucherno 8 is in
        // the number field.
        standIn.server.answerJson("getvoucherno", "{\"voucherno\":\"8\"}");
        CommonVoucherActivity common = MenuScreens.open("1702", "Menu 1702", CommonVoucherActivity.class);
        com.nordenia.wlbcore.autoflowlayout.AutoFlowLayout templates = common.findViewById(R.id.fl_voucher);
        StandIn.until(() -> templates.getChildCount() == 1);
        assertEquals("Pay rent", ((TextView) templates.getChildAt(0).findViewById(R.id.tv_flow)).getText().toString());
        // BillSteps.shown counts the tile's visible TextViews; a count of one means only the
        // summary is drawn.
        assertEquals(1, BillSteps.shown(templates.getChildAt(0), TextView.class));  // the template's tile shows its summary only
        templates.getChildAt(0).performClick();
        // peekNextStartedActivity waits without taking the intent, which getNextStartedActivity
        // then takes to build the add screen.
        StandIn.until(() -> shadowOf(common).peekNextStartedActivity() != null);

        AddVoucherActivity add = Robolectric.buildActivity(AddVoucherActivity.class, shadowOf(common).getNextStartedActivity()).setup().get();
        StandIn.until(() -> "8".equals(((EditText) add.findViewById(R.id.add_voucher_head_no)).getText().toString()));
        return add;
    }

    @Test
    public void templateVoucherIsSaved() throws Exception {
        // An empty object is the submitvoucher reply the screen treats as a successful save, as
        // the RESULT_OK check below shows.
        standIn.server.answerJson("submitvoucher", "{}");
        AddVoucherActivity add = openTemplate("1500");
        // on a phone: the head with its words, the entries (a folded one hides its fields), then the totals and 保存
        View screen = add.getWindow().getDecorView();
        RecyclerView lines = add.findViewById(R.id.recycler_add_voucher);
        // the open first line's 摘要 row: label, value and arrow on one line, above its 科目 row
        com.nordenia.wlbbusinesscommon.controls.BaseTextEditBusinessView comment = lines.getChildAt(0).findViewById(R.id.base_comment_addvoucher_item);
        MenuScreens.onScreenInOrder(comment.txtLabel, comment.editValue, comment.imgArrow, lines.getChildAt(0).findViewById(R.id.base_atype_addvoucher_item));
        assertEquals("摘要", comment.txtLabel.getText().toString());
        // The value's top lying above the label's bottom means label and value share one line
        // instead of stacking.
        assertTrue(comment.editValue.getTop() < comment.txtLabel.getBottom());
        // Tapping the first line's title folds the line, so its content stops being shown.
        lines.getChildAt(0).findViewById(R.id.rlyt_addvoucher_item_title).performClick();
        assertFalse(lines.getChildAt(0).findViewById(R.id.llyt_addvoucher_item_content).isShown());
        StandIn.until(() -> add.findViewById(R.id.add_voucher_additem) != null);  // the list's footer, laid out once the line folded
        MenuScreens.onScreenInOrder(BillSteps.text(screen, "凭证字"), add.findViewById(R.id.add_voucher_head_type), BillSteps.text(screen, "日期"),
                add.findViewById(R.id.add_voucher_head_date), BillSteps.text(screen, "凭证号"), add.findViewById(R.id.add_voucher_head_no),
                BillSteps.text(screen, "附件数"), add.findViewById(R.id.add_voucher_head_annexno), lines.getChildAt(0), lines.getChildAt(1),
                add.findViewById(R.id.add_voucher_additem), BillSteps.text(screen, "借方合计"), add.findViewById(R.id.add_voucher_total_debittotal),
                BillSteps.text(screen, "贷方合计"), add.findViewById(R.id.add_voucher_total_lendtotal), add.findViewById(R.id.btnSave));
        // A balanced save must finish the screen with RESULT_OK and post number 8, type 1, _type
        // normal and both lines in billdetail.
        add.findViewById(R.id.btnSave).performClick();
        StandIn.until(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JSONObject sent = new JSONObject(standIn.server.posted("submitvoucher").get(0).get("json"));
        assertEquals("8", sent.getJSONObject("billtitle").getString("voucherno"));
        assertEquals("1", sent.getJSONObject("billtitle").getString("vouchertype"));
        assertEquals("normal", sent.getJSONObject("billtitle").getString("_type"));
        assertEquals(2, sent.getJSONArray("billdetail").length());
    }

    @Test
    public void unbalancedVoucherIsNotSaved() {
        AddVoucherActivity add = openTemplate("1000");
        // The toast is read straight after the click without waiting, so the balance check runs
        // before any request, and submitvoucher is never posted.
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("不能保存，借贷不平衡", ShadowToast.getTextOfLatestToast());
        assertTrue(standIn.server.posted("submitvoucher").isEmpty());
    }

    /** The first line's 科目 picker backed out of once: opened again, the subject picked there is checked with the server and shown. */
    @Test
    public void subjectPickedAfterBackingOut() throws Exception {
        // One asset category holding a single leaf subject, Cash, with sonnum 0.
        standIn.server.answerJson("getvoucheratypelist", "[{\"atypecategoryname\":\"资产\",\"atypelist\":[{\"typeid\":\"1001\",\"usercode\":\"1001\","
                + "\"fullname\":\"Cash\",\"bcheckqty\":\"false\",\"bforeign\":\"false\",\"sonnum\":\"0\"}]}]");
        // checkatype answers an empty object; the test reads what was posted to it, not the reply.
        standIn.server.answerJson("checkatype", "{}");
        AddVoucherActivity add = openTemplate("1500");
        // BillSteps.selector finds the 科目 selector, which must be on screen before it is tapped.
        TextView subject = BillSteps.selector(add, "科目");
        MenuScreens.onScreenInOrder(subject);
        subject.performClick();
        // The first picker is backed out of, and idling the main looper runs what that return
        // posts before the selector is tapped again.
        MenuScreens.follow(add, com.nordenia.wlbbusinesscommon.baseinfo.activity.AccountCourseActivity.class).onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        subject.performClick();
        // The second picker is built with visible() so its rows are laid out and can be tapped.
        Activity subjects = Robolectric.buildActivity(com.nordenia.wlbbusinesscommon.baseinfo.activity.AccountCourseActivity.class,
                MenuScreens.started(add, com.nordenia.wlbbusinesscommon.baseinfo.activity.AccountCourseActivity.class)).setup().visible().get();
        MenuScreens.waitForTexts(subjects, "Cash");
        MenuScreens.onScreenInOrder(subjects.findViewById(R.id.wlbSearchView), BillSteps.text(subjects.getWindow().getDecorView(), "Cash"));
        MenuScreens.tapRow(subjects, "Cash");  // the user taps the subject's name: the row's part that picks holds it
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The pick is judged first by a checkatype request naming Cash in afullname, then by Cash
        // appearing on the add screen.
        StandIn.until(() -> !standIn.server.posted("checkatype").isEmpty());
        assertEquals("Cash", new JSONObject(standIn.server.posted("checkatype").get(0).get("json")).getString("afullname"));
        MenuScreens.waitForTexts(add, "Cash");
    }

    /** A subject the server sends without its sonnum (a group row) is listed beside the others, and tapping it picks nothing; a leaf still picks. */
    @Test
    public void subjectWithoutSonnumListed() throws Exception {
        // Funds lacks sonnum entirely and Cash has sonnum 0, both in the same category, so the
        // picker must list a row that is missing the field.
        standIn.server.answerJson("getvoucheratypelist", "[{\"atypecategoryname\":\"资产\",\"atypelist\":[{\"typeid\":\"10\",\"usercode\":\"10\","
                + "\"fullname\":\"Funds\",\"bcheckqty\":\"false\",\"bforeign\":\"false\"},{\"typeid\":\"1001\",\"usercode\":\"1001\","
                + "\"fullname\":\"Cash\",\"bcheckqty\":\"false\",\"bforeign\":\"false\",\"sonnum\":\"0\"}]}]");
        standIn.server.answerJson("checkatype", "{}");
        AddVoucherActivity add = openTemplate("1500");
        BillSteps.selector(add, "科目").performClick();
        Activity subjects = Robolectric.buildActivity(com.nordenia.wlbbusinesscommon.baseinfo.activity.AccountCourseActivity.class,
                MenuScreens.started(add, com.nordenia.wlbbusinesscommon.baseinfo.activity.AccountCourseActivity.class)).setup().visible().get();
        MenuScreens.waitForTexts(subjects, "Funds", "Cash");
        MenuScreens.tapRow(subjects, "Funds");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After idling, no checkatype post means tapping Funds picked nothing; the Cash tap after
        // it must still post.
        assertEquals(0, standIn.server.posted("checkatype").size());
        MenuScreens.tapRow(subjects, "Cash");
        StandIn.until(() -> !standIn.server.posted("checkatype").isEmpty());
        assertEquals("Cash", new JSONObject(standIn.server.posted("checkatype").get(0).get("json")).getString("afullname"));
    }

    /** The subject picker's category tabs read as one row over the list; a tab tapped is marked apart, the others stay plain; a search hides them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void subjectTabsInOneRow() {
        // Five categories with a subject only in the first, so Cash shows under the first tab and
        // the other four tabs have empty lists.
        standIn.server.answerJson("getvoucheratypelist", "[{\"atypecategoryname\":\"资产\",\"atypelist\":[{\"typeid\":\"1001\",\"usercode\":\"1001\","
                + "\"fullname\":\"Cash\",\"bcheckqty\":\"false\",\"bforeign\":\"false\",\"sonnum\":\"0\"}]},{\"atypecategoryname\":\"负债\",\"atypelist\":[]},"
                + "{\"atypecategoryname\":\"权益\",\"atypelist\":[]},{\"atypecategoryname\":\"成本\",\"atypelist\":[]},{\"atypecategoryname\":\"损益\",\"atypelist\":[]}]");
        AddVoucherActivity add = openTemplate("1500");
        BillSteps.selector(add, "科目").performClick();
        Activity subjects = Robolectric.buildActivity(com.nordenia.wlbbusinesscommon.baseinfo.activity.AccountCourseActivity.class,
                MenuScreens.started(add, com.nordenia.wlbbusinesscommon.baseinfo.activity.AccountCourseActivity.class)).setup().visible().get();
        MenuScreens.waitForTexts(subjects, "Cash");
        View screen = subjects.getWindow().getDecorView();
        TextView[] tabs = {BillSteps.text(screen, "资产"), BillSteps.text(screen, "负债"), BillSteps.text(screen, "权益"), BillSteps.text(screen, "成本"),
                BillSteps.text(screen, "损益")};
        MenuScreens.onScreenInOrder(subjects.findViewById(R.id.rg_title), BillSteps.text(screen, "Cash"));  // the list under the tabs
        for (int i = 0; i < tabs.length; i++) {  // the tabs (ids 0 to 4, no resource's) side by side, each whole on the screen
            android.graphics.Rect shown = new android.graphics.Rect();
            // getGlobalVisibleRect returning the tab's full width and height means no part of it
            // is clipped by the screen or the row.
            assertTrue(tabs[i].getText() + " is not whole on the screen", tabs[i].getGlobalVisibleRect(shown) && shown.width() == tabs[i].getWidth()
                    && shown.height() == tabs[i].getHeight() && tabs[i].getWidth() > 0);
            assertTrue(tabs[i].getText() + " shows a round mark (the tab's ground tells the chosen one)",
                    ((android.widget.CompoundButton) tabs[i]).getButtonDrawable() == null);
            // Each tab after the first must start at or past the previous tab's right edge and
            // begin above its bottom, so the five line up as one row.
            assertTrue(tabs[i].getText() + " is not beside the tab before it", i == 0 || tabs[i].getLeft() >= tabs[i - 1].getRight()
                    && tabs[i].getTop() < tabs[i - 1].getBottom());
        }
        // The third tab's colour before any tap serves as the plain look. That tab is never
        // tapped, so it must keep this colour after the second tab is chosen.
        int plain = drawnAt(screen, tabs[2]);
        tabs[1].performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(plain, drawnAt(screen, tabs[2]));  // an unchecked tab looks as it did before
        // The tapped second tab must show a different colour at the same corner point than the
        // plain one.
        assertTrue(plain != drawnAt(screen, tabs[1]));
        // a search lists matches from every category: the tabs go, the match stands under the search box
        ((android.widget.EditText) subjects.findViewById(R.id.edit_goods)).setText("Cash");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Typing Cash into edit_goods hides the tabs, and tv_name then holds the match.
        assertFalse(tabs[0].isShown());
        TextView match = subjects.findViewById(R.id.tv_name);
        assertEquals("Cash", match.getText().toString());
        MenuScreens.onScreenInOrder(subjects.findViewById(R.id.wlbSearchView), match);
    }

    /** The colour the screen shows at a view's top left corner. */
    private static int drawnAt(View screen, View view) {
        // A full-screen ARGB_8888 bitmap; drawing the decor view into it captures the pixels as
        // the screen shows them.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(drawn));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Reads one pixel in from the view's top-left corner in each direction, so the sample
        // falls inside the view rather than on its edge.
        return drawn.getPixel(at[0] + 1, at[1] + 1);
    }

    /** The open first line's 科目 row lines up with its 摘要 and 金额 rows: labels in one column, arrows at one edge. */
    @Test
    public void subjectRowInLine() {
        AddVoucherActivity add = openTemplate("1500");
        View screen = add.getWindow().getDecorView();
        com.nordenia.wlbbusinesscommon.controls.BaseTextEditBusinessView comment = screen.findViewById(R.id.base_comment_addvoucher_item);
        com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView subject = screen.findViewById(R.id.base_atype_addvoucher_item);
        // The three labels stand top to bottom in the order 摘要, 科目, 金额.
        MenuScreens.onScreenInOrder(BillSteps.text(screen, "摘要"), BillSteps.text(screen, "科目"), BillSteps.text(screen, "金额"));
        // Equal left screen coordinates put the three labels in one column, and the two arrows
        // share one edge.
        assertEquals(left(BillSteps.text(screen, "摘要")), left(BillSteps.text(screen, "科目")));
        assertEquals(left(BillSteps.text(screen, "金额")), left(BillSteps.text(screen, "科目")));
        assertEquals(left(comment.imgArrow), left(subject.imgArrow));
    }

    private static int left(View view) {
        int[] at = new int[2];
        // getLocationOnScreen fills x then y, and only x is returned.
        view.getLocationOnScreen(at);
        return at[0];
    }

    /** The first line's 摘要 picked in the summary list (its own broadcast): the line's 摘要 and its folded title read it. */
    @Test
    public void summaryPicked() {
        // One summary class, Sales, with a single entry, Cash sale.
        standIn.server.answerJson("getvouchercomment", "[{\"commentclass\":\"Sales\",\"commentclassid\":\"1\",\"detail\":["
                + "{\"fullname\":\"Cash sale\",\"usercode\":\"01\"}]}]");
        AddVoucherActivity add = openTemplate("1500");
        View line = ((RecyclerView) add.findViewById(R.id.recycler_add_voucher)).getChildAt(0);
        com.nordenia.wlbbusinesscommon.controls.BaseTextEditBusinessView comment = line.findViewById(R.id.base_comment_addvoucher_item);
        MenuScreens.onScreenInOrder(comment.imgArrow);
        // Tapping the 摘要 arrow starts VoucherCommentActivity, which is built here from the intent
        // the add screen started.
        comment.imgArrow.performClick();
        Activity summaries = Robolectric.buildActivity(com.nordenia.wlbbusinesscommon.baseinfo.activity.VoucherCommentActivity.class,
                MenuScreens.started(add, com.nordenia.wlbbusinesscommon.baseinfo.activity.VoucherCommentActivity.class)).setup().visible().get();
        MenuScreens.waitForTexts(summaries, "Cash sale");
        View cashSale = BillSteps.row(summaries, "Cash sale").findViewById(R.id.rv_parent);
        // the search box over the list; the name stands in the part of the row a tap picks
        MenuScreens.onScreenInOrder(summaries.findViewById(R.id.wlbSearchView), BillSteps.text(cashSale, "Cash sale"));
        cashSale.performClick();
        // The pick reaches the add screen by broadcast, so the main looper is idled before the
        // line's value and its folded title are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Cash sale", comment.getValue());
        assertEquals("Cash sale", ((TextView) line.findViewById(R.id.txt_addvoucher_item_title_comment)).getText().toString());
    }
}
