/*
 * Builds a vertical section of labelled 50dp rows for extra bill details, followed by a remark
 * box, with a 10dp grey divider on top. initView creates every row in display order and hides the
 * user-defined rows whose ConfigComm switch is off. setData then fills each row from a
 * BillNdxModel, or hides it when the value is empty, its config switch is off or the voucher type
 * excludes it. When every row and the remark box end up GONE, the divider is hidden too, so no
 * empty grey strip remains.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.view.LabelTextView;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.WLBComment;

public class BillViewOtherView extends LinearLayout {
    private WLBComment commentView;

    private LabelTextView arrivedateview, askdtypeview, etypeview, dtypeview, mtypeview
            , userdefinedname01View, userdefinedname02View, userdefinedname03View, userdefinedname04View, userdefinedname05View;

    private Context mContext;
    private View divider;

    public BillViewOtherView(Context context) {
        this(context, null);
    }

    public BillViewOtherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain to this one, so initView runs exactly once for each instance
     * whichever constructor is used.
     */
    public BillViewOtherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        this.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
        // The divider is added as the first child. It is kept in a field so that setData can hide
        // it once all rows are gone.
        divider = new View(mContext);
        divider.setBackgroundResource(R.color.color_F5F5F5);
        LayoutParams p = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil
                .dp2px(mContext, 10));
        addView(divider, p);
        // Each row gets a 50dp height and a bottom divider. The order of the addView calls is the
        // order in which the rows appear on screen.
        arrivedateview = new LabelTextView(context);
        arrivedateview.setLabel("交货日期");
        arrivedateview.setRowHeightDP(50);
        arrivedateview.setBottomDividerVisible(true);
        this.addView(arrivedateview);
        askdtypeview = new LabelTextView(context);
        askdtypeview.setLabel("请购部门");
        askdtypeview.setRowHeightDP(50);
        askdtypeview.setBottomDividerVisible(true);
        this.addView(askdtypeview);
        etypeview = new LabelTextView(context);
        etypeview.setLabel("经办人");
        etypeview.setRowHeightDP(50);
        etypeview.setBottomDividerVisible(true);
        this.addView(etypeview);
        dtypeview = new LabelTextView(context);
        dtypeview.setLabel("部门");
        dtypeview.setRowHeightDP(50);
        dtypeview.setBottomDividerVisible(true);
        this.addView(dtypeview);
        mtypeview = new LabelTextView(context);
        mtypeview.setLabel("项目");
        mtypeview.setRowHeightDP(50);
        mtypeview.setBottomDividerVisible(true);
        this.addView(mtypeview);
        // The user-defined rows get placeholder labels here. setData replaces each label with the
        // name taken from the model when that row is shown.
        userdefinedname01View = new LabelTextView(mContext);
        userdefinedname01View.setLabel("自定义项1");
        userdefinedname01View.setRowHeightDP(50);
        userdefinedname01View.setBottomDividerVisible(true);
        addView(userdefinedname01View);
        userdefinedname02View = new LabelTextView(mContext);
        userdefinedname02View.setLabel("自定义项2");
        userdefinedname02View.setRowHeightDP(50);
        userdefinedname02View.setBottomDividerVisible(true);
        addView(userdefinedname02View);
        userdefinedname03View = new LabelTextView(mContext);
        userdefinedname03View.setLabel("自定义项3");
        userdefinedname03View.setRowHeightDP(50);
        userdefinedname03View.setBottomDividerVisible(true);
        addView(userdefinedname03View);
        userdefinedname04View = new LabelTextView(mContext);
        userdefinedname04View.setLabel("自定义项4");
        userdefinedname04View.setRowHeightDP(50);
        userdefinedname04View.setBottomDividerVisible(true);
        addView(userdefinedname04View);
        userdefinedname05View = new LabelTextView(mContext);
        userdefinedname05View.setLabel("自定义项5");
        userdefinedname05View.setRowHeightDP(50);
        userdefinedname05View.setBottomDividerVisible(true);
        addView(userdefinedname05View);

        // These rows are hidden at build time by their ConfigComm switch. setData checks the same
        // switches again, so a disabled row stays hidden even when the model has a value for it.
        if (!ConfigComm.showUserDefined01()) {
            userdefinedname01View.setVisibility(GONE);
        }

        if (!ConfigComm.showUserDefined02()) {
            userdefinedname02View.setVisibility(GONE);
        }

        if (!ConfigComm.showUserDefined03()) {
            userdefinedname03View.setVisibility(GONE);
        }

        if (!ConfigComm.showUserDefined04()) {
            userdefinedname04View.setVisibility(GONE);
        }

        if (!ConfigComm.showUserDefined05()) {
            userdefinedname05View.setVisibility(GONE);
        }

        // The remark box is added last with full width and wrap-content height, and its own
        // scrolling is turned off.
        commentView = new WLBComment(context);
        commentView.setTitle("备注");
        commentView.setEnabled(true);
        commentView.setScrollEnable(false);
        commentView.wlbcomment_edittext.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
            }
        });
        addView(commentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns true only when all ten rows and the remark box report GONE. setData uses this to
     * decide whether the top divider should go as well.
     */
    private boolean allViewHide() {
        return (askdtypeview.getVisibility() == GONE)
                && (arrivedateview.getVisibility() == GONE)
                && (etypeview.getVisibility() == GONE)
                && (dtypeview.getVisibility() == GONE)
                && (mtypeview.getVisibility() == GONE)
                && (userdefinedname05View.getVisibility() == GONE)
                && (userdefinedname04View.getVisibility() == GONE)
                && (userdefinedname03View.getVisibility() == GONE)
                && (userdefinedname02View.getVisibility() == GONE)
                && (userdefinedname01View.getVisibility() == GONE)
                && (commentView.getVisibility() == GONE);
    }

    /**
     * The model is dereferenced at once, so a null model throws NullPointerException. Unlike the
     * sibling views, this one has no null guard. setData only ever hides the rows, except for the
     * remark box, which is explicitly set back to VISIBLE when it has a summary.
     */
    public void setData(BillNdxModel model) {
        // The checked voucher type is used below in plain substring tests against comma-wrapped
        // lists. For example, "145" is found in ",144,145,148," while "146" is not.
        String vchtype = BillCommon.getCheckVchtype(model.getVchtype());
        // A null or empty date hides the row. Otherwise the date is shown as the row value.
        if (StringUtils.isNullOrEmpty(model.getArrivedate()))
            arrivedateview.setVisibility(GONE);
        else arrivedateview.setValue(model.getArrivedate());

        if (StringUtils.isNullOrEmpty(model.getReqdfullname()))
            askdtypeview.setVisibility(GONE);
        else askdtypeview.setValue(model.getReqdfullname());

        // The handler, department and project rows need both their ConfigComm switch and a
        // non-empty name. If either is missing, the row is hidden.
        if (!ConfigComm.showEType() || StringUtils.isNullOrEmpty(model.getEfullname()))
            etypeview.setVisibility(GONE);
        else etypeview.setValue(model.getEfullname());

        if (!ConfigComm.showDType() || StringUtils.isNullOrEmpty(model.getDfullname()))
            dtypeview.setVisibility(GONE);
        else dtypeview.setValue(model.getDfullname());

        // The project row is also hidden for voucher types 144, 145 and 148, even when a project
        // name exists.
        if (!ConfigComm.showMType() || StringUtils.isNullOrEmpty(model.getMfullname()) ||
                ",144,145,148,".contains(vchtype))
            mtypeview.setVisibility(GONE);
        else mtypeview.setValue(model.getMfullname());

        // Each user-defined row is shown only when its switch is on and its value is non-empty.
        // Its label then becomes the model's matching user-defined name, so a name "Colour" with
        // value "Red" shows as Colour / Red.
        if (ConfigComm.showUserDefined01() && !StringUtils.isNullOrEmpty(model.getUserdefined01())) {
            userdefinedname01View.setLabel(model.getUserdefinedname01());
            userdefinedname01View.setValue(model.getUserdefined01());
        } else userdefinedname01View.setVisibility(GONE);
        if (ConfigComm.showUserDefined02() && !StringUtils.isNullOrEmpty(model.getUserdefined02())) {
            userdefinedname02View.setLabel(model.getUserdefinedname02());
            userdefinedname02View.setValue(model.getUserdefined02());
        } else userdefinedname02View.setVisibility(GONE);
        if (ConfigComm.showUserDefined03() && !StringUtils.isNullOrEmpty(model.getUserdefined03())) {
            userdefinedname03View.setLabel(model.getUserdefinedname03());
            userdefinedname03View.setValue(model.getUserdefined03());
        } else userdefinedname03View.setVisibility(GONE);
        if (ConfigComm.showUserDefined04() && !StringUtils.isNullOrEmpty(model.getUserdefined04())) {
            userdefinedname04View.setLabel(model.getUserdefinedname04());
            userdefinedname04View.setValue(model.getUserdefined04());
        } else userdefinedname04View.setVisibility(GONE);
        if (ConfigComm.showUserDefined05() && !StringUtils.isNullOrEmpty(model.getUserdefined05())) {
            userdefinedname05View.setLabel(model.getUserdefinedname05());
            userdefinedname05View.setValue(model.getUserdefined05());
        } else userdefinedname05View.setVisibility(GONE);

        // The character counter is hidden before any summary is set.
        commentView.setCharacterCountVisible(false);
        // The remark box is shown only for a non-empty summary on a voucher type outside 144, 145
        // and 148. In every other case it is set to GONE.
        if (StringUtils.isNullOrEmpty(model.getSummary()) || ",144,145,148,".contains(vchtype)) {
            commentView.setVisibility(GONE);
        } else {
            commentView.setVisibility(VISIBLE);
            commentView.setValue(model.getSummary());
        }
        // For voucher types 144, 145 and 148, the handler and department rows also get
        // setVisible(false) whatever their values. The remark box is hidden again here, repeating
        // the check above.
        if (",144,145,148,".contains(vchtype)) {
            etypeview.setVisible(false);
            dtypeview.setVisible(false);
            commentView.setVisibility(GONE);
        }
        // For this second list, only the handler and department rows are turned off, and the
        // remark box keeps its state. The codes are compared as text, so "0511" matches here.
        if (",171,172,173,174,0511,".contains(vchtype)) {
            etypeview.setVisible(false);
            dtypeview.setVisible(false);
        }
        // The divider is hidden only when allViewHide finds every row GONE. It is never set
        // visible again in this method.
        if (allViewHide()) divider.setVisibility(GONE);
    }

}
