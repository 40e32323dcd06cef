/*
 * Builds a confirm-style dialog whose title, message, optional checkbox, optional time line and a
 * horizontal row of equal-width text buttons are set up before the view exists. The static
 * factories call instance(), which creates the button row at once, so the chained addButton and
 * addCancelButton calls can append buttons and 1-pixel dividers to it right away. When the
 * framework later calls initView, it reads the stored title, content, gravity, checkbox flag and
 * time, and moves the prebuilt row into the layout's button container. Button clicks forward to a
 * DialogButtonOnClick with this dialog; only the one-argument addCancelButton dismisses it by
 * itself.
 */
package com.telvolia.core.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvolia.core.R;
import com.telvolia.core.utils.StringUtils;

/**
 *
 * 普通dialog
 */
public class NormalDialog extends  BaseDialog{

    private TextView txtTitle, txtContent;
    private LinearLayout llButtons,llSubButtons,llTitle;
    private String mTitle, mContent;
    private int txtContentGravity;
    private Context mContext;
    private CheckBox checkbox;
    private LinearLayout linear_check;
    private boolean isShowCheck = false;
    private boolean isCheck = false;
    /**
     * Read only in initView, where an empty string hides the time line; it must not be null, since
     * initView calls equals on it.
     */
    private String time = "";
    private TextView text_time;

    /**
     * Creates the row here, not in initView, so that buttons chained onto the factory result have
     * a parent before the dialog is shown. The context is also used for every button and divider,
     * and show() later casts it to FragmentActivity.
     */
    public static NormalDialog instance(Context context, String title, String content, int gravity) {
        NormalDialog normalDialog = new NormalDialog();
        normalDialog.mContent=content;
        normalDialog.txtContentGravity=gravity;
        normalDialog.mTitle=title;
        normalDialog.mContext=context;
        normalDialog.llSubButtons=new LinearLayout(context);
        LinearLayout.LayoutParams rankingtabParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        normalDialog.llSubButtons.setLayoutParams(rankingtabParams);
        normalDialog.llSubButtons.setOrientation(LinearLayout.HORIZONTAL);
        return normalDialog;
    }
    public static NormalDialog initCancelDialogc(Context context, String title, String content) {
        return instance(context,title,content, Gravity.CENTER)
                .addCancelButton("取消");
    }
    public static NormalDialog initCancelDialog(Context context, String title, String content) {
        return instance(context,title,content, Gravity.CENTER)
                .addCancelButton("确定");
    }

    public static NormalDialog initConfirmDialog(Context context,String title, String content, DialogButtonOnClick confirmButtonOnClick) {
        return instance(context,title,content, Gravity.CENTER)
                .addButton("确定",confirmButtonOnClick);
    }

    /**
     * Row result: cancel button that dismisses, a divider, then the confirm button, giving three
     * children.
     */
    public static NormalDialog initContinueDialog(Context context,String title, String content, DialogButtonOnClick confirmButtonOnClick) {
        return instance(context,title,content, Gravity.CENTER)
                .addCancelButton("取消")
                .addButton("确定",confirmButtonOnClick);
    }

    /**
     * Same buttons as initContinueDialog; the checkbox stays hidden unless setCheckbox(true) is
     * called before the view is built.
     */
    public static NormalDialog initCheckDialog(Context context,String title, String content, DialogButtonOnClick confirmButtonOnClick) {
        return instance(context,title,content, Gravity.CENTER)
                .addCancelButton("取消")
                .addButton("确定",confirmButtonOnClick);
    }

    public static NormalDialog initContinueAndCancelDialog(Context context, String title, String content, DialogButtonOnClick confirmButtonOnClick, DialogButtonOnClick cancelButtonOnClick) {
        return instance(context,title,content, Gravity.CENTER)
                .addButton("取消",cancelButtonOnClick)
                .addButton("确定",confirmButtonOnClick);
    }

    /**
     * The colour arguments are resource ids, which addButton resolves through the context's
     * resources.
     */
    public static NormalDialog initBackAndCancelDialog(Context context, String title, String content, DialogButtonOnClick confirmButtonOnClick, DialogButtonOnClick cancelButtonOnClick) {
        return instance(context,title,content, Gravity.CENTER)
                .addButton("取消", R.color.color_999999,cancelButtonOnClick)
                .addButton("离开", R.color.color_FF3F1E,confirmButtonOnClick);
    }

    /**
     * A null or empty continuetext falls back to the default confirm label.
     */
    public static NormalDialog initContinueDialogL(Context context, String title, String content,String continuetext, DialogButtonOnClick confirmButtonOnClick) {
        return instance(context,title,content, Gravity.CENTER)
                .addCancelButton("取消")
                .addButton(StringUtils.isNullOrEmpty(continuetext)?"确定":continuetext,confirmButtonOnClick);
    }

    public static NormalDialog initContinueDialogM(Context context, String title, String content,String continuetext, DialogButtonOnClick confirmButtonOnClick, DialogButtonOnClick cancelButtonOnClick) {
        return instance(context,title,content, Gravity.CENTER)
                .addButton("取消",cancelButtonOnClick)
                .addButton(StringUtils.isNullOrEmpty(continuetext)?"确定":continuetext,confirmButtonOnClick);
    }

