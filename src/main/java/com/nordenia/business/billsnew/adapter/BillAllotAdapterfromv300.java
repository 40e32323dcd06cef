/*
 * Shows the lines of an allocation bill in a RecyclerView, one row per DetailModel_Bill. It relies
 * on the context, decimal watcher, negative-quantity flag and change callback that the inherited
 * adapter code supplies. createAViewHolder inflates a row, and bindAViewHolder runs the holder's
 * initView and then initEvent. initView fills the name, codes, spec, batch and date text and the
 * tag icons, and wires the quantity field so edits flow back into the model. initEvent routes
 * click, long press and confirmed delete to the inherited handlers.
 */
package com.nordenia.business.billsnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.util.ArrayList;

public class BillAllotAdapterfromv300 extends BillItemParentAdapterfromv300
{
    public BillAllotAdapterfromv300(Context context, ArrayList datas, BillConfigModel configEntitys, boolean inputNegativeQty, boolean allowEdit)
    {
        super(context, datas, configEntitys, inputNegativeQty, allowEdit);
    }

    @Override
    public int getAItemViewType(int position)
    {
        // Each position gets its own view type, so a recycled holder is reused only for the same
        // position. Row 3 never receives the holder built for row 5.
        return position;
    }

    /**
     * Fills only the unit name and quantity. Despite the method name, no price or total is shown
     * in this row layout.
     */
    protected void showQtyPriceTotal(RecyclerView.ViewHolder holder, Object data)
    {
        BillItemAllotHolder itemHolder = (BillItemAllotHolder) holder;
        DetailModel_Bill detail = (DetailModel_Bill) data;
        //计量单位
        itemHolder.text_unitname.setText(detail.getUnitname());
        //数量
        itemHolder.editQty.setText(detail.getQty());

    }

