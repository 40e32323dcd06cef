package com.nordenia.business.billsnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBillPtypeActivity;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInToPtypeModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOutToPtypeModel;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.controls.RootSelectorViewfromv300;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.function.Consumer;

import server.Screens;
import server.StandIn;

/** Steps the tests of the bill screens share: find a labelled view, tap a row, choose a record, pick goods. */
public final class BillSteps {

    private BillSteps() {
    }

    /** The goods picker's list (answer to getbaseptypelist and its bctype/check forms): G7 at 4.25, G8 at 12.5 with discount 0.9. */
    public static final String GOODS = "{\"recordcount\":\"2\",\"detail\":[" + goods("G7", "4.25", "1") + "," + goods("G8", "12.5", "0.9") + "]}";

    private static String goods(String name, String price, String discount) {
        return "{\"typeid\":\"" + name + "\",\"fullname\":\"" + name + "\",\"unit\":\"1\",\"unitname\":\"box\",\"qty\":\"10\",\"price\":\""
                + price + "\",\"discount\":\"" + discount + "\",\"hasprops\":\"false\",\"hasblockno\":\"false\",\"hasserialno\":\"false\"}";
    }

    /** Taps add goods, checks the picker's row i with quantity qty[i] (the test answers its list) and hands the picker's own result back. */
    public static void pickGoods(Activity bill, int... qty) {
        pickGoods(bill, BaseListBillPtypeActivity.class, qty);
    }

    /** As pickGoods, in the given picker (the newer bills' PtypeSelectorActivity shows the same list). */
    public static void pickGoods(Activity bill, Class<? extends Activity> pickerClass, int... qty) {
        tap(bill, com.nordenia.wlbmiddleware.R.id.btn_AddPType);
        Intent asked = shadowOf(bill).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(pickerClass, asked).setup().get();
        RecyclerView rows = picker.findViewById(com.nordenia.wlbbusinesscommon.R.id.basebillptypeinfo_listview);
        int check = com.nordenia.wlbbusinesscommon.R.id.base_list_bill_ptype_check;
        StandIn.until(() -> rows.getChildCount() >= qty.length && rows.getChildAt(qty.length - 1).findViewById(check) != null);
        for (int i = 0; i < qty.length; i++) {
            for (int n = 0; n < qty[i]; n++) {  // the check sets 1, each plus adds 1
                rows.getChildAt(i).findViewById(n == 0 ? check : com.nordenia.wlbbusinesscommon.R.id.base_list_bill_ptype_btn_plus).performClick();
            }
        }
        picker.findViewById(com.nordenia.wlbbusinesscommon.R.id.btn_selectptype).performClick();
        shadowOf(bill).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the 3.0 editor of menu code (its methods init/submit + bill) as the logged-in operator, waits for the shown party and store,
     *  picks 2 of G7 and 3 of G8 (42.25 with G8's discount) and saves; checks the posted total and G8's line and gives back the posted billtitle. */
    public static JSONObject saveGoods(StandIn standIn, String code, String menuName, Class<? extends Activity> cls, String bill, String goodsMethod,
                                       String... shown) throws Exception {
        return saveGoods(standIn, screen -> { }, code, menuName, cls, bill, goodsMethod, shown);
    }

    /** As saveGoods, running check on the screen once the goods are in, before the save. */
    public static JSONObject saveGoods(StandIn standIn, Consumer<Activity> check, String code, String menuName, Class<? extends Activity> cls,
                                       String bill, String goodsMethod, String... shown) throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("init" + bill, Screens.billInit());
        standIn.server.answerJson(goodsMethod, GOODS);
        standIn.server.answerJson("submit" + bill, "{\"billnumber\":\"N-1\",\"vchcode\":\"99\"}");
        Activity screen = MenuScreens.open(code, menuName, cls);
        MenuScreens.waitForTexts(screen, shown);
        pickGoods(screen, 2, 3);
        MenuScreens.waitForTexts(screen, "¥8.5 ", "¥33.75 ", "42.25");
        assertEquals(1, shown(screen.getWindow().getDecorView(), com.nordenia.wlbmiddleware.R.id.btn_AddPType));  // no copies of the screen's parts
        onScreenInOrder(screen, "G8", com.telvolia.core.R.id.btnSave, java.util.Arrays.stream(shown).map(s -> text(screen.getWindow().getDecorView(), s)).toArray(View[]::new));
        check.accept(screen);

        JSONObject sent = Screens.save(standIn, screen, "submit" + bill);
        assertEquals("42.25", sent.getJSONObject("billtitle").getString("billtotal"));
        JSONObject line = sent.getJSONArray("billdetail").getJSONObject(1);
        assertEquals("G8", line.getString("_typeid"));
        assertEquals("12.5", line.getString("price"));
        assertEquals("37.5", line.getString("total"));
        assertEquals("33.75", line.getString("tax_total"));
        return sent.getJSONObject("billtitle");
    }

    /** Opens the other-in/out editor of menu code (its methods init/submit + bill), chooses the store North, picks 2 of G7 and 3 of G8,
     *  waits for the shown texts, chooses the type labelled typeLabel and saves; gives back the posted form. */
    public static JSONObject saveOtherStock(StandIn standIn, String code, String menuName, Class<? extends Activity> cls, String bill,
                                            String typeLabel, String type, String... shown) throws Exception {
        standIn.server.answerJson("init" + bill, Screens.billInit());
        standIn.server.answerJson("getbaseptypelistbctype", GOODS);
        standIn.server.answerJson("submit" + bill, "{\"billnumber\":\"QT-1\",\"vchcode\":\"56\"}");
        Activity screen = MenuScreens.open(code, menuName, cls);
        MenuScreens.waitForTexts(screen, "仓库");
        choose(screen, "仓库", "ktype", "k1", "North");
        pickGoods(screen, 2, 3);
        MenuScreens.waitForTexts(screen, shown);
        onScreenInOrder(screen, "G8", com.telvolia.core.R.id.btnSave, selector(screen, "仓库"));
        choose(screen, typeLabel, type, "o9", "Sample");
        MenuScreens.onScreenInOrder(selector(screen, typeLabel), screen.findViewById(com.telvolia.core.R.id.btnSave));
        return Screens.save(standIn, screen, "submit" + bill);
    }

    /** Checks a bill's steps on a phone's screen in reading order: the header's views, add goods, the goods row showing row, then save. */
    public static void onScreenInOrder(Activity bill, String row, int save, View... header) {
        View decor = bill.getWindow().getDecorView();
        View[] views = java.util.Arrays.copyOf(header, header.length + 3);
        views[header.length] = clickable(decor, com.nordenia.wlbmiddleware.R.id.btn_AddPType);
        views[header.length + 1] = row(bill, row);
        views[header.length + 2] = clickable(decor, save);
        MenuScreens.onScreenInOrder(views);
    }

    private static int shown(View view, int id) {
        int n = view.getId() == id && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += shown(((ViewGroup) view).getChildAt(i), id);
        }
        return n;
    }

