package com.nordenia.business.billsnew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInToPtypeModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOutToPtypeModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.controls.RootSelectorViewfromv300;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Steps the job tests of the bill screens share: find a labelled view, tap a row, choose a record. */
public final class BillSteps {

    private BillSteps() {
    }

    /** Taps the add-goods button and answers the goods picker with one goods line (of the class the picker builds for the bill). */
    public static void pickGoods(Activity activity, DetailModel_Bill line, String typeid, String fullname, String qty) {
        tap(activity, com.nordenia.wlbmiddleware.R.id.btn_AddPType);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        line._typeid = typeid;
        line.fullname = fullname;
        line.qty = qty;
        line.hasserialno = "false";  // the pickers' ModelTransformation always fills it (the bill rows read it)
        ArrayList<DetailModel_Bill> lines = new ArrayList<>();
        lines.add(line);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("resultlist", lines));
        shadowOf(android.os.Looper.getMainLooper()).idle();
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
        return MenuScreens.reveal(decor, () -> containing(decor, part));
    }

    private static boolean containing(View root, String part) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (containing(((ViewGroup) root).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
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
