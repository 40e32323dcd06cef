/*
 * Binds each picking-detail row of a sale-order picking task to a recycled list item. Each row
 * shows batch, date, custom-field and stock information, and the picker enters quantities in up to
 * three units. The adapter holds the task-level model, which supplies the custom-field captions
 * and the shelf-life switch, plus one un-picked quantity text shared by all rows. On every bind,
 * three quantity listeners write entered values back into the row bean, recompute its total and
 * notify the optional OnValueChanged callback. Tapping the pending-quantity area either folds the
 * unit inputs, with the fold state kept on the bean, or, for serial-numbered goods, opens the
 * serial-number chooser.
 */
package com.nordenia.wlbonline.stockdelivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.listener.WLBTextChangedListener;
import com.nordenia.wlbcore.view.WLBPlusReduceEditTextNoBoder;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.activity.BillPositionAllotChoseSNActivity;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsDetailModel;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsTaskModel;

/**
 * 拣货详情商品Adapter
 */
public class PickingGoodsDetailPtypeOfSaleOrderAdapter extends LeptonLoadMoreAdapter<PickingGoodsDetailModel.DetailBean> {
    private Context mContext;                  //上下文
    /**
     * Read in every holder constructor for the custom captions and in every bind for the
     * shelf-life switch, so it must be non-null.
     */
    private PickingGoodsTaskModel.DetailBean ndxModel; //拣货任务明细
    /**
     * Optional. RefreshQty calls it after every total recomputation, including the one at the end
     * of each bind, so it also fires while rows are drawn, not only on user edits.
     */
    private OnValueChanged onValueChanged;
    /**
     * The same text is used for every row and is appended to the pending-quantity caption passed
     * to the serial-number chooser.
     */
    private String unpickedqty = "";//待拣数量

    /**
     * Carries no arguments, so the receiver must read the beans itself to learn which quantities
     * changed.
     */
    public interface OnValueChanged {
        void onValueChanged();
    }

    /**
     * liteHttp goes to the load-more base class; the other arguments are kept for the view holders
     * created later.
     */
    public PickingGoodsDetailPtypeOfSaleOrderAdapter(Context mContext, PickingGoodsTaskModel.DetailBean ndxModel, String unpickedqty, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = mContext;
        this.ndxModel = ndxModel;
        this.unpickedqty = unpickedqty;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the item view itself.
        View view = inflater.inflate(R.layout.activity_pickinggoods_saleorder_detail_item, parent, false);
        return new PickingGoodsDetailViewHolder(view);
    }

    /**
     * Caches every view of one item; the task-level captions are set once here, while per-row
     * values are rewritten on each bind.
     */
    private class PickingGoodsDetailViewHolder extends LeptonViewHolder<PickingGoodsDetailModel.DetailBean> {
        //效期
        private LinearLayout ll_expiredate;
        private WLBTextViewParent title_productdate;
        private WLBTextViewParent txt_productdate;
        private WLBTextViewParent txt_shelflife;
        //批号生产日期
        private LinearLayout ll_blockno_prodate;
        private WLBTextViewParent title_blockno;
        private WLBTextViewParent txt_blockno;
        private WLBTextViewParent txt_prodate;
        //自定义1
        private LinearLayout ll_userdefined01;
        private WLBTextViewParent txt_userdefined01name;
        private WLBTextViewParent txt_userdefined01;
        //自定义2
        private LinearLayout ll_userdefined02;
        private WLBTextViewParent txt_userdefined02name;
        private WLBTextViewParent txt_userdefined02;
        //自定义3
        private LinearLayout ll_userdefined03;
        private WLBTextViewParent txt_userdefined03name;
        private WLBTextViewParent txt_userdefined03;
        //自定义4
        private LinearLayout ll_userdefined04;
        private WLBTextViewParent txt_userdefined04name;
        private WLBTextViewParent txt_userdefined04;
        //库存
        private WLBTextViewParent txt_stockQty;
        private WLBTextViewParent txt_stockAssQty;
        // 拣货数量
        private RelativeLayout ll_unpickqty;//待拣数量
        private LinearLayout llUnitQty, llUnit1Qty, llUnit2Qty, llUnit3Qty;
        private WLBPlusReduceEditTextNoBoder edtUnit1Qty, edtUnit2Qty, edtUnit3Qty;
        private WLBTextView unit1Name, unit2Name, unit3Name;//计量单位名称
        private ImageView imgShow;//展开或关闭的图标