    /**
     * Produces three buttons and two dividers: a fixed dismissing cancel, then continuetext, then
     * canceltext. The last one is styled with the confirm colour because it goes through
     * addButton.
     */
    public static NormalDialog initContinueDialog(Context context, String title, String content,String continuetext, DialogButtonOnClick confirmButtonOnClick,String canceltext, DialogButtonOnClick cancelButtonOnClick) {
        return instance(context,title,content, Gravity.CENTER)
                .addCancelButton("取消")
                .addButton(continuetext,confirmButtonOnClick)
                .addButton(canceltext,cancelButtonOnClick);
    }
    public static NormalDialog initContinueDialog1(Context context, String title, String content,String continuetext, DialogButtonOnClick confirmButtonOnClick,String canceltext, DialogButtonOnClick cancelButtonOnClick) {
        return instance(context,title,content, Gravity.CENTER)
                .addCancelButton("取消")
                .addButton(continuetext,confirmButtonOnClick)
                .addButton(canceltext,cancelButtonOnClick);
    }
    public static NormalDialog initContinueDialog1(Context context, String title, String content,DialogButtonOnClick confirmButtonOnClick) {
        return instance(context,title,content, Gravity.CENTER)
                .addCancelButton("取消")
                .addButton("删除",confirmButtonOnClick);
    }
    public static NormalDialog initContinueDialog2(Context context, String title, String content,DialogButtonOnClick confirmButtonOnClick) {
        return instance(context,title,content, Gravity.CENTER)
                .addCancelButton("取消")
                .addButton("解决方案",confirmButtonOnClick);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_normal;
    }

