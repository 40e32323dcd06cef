/*
 * Shows each line of a bill as a priced row in a RecyclerView and writes quantity and price edits
 * back into its BillDetailModel. bindAViewHolder maps the adapter position to a list index, then
 * calls initView to fill the labels and attach input watchers, and initEvent to set click,
 * long-click and delete handlers. Edits go through the inherited shared watcher. Its change
 * callbacks validate the input, recalculate the model, redraw the total and call onValueChanged.
 * The permission and display flags (viewPrice, showPrice, modifyQty, modifyPrice, isShowTaxInfo,
 * canDeleteRow) come from BillParentItemAdapter and decide what each row shows and lets the user
 * edit.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.ScreenUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.nordenia.wlbcore.tools.watcher.InputTextWatcher;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbeditview.WLBEditView;
import com.nordenia.wlbcore.view.wlbvisitplusreduceedittext.WLBVisitPlusReduceEditText;

import java.util.ArrayList;

/**
 * 单据列表数据适配器，有单价版本
 */

public class BillItemWithPriceAdapterNewStyle extends BillParentItemAdapter
{

    /**
     * Keeps no state of its own: the lists, the bill type and the modify/delete flags all go to
     * the parent, which the holder reads back.
     */
    public BillItemWithPriceAdapterNewStyle(Context context, String vchtype, ArrayList<BillDetailModel> billDetails,
                                            ArrayList<BillDetailModel> originalDetails,
                                            ArrayList<BillDetailModel> selectedDetails,
                                            ArrayList<BaseAtypeInfo> baseatypeinfoarray,
                                            boolean canModify, boolean canDelete)
    {
        super(context,vchtype,billDetails,originalDetails,selectedDetails,baseatypeinfoarray,canModify,canDelete);
    }

