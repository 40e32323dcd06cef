/*
 * Configures a generic report screen typed on MaterialRequisit_Item and its DetailBean. detailInit
 * sets the request parameters and the row layout id, and holderDeal caches a row's fifteen
 * TextViews into fields. viewHolderBind then copies one DetailBean's strings into those views.
 * onDestroy clears the cached references and the layout id.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.MaterialRequisit_Item;

@BaiduStatistics("领料汇总")
public class MaterialRequisitActivity extends ReportParentActivity<MaterialRequisit_Item, MaterialRequisit_Item.DetailBean> {

    @Override
    protected void detailInit() {
        // The report name sent as "discribe" is the launching menu entry's name, so it follows
        // whichever menu opened the screen. partypeid is taken out of the parameter map here.
        jsonParam.put("discribe", menuModel.getMenuname());
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        jsonParam.remove("partypeid");
        resource = R.layout.activity_material_requisit;
    }

    /**
     * These fields hold only one row's views at a time. viewHolderBind writes into whatever
     * holderDeal cached last, so it must follow holderDeal for the same row.
     */
    private TextView mfullname, txtPosition, mprop;
    private TextView minileftname, minileftvalue, miniright, mcurraddleftname, mcurraddleftvalue, mcurraddright, mcurrdecleftname, mcurrdecleftvalue, mcurrdecright, mbalanceleftname, mbalanceleftvalue, mbalanceright;
    private View mRowView;

    @Override
    protected void holderDeal(View view) {
        mfullname = (TextView) view.findViewById(R.id.txtfullname);
        txtPosition = (TextView) view.findViewById(R.id.txtPosition);
        mprop = (TextView) view.findViewById(R.id.txtProp);
        minileftname = (TextView) view.findViewById(R.id.txtinileftname);
        minileftvalue = (TextView) view.findViewById(R.id.txtinileftvalue);
        miniright = (TextView) view.findViewById(R.id.txtiniright);
        mcurraddleftname = (TextView) view.findViewById(R.id.txtcurraddleftname);
        mcurraddleftvalue = (TextView) view.findViewById(R.id.txtcurraddleftvalue);
        mcurraddright = (TextView) view.findViewById(R.id.txtcurraddright);
        mcurrdecleftname = (TextView) view.findViewById(R.id.txtcurrdecleftname);
        mcurrdecleftvalue = (TextView) view.findViewById(R.id.txtcurrdecleftvalue);
        mcurrdecright = (TextView) view.findViewById(R.id.txtcurrdecright);
        mbalanceleftname = (TextView) view.findViewById(R.id.txtbalanceleftname);
        mbalanceleftvalue = (TextView) view.findViewById(R.id.txtbalanceleftvalue);
        mbalanceright = (TextView) view.findViewById(R.id.txtbalanceright);
        mRowView = view;
    }

    @Override
    protected void viewHolderBind(Object itemDetail, int position) {
        // The cast requires MaterialRequisit_Item.DetailBean items; any other type throws
        // ClassCastException.
        MaterialRequisit_Item.DetailBean detailBean = (MaterialRequisit_Item.DetailBean) itemDetail;
        mfullname.setText(detailBean.getFullname());
        mprop.setText(detailBean.getProp());
        minileftname.setText(detailBean.getInileftname());
        minileftvalue.setText(detailBean.getInileftvalue());
        miniright.setText(detailBean.getIniright());
        mcurraddleftname.setText(detailBean.getCurraddleftname());
        mcurraddleftvalue.setText(detailBean.getCurraddleftvalue());
        mcurraddright.setText(detailBean.getCurraddright());
        mcurrdecleftname.setText(detailBean.getCurrdecleftname());
        mcurrdecleftvalue.setText(detailBean.getCurrdecleftvalue());
        mcurrdecright.setText(detailBean.getCurrdecright());
        mbalanceleftname.setText(detailBean.getBalanceleftname());
        mbalanceleftvalue.setText(detailBean.getBalanceleftvalue());
        mbalanceright.setText(detailBean.getBalanceright());
        // The row number shown comes from the bean's rownum, not from the position argument.
        txtPosition.setText(detailBean.getRownum());

    }


    @Override
    protected void onDestroy() {
        // References are cleared only after super.onDestroy has run, and resource is reset to 0
        // along with them.
        super.onDestroy();
        resource = 0;
        mfullname = null;
        mprop = null;
        minileftname = null;
        minileftvalue = null;
        miniright = null;
        mcurraddleftname = null;
        mcurraddleftvalue = null;
        mcurraddright = null;
        mcurrdecleftname = null;
        mcurrdecleftvalue = null;
        mcurrdecright = null;
        mbalanceleftname = null;
        mbalanceleftvalue = null;
        mbalanceright = null;
        txtPosition = null;
        mRowView = null;
    }

}