    @Override
    public void initView(View v) {
        txtTitle = v.findViewById(R.id.dialog_normal_txt_title);
        txtContent = v.findViewById(R.id.dialog_normal_content);
        // Applies gravity saved by instance() or setMessageGravity, because txtContent does not
        // exist before this point.
        txtContent.setGravity(txtContentGravity);
        llButtons = v.findViewById(R.id.dialog_normal_ll_buttons);
        llTitle = v.findViewById(R.id.ll_title);
        linear_check = v.findViewById(R.id.linear_check);
        // isShowCheck is read only here, so setCheckbox has an effect only if called before the
        // view is inflated.
        if(isShowCheck){
            linear_check.setVisibility(View.VISIBLE);
        }else{
            linear_check.setVisibility(View.GONE);
        }
        checkbox = v.findViewById(R.id.checkbox);
        text_time = v.findViewById(R.id.text_time);
        if(time.equals("")){
            text_time.setVisibility(View.GONE);
        }else{
            text_time.setVisibility(View.VISIBLE);
            text_time.setText(time);
        }
        txtContent.setText(mContent);
        txtTitle.setText(mTitle);
        LinearLayout buttonsRow = getButtonsLayout();
        // A View may have only one parent. If the row is still attached from an earlier view, it
        // is detached first; otherwise addView would throw IllegalStateException.
        if (buttonsRow.getParent() != null) {
            ((ViewGroup) buttonsRow.getParent()).removeView(buttonsRow);
        }
        llButtons.addView(buttonsRow);

        if(StringUtils.isNullOrEmpty(mTitle)){
            llTitle.setVisibility(View.GONE);
        }else{
            llTitle.setVisibility(View.VISIBLE);
        }
        // isCheck starts false and changes only through this listener, so getCheck reflects the
        // box only after the user toggles it.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            /**
             * @param buttonView   The compound button view whose state has changed.
             * @param isChecked    The new checked state of buttonView.
             */
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
            }
        });
    }

    /**
     * Falls back to building the row with getContext() when no row was created by instance(), so
     * initView always has a row to attach.
     */
    private LinearLayout getButtonsLayout() {
        if (llSubButtons == null) {
            llSubButtons = new LinearLayout(getContext());
            LinearLayout.LayoutParams rankingtabParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            llSubButtons.setLayoutParams(rankingtabParams);
            llSubButtons.setOrientation(LinearLayout.HORIZONTAL);
        }
        return llSubButtons;
    }

    /**
     * Before initView, txtContent is null; initView then applies the gravity kept here.
     */
    public NormalDialog setMessageGravity(int gravity){
        txtContentGravity = gravity;
        if(txtContent!=null)
            txtContent.setGravity(gravity);
        return  this;
    }

    public NormalDialog setCheckbox(boolean ischeck){
        isShowCheck = ischeck;
        return this;
    }

    /**
     * Returns whether the checkbox row is shown, not its checked state; getCheck gives that.
     */
    public boolean getCheckbox(){
        return isShowCheck;
    }

    public boolean getCheck(){
        return isCheck;
    }

    public NormalDialog setTime(String str){
        time = str;
        return  this;
    }


    /**
     * txtTitle is assigned only in initView, so this must be called after the view is built.
     */
    public NormalDialog setTitle(String title) {
        this.mTitle = title;
        txtTitle.setText(title);
        return this;
    }

    /**
     * Like setTitle, this needs initView to have run, because it writes straight to txtContent.
     */
    public NormalDialog setContent(String content) {
        mContent = content;
        txtContent.setText(content);
        return this;
    }

    /**
     * Supplies a callback that dismisses the dialog, so this cancel button closes it with no
     * caller code.
     */
    public NormalDialog addCancelButton(String name) {
        return addCancelButton(name, new DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * A divider goes in only when the row already has a child, so n buttons get n - 1 dividers
     * placed between them.
     */
    public NormalDialog addButton(final String name,int color, final DialogButtonOnClick confirmButtonOnClick) {
        if (llSubButtons.getChildCount() > 0) {
            createDivLine();
        }
        createButtonView(name, mContext.getResources().getColor(color), confirmButtonOnClick);

        return this;
    }

    public NormalDialog addButton(final String name, final DialogButtonOnClick confirmButtonOnClick) {
        if (llSubButtons.getChildCount() > 0) {
            createDivLine();
        }
        createButtonView(name, confirmButtonOnClick);

        return this;
    }

    public NormalDialog addCancelButton(final String name, final DialogButtonOnClick cancelButtonOnClick) {
        if (llSubButtons.getChildCount() > 0) {
            createDivLine();
        }
        createCancelButtonView(name, cancelButtonOnClick);

        return this;
    }

    /**
     * Fixed 1-pixel width and no weight, so the dividers take no share of the width the weighted
     * buttons split.
     */
    private void createDivLine() {
        View v = new View(mContext);
        v.setBackgroundColor(mContext.getResources().getColor(R.color.color_DDDDDD));
        LinearLayout.LayoutParams divParams = new LinearLayout.LayoutParams(
                1,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        v.setLayoutParams(divParams);
        llSubButtons.addView(v);
    }

    /**
     * Width 0 with weight 1 makes every button take an equal share of the remaining width; for
     * example, two buttons and one divider each take half of (row width - 1). A null callback
     * leaves the button clickable but inert.
     */
    private void createCancelButtonView(String name, final DialogButtonOnClick cancelButtonOnClick) {
        TextView itemTab = new TextView(mContext);
        itemTab.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        itemTab.setTextSize(18);
        itemTab.setGravity(Gravity.CENTER);
        itemTab.setPadding(0, 8, 0, 0);
        itemTab.setText(name);
        itemTab.setClickable(true);
        itemTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelButtonOnClick != null) {
                    cancelButtonOnClick.onButtonClick(NormalDialog.this, v);
                }
            }
        });
        LinearLayout.LayoutParams rankingtabParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        rankingtabParams.weight = 1;
        itemTab.setLayoutParams(rankingtabParams);
        llSubButtons.addView(itemTab);
    }

    /**
     * Same as the cancel button but with the confirm colour; the dialog is not dismissed unless
     * the callback does it.
     */
    private void createButtonView(String name, final DialogButtonOnClick confirmButtonOnClick) {
        TextView itemTab = new TextView(mContext);
        itemTab.setTextColor(mContext.getResources().getColor(R.color.color_4F60CB));
        itemTab.setTextSize(18);
        itemTab.setGravity(Gravity.CENTER);
        itemTab.setPadding(0, 8, 0, 0);
        itemTab.setText(name);
        itemTab.setClickable(true);
        itemTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmButtonOnClick != null) {
                    confirmButtonOnClick.onButtonClick(NormalDialog.this, v);
                }
            }
        });
        LinearLayout.LayoutParams rankingtabParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        rankingtabParams.weight = 1;
        itemTab.setLayoutParams(rankingtabParams);
        llSubButtons.addView(itemTab);
    }



    /**
     * Takes an already resolved colour value, not a resource id; addButton does the resolving.
     */
    private void createButtonView(String name,int color, final DialogButtonOnClick confirmButtonOnClick) {
        TextView itemTab = new TextView(mContext);
        itemTab.setTextColor(color);
        itemTab.setTextSize(18);
        itemTab.setGravity(Gravity.CENTER);
        itemTab.setPadding(0, 8, 0, 0);
        itemTab.setText(name);
        itemTab.setClickable(true);
        itemTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmButtonOnClick != null) {
                    confirmButtonOnClick.onButtonClick(NormalDialog.this, v);
                }
            }
        });
        LinearLayout.LayoutParams rankingtabParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        rankingtabParams.weight = 1;
        itemTab.setLayoutParams(rankingtabParams);
        llSubButtons.addView(itemTab);
    }

    /**
     * The stored context must be a FragmentActivity, or the cast throws ClassCastException. The
     * isShowing check keeps repeated calls from showing the dialog twice.
     */
    public NormalDialog show() {
        if(!isShowing()) {
            show(((FragmentActivity) mContext).getSupportFragmentManager());
        }
        return this;
    }

    /**
     * Receives the dialog so the handler can dismiss it or read getCheck.
     */
    public interface DialogButtonOnClick {
        public void onButtonClick(NormalDialog meilanDialog, View v);
    }
}
