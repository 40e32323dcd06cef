/*
 * Static shortcuts over NormalDialog, PaoPaoDialog, ShowImageDialog and ListDialog. The show
 * methods build a dialog and display it at once. The init methods return the built dialog without
 * showing it, so the caller can adjust it and must call show itself.
 */
package com.nordenia.wlbcore.view.wlbdialog;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;

public class DialogHelper {

    /**
     * actionArray is passed through unchanged to NormalDialog.initOneBtnDiaog, and no dialog
     * reference is returned.
     */
    public static void showOneBtnDiaog(Context context, String title, String content, String... actionArray) {
        NormalDialog.initOneBtnDiaog(context, title, content, actionArray).show();

    }

    public static void showTwoBtnDiaog(Context context, String title, String content, NormalDialog.DialogButtonOnClick onCancel, NormalDialog.DialogButtonOnClick onOK, String... actionArray) {
        NormalDialog.initTwoBtnDiaog(context, title, content, onCancel, onOK, actionArray).show();

    }

    /**
     * btn1, btn2 and the varargs click handlers go straight to initThreeBtnDiaog in the order
     * given.
     */
    public static void showThreeBtnDiaog(Context context, String title, String content, String btn1, String btn2,
                                         NormalDialog.DialogButtonOnClick... onClickArray) {
        NormalDialog.initThreeBtnDiaog(context, title, content, btn1, btn2, onClickArray).show();

    }

    public static PaoPaoDialog initPaoPaoDialog(Context context) {
        return PaoPaoDialog.init(context);
    }

    public static void showImageDialog(Context context, String imageUrl) {
        ShowImageDialog.init(context, imageUrl).show();
    }

    /**
     * Passes false as the last argument to initItemBeansDialog; the two-line variant below uses a
     * separate builder with two true flags.
     */
    public static ListDialog initListDialog(Context context, String title, List<ListDialog.ItemBean> list) {
        return ListDialog.initItemBeansDialog(context, title, list, false);
    }

    public static ListDialog initListDialog2Line(Context context, String title, List<ListDialog.ItemBean> list) {
        return ListDialog.initItemBeansDialog2Lines(context, title, list, true, true);
    }

    public static ListDialog initStringListDialog(Context context, String title, List<String> list) {
        return ListDialog.initStringListDialog(context, title, list);
    }

    public static ListDialog initJsonArrayListDialog(Context context, String title, JSONArray list, String codeProperty, String nameProperty) {
        return ListDialog.initJsonArrayDialog(context, title, list, codeProperty, nameProperty);
    }
}