    /**
     * Inflates the new-style row layout without attaching it to the parent; RecyclerView attaches
     * it, and the holder constructor looks up its views once.
     */
    @Override
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType) {
        // 加载单据列表子项布局
        View view =
                LayoutInflater.from(context).inflate(R.layout.activity_business_bill_list_item_new_style, parent, false);
        return new BillItemWithPriceHolder(view);
    }

    /**
     * 绑定ViewHolder
     * */
    @Override
    public void bindAViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        // Adapter positions count the header rows, so they are shifted before indexing
        // billDetails; with one header, adapter position 3 reads billDetails index 2.
        int pos = position - getHeadersCount();
        // 获取此列表项的数据
        final BillDetailModel data = billDetails.get(pos);
        BillItemWithPriceHolder holderNew = (BillItemWithPriceHolder)holder;
        // initView must run before initEvent. It reattaches the watchers and rebinds the values,
        // and both depend on the data of this position.
        holderNew.initView(holderNew, pos, data);
        holderNew.initEvent(pos, data);

    }
    /**
     * Quantity is always shown, but it is editable only when the user may modify quantity and the
     * line is not flagged userover; price and total are drawn only when showPrice is set.
     */
    protected void showQtyPriceTotal(RecyclerView.ViewHolder holder, BillDetailModel data){
        BillItemWithPriceHolder holderNew = (BillItemWithPriceHolder)holder;
        holderNew.editQty.setValue(data.getQty());
        boolean userOverQty = !StringUtils.stringToBool(data.getUserover());
        holderNew.editQty.setEnabled(modifyQty && userOverQty);
        if(showPrice) {
            setPrice(data, holder);
            setTotal(data, holder);
        }
    }
    protected void setPrice(BillDetailModel data, RecyclerView.ViewHolder holder){

        BillItemWithPriceHolder holderNew = (BillItemWithPriceHolder)holder;

        holderNew.editPrice.setSuffixText(data.getUnitname());
        // With tax display on, the field shows the tax-inclusive price, and the unit name is its
        // suffix, so the row reads as price per unit.
        String priceStr = isShowTaxInfo ? data.getTaxprice() : data.getPrice();
        holderNew.editPrice.setText(priceStr);

        holderNew.editPrice.setStar(!viewPrice);
        // All four conditions must hold: even with modifyPrice granted, gift lines and userover
        // lines stay read-only, and without viewPrice the value is starred out and locked.
        boolean priceEnable = viewPrice &&
                !data.isGift() &&
                modifyPrice &&
                !StringUtils.stringToBool(data.getUserover());
        holderNew.editPrice.setEditEnabled(priceEnable);
    }

    protected void setTotal(BillDetailModel data, RecyclerView.ViewHolder holder)
    {
        BillItemWithPriceHolder holderNew = (BillItemWithPriceHolder)holder;
        // The total follows the same tax choice as the price, so both columns are either with tax
        // or without it; without viewPrice the amount is replaced by the masking string after the
        // ¥ sign.
        String totalStr = isShowTaxInfo ? data.getTax_total() : data.getTotal();
        if(viewPrice) {
            holderNew.bill_item_total.setText(String.format("¥ %s ", DecimalUtils.FinanceTotalFormatZeroNoDouble(totalStr)));
        }else{
            holderNew.bill_item_total.setText(String.format("¥ %s ",context.getString(R.string.passworddisp)));
        }
    }

    @Override
    public int getAItemViewType(int position) {
        return position;
    }

    /**
     * Holds one row's views and binds them to a BillDetailModel; its methods read the outer
     * adapter's flags and shared watcher.
     */
    public class BillItemWithPriceHolder extends RecyclerView.ViewHolder
    {
        public LinearLayout bill_item_content;
        public TextView textview_name;// 货品全名
        public TextView text_barcode;// 货品条码
        public TextView bill_item_total;// 货品总计金额
        public TextView textview_block_sn_gift;// 货品批号、SN、是否为赠品
        public WLBVisitPlusReduceEditText editQty;// 货品数量
        public WLBEditView editPrice;// 货品单价
        public ImageView image_delete;// 删除该行图片
        public View view_spacer;//分割线
        public TextView label_discount;//折扣率
        public TextView label_discountlabel;//折扣率标签
        /**
         * Created lazily and added to the price field at most once per holder, so it is never
         * stacked when the holder is rebound.
         */
        private InputTextWatcher priceInputWatcher;

        public BillItemWithPriceHolder(View itemView)
        {
            super(itemView);
            bill_item_content = itemView.findViewById(R.id.bill_item_content);
            textview_name = itemView.findViewById(R.id.textview_name);
            text_barcode = itemView.findViewById(R.id.text_barcode);
            bill_item_total = itemView.findViewById(R.id.bill_item_total);
            textview_block_sn_gift = itemView.findViewById(R.id.textview_block_sn_gift);
            editQty = itemView.findViewById(R.id.bill_list_item_qty);
            editPrice = itemView.findViewById(R.id.bill_list_item_price);
            image_delete = itemView.findViewById(R.id.image_delete);
            view_spacer = itemView.findViewById(R.id.spacer);
            label_discount =  itemView.findViewById(R.id.bill_item_discount);
            label_discountlabel =  itemView.findViewById(R.id.bill_item_discountlabel);

            // 不可修改货品数量
            if (!modifyQty)
                editQty.setEnabled(false);

            if(!canDeleteRow)
                image_delete.setVisibility(View.GONE);
        }

        /**
         * 初始化布局内容
         * */
        public void initView(RecyclerView.ViewHolder holder, int position, BillDetailModel data)
        {
            // The divider shows only under the last line of the list.
            view_spacer.setVisibility(position == billDetails.size() - 1 ? View.VISIBLE : View.GONE);
            // 货品全名
            textview_name.setText(String.format("%d  %s", position + 1, data.getFullname()));


            boolean isgift = data.getGift().equals("1");
            boolean hasblockno = data.getHasblockno().toLowerCase().equals("true") ? true : false;
            boolean hasserialno = data.getHasserialno().toLowerCase().equals("true") ? true : false;

            // The tags are joined with a slash: a line with a batch number that is also a gift
            // shows "批/赠", and a line with none of the three hides the label.
            ArrayList<String> str = new ArrayList<>();
            if (hasblockno)
                str.add("批");
            if (hasserialno)
                str.add("SN");
            if (isgift)
                str.add("赠");
            if (str.size() == 0)
                textview_block_sn_gift.setVisibility(View.GONE);
            else {
                textview_block_sn_gift.setVisibility(View.VISIBLE);
                textview_block_sn_gift.setText(TextUtils.join("/", str));
            }
            // Caps the name width at screen width minus the tag's measured text width plus 2 px,
            // minus 75 dp, so a long name cannot push the tag label out of the row.
            int maxWidth = ScreenUtils.getScreenWidth(SampleApplicationContext.getContext()) -(CalcTextWidth(textview_block_sn_gift)+2) - DimenUtil.dp2px(textview_name.getContext(), 75);
            textview_name.setMaxWidth(maxWidth);

            // 货品条码
                text_barcode.setText(data.getBarcode());
            // Detaches both edit fields from the shared watcher before new values are written.
            // That way showQtyPriceTotal's writes are not seen as user input, and no callback
            // still holding the previous line's data can fire; setQtyAndPriceWatcher attaches them
            // again at the end of this method.
            watcher.remove(editQty.getValueEdit());
            watcher.remove(editPrice.getEditView());

            // The discount rate is hidden only when the user may see prices and it is exactly "1";
            // otherwise it is shown, as "***" when prices are masked.
            if(viewPrice && data.getDiscount().equals("1")){
                label_discount.setVisibility(View.GONE);
                label_discountlabel.setVisibility(View.GONE);
            }
            else{
                label_discount.setVisibility(View.VISIBLE);
                label_discountlabel.setVisibility(View.VISIBLE);
                label_discount.setText(viewPrice ? data.getDiscount(): "***");
            }
            showQtyPriceTotal(this, data);
            // Price decimals depend on the bill type, so the price watcher rounds differently per
            // vchtype.
            setQtyAndPriceWatcher(holder,data,BillCommon.priceDigit(vchtype));

        }

        /**
         * Measures the label's current text as one unbroken line in pixels, using the view's own
         * paint.
         */
        private int CalcTextWidth(TextView textView){
            int width = (int)Layout.getDesiredWidth(textView.getText(),textView.getPaint());
            return width;
        }

        /**
         * 设置货品数量、单价文本监听
         * @param data 货品数据
         * @param priceDigit 货品单价小数位数
         */
        protected void setQtyAndPriceWatcher(RecyclerView.ViewHolder holder, final BillDetailModel data, int priceDigit){
            // Quantity input keeps the configured quantity decimals and accepts negative values
            // only when isInputNegativeQty is set.
            DecimalTextWhatcher.WatcherConfig configQTY = new DecimalTextWhatcher.WatcherConfig(true,  ConfigComm.getQtyDigit(), isInputNegativeQty,true);
            /*
             * 设置失去焦点回调
             */
            configQTY.callback = new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText editText, String text) {
                    // 判断输入的数量是否超过计量单位的数量限制
                    String errorMsg = BillUtils.qtyMaxValueVerification(data.getUnitrate1(), data.getUnitrate2(),
                            data.getUnit(), DecimalUtils.stringToDouble(text));
                    if (!StringUtils.isNullOrEmpty(errorMsg)) {
                        WLBToast.showToast(context, errorMsg);
                        // 数量还原
                        resetToBeforeQty(watcher.getBeforeText(), data);
                        return;
                    }
                    // 更新货品数量
                    data.setQty(text);

                    // 赠品不计算
                    if (data.getGift().equals("1"))
                        return;

                    if (!isShowTaxInfo)
                        data.setPriceCalcMode(0);
                    // 根据数量重新计算金额
                    boolean result = data.calculateByinputqty(context);
                    // If the model rejects the recalculated amounts, the quantity is rolled back
                    // the same way as after a failed limit check.
                    if (!result) {
                        resetToBeforeQty(watcher.getBeforeText(), data);
                        return;
                    }
                    // 更新总金额
                    if(showPrice){
                        setTotal(data, holder);
                    }
                    // 更新单据数据
                    if (onValueChanged != null){
                        onValueChanged.onValueChanged();
                    }

                }
            };

            // 移除数量框自带的数字监听，改用统一的文本监听
            editQty.getValueEdit().removeTextChangedListener(editQty.getValueEdit().getNumberWatcher());
            watcher.addTarget(editQty.getValueEdit(), configQTY);
            // 有权限，显示价格部分
            if (viewPrice && showPrice)
            {
                // 设置货品单价文本监听
                DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true, priceDigit, true, true);
                config.callback = new DecimalTextWhatcher.Callback() {
                    @Override
                    public void onChangeFinished(EditText editText, String text) {
                        if (isShowTaxInfo)
                        {
                            // 根据含税单价改变情况
                            data.setTaxprice(text);
                            boolean result = data.calculateByTaxPrice(context);
                            // On failure the previous tax price goes back into both the model and
                            // the field, the cursor is set to the end, and the model recalculates
                            // again so its derived amounts match the restored price.
                            if (!result){
                                String newPrice = watcher.getBeforeText();
                                data.setTaxprice(newPrice);
                                editPrice.setText(newPrice);
                                editPrice.getEditView().setSelection(newPrice.length());
                                data.calculateByTaxPrice(context);
                            }
                        }
                        else
                        {
                            // 根据单价改变情况
                            data.setPrice(text);
                            boolean result = data.calculateByPrice(context);
                            // Same rollback as the tax branch, using the net price and
                            // calculateByPrice.
                            if (!result){
                                String newPrice = watcher.getBeforeText();
                                data.setPrice(newPrice);
                                editPrice.setText(newPrice);
                                editPrice.getEditView().setSelection(newPrice.length());
                                data.calculateByPrice(context);
                            }
                        }

                        // 更新总金额
                        if(showPrice){
                            setTotal(data, holder);
                        }
                        // 更新单据数据
                        if (onValueChanged != null){
                            onValueChanged.onValueChanged();
                        }
                    }
                };
                watcher.addTarget(editPrice.getEditView(), config);
            }else if(showPrice){
                if (priceInputWatcher == null) {
                    priceInputWatcher = new InputTextWatcher(editPrice.getEditView());
                    editPrice.getEditView().addTextChangedListener(priceInputWatcher);
                }
            }

        }

        /**
         * 设置监听事件
         * */
        public void initEvent(final int position, final BillDetailModel data)
        {
            // 单击子项布局
            bill_item_content.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // 执行外部的回调方法，比如可以去添加修改单据商品的操作
                    doItemClick(position, data);
                }
            });

            // On gift and userover lines a tap on the locked field is forwarded to the row, so it
            // acts like a tap on the row itself.
            if(data.isGift() || StringUtils.stringToBool(data.getUserover())){
                editPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bill_item_content.performClick();
                    }
                });
            }
            if(StringUtils.stringToBool(data.getUserover())){
                editQty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bill_item_content.performClick();
                    }
                });
            }

            // 长按子项布局
            bill_item_content.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    doItemLongClick(position, data);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });

            // 单击删除图片，删除该条货品
            image_delete.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // 提示是否删除该货品
                    NormalDialog.initTwoBtnDiaog(context, "提示", "确认删除此商品？", new NormalDialog.DialogButtonOnClick()
                    {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view)
                        {
                            dialog.dismiss();
                            // 删除货品列表中的该货品
                            doItemDeletedAndRefreshLastOne(position, data, null);
                        }
                    },null).show();
                }
            });
        }


        /**
         * Puts the quantity into the model and the field and moves the cursor to its end, so a
         * rejected edit leaves the row as it was before the user typed.
         */
        private void resetToBeforeQty(String qty, BillDetailModel model)
        {
            model.setQty(qty);
            editQty.setValue(qty);
            editQty.getValueEdit().setSelection(qty.length());
        }
    }
}
