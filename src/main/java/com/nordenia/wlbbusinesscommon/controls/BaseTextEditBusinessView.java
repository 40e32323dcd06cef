/*
 * Text edit view that, when its select type is "commentvoucher", registers a broadcast receiver
 * and opens a voucher comment picker, then on return shows the chosen comment's full name and
 * tells the select listener. The receiver is registered again on each click and unregistered on
 * detach.
 */
package com.nordenia.wlbbusinesscommon.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;

import com.nordenia.wlbbusinesscommon.baseinfo.activity.VoucherCommentActivity;
import com.telvolia.core.controls.BaseNewTextEditView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.utils.StringUtils;
import com.nordenia.wlbcore.view.accountcourseview.ACommentModel;
import com.nordenia.wlbbusinesscommon.view.WLBRowByEditSelector;

/**
 * 选择商务数据类型数据
 */
public class BaseTextEditBusinessView extends BaseNewTextEditView {


    /**
     * Same as init(context, label) with an empty label.
     */
    public static BaseTextEditBusinessView init(Context context) {
        return init(context, "");
    }

    public static BaseTextEditBusinessView init(Context context, String label) {
        BaseTextEditBusinessView baseTextEditView = new BaseTextEditBusinessView(context);
        baseTextEditView.setLabel(label);
        return baseTextEditView;
    }


    public BaseTextEditBusinessView(Context context) {
        this(context, null);
    }

    public BaseTextEditBusinessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTextEditBusinessView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 跳转界面
     */
    @Override
    protected void selectOnClick() {
        // A null or empty select type skips everything, so no receiver is registered.
        if (StringUtils.isNullOrEmpty(this.mSelectType)) {
            return;
        }
        // Listens on two actions: this fixed one and the editor broadcast action with
        // ".commentvoucher" appended.
        IntentFilter iFilter = new IntentFilter("com.nordenia.wlbmiddleware.basetexteditview");
        iFilter.addAction(WLBRowByEditSelector.EDITBROADCAST_ACTION + ".commentvoucher");//摘要选择页的结果走这个广播
        // Dropping this view's receiver first keeps a repeated click from registering it twice;
        // the exception thrown when it was not registered is ignored.
        try { mContext.unregisterReceiver(selectReceiver); } catch (Exception e) { }
        try {
            // With this view's own receiver (still registered if its picker was backed out of)
            // dropped above, the close reaches only another view left waiting (a broadcast goes to
            // the receivers registered when it is sent), so only the view clicked last listens;
            // any exception here is ignored so the registration below still happens.
            BaseTextEditView.unRegistBroadcast(mContext);
        } catch (Exception e) {

        }
        mContext.registerReceiver(selectReceiver, iFilter);
        // The receiver is registered for any non-empty select type, but only "commentvoucher"
        // opens a picker.
        if (mSelectType.equals("commentvoucher")) {
            // Requires mContext to be an Activity; the cast runs after the receiver is already
            // registered.
            VoucherCommentActivity.GetTCToReturn((Activity) mContext);

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try { mContext.unregisterReceiver(selectReceiver); } catch (Exception e) { }
        super.onDetachedFromWindow();
    }

    /**
     * 跳转界面回来
     *
     * @param data
     */
    @Override
    protected void afterSelectBaseInfo(Intent data) {
        // Other select types fall through and leave the value unchanged; the result intent must
        // carry an ACommentModel under "result".
        if (mSelectType.equals("commentvoucher")) {
            ACommentModel comment = (ACommentModel) data.getExtras().getSerializable(
                    "result");
            setValue(comment.getFullname());
            if (mOnSelectClickListener != null) {
                // The listener gets the full name as display text, the user code, and the whole
                // model.
                mOnSelectClickListener.onAfterSelectClick(this, comment.getFullname(), comment.getUsercode(), comment);
            }
            return;
        }
    }

}