    @Override
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType)
    {
        // The row is inflated from the middleware resources and attached by RecyclerView itself,
        // hence attachToRoot is false.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_business_bill_list_item_allot_fromv300, parent, false);
        return new BillItemAllotHolder(view);
    }
    //绑定ViewHolder
    @Override
    public void bindAViewHolder(RecyclerView.ViewHolder holder, final int position, final Object data)
    {
        // The order matters: initView fills the fields and attaches the quantity watcher, and
        // initEvent then sets the listeners that capture this position and data.
        BillItemAllotHolder itemHolder = (BillItemAllotHolder) holder;
        itemHolder.initView(position, data);
        itemHolder.initEvent(position, data);
    }



    /**
     * Caches the row's views once per inflated layout so that binding does no further lookups.
     */
    public class BillItemAllotHolder extends RecyclerView.ViewHolder
    {

        private TextView textview_num;
        private TextView textview_name;
        private TextView textview_code;
        private TextView lable_standardandtype;  //规格型号
        private TextView lable_blocknoprodate;   //上次批号/生产日期
        private ImageView imgview_blockno;  //批号标签
        private ImageView imgview_sn;  //SN标签
        private ImageView imgview_gift;  //礼品标签
        private EditText editQty;  //数量
        private EllipsizeTextView text_unitname; //计量单位
        private RelativeLayout bill_item_content;
        private ImageView image_delete;

        public BillItemAllotHolder(View view)
        {
            super(view);
            bill_item_content = (RelativeLayout) view.findViewById(R.id.bill_item_content);
            textview_num = (TextView) view.findViewById(R.id.textview_num);
            // The name and spec ids come from the wlbgmpad resource class, while the other views
            // use the middleware R.
            textview_name = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.textview_name);
            textview_code = (TextView) view.findViewById(R.id.textview_code);
            lable_standardandtype = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.textview_stardandtype);
            lable_blocknoprodate = (TextView) view.findViewById(R.id.textView_blocknoprodate);
            imgview_blockno = (ImageView) view.findViewById(R.id.imgview_blockno);
            imgview_sn = (ImageView) view.findViewById(R.id.imgview_sn);
            imgview_gift = (ImageView) view.findViewById(R.id.imgview_gift);
            editQty = (EditText) view.findViewById(R.id.bill_list_item_qty);
            text_unitname = (EllipsizeTextView) view.findViewById(R.id.bill_list_item_unitname);
            image_delete = (ImageView) view.findViewById(R.id.image_delete);
        }

        public void initView(final int position, final Object data)
        {
            final DetailModel_Bill model = (DetailModel_Bill) data;
            // The visible number is one-based, so position 0 shows as "1".
            textview_num.setText(String.format("%d",position + 1)); //设置序号

            textview_name.setText(BillUtils.fullnameWithProperties(context,model));

            //赠品标签
            if (model.getGift().equals("1"))
            {
                // The gift icon appears only when the gift flag is exactly "1"; any other value
                // hides it.
                imgview_gift.setVisibility(View.VISIBLE);
            }
            else
            {
                imgview_gift.setVisibility(View.GONE);
            }
            String pCodeAndBarCode=BillUtils.calcPUserCodeAndBarCode(context,model);
            // The code line is hidden rather than left blank when the computed text is null or
            // empty. The same rule holds for the spec and batch/date lines below.
            if(StringUtils.isNullOrEmpty(pCodeAndBarCode)){
                textview_code.setVisibility(View.GONE);
            }else{
                textview_code.setVisibility(View.VISIBLE);
                textview_code.setText(pCodeAndBarCode);
            }
            //规格型号
            String pStandardandtype=BillUtils.calcPStandardAndPType(context,model);
            if(StringUtils.isNullOrEmpty(pStandardandtype)){
                lable_standardandtype.setVisibility(View.GONE);
            }else{
                lable_standardandtype.setVisibility(View.VISIBLE);
                lable_standardandtype.setText(pStandardandtype);
            }
            //上次批号、生产日期
            String blocknoProdate=BillUtils.calcBlockAndProdate(context,model);
            if(StringUtils.isNullOrEmpty(blocknoProdate)){
                lable_blocknoprodate.setVisibility(View.GONE);
            }else{
                lable_blocknoprodate.setVisibility(View.VISIBLE);
                lable_blocknoprodate.setText(blocknoProdate);
            }

            //批号标签
            if (model.getHasblockno().toLowerCase().equals("true"))
            {
                // The flag is lower-cased before comparing, so "True" or "TRUE" also shows the
                // batch icon.
                imgview_blockno.setVisibility(View.VISIBLE);
            }
            else
            {
                imgview_blockno.setVisibility(View.GONE);
            }
            //SN标签
            if (model.getHasserialno().toLowerCase().equals("true"))
            {
                imgview_sn.setVisibility(View.VISIBLE);
            }
            else
            {
                imgview_sn.setVisibility(View.GONE);
            }

            // The holder may be rebound to another row. Detaching editQty from the shared watcher
            // first keeps an earlier registration from writing into another model.
            watcher.remove(editQty);
            DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true,4,isInputNegativeQty,true);
            config.callback = new DecimalTextWhatcher.Callback()
            {
                @Override
                public void onChangeFinished(EditText editText, String str)
                {
                    ((DetailModel_Bill)data).setQty(str);
                    // After the typed quantity is stored on the bound model, the adapter-level
                    // listener, if one is set, is told that a value changed.
                    if(onValueChanged != null)
                        onValueChanged.onValueChanged();
                }
            };
            watcher.addTarget(editQty,config);

            // Unit and quantity are written last, after the watcher has been attached to editQty.
            showQtyPriceTotal(BillItemAllotHolder.this,model);
        }

        public void initEvent(int position, final Object data)
        {

            bill_item_content.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The position is the one captured at bind time, not one looked up when the
                    // click happens.
                    doItemClick(position, data);
                }
            });
            bill_item_content.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    doItemLongClick(position, data);
                    // Returning false leaves the long press unconsumed, so the ordinary click may
                    // still be delivered after it.
                    return false;
                }
            });

            image_delete.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Deletion runs only after the user confirms in the dialog. Null is passed
                    // where the swipe-row adapters pass their swipe view.
                    NormalDialog.initContinueDialog(context, "提示", "确认删除此商品？", new NormalDialog.DialogButtonOnClick()
                    {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view)
                        {
                            dialog.dismiss();
                            doItemDeleted(position, data, null);
                        }
                    }).show();
                }
            });
        }
    }
}