        public PickingGoodsDetailViewHolder(View itemView) {
            super(itemView);
            ll_expiredate = itemView.findViewById(R.id.ll_expiredate);
            title_productdate = itemView.findViewById(R.id.title_productdate);
            txt_productdate = itemView.findViewById(R.id.txt_productdate);
            txt_shelflife = itemView.findViewById(R.id.txt_shelflife);

            ll_blockno_prodate = itemView.findViewById(R.id.ll_blockno_prodate);
            title_blockno = itemView.findViewById(R.id.title_blockno);
            txt_blockno = itemView.findViewById(R.id.txt_blockno);
            txt_prodate = itemView.findViewById(R.id.txt_prodate);

            ll_userdefined01 = itemView.findViewById(R.id.ll_userdefined01);
            txt_userdefined01name = itemView.findViewById(R.id.txt_userdefined01name);
            txt_userdefined01 = itemView.findViewById(R.id.txt_userdefined01);

            ll_userdefined02 = itemView.findViewById(R.id.ll_userdefined02);
            txt_userdefined02name = itemView.findViewById(R.id.txt_userdefined02name);
            txt_userdefined02 = itemView.findViewById(R.id.txt_userdefined02);

            ll_userdefined03 = itemView.findViewById(R.id.ll_userdefined03);
            txt_userdefined03name = itemView.findViewById(R.id.txt_userdefined03name);
            txt_userdefined03 = itemView.findViewById(R.id.txt_userdefined03);

            ll_userdefined04 = itemView.findViewById(R.id.ll_userdefined04);
            txt_userdefined04name = itemView.findViewById(R.id.txt_userdefined04name);
            txt_userdefined04 = itemView.findViewById(R.id.txt_userdefined04);

            txt_stockQty = itemView.findViewById(R.id.txt_stockQty);
            txt_stockAssQty = itemView.findViewById(R.id.txt_stockAssQty);
            //计量单位
            ll_unpickqty = itemView.findViewById(R.id.ll_unpickqty);
            llUnitQty = itemView.findViewById(R.id.llUnitQty);
            llUnit1Qty = itemView.findViewById(R.id.llUnit1Qty);
            llUnit2Qty = itemView.findViewById(R.id.llUnit2Qty);
            llUnit3Qty = itemView.findViewById(R.id.llUnit3Qty);
            edtUnit1Qty = itemView.findViewById(R.id.edtUnit1Qty);
            // Each unit field has no hint, no border and no negative input, so entered unit
            // quantities stay non-negative.
            edtUnit1Qty.showEditHint(false);
            edtUnit1Qty.setHasBorder(false);
            edtUnit1Qty.setCanInputNegivite(false);
            edtUnit2Qty = itemView.findViewById(R.id.edtUnit2Qty);
            edtUnit2Qty.showEditHint(false);
            edtUnit2Qty.setHasBorder(false);
            edtUnit2Qty.setCanInputNegivite(false);
            edtUnit3Qty = itemView.findViewById(R.id.edtUnit3Qty);
            edtUnit3Qty.showEditHint(false);
            edtUnit3Qty.setHasBorder(false);
            edtUnit3Qty.setCanInputNegivite(false);
            unit1Name = itemView.findViewById(R.id.unit1Name);
            unit2Name = itemView.findViewById(R.id.unit2Name);
            unit3Name = itemView.findViewById(R.id.unit3Name);
            imgShow = itemView.findViewById(R.id.imgShow);
            // The custom captions come from the task model, not the row, so they are the same for
            // every row and need setting only when the holder is created.
            txt_userdefined01name.setText(String.format("%s：", ndxModel.getCustom1name()));
            txt_userdefined02name.setText(String.format("%s：", ndxModel.getCustom2name()));
            txt_userdefined03name.setText(String.format("%s：", ndxModel.getCustom3name()));
            txt_userdefined04name.setText(String.format("%s：", ndxModel.getCustom4name()));
        }

        /**
         * 待拣数量点击事件：非序列号商品展开或收起单位数量，序列号商品打开序列号选择
         */
        private void toggleExpandView(PickingGoodsDetailModel.DetailBean detailBean, int position) {
            // A serial flag of "0" means plain goods, and any other value opens the serial
            // chooser; the flag string must be non-null.
            if (detailBean.getBmanserialnum().equals("0")) {
                // The new fold state is written back to the bean so the next bind of this row
                // restores it, even in a different recycled holder.
                if (detailBean.getIsExpand().equals("1"))//已展开则收起
                {
                    llUnitQty.setVisibility(View.GONE);
                    imgShow.setBackgroundResource(R.drawable.icon_arrow_down);
                    detailBean.setIsExpand("0");
                } else {
                    llUnitQty.setVisibility(View.VISIBLE);
                    imgShow.setBackgroundResource(R.drawable.icon_arrow_up);
                    detailBean.setIsExpand("1");

                }
            } else {
                // The cast requires the adapter to be built with an ActivitySupportParent context.
                // The position is passed so the chooser's result can be matched back to this row.
                BillPositionAllotChoseSNActivity.startChosePositionAllotSNActivity(
                        (ActivitySupportParent) mContext,
                        detailBean.getSnList(),
                        detailBean.getUnit1(),
                        "库存：",
                        "拣货数：",
                        "待拣数：" + unpickedqty, position
                );
            }
        }