    /** How many views of that kind show under view. */
    public static int shown(View view, Class<?> kind) {
        int n = kind.isInstance(view) && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += shown(((ViewGroup) view).getChildAt(i), kind);
        }
        return n;
    }

    /** Taps the view with id that has a click listener (the generated layouts repeat ids in unused views). */
    public static void tap(Activity activity, int id) {
        View view = clickable(activity.getWindow().getDecorView(), id);
        if (view == null) {
            throw new AssertionError("nothing to tap with id " + id);
        }
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View clickable(View root, int id) {
        if (root.getId() == id && root.hasOnClickListeners() && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the button of dialog that reads text. */
    public static void press(android.app.Dialog dialog, String text) {
        View view = text(dialog.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("no button " + text);
        }
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Whether some text on the screen contains part. */
    public static boolean showsPart(Activity activity, String part) {
        View decor = activity.getWindow().getDecorView();
        return MenuScreens.reveal(decor, () -> MenuScreens.texts(decor).contains(part));
    }

    /** Picks the row showing name in the multiple-choice picker the bill started (its search bar, the row with its check mark, then
     *  确定, on screen in that order) and hands the picker's own result back to the bill. */
    public static void pickMultipleChoice(Activity bill, Class<? extends Activity> pickerClass, String name) {
        Intent pick = shadowOf(bill).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(pickerClass, pick).setup().visible().get();
        MenuScreens.waitForTexts(picker, name);
        View row = row(picker, name);
        MenuScreens.onScreenInOrder(picker.findViewById(com.nordenia.wlbmiddleware.R.id.text_multiple_choice_searchstr),
                row.findViewById(com.nordenia.wlbmiddleware.R.id.text_auditor_name), row.findViewById(com.nordenia.wlbmiddleware.R.id.img_auditor_checked),
                picker.findViewById(com.nordenia.wlbmiddleware.R.id.btn_multiple_choice_confirm));
        row.findViewById(com.nordenia.wlbmiddleware.R.id.img_auditor_checked).performClick();
        picker.findViewById(com.nordenia.wlbmiddleware.R.id.btn_multiple_choice_confirm).performClick();
        shadowOf(bill).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** The list row that shows text. */
    public static View row(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        MenuScreens.reveal(decor, () -> text(decor, text) != null);
        View view = text(decor, text);
        while (view != null && !(view.getParent() instanceof RecyclerView || view.getParent() instanceof android.widget.AdapterView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("no row " + text);
        }
        return view;
    }

    /** Taps the list row that shows text. */
    public static void tapRow(Activity activity, String text) {
        View view = row(activity, text);
        if (view.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The view whose text is exactly text, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The value of the selector (2.9 or 3.0) that carries label. */
    public static TextView selector(Activity activity, String label) {
        View decor = activity.getWindow().getDecorView();
        MenuScreens.reveal(decor, () -> text(decor, label) != null);
        View view = text(decor, label);
        while (view != null && !(view instanceof RootSelectorView || view instanceof RootSelectorViewfromv300)) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("no selector " + label);
        }
        return view instanceof RootSelectorView ? ((RootSelectorView) view).txtValue : ((RootSelectorViewfromv300) view).txtValue;
    }

    /** Taps the selector labelled label and answers the list it opens with a record, as the list screens do. */
    public static void choose(Activity activity, String label, String type, String typeid, String fullname) {
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        selector(activity, label).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog warning = ShadowDialog.getLatestDialog();
        if (warning != null && warning != before && warning.isShowing()) {
            press(warning, "确定");
        }
        shadowOf(activity).getNextStartedActivity();
        BaseInfoModel model = type.equals("inotype") ? new BaseInToPtypeModel.DetailBean()
                : type.equals("outotype") ? new BaseOutToPtypeModel.DetailBean() : new BaseInfoModel();
        model.setTypeid(typeid);
        model.setFullname(fullname);
        BaseInfoSelectorView.sendBroadcast(activity, model, type);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
