/*
 * Builds a dialog fragment with an optional title, a message, an optional checkbox with a time
 * label, and a row of text buttons. The static factories call instance() to store the text, the
 * gravity and the context and to create the button row. They then add buttons through addButton or
 * addCancelButton, and each of those puts a 1px divider before every button after the first. The
 * row stays outside the inflated layout until initView() finds the views, applies the stored text,
 * colors and visibility, and attaches the row to the layout's button container. Both show()
 * methods cast the stored context to FragmentActivity and go through its support fragment manager.
 */
package com.nordenia.wlbcore.view.wlbdialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

import java.util.List;

/**
 * 正常的弹窗
 *
 */

public class NormalDialog extends BaseDialog {

    /**
     * Title text, copied into txtTitle by initView; instance() replaces an empty title with the
     * common_prompt string.
     */
    private String mTitle;
    private String mContent;
    /**
     * Context given to instance(); it builds button views and resolves resources before the
     * fragment is attached, and both show() methods cast it to FragmentActivity.
     */
    private Context mContext;
    private TextView txtTitle;
    private TextView txtContent;
    /**
     * llButtons is the container inside the inflated layout. llSubButtons is the horizontal row
     * that collects the buttons and dividers before inflation, and initView moves it into
     * llButtons.
     */
    private LinearLayout llButtons;
    private LinearLayout llSubButtons;
    private LinearLayout llTitle;
    private LinearLayout linear_check;
    private WLBCheckBox checkbox;
    private TextView text_time;
    /**
     * Kept so the gravity can be chosen before the view exists and applied once initView runs.
     */
    private int txtContentGravity;
    /**
     * Color resource ids where 0 means the layout's own color is kept; any other value is resolved
     * with getColor in initView.
     */
    private int titleColorId = 0;
    private int contentColorId = 0;
    /**
     * Read only in initView, so it must be set before the view is built to change the checkbox
     * row's visibility.
     */
    private boolean isShowCheck = false;
    /**
     * Mirrors the checkbox through its listener and stays false until the user toggles it.
     */
    private boolean isCheck = false;
    /**
     * An empty string hides text_time; equals is called on it in initView, so it must be non-null.
     */
    private String time = "";

    @Override
    public int intLayoutId() {
        return R.layout.dialog_normal;
    }

    /**
     * Click callback that receives this dialog and the clicked view, so a handler can dismiss it
     * or read getCheck().
     */
    public interface DialogButtonOnClick {
        void onButtonClick(NormalDialog dg, View v);
    }

