/*
 * Gathers static helpers for building form rows and dialogs. Each creator forwards to the factory
 * of the widget or dialog it returns, so call sites use one class. The two showBottomSheet
 * overloads build and show a single-column option picker with shared submit, cancel and divider
 * colors, black centre text and content size 20. The selection is reported only through the
 * listener the caller passes in.
 */
package com.telvolia.core.controls;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telvolia.core.R;
import com.telvolia.core.view.dialog.EditDialog;
import com.telvolia.core.view.dialog.ListDialog;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.dialog.PaoPaoDialog;

import java.util.List;

import org.json.JSONArray;

public class CommonViewAndDialog
{
    /**
     * 添加金额EditView
     *
     * @param context
     * @param title
     * @param isMustInput
     * @return
     */
    public static BaseMoneyEditView addMoneyEditView(Context context, String title, boolean isMustInput)
    {
        // Forwards to BaseMoneyEditView's own factory, which sets the label and the required mark.
        return BaseMoneyEditView.addMoneyEditView(context, title, isMustInput);
    }

    /**
     * 添加通用的TextEditView
     *
     * @param context
     * @param title
     * @param isMustInput
     * @return
     */
    public static BaseTextEditView addTextEditView(Context context, String title, boolean isMustInput)
    {
        // Same as BaseTextEditView.addTextEditView: a row with the given label and a visible or
        // invisible required mark.
        return BaseTextEditView.addTextEditView(context, title, isMustInput);
    }

    public static LabelCheckView addLabelCheckView(Context context, String strLabel)
    {
        return LabelCheckView.init(context, strLabel);
    }

    public static LabelTextView addLabelTextView(Context context, String label)
    {
        return LabelTextView.init(context, label);
    }

    public static LabelTextView addLabelTextView(Context context, String label, String value)
    {
        return LabelTextView.init(context, label, value);
    }

    public static NumberEditView addNumberEditView(Context context)
    {
        return NumberEditView.init(context);
    }

    public static EllipsizeTextView addEllipsizeTextView(Context context)
    {
        // Unlike the other creators, this builds the view directly with its context constructor.
        return new EllipsizeTextView(context);
    }

    public static PaoPaoDialog initPaoPaoDialog(Context context)
    {
        return PaoPaoDialog.init(context);
    }

    public static NormalDialog initNormalDialog(Context context, String title, String message)
    {
        // Passes Gravity.CENTER as the last argument, whereas initCancelDialog leaves the layout
        // choices to NormalDialog.initCancelDialog.
        return NormalDialog.instance(context, title, message , Gravity.CENTER);
    }

    public static NormalDialog initCancelDialog(Context context, String title, String message)
    {
        return NormalDialog.initCancelDialog(context, title, message);
    }

    /**
     * 初始化继续对话框
     * @param context
     * @param title
     * @param message
     * @param onCancelDialogButtonClick
     * @return
     */
    public static NormalDialog initContinueDialog(Context context, String title, String message,NormalDialog.DialogButtonOnClick onCancelDialogButtonClick){

        // BaseTextEditView uses this for its warning message. The callback given here is the only
        // path on to afterOnClick, so the caller must show the returned dialog.
        return NormalDialog.initContinueDialog(context,title,message,onCancelDialogButtonClick);
    }

    public static EditDialog initEditDialog(Context context, String title, String message)
    {
        return EditDialog.instance(context, title, message);
    }

    public static ListDialog initListDialog(Context context, String title, List<ListDialog.ItemBean> itemBeans)
    {
        return ListDialog.initItemBeansDialog(context, title, itemBeans);
    }

    public static ListDialog initStringListDialog(Context context, String title, List<String> strings)
    {
        return ListDialog.initStringListDialog(context, title, strings);
    }

    public static ListDialog initJsonArrayListDialog(Context context, String title, JSONArray jsonArray, String text, String value)
    {
        return ListDialog.initJsonArrayDialog(context, title, jsonArray, text, value);
    }


    /**
     * 选择器
     *
     * @param context       上下文
     * @param title         标题
     * @param itemList      选项 List<T>
     * @param optionsSelectListener 选择回调监听器
     * @param <T>
     */
    public static <T> void showBottomSheet(Context context,
                                           String title,
                                           List<T> itemList,
                                           OnOptionsSelectListener optionsSelectListener) {
        // With a null or empty list the method returns at once, shows nothing and never calls the
        // listener.
        if (itemList == null || itemList.size() == 0) {
            return;
        }
        // The listener is fixed when the builder is created. Colors come from this module's
        // resources, and the text size of 20 is passed to the picker library as is.
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, optionsSelectListener)
                .setTitleText(title)
                .setSubmitColor(context.getResources().getColor(R.color.color_333333))
                .setCancelColor(context.getResources().getColor(R.color.color_333333))
                .setDividerColor(context.getResources().getColor(R.color.color_DDDDDD))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // setPicker with one list gives one column. The listener reports the chosen index into
        // itemList.
        pickerView.setPicker(itemList);
        pickerView.show();
    }

    /**
     * 选择器
     *
     * @param context       上下文
     * @param title         标题
     * @param itemList      选项 List<T>
     * @param optionsSelectListener 选择回调监听器
     * @param defIndex        默认显示的索引
     * @param <T>
     */
    public static <T> void showBottomSheet(Context context,
                                           String title,
                                           List<T> itemList,
                                           int defIndex,
                                           OnOptionsSelectListener optionsSelectListener) {
        // Same guard as the overload above: null or empty lists show nothing.
        if (itemList == null || itemList.size() == 0) {
            return;
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, optionsSelectListener)
                .setTitleText(title)
                .setSubmitColor(context.getResources().getColor(R.color.color_333333))
                .setCancelColor(context.getResources().getColor(R.color.color_333333))
                .setDividerColor(context.getResources().getColor(R.color.color_DDDDDD))
                .setTextColorCenter(Color.BLACK)
                .setSelectOptions(defIndex)
                .setContentTextSize(20)
                .build();
        pickerView.setPicker(itemList);
        pickerView.show();
    }
}
