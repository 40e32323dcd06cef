/*
 * Builds a read-only vertical panel of labelled rows for a bill's secondary fields, with a 10dp
 * spacer strip on top. The constructor creates every row in a fixed order and hides user-defined
 * rows whose AppSetting switch is off. setModel then fills each row from a BillViewShowModel and
 * hides rows whose value is empty or whose switch is off. Last, it hides the spacer when
 * allViewHide reports that every row is gone. setModel only ever sets GONE and never sets VISIBLE,
 * so a later call cannot bring back a row that an earlier call hid.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.LabelMultiEditView;
import com.telvolia.core.controls.LabelWordWrapTextView;
import com.telvolia.core.utils.DimenUtil;

public class BillViewOtherView extends LinearLayout {

    private Context mContext;
    private LabelWordWrapTextView arrivedateview;
    private LabelWordWrapTextView askdtypeview;
    private LabelWordWrapTextView etypeview;
    private LabelWordWrapTextView dtypeview;
    private LabelMultiEditView commentView;//备注
    private LabelWordWrapTextView userdefinedname01View;
    private LabelWordWrapTextView userdefinedname02View;
    private LabelWordWrapTextView userdefinedname03View;
    private LabelWordWrapTextView userdefinedname04View;
    private LabelWordWrapTextView userdefinedname05View;
    /**
     * Read once as a field initializer, which runs after super() and before the constructor body,
     * so initView can already use it for the user-defined switches.
     */
    private AppSetting appSetting = AppSetting.getAppSetting();
    /**
     * A 10dp strip added as the first child so it sits above all rows. setModel hides it only when
     * no row is left visible.
     */
    private View divider;//分隔


    /**
     * True only when all ten rows are GONE, including rows that initView hid. The divider itself
     * is not checked.
     */
    private boolean allViewHide() {
        return askdtypeview.getVisibility() == GONE && arrivedateview.getVisibility() == GONE
                && etypeview.getVisibility() == GONE && dtypeview.getVisibility() == GONE
                && userdefinedname05View.getVisibility() == GONE && userdefinedname04View.getVisibility() == GONE
                && userdefinedname03View.getVisibility() == GONE && userdefinedname02View.getVisibility() == GONE
                && userdefinedname01View.getVisibility() == GONE && commentView.getVisibility() == GONE;
    }

    public void setModel(BillViewShowModel model) {
        // TextUtils.isEmpty is true for both null and "", so a missing delivery date hides the row
        // instead of showing an empty value.
        if (TextUtils.isEmpty(model.getArrivedate())) {
            arrivedateview.setVisibility(GONE);
        } else {
            arrivedateview.setValue(model.getArrivedate());
        }

        if (TextUtils.isEmpty(model.getReqdfullname())) {
            askdtypeview.setVisibility(GONE);
        } else {
            askdtypeview.setValue(model.getReqdfullname());
        }


        // The handler row needs two things: the "etypeid" setting must convert to true, and the
        // name must be non-empty. If either fails, the row is hidden.
        if (AppSetting.stringToBool(appSetting.get("etypeid"))
                && !TextUtils.isEmpty(model.getEfullname())) {
            etypeview.setValue(model.getEfullname());
        } else {
            etypeview.setVisibility(GONE);
        }


        if (AppSetting.stringToBool(appSetting.get("dtypeid"))
                && !TextUtils.isEmpty(model.getDfullname())) {
            dtypeview.setValue(model.getDfullname());
        } else {
            dtypeview.setVisibility(GONE);
        }


        // When shown, the label from getUserdefinedname01 replaces the default "自定义项1" label set
        // in initView, and the value is shown beside it. Items 02 to 05 below repeat this pattern
        // with their own setting keys.
        if (AppSetting.stringToBool(appSetting.get("userdefined01"))
                && !TextUtils.isEmpty(model.getUserdefined01())) {
            userdefinedname01View.setLabel(model.getUserdefinedname01(), 5);
            userdefinedname01View.setValue(model.getUserdefined01());
        } else {
            userdefinedname01View.setVisibility(GONE);
        }


        if (AppSetting.stringToBool(appSetting.get("userdefined02"))
                && !TextUtils.isEmpty(model.getUserdefined02())) {
            userdefinedname02View.setLabel(model.getUserdefinedname02(), 5);
            userdefinedname02View.setValue(model.getUserdefined02());
        } else {
            userdefinedname02View.setVisibility(GONE);
        }


        if (AppSetting.stringToBool(appSetting.get("userdefined03"))
                && !TextUtils.isEmpty(model.getUserdefined03())) {
            userdefinedname03View.setLabel(model.getUserdefinedname03(), 5);
            userdefinedname03View.setValue(model.getUserdefined03());
        } else {
            userdefinedname03View.setVisibility(GONE);
        }

        if (AppSetting.stringToBool(appSetting.get("userdefined04"))
                && !TextUtils.isEmpty(model.getUserdefined04())) {
            userdefinedname04View.setLabel(model.getUserdefinedname04(), 5);
            userdefinedname04View.setValue(model.getUserdefined04());
        } else {
            userdefinedname04View.setVisibility(GONE);
        }


        if (AppSetting.stringToBool(appSetting.get("userdefined05"))
                && !TextUtils.isEmpty(model.getUserdefined05())) {
            userdefinedname05View.setLabel(model.getUserdefinedname05(), 5);
            userdefinedname05View.setValue(model.getUserdefined05());
        } else {
            userdefinedname05View.setVisibility(GONE);
        }


        // The summary goes into the multi-line remark view, the only LabelMultiEditView in the
        // panel.
        if (TextUtils.isEmpty(model.getSummary())) {
            commentView.setVisibility(GONE);
        } else {
            commentView.setValue(model.getSummary());
        }
        // This check must stay after every row has been decided. Moved earlier, it would see rows
        // that are still visible and keep the divider.
        if (allViewHide()) {
            divider.setVisibility(GONE);
        }
    }

    /**
     * Every constructor chains to the three-argument form with defStyleAttr 0, so each path runs
     * initView exactly once.
     */
    public BillViewOtherView(Context context) {
        this(context, null);
    }

    public BillViewOtherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillViewOtherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Child order sets the display order: divider, delivery date, requesting department, handler,
     * department, user-defined 1 to 5, then remark. The remark view is created before the
     * user-defined rows but added last.
     */
    private void initView(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        divider = new View(mContext);
        divider.setBackgroundResource(R.color.color_F5F5F5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DimenUtil.dp2px(mContext, 10));
        addView(divider, layoutParams);


        //交货日期
        arrivedateview = new LabelWordWrapTextView(context);
        // Disabled, like every row here, so the panel only displays values.
        arrivedateview.setEnabled(false);
        arrivedateview.setLabel("交货日期");


        //请购部门
        askdtypeview = new LabelWordWrapTextView(context);
        askdtypeview.setEnabled(false);
        askdtypeview.setLabel("请购部门");


        //经办人
        etypeview = new LabelWordWrapTextView(context);
        etypeview.setEnabled(false);
        etypeview.setLabel("经办人");


        //部门
        dtypeview = new LabelWordWrapTextView(context);
        dtypeview.setLabel("部门");
        dtypeview.setEnabled(false);


        //备注
        commentView = new LabelMultiEditView(context);
        commentView.setLabel("备注");
        commentView.setEnabled(false);
        addView(arrivedateview);
        addView(askdtypeview);
        addView(etypeview);
        addView(dtypeview);

        userdefinedname01View = new LabelWordWrapTextView(mContext);
        userdefinedname01View.setLabel("自定义项1");
        userdefinedname01View.setEnabled(false);
        addView(userdefinedname01View);

        userdefinedname02View = new LabelWordWrapTextView(mContext);
        userdefinedname02View.setLabel("自定义项2");
        userdefinedname02View.setEnabled(false);
        addView(userdefinedname02View);

        userdefinedname03View = new LabelWordWrapTextView(mContext);
        userdefinedname03View.setLabel("自定义项3");
        userdefinedname03View.setEnabled(false);
        addView(userdefinedname03View);

        userdefinedname04View = new LabelWordWrapTextView(mContext);
        userdefinedname04View.setLabel("自定义项4");
        userdefinedname04View.setEnabled(false);
        addView(userdefinedname04View);

        userdefinedname05View = new LabelWordWrapTextView(mContext);
        userdefinedname05View.setLabel("自定义项5");
        userdefinedname05View.setEnabled(false);
        addView(userdefinedname05View);

        // These checks hide the user-defined rows even before setModel is called. setModel checks
        // the same keys again.
        if (!AppSetting.stringToBool(appSetting.get("userdefined01"))) {
            userdefinedname01View.setVisibility(GONE);
        }
        if (!AppSetting.stringToBool(appSetting.get("userdefined02"))) {
            userdefinedname02View.setVisibility(GONE);
        }
        if (!AppSetting.stringToBool(appSetting.get("userdefined03"))) {
            userdefinedname03View.setVisibility(GONE);
        }
        if (!AppSetting.stringToBool(appSetting.get("userdefined04"))) {
            userdefinedname04View.setVisibility(GONE);
        }
        if (!AppSetting.stringToBool(appSetting.get("userdefined05"))) {
            userdefinedname05View.setVisibility(GONE);
        }
        // The remark is the only row added with explicit MATCH_PARENT width and WRAP_CONTENT
        // height params.
        addView(commentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