    @Override
    public void initView(View v) {
        txtTitle = (TextView) v.findViewById(R.id.dialog_normal_txt_title);
        txtContent = (TextView) v.findViewById(R.id.dialog_normal_content);
        // Gravity is applied here because txtContent does not exist before the view is built.
        txtContent.setGravity(txtContentGravity);
        llButtons = (LinearLayout) v.findViewById(R.id.dialog_normal_ll_buttons);
        llTitle = (LinearLayout) v.findViewById(R.id.ll_title);
        linear_check = (LinearLayout) v.findViewById(R.id.linear_check);
        if (isShowCheck) {
            linear_check.setVisibility(View.VISIBLE);
        } else {
            linear_check.setVisibility(View.GONE);
        }
        checkbox = (WLBCheckBox) v.findViewById(R.id.checkbox);
        text_time = v.findViewById(R.id.text_time);
        // An empty time hides the label; any other text is shown as given.
        if(time.equals("")) {
            text_time.setVisibility(View.GONE);
        }else{
            text_time.setVisibility(View.VISIBLE);
            text_time.setText(time);
        }
        txtContent.setText(mContent);
        txtTitle.setText(mTitle);

        // 0 is the unset marker, so the color from the layout stays.
        if (titleColorId != 0) {
            txtTitle.setTextColor(getContext().getResources().getColor(titleColorId));
        }

        if (contentColorId != 0) {
            txtContent.setTextColor(getContext().getResources().getColor(contentColorId));
        }
        // The row is detached from any earlier parent because a view can have only one parent. If
        // initView runs again on the same instance, the row is still inside the old container, and
        // addView would otherwise throw IllegalStateException.
        LinearLayout buttonsRow = getButtonsLayout();
        if (buttonsRow.getParent() != null) {
            ((ViewGroup) buttonsRow.getParent()).removeView(buttonsRow);
        }
        llButtons.addView(buttonsRow);
        // The whole title row is hidden when StringUtils.isNullOrEmpty reports the title, and
        // shown otherwise.
        if (StringUtils.isNullOrEmpty(mTitle)) {
            llTitle.setVisibility(View.GONE);
        } else {
            llTitle.setVisibility(View.VISIBLE);
        }
        // The listener keeps isCheck in step with the box, so a button handler can read the choice
        // through getCheck().
        checkbox.setCheckBoxText(getString(R.string.other_noprompt));
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isCheck = b;
            }
        });

    }

    /**
     * Returns the button row and creates an empty horizontal one only if none exists. Dialogs
     * built by instance() already have a row, so buttons added earlier are kept.
     */
    private LinearLayout getButtonsLayout() {
        if (llSubButtons == null) {
            llSubButtons = new LinearLayout(getContext());
            LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            llSubButtons.setLayoutParams(l_params);
            llSubButtons.setOrientation(LinearLayout.HORIZONTAL);
        }
        return llSubButtons;
    }

    //设置文字的居 现在默认是居中显示
    public NormalDialog setMessageGravity(int gravity) {
        txtContentGravity = gravity;
        if (txtContent != null) {
            txtContent.setGravity(gravity);
        }
        return this;
    }

    //设置是否显示是否存在数据（不再显示）
    public NormalDialog setCheckbox(boolean showCheck) {
        this.isShowCheck = showCheck;
        return this;
    }

    //得到是否显示是否存在数据（不再显示）
    public boolean getCheckbox() {
        return isShowCheck;
    }

    //得到当前的复选框状态
    public boolean getCheck() {
        return isCheck;
    }

    /**
     * Must be non-null and set before initView to be shown.
     */
    public NormalDialog setTime(String time){
        this.time = time;
        return this;
    }

    /**
     * Writes txtTitle directly, and txtTitle is only assigned in initView, so call this after the
     * view is built. Title row visibility is not recomputed here.
     */
    public NormalDialog setTitle(String title) {
        mTitle = title;
        txtTitle.setText(title);
        return this;
    }

    /**
     * Same rule as setTitle: txtContent exists only after initView.
     */
    public NormalDialog setContent(String content) {
        mContent = content;
        txtContent.setText(content);
        return this;
    }

    /**
     * 添加取消按钮
     *
     * @param name 按钮名称
     * @return dialog
     */
    public NormalDialog addCancelButton(String name) {
        addCancelButton(name, new DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dg, View v) {
                dg.dismiss();
            }
        });
        return this;
    }

    /**
     * 添加取消按钮有颜色的
     *
     * @param name 按钮名称
     * @return dialog
     */
    public NormalDialog addCancelButton(String name, int color) {
        addCancelButton(name, color, new DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dg, View v) {
                dg.dismiss();
            }
        });
        return this;
    }

    /**
     * 添加带点击事件的有颜色的按钮
     *
     * @param name 按钮的名称
     * @param color 按钮的颜色
     * @param buttonOnClick 点击事件
     * @return dialog
     */
    public NormalDialog addButton(String name, int color, DialogButtonOnClick buttonOnClick) {
        // A divider goes before every button except the first, so n buttons give 2n-1 children;
        // three buttons become button, line, button, line, button. The color resource is resolved
        // here, and this path does not dismiss on click.
        if (llSubButtons.getChildCount() > 0) {
            createDivLine();
        }
        createButtonView(name, mContext.getResources().getColor(color), buttonOnClick);
        return this;
    }

    /**
     * 添加带点击事件的按钮
     *
     * @param name 按钮的名称
     * @param buttonOnClick 点击事件
     * @return dialog
     */
    public NormalDialog addButton(String name, DialogButtonOnClick buttonOnClick) {
        // Goes through createButtonView, which dismisses the dialog before calling the handler;
        // with a null handler the button does nothing, not even dismiss.
        if (llSubButtons.getChildCount() > 0) {
            createDivLine();
        }
        createButtonView(name, buttonOnClick);
        return this;
    }

    /**
     * 添加带点击事件的取消按钮
     *
     * @param name  按钮的名称
     * @param click 点击事件
     * @return dialog
     */
    public NormalDialog addCancelButton(String name, DialogButtonOnClick click) {
        // Cancel-style button whose click only forwards to click, with no automatic dismiss.
        if (llSubButtons.getChildCount() > 0) {
            createDivLine();
        }
        createCancelButtonView(name, click);
        return this;
    }

    /**
     * 添加带点击事件的取消按钮并设置颜色
     *          @param name  按钮的名称
     *          @param color  按钮的颜色
     *          @param click 点击事件
     *          @return dialog
     */
    public NormalDialog addCancelButton(String name, int color, DialogButtonOnClick click) {
        if (llSubButtons.getChildCount() > 0) {
            createDivLine();
        }
        createCancelButtonViewParent(name, color, click);
        return this;
    }

    /**
     * One pixel wide, full row height, colored greywhite.
     */
    private void createDivLine() {
        final View view = new View(mContext);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.greywhite));
        LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(
                1,
                LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(l_params);
        llSubButtons.addView(view);
    }

    private void createCancelButtonView(String name, final DialogButtonOnClick dialogButtonOnClick) {
        createCancelButtonViewParent(name, R.color.color_999999, dialogButtonOnClick);
    }

    /**
     * Cancel-style button; the click is ignored when the handler is null.
     */
    private void createCancelButtonViewParent(String name, int color, final DialogButtonOnClick dialogButtonOnClick) {
        WLBTextViewParent btn = new WLBTextViewParent(mContext);
        btn.setTextColor(mContext.getResources().getColor(color));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.fontsize_big));
        btn.setGravity(Gravity.CENTER);
        btn.setPadding(0, 0, 0, 0);
        btn.setText(name);
        btn.setClickable(true);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogButtonOnClick != null) {
                    dialogButtonOnClick.onButtonClick(NormalDialog.this, view);
                }
            }
        });
        // Width 0 with weight 1 makes the buttons share the row equally. With two buttons, each
        // gets half of what is left after the 1px divider.
        LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        l_params.weight = 1;
        btn.setLayoutParams(l_params);
        llSubButtons.addView(btn);
    }

    private void createButtonView(String name, final DialogButtonOnClick dialogButtonOnClick) {
        TextView btn = new TextView(mContext);
        // A label equal to the common_cancel string is always grey; every other label uses
        // color_4F60CB.
        if (name.equals((mContext.getResources().getString(R.string.common_cancel)))) {
            btn.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else {
            btn.setTextColor(mContext.getResources().getColor(R.color.color_4F60CB));
        }

        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.fontsize_big));
        btn.setGravity(Gravity.CENTER);
        btn.setPadding(0, 0, 0, 0);
        btn.setText(name);
        btn.setClickable(true);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogButtonOnClick != null) {
                    // Dismiss runs before the handler, and only when a handler exists.
                    dismiss();
                    dialogButtonOnClick.onButtonClick(NormalDialog.this, view);
                }
            }
        });
        LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        l_params.weight = 1;
        btn.setLayoutParams(l_params);
        llSubButtons.addView(btn);
    }

    private void createButtonView(String name, int color, final DialogButtonOnClick dialogButtonOnClick) {
        TextView btn = new TextView(mContext);
        // color arrives already resolved from addButton; it is overridden with grey when the label
        // matches common_cancel.
        if (name.equals((mContext.getResources().getString(R.string.common_cancel)))) {
            btn.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else {
            btn.setTextColor(color);
        }

        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.fontsize_big));
        btn.setGravity(Gravity.CENTER);
        btn.setPadding(0, 0, 0, 0);
        btn.setText(name);
        btn.setClickable(true);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No dismiss on this path, so the handler must close the dialog itself.
                if (dialogButtonOnClick != null) {
                    dialogButtonOnClick.onButtonClick(NormalDialog.this, view);
                }
            }
        });
        LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        l_params.weight = 1;
        btn.setLayoutParams(l_params);
        llSubButtons.addView(btn);
    }

    /**
     * With no label given, adds one dismissing button labeled common_define; with exactly one,
     * that label is used. The dialog is returned without being shown.
     */
    public static NormalDialog initOneBtnDiaog(Context mContext, String title, String content, String... btnCancel) {
        NormalDialog dialog = NormalDialog.instance(mContext, title, content, Gravity.CENTER);
        if (btnCancel.length < 1) {
            dialog.addCancelButton(mContext.getResources().getString(R.string.common_define));
        }
        if (btnCancel.length == 1) {
            dialog.addCancelButton(btnCancel[0]);
        }
        return dialog;
    }
    //Info类型的弹框
    public static void showInfoMessage(Context mContext, String title, String content, @Nullable DialogButtonOnClick positiveOnClick) {
        // A null positiveOnClick gives a plain dismissing button; otherwise addButton dismisses
        // and then calls the handler. The dialog is shown at once.
        NormalDialog dialog = NormalDialog.instance(mContext, title, content, Gravity.CENTER);
        if (positiveOnClick == null) {
            dialog.addCancelButton(mContext.getResources().getString(R.string.common_define));
        } else {
            dialog.addButton(mContext.getResources().getString(R.string.common_define), positiveOnClick);
        }
        dialog.show();
    }
    //双选
    public static NormalDialog initTwoBtnDiaog(
            Context mContext,
            String title,
            String content,
            DialogButtonOnClick positiveOnClick,
            DialogButtonOnClick negativeOnClick,
            String... btnCancel) {
        // With exactly two labels, the first is positive and the second negative; with one label,
        // it replaces only the positive. The negative button is added first, so it sits on the
        // left: labels ("Yes","No") give No | Yes.
        NormalDialog dialog = NormalDialog.instance(mContext, title, content, Gravity.CENTER);
        String positive = mContext.getResources().getString(R.string.common_define);
        String negative = mContext.getResources().getString(R.string.common_cancel);
        if (btnCancel.length == 2) {
            positive = btnCancel[0];
            negative = btnCancel[1];
        }
        if (negativeOnClick == null) {
            dialog.addCancelButton(negative);
        } else {
            dialog.addButton(negative, negativeOnClick);
        }
        dialog.addButton(btnCancel.length == 1 ? btnCancel[0] : positive, positiveOnClick);
        return dialog;
    }

    //初始化三个按钮
    public static NormalDialog initThreeBtnDiaog(
            Context mContext,
            String title,
            String content,
            String title_top,
            String title_middle,
            DialogButtonOnClick... btnCancel) {
        // Needs at least two callbacks in btnCancel. Left to right, the buttons are cancel,
        // title_top, title_middle.
        NormalDialog dialog = NormalDialog.instance(mContext, title, content, Gravity.CENTER);
        dialog.addCancelButton(mContext.getResources().getString(R.string.common_cancel));
        dialog.addButton(title_top, btnCancel[0]);
        dialog.addButton(title_middle, btnCancel[1]);
        return dialog;
    }

    /**
     * One button per label with the callback at the same index; btnCancel needs at least
     * arrbtns.length entries or indexing throws ArrayIndexOutOfBoundsException.
     */
    public static NormalDialog initManyBtnDialog(Context mContext, String title, String content, String[] arrbtns, DialogButtonOnClick... btnCancel) {
        NormalDialog dialog = NormalDialog.instance(mContext, title, content, Gravity.CENTER);
        for (int i = 0; i < arrbtns.length; i++) {
            dialog.addButton(arrbtns[i], btnCancel[i]);
        }
        return dialog;
    }

    /**
     * Fixed literal labels: a dismissing cancel button on the left and a confirm button that
     * dismisses and then calls cancel.
     */
    public static NormalDialog initContinueDialog(Context mContext, String title, String content, DialogButtonOnClick cancel) {
        NormalDialog dialog = NormalDialog.instance(mContext, title, content, Gravity.CENTER);
        dialog.addCancelButton("取消");
        dialog.addButton("确定", cancel);
        return dialog;
    }

    public static NormalDialog initContinueDialogM(
            Context mContext,
            String title,
            String content,
            String btnFirst,
            String btnSecond,
            DialogButtonOnClick cancel) {
        NormalDialog dialog = NormalDialog.instance(mContext, title, content, Gravity.CENTER);
        String firstBtn;
        String secondBtn;
        // Null or empty labels fall back to the literal defaults.
        if (StringUtils.isNullOrEmpty(btnFirst)) {
            firstBtn = "取消";
        } else {
            firstBtn = btnFirst;
        }
        if (StringUtils.isNullOrEmpty(btnSecond)) {
            secondBtn = "确定";
        } else {
            secondBtn = btnSecond;
        }
        dialog.addCancelButton(firstBtn);
        dialog.addButton(secondBtn, cancel);
        return dialog;
    }

    public static NormalDialog initBackAndCancelDialog(
            Context mContext,
            String title,
            String content,
            DialogButtonOnClick defined,
            DialogButtonOnClick cancel) {
        NormalDialog dialog = NormalDialog.instance(mContext, title, content, Gravity.CENTER);
        // Both buttons use the colored addButton, which does not dismiss, so the handlers must
        // close the dialog. Cancel is on the left and leave is on the right.
        dialog.addButton("取消", R.color.color_999999, cancel);
        dialog.addButton("离开", R.color.color_FF3F1E, defined);

        return dialog;
    }
    public static NormalDialog initContinueDialog(Context mContext, String title, String content,
                                                  String left, DialogButtonOnClick leftClick,
                                                  String right, DialogButtonOnClick rightClick) {
        // Three buttons left to right: a dismissing cancel, then left, then right.
        NormalDialog dialog = NormalDialog.instance(mContext, title, content, Gravity.CENTER);
        dialog.addCancelButton("取消");
        dialog.addButton(left, leftClick);
        dialog.addButton(right, rightClick);
        return dialog;
    }

    public static NormalDialog initCheckDialog(Context mContext, String title, String content, DialogButtonOnClick defined) {
        NormalDialog dialog = NormalDialog.instance(mContext, title, content, Gravity.CENTER);
        dialog.addCancelButton("取消");
        dialog.addButton("确定", defined);
        return dialog;
    }

    public static NormalDialog initContinueDialogL(Context mContext, String title, String content, String btnText, DialogButtonOnClick defined) {
        NormalDialog dialog = NormalDialog.instance(mContext, title, content, Gravity.CENTER);
        dialog.addCancelButton("取消");
        // A null or empty btnText falls back to the literal confirm label.
        String mBtnText = StringUtils.isNullOrEmpty(btnText) ? "确定" : btnText;
        dialog.addButton(mBtnText, defined);
        return dialog;
    }

    public static NormalDialog initContinueWarningDialog(
            Context mContext,
            String title,
            int titleColorId,
            String content,
            int contentColorId,
            String btnText,
            DialogButtonOnClick defined) {
        // The confirm button is added before cancel, so it sits on the left. The color ids are
        // only stored and are applied in initView.
        NormalDialog dialog = NormalDialog.instance(mContext, title, content, Gravity.CENTER);
        dialog.setTitleColorId(titleColorId);
        dialog.setContentColorId(contentColorId);
        String mBtnText = StringUtils.isNullOrEmpty(btnText) ? "确定" : btnText;
        dialog.addButton(mBtnText, defined);
        dialog.addCancelButton("取消");
        return dialog;
    }

    /**
     * Only initContinueWarningDialog sets this; a value of 0 keeps the layout color.
     */
    private void setTitleColorId(int titleColorId) {
        this.titleColorId = titleColorId;
    }

    private void setContentColorId(int contentColorId) {
        this.contentColorId = contentColorId;
    }

    //标题传空字符串时使用默认的提示标题
    public static NormalDialog instance(
            Context context,
            String title,
            String content,
            int txtContentGravity) {
        // title must be non-null because equals is called on it, and an empty title selects
        // common_prompt.
        NormalDialog dialog = new NormalDialog();
        dialog.mContent = content;
        dialog.txtContentGravity = txtContentGravity;
        dialog.mContext = context;

        if (title.equals("")) {
            dialog.mTitle = context.getResources().getString(R.string.common_prompt);
        } else {
            dialog.mTitle = title;
        }
        // Created here so add* calls can fill the row before the view is inflated; initView later
        // attaches it.
        dialog.llSubButtons = new LinearLayout(context);
        LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.llSubButtons.setLayoutParams(l_params);
        dialog.llSubButtons.setOrientation(LinearLayout.HORIZONTAL);
        return dialog;
    }

    public NormalDialog show() {
        // Skips when BaseDialog already reports the dialog as showing; mContext must be a
        // FragmentActivity or the cast throws ClassCastException.
        if (!isShowing()) {
            show(((FragmentActivity) mContext).getSupportFragmentManager());
        }
        return this;
    }

    public NormalDialog show(BaseDialog dialog) {
        // The first transaction removes every added BaseDialog fragment except dialog. The second
        // adds this dialog.
        FragmentManager manager = ((FragmentActivity) mContext).getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        if (fragments != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            for (Fragment mFragment : fragments) {
                if (mFragment != null
                        && mFragment.isAdded()
                        && mFragment instanceof BaseDialog
                        && mFragment != dialog) {
                    transaction.remove(mFragment);
                }
            }
            // commitAllowingStateLoss lets the commit run after the activity saved its state
            // without throwing, at the cost that the removals may not survive a state restore.
            transaction.commitAllowingStateLoss();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // Guards against adding the same fragment again while it is added, visible or being
        // removed.
        if (!this.isAdded() && !this.isVisible() && !this.isRemoving()) {
            // The tag is the current time in milliseconds, so calls made in different milliseconds
            // get different tags.
            transaction.add(this, String.valueOf(System.currentTimeMillis()));
            transaction.commitAllowingStateLoss();
        }
        return this;
    }
}
