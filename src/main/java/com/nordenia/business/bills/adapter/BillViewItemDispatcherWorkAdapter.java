/*
 * Lists dispatch work bill detail rows with a standalone BaseAdapter instead of the shared bill
 * view adapter. getView converts each element to DetailModel_DispatcherWorkBill, then reuses the
 * holder stored in the row's tag or creates one. The holder's setDetailData fills labelled texts.
 * It always shows the bill number and the two quantities, and hides the four optional lines whose
 * value is null or empty.
 */
package com.nordenia.business.bills.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_DispatcherWorkBill;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

/**
 * 派工单详细适配器
 */
public class BillViewItemDispatcherWorkAdapter extends BaseAdapter {
    /**
     * Holds the list passed to the constructor, which takes a raw ArrayList, so element types are
     * not checked when it is stored.
     */
    private ArrayList<DetailModel_DispatcherWorkBill> mList;
    private LayoutInflater mInflater;
    private Context mContext;


    public BillViewItemDispatcherWorkAdapter(Context context, ArrayList list) {
        this.mInflater = LayoutInflater.from(context);
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public DetailModel_DispatcherWorkBill getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The element is converted with modelA2B before binding, rather than read directly as
        // getItem does.
        DetailModel_DispatcherWorkBill dispatcherWorkBill = ComFunc.modelA2B(mList.get(position), DetailModel_DispatcherWorkBill.class);

        BillViewItemDispatcherWorkHolder holder;

        if (convertView == null){
            // Inflated with a null parent; the holder is created once per new row and stored in
            // its tag.
            convertView = mInflater.inflate(R.layout.bill_view_list_item_dispatcherwork, null);
            holder = new BillViewItemDispatcherWorkHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (BillViewItemDispatcherWorkHolder)convertView.getTag();
        }

        holder.setDetailData(dispatcherWorkBill);
        return convertView;
    }


    /**
     * Looks up the row's child views once and binds a model to them; one instance lives in each
     * row's tag.
     */
    class BillViewItemDispatcherWorkHolder {

        public View rootView;
        // 派工单号
        public TextView mTxtItemNo;

        // 工作组名，设备全名
        public EllipsizeTextView mTxtItemWgName;
        public EllipsizeTextView mTxtItemDeviceName;
        // 工序全名
        public EllipsizeTextView mTxtItemGxName;

        // 加工顺序
        public EllipsizeTextView mTxtItemWorkingprocess;

        // 累计已转出，工票统计数
        public TextView mTxtItemTurnoutqty;
        public TextView mTxtItemWorkticketqty;

        public BillViewItemDispatcherWorkHolder(View view) {

            this.rootView = view;

            mTxtItemNo = (TextView) view.findViewById(R.id.txt_item_no);
            // These two ids come from the com.nordenia.wlbgmpad R class, not the middleware one used
            // for the other views.
            mTxtItemWgName = (EllipsizeTextView) view.findViewById(com.nordenia.wlbgmpad.R.id.txt_item_wg_name);
            mTxtItemDeviceName = (EllipsizeTextView) view.findViewById(com.nordenia.wlbgmpad.R.id.txt_item_device_name);
            mTxtItemGxName = (EllipsizeTextView) view.findViewById(R.id.txt_item_gx_name);
            mTxtItemWorkingprocess = (EllipsizeTextView)view.findViewById(R.id.txt_item_workingprocess);
            mTxtItemTurnoutqty = (TextView) view.findViewById(R.id.txt_item_turnoutqty);
            mTxtItemWorkticketqty = (TextView) view.findViewById(R.id.txt_item_workticketqty);
        }

        //绑定数据
        public void setDetailData(DetailModel_DispatcherWorkBill model) {
            // The number is always shown; string concatenation renders a null value as "null".
            mTxtItemNo.setText("派工单号:"+ model.dispatcherworkno);

            // Each optional line uses GONE so it takes no space when empty. The else branch must
            // restore VISIBLE because a recycled row may have hidden it.
            if (StringUtils.isNullOrEmpty(model.wgfullname)){
                mTxtItemWgName.setVisibility(View.GONE);
            }else {
                mTxtItemWgName.setVisibility(View.VISIBLE);
                mTxtItemWgName.setText("工作组名:"+model.wgfullname);
            }

            if (StringUtils.isNullOrEmpty(model.devicefullname)){
                mTxtItemDeviceName.setVisibility(View.GONE);
            }else {
                mTxtItemDeviceName.setVisibility(View.VISIBLE);
                mTxtItemDeviceName.setText("设备全名:"+model.devicefullname);
            }

            if (StringUtils.isNullOrEmpty(model.gxfullname)){
                mTxtItemGxName.setVisibility(View.GONE);
            }else {
                mTxtItemGxName.setVisibility(View.VISIBLE);
                mTxtItemGxName.setText("工序全名:"+model.gxfullname);
            }

            if (StringUtils.isNullOrEmpty(model.workingprocess)){
                mTxtItemWorkingprocess.setVisibility(View.GONE);
            }else {
                mTxtItemWorkingprocess.setVisibility(View.VISIBLE);
                mTxtItemWorkingprocess.setText("加工顺序:"+model.workingprocess);
            }

            // Both quantities are always shown and concatenated as they are, without null checks
            // or formatting.
            mTxtItemTurnoutqty.setText("累计已转出:" + model.turnoutqty);
            mTxtItemWorkticketqty.setText("工票统计数:" + model.workticketqty);
        }
    }
}