        /**
         * The total is in the first unit: unit1 + unit2 × unitrate1 + unit3 × unitrate2. For
         * example, 3, 2 and 1 entered with rates 12 and 144 give 3 + 24 + 144 = 171. The result is
         * formatted by DecimalUtils.qtyToZeroWithDouble before it is stored.
         */
        private void RefreshQty(PickingGoodsDetailModel.DetailBean detailBean) {
            detailBean.setQty(DecimalUtils.qtyToZeroWithDouble(detailBean.getQtyunit1() + (detailBean.getQtyunit2() * detailBean.getUnitrate1()) + (detailBean.getQtyunit3() * detailBean.getUnitrate2())));
            if (onValueChanged != null)
                onValueChanged.onValueChanged();
        }

        @Override
        protected void bindDataToViewHolder(PickingGoodsDetailModel.DetailBean detailBean, int position) {

            // A new listener capturing this bind's bean is set on each bind, so edits are written
            // to the row currently shown.
            edtUnit1Qty.setTextChangedListener(new WLBTextChangedListener() {
                @Override
                public void beforeTextChanged(String w) {

                }

                @Override
                public void afterTextChanged(String editable) {
                    // The value is read from the widget itself rather than from the callback
                    // argument, then converted with DecimalUtils.stringToDouble.
                    detailBean.setQtyunit1(DecimalUtils.stringToDouble(edtUnit1Qty.getValue()));
                    RefreshQty(detailBean);
                }
            });
            edtUnit2Qty.setTextChangedListener(new WLBTextChangedListener() {
                @Override
                public void beforeTextChanged(String w) {

                }

                @Override
                public void afterTextChanged(String editable) {
                    detailBean.setQtyunit2(DecimalUtils.stringToDouble(edtUnit2Qty.getValue()));
                    RefreshQty(detailBean);
                }
            });
            edtUnit3Qty.setTextChangedListener(new WLBTextChangedListener() {
                @Override
                public void beforeTextChanged(String w) {

                }

                @Override
                public void afterTextChanged(String editable) {
                    detailBean.setQtyunit3(DecimalUtils.stringToDouble(edtUnit3Qty.getValue()));
                    RefreshQty(detailBean);
                }
            });
            // The lambda captures the position at bind time; that position is what the serial
            // chooser receives.
            ll_unpickqty.setOnClickListener(view -> toggleExpandView(detailBean, position));
            //效期
            txt_shelflife.setText(detailBean.getShelflife());
            //生产日期
            txt_prodate.setText(detailBean.getProdate());
            //自定义1
            txt_userdefined01.setText(detailBean.getUserdefined01name());
            // A custom row is hidden only when its flag is exactly "0"; any other value, "1"
            // included, shows it.
            ll_userdefined01.setVisibility(detailBean.getBcustom1().equals("0") ? View.GONE : View.VISIBLE);
            //自定义2
            txt_userdefined02.setText(detailBean.getUserdefined02name());
            ll_userdefined02.setVisibility(detailBean.getBcustom2().equals("0") ? View.GONE : View.VISIBLE);

            //自定义3
            txt_userdefined03.setText(detailBean.getUserdefined03());
            ll_userdefined03.setVisibility(detailBean.getBcustom3().equals("0") ? View.GONE : View.VISIBLE);

            //自定义4：值取自 userdefined04，启用效期管理时不单独显示
            txt_userdefined04.setText(detailBean.getUserdefined04());
            //效期管理总开关 useshelflifemanage：1启用 0不启用
            if (ndxModel.getUseshelflifemanage().equals("1")) {  //如果租户启用效期管理

                //查看批号生产日期
                /*
                    批号启用，生产日期启用 情况下，显示批号、生产日期；
                    批号启用，生产日期非启用 情况下，显示批号；
                    批号非启用，生产日期启用，显示生产日期；
                 */

                //批号:字段 bblockno；  效期:字段　ｂcustom4
                //true:启用
                boolean bblockno = detailBean.getBblockno().equals("1");
                boolean bcustom4 = detailBean.getBcustom4().equals("1");
                // With both batch and custom-4 enabled, the two rows swap roles. The expiry row is
                // captioned as batch number and shows blockno, while the batch row is captioned as
                // production date and shows userdefined04.
                if (bblockno && bcustom4) {
                    title_blockno.setText("生产日期：");
                    title_productdate.setText("批号：");

                    txt_productdate.setText(detailBean.getBlockno());
                    txt_blockno.setText(detailBean.getUserdefined04());

                    ll_expiredate.setVisibility(View.VISIBLE);
                    ll_blockno_prodate.setVisibility(View.VISIBLE);

                } else {
                    // Otherwise each row keeps its normal caption and shows only when its own flag
                    // is "1". For example, bblockno "1" with bcustom4 "0" shows the batch row
                    // alone.
                    title_blockno.setText("批号：");
                    title_productdate.setText("生产日期：");

                    //生产日期取自 userdefined04
                    txt_productdate.setText(detailBean.getUserdefined04());
                    txt_blockno.setText(detailBean.getBlockno());

                    ll_expiredate.setVisibility(bcustom4 ? View.VISIBLE : View.GONE);
                    ll_blockno_prodate.setVisibility(bblockno ? View.VISIBLE : View.GONE);
                }
                ll_userdefined04.setVisibility(View.GONE);

            } else {
                // With shelf-life management off, the expiry row is always hidden. The custom-4
                // and batch rows use the "0" test, so any value other than "0" shows them.
                title_blockno.setText("批号：");
                txt_blockno.setText(detailBean.getBlockno());

                ll_expiredate.setVisibility(View.GONE);
                ll_userdefined04.setVisibility(detailBean.getBcustom4().equals("0") ? View.GONE : View.VISIBLE);
                ll_blockno_prodate.setVisibility(detailBean.getBblockno().equals("0") ? View.GONE : View.VISIBLE);

            }

            //显示单位
            llUnit1Qty.setVisibility(View.VISIBLE);
            unit1Name.setText(detailBean.getUnit1());
            if (!StringUtils.isNullOrEmpty(detailBean.getUnit2())) {
                llUnit2Qty.setVisibility(View.VISIBLE);
                unit2Name.setText(detailBean.getUnit2());
            } else
                llUnit2Qty.setVisibility(View.GONE);
            if (!StringUtils.isNullOrEmpty(detailBean.getUnit3())) {
                llUnit3Qty.setVisibility(View.VISIBLE);
                unit3Name.setText(detailBean.getUnit3());
            } else
                llUnit3Qty.setVisibility(View.GONE);
            // These values are written after this row's listeners are installed, so any change
            // callback the writes trigger updates this row's bean.
            edtUnit1Qty.setValue(DecimalUtils.qtyToZeroWithDouble(detailBean.getQtyunit1()));
            edtUnit2Qty.setValue(DecimalUtils.qtyToZeroWithDouble(detailBean.getQtyunit2()));
            edtUnit3Qty.setValue(DecimalUtils.qtyToZeroWithDouble(detailBean.getQtyunit3()));

            // Stock is shown in the first unit: the formatted quantity followed directly by
            // unit1's name.
            txt_stockQty.setText(String.format("%s%s", DecimalUtils.qtyToZeroWithDouble(detailBean.getStockqty()), detailBean.getUnit1())
            );
            // Builds a secondary stock text from the stock quantity, the two unit rates and the
            // three unit names.
            String ass = ComFunc.calculateFZQty(
                    detailBean.getStockqty(),
                    detailBean.getUnitrate1(),
                    detailBean.getUnitrate2(),
                    detailBean.getUnit1(),
                    detailBean.getUnit2(),
                    detailBean.getUnit3()
            );
            txt_stockAssQty.setText(String.format("（%s）", ass));
            // When that text is empty the view is hidden, so no empty brackets are shown.
            txt_stockAssQty.setVisibility(StringUtils.isNullOrEmpty(ass) ? View.GONE : View.VISIBLE);

            //序列号商品不处理展开状态
            if (detailBean.getBmanserialnum().equals("0")) {
                if (detailBean.getIsExpand().equals("0")) //收起
                {
                    llUnitQty.setVisibility(View.GONE);
                    imgShow.setBackgroundResource(R.drawable.icon_arrow_down);
                } else {
                    llUnitQty.setVisibility(View.VISIBLE);
                    imgShow.setBackgroundResource(R.drawable.icon_arrow_up);
                }
            }
            // Recomputing at bind time makes the row's total match its unit quantities before any
            // edit, and it notifies the callback for each row drawn.
            RefreshQty(detailBean);
        }
    }

    /**
     * Can be set after construction because every call reads the field at that moment; passing
     * null turns notification off.
     */
    public void setOnValueChanged(OnValueChanged onValueChanged) {
        this.onValueChanged = onValueChanged;
    }
}
