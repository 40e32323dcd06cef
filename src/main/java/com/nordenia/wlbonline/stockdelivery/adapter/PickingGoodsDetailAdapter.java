/*
 * Binds picking-goods detail rows into a load-more list, one card per item with product codes,
 * spec and type, warehouse and position, batch and date fields, four custom columns and
 * quantities. Which rows show depends on per-item flag strings, the task model's shelf-life switch
 * and voucher type, and the adapter's queryState. The task model is fixed per adapter and read
 * both when a holder is built and on every bind, while queryState can be swapped through the
 * setter. The delete icon asks for confirmation before handing the item to the registered
 * listener. The pick button opens one of two detail activities for a result.
 */
package com.nordenia.wlbonline.stockdelivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.activity.PickingGoodsDetailPtypeActivity;
import com.nordenia.wlbonline.stockdelivery.activity.PickingGoodsDetailPtypeOfSaleOrderActivity;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsDetailModel;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsTaskModel;

/**
 * Items are PickingGoodsDetailModel.DetailBean rows; the LiteHttp instance is passed straight to
 * the load-more base class.
 */
public class PickingGoodsDetailAdapter extends LeptonLoadMoreAdapter<PickingGoodsDetailModel.DetailBean> {

    /**
     * Task-level model shared by every row: it supplies the custom column titles, the shelf-life
     * switch and the voucher type that the bind logic checks.
     */
    private PickingGoodsTaskModel.DetailBean ndxModel;

    private Context mContext;
    private String vchtype;
    private String vchcode;
    /**
     * Status text compared against "待完成" and "已拣货" during binding; it also becomes the quantity
     * title for voucher types other than "151".
     */
    private String queryState = "";

    /**
     * Optional; when unset, confirming a delete only closes the dialog.
     */
    private OnItemDelClickListener mOnItemDelClickListener;

    /**
     * Called with the clicked view, the adapter position and the bound item after the user
     * confirms deletion.
     */
    public interface OnItemDelClickListener<T> {
        void onItemDelClick(View view, int position, T data);
    }

    public void setmOnItemDelClickListener(OnItemDelClickListener mOnItemDelClickListener) {
        this.mOnItemDelClickListener = mOnItemDelClickListener;
    }

    /**
     * The context is later cast to ActivitySupportParent to start the detail activity, so it must
     * be one.
     */
    public PickingGoodsDetailAdapter(Context context,
                                     String vchtype,
                                     String vchcode,
                                     String queryState,
                                     PickingGoodsTaskModel.DetailBean ndxModel,
                                     LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = context;
        this.vchtype = vchtype;
        this.vchcode = vchcode;
        this.ndxModel = ndxModel;
        this.queryState = queryState;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Every view type inflates the same adapter_pickinggoodsdetail layout.
        return new PickingGoodsDetailViewHolder(inflater.inflate(R.layout.adapter_pickinggoodsdetail, parent, false));
    }

    /**
     * Holds the views of one card; fields come in pairs of an outer LinearLayout toggled for
     * visibility and the text view filled with data.
     */
    private class PickingGoodsDetailViewHolder extends LeptonViewHolder<PickingGoodsDetailModel.DetailBean> {

        private WLBTextViewParent txt_rownum;
        private WLBTextViewParent txt_pfullname;

        private ImageView image_delete;//删除拣货信息

        private LinearLayout ll_code_barcode;
        private LinearLayout ll_usercode;
        private LinearLayout ll_barcode;

        private WLBTextViewParent txt_usercode;
        private WLBTextViewParent txt_barcode;

        private LinearLayout ll_standard_type;
        private LinearLayout ll_standard;
        private LinearLayout ll_type;

        private WLBTextViewParent txt_standard;
        private WLBTextViewParent txt_type;

        private LinearLayout ll_ktype_position;
        private LinearLayout ll_ktype;
        private LinearLayout ll_position;

        private WLBTextViewParent txt_kfullname;
        private WLBTextViewParent txt_position;

        private LinearLayout ll_expiredate;
        private LinearLayout ll_productdate;
        private LinearLayout ll_shelflife;

        private WLBTextViewParent title_productdate;
        private WLBTextViewParent txt_productdate;
        private WLBTextViewParent txt_shelflife;

        private LinearLayout ll_blockno_prodate;
        private LinearLayout ll_blockno;
        private LinearLayout ll_prodate;

        private WLBTextViewParent title_blockno;
        private WLBTextViewParent txt_blockno;
        private WLBTextViewParent txt_prodate;

        private LinearLayout ll_userdefined01;
        private WLBTextViewParent txt_userdefined01name;
        private WLBTextViewParent txt_userdefined01;

        private LinearLayout ll_userdefined02;
        private WLBTextViewParent txt_userdefined02name;
        private WLBTextViewParent txt_userdefined02;

        private LinearLayout ll_userdefined03;
        private WLBTextViewParent txt_userdefined03name;
        private WLBTextViewParent txt_userdefined03;

        private LinearLayout ll_userdefined04;
        private WLBTextViewParent txt_userdefined04name;
        private WLBTextViewParent txt_userdefined04;

        private WLBTextViewParent txt_qtytitle;
        private WLBTextViewParent txt_uncompletedqty;

        private WLBTextViewParent txt_assqty;

        private LinearLayout ll_pickedqty;
        private WLBTextViewParent txt_pickedqtytitle;
        private WLBTextViewParent txt_pickedqty;
        private WLBTextViewParent txt_pickedassqty;

        private WLBButtonParent btn_pickinggoods;

        /**
         * Looks up every child view once, so binding only sets text and visibility.
         */
        public PickingGoodsDetailViewHolder(View itemView) {
            super(itemView);
            txt_rownum = itemView.findViewById(R.id.txt_rownum);
            txt_pfullname = itemView.findViewById(R.id.txt_pfullname);

            image_delete = itemView.findViewById(R.id.image_delete);

            ll_code_barcode = itemView.findViewById(R.id.ll_code_barcode);
            ll_usercode = itemView.findViewById(R.id.ll_usercode);
            ll_barcode = itemView.findViewById(R.id.ll_barcode);

            txt_usercode = itemView.findViewById(R.id.txt_usercode);
            txt_barcode = itemView.findViewById(R.id.txt_barcode);

            ll_standard_type = itemView.findViewById(R.id.ll_standard_type);
            ll_standard = itemView.findViewById(R.id.ll_standard);
            ll_type = itemView.findViewById(R.id.ll_type);

            txt_standard = itemView.findViewById(R.id.txt_standard);
            txt_type = itemView.findViewById(R.id.txt_type);

            ll_ktype_position = itemView.findViewById(R.id.ll_ktype_position);
            ll_ktype = itemView.findViewById(R.id.ll_ktype);
            ll_position = itemView.findViewById(R.id.ll_position);

            txt_kfullname = itemView.findViewById(R.id.txt_kfullname);
            txt_position = itemView.findViewById(R.id.txt_position);

            ll_expiredate = itemView.findViewById(R.id.ll_expiredate);
            ll_productdate = itemView.findViewById(R.id.ll_productdate);
            ll_shelflife = itemView.findViewById(R.id.ll_shelflife);

            title_productdate = itemView.findViewById(R.id.title_productdate);
            txt_productdate = itemView.findViewById(R.id.txt_productdate);
            txt_shelflife = itemView.findViewById(R.id.txt_shelflife);

            ll_blockno_prodate = itemView.findViewById(R.id.ll_blockno_prodate);
            ll_blockno = itemView.findViewById(R.id.ll_blockno);
            ll_prodate = itemView.findViewById(R.id.ll_prodate);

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

            txt_qtytitle = itemView.findViewById(R.id.txt_qtytitle);
            txt_uncompletedqty = itemView.findViewById(R.id.txt_uncompletedqty);
            txt_assqty = itemView.findViewById(R.id.txt_assqty);

            ll_pickedqty = itemView.findViewById(R.id.ll_pickedqty);
            txt_pickedqtytitle = itemView.findViewById(R.id.txt_pickedqtytitle);
            txt_pickedqty = itemView.findViewById(R.id.txt_pickedqty);
            txt_pickedassqty = itemView.findViewById(R.id.txt_pickedassqty);

            btn_pickinggoods = itemView.findViewById(R.id.btn_pickinggoods);

            //自定义列标题动态赋值
            txt_userdefined01name.setText(String.format("%s：", ndxModel.getCustom1name()));
            // The custom titles depend only on ndxModel, not on the row, so they are set once here
            // and kept when the holder is recycled; ndxModel must therefore be non-null when the
            // holder is created.
            txt_userdefined02name.setText(String.format("%s：", ndxModel.getCustom2name()));
            txt_userdefined03name.setText(String.format("%s：", ndxModel.getCustom3name()));
            txt_userdefined04name.setText(String.format("%s：", ndxModel.getCustom4name()));
        }

        @Override
        protected void bindDataToViewHolder(PickingGoodsDetailModel.DetailBean data, int position) {
            // Row numbers are 1-based for display: position 0 shows "1", position 4 shows "5".
            txt_rownum.setText(String.format("%d", position + 1));
            txt_pfullname.setText(data.getPfullname());
            txt_usercode.setText(data.getPusercode());
            txt_barcode.setText(data.getBarcode());
            txt_standard.setText(data.getStandard());
            txt_type.setText(data.getType());
            txt_kfullname.setText(data.getKfullname());
            txt_position.setText(data.getGpfullnames());
            txt_shelflife.setText(data.getShelflife());
            txt_prodate.setText(data.getProdate());

            txt_userdefined01.setText(data.getUserdefined01name());
            // Only the exact string "false" hides the row; "true", an empty string or any other
            // value leaves it visible.
            ll_userdefined01.setVisibility(data.getBcustom1().equals("false") ? View.GONE : View.VISIBLE);

            txt_userdefined02.setText(data.getUserdefined02name());
            ll_userdefined02.setVisibility(data.getBcustom2().equals("false") ? View.GONE : View.VISIBLE);

            txt_userdefined03.setText(data.getUserdefined03());
            ll_userdefined03.setVisibility(data.getBcustom3().equals("false") ? View.GONE : View.VISIBLE);

            txt_userdefined04.setText(data.getUserdefined04());

            // Both flags stay false unless shelf-life management is on, and they are only read
            // inside that branch.
            boolean bblockno = false;
            boolean bcustom4 = false;
            // With the switch at "1", the batch and expiry layouts follow the item's bblockno and
            // bcustom4 flags, and custom field 4 is shown as a date instead of its own row.
            if (ndxModel.getUseshelflifemanage().equals("1")) {
                bblockno = data.getBblockno().equals("true");
                bcustom4 = data.getBcustom4().equals("true");
                // When both flags are "true" the two labels and values trade places: the
                // productdate row shows the batch number titled "批号：", and the blockno row shows
                // userdefined04 titled "生产日期：". Both rows are then shown.
                if (bblockno && bcustom4) {
                    title_blockno.setText("生产日期：");
                    title_productdate.setText("批号：");

                    txt_productdate.setText(data.getBlockno());
                    txt_blockno.setText(data.getUserdefined04());

                    ll_expiredate.setVisibility(View.VISIBLE);
                    ll_blockno_prodate.setVisibility(View.VISIBLE);
                } else {
                    title_blockno.setText("批号：");
                    title_productdate.setText("生产日期：");

                    txt_productdate.setText(data.getUserdefined04());
                    txt_blockno.setText(data.getBlockno());

                    ll_expiredate.setVisibility(bcustom4 ? View.VISIBLE : View.GONE);
                    ll_blockno_prodate.setVisibility(bblockno ? View.VISIBLE : View.GONE);
                }

                // Custom field 4 already appears as the date in this mode, so its separate row is
                // hidden.
                ll_userdefined04.setVisibility(View.GONE);
            } else {
                title_blockno.setText("批号：");
                txt_blockno.setText(data.getBlockno());

                //结效期
                ll_expiredate.setVisibility(View.GONE);

                //自定义4
                ll_userdefined04.setVisibility(data.getBcustom4().equals("false") ? View.GONE : View.VISIBLE);

                //批号和生产日期
                ll_blockno_prodate.setVisibility(data.getBblockno().equals("false") ? View.GONE : View.VISIBLE);
            }

            // This block runs after the shelf-life block on purpose: for voucher type "151" in
            // state "已拣货" it hides rows that the earlier code may have shown.
            if (ndxModel.getVchtype().equals("151")) {
                txt_qtytitle.setText("待发货：");
                // The picked-quantity row is shown for every state except "待完成".
                ll_pickedqty.setVisibility(queryState.equals("待完成") ? View.GONE : View.VISIBLE);
                // Only ll_productdate is changed in the else branch; the batch and custom rows
                // keep what the earlier blocks set.
                if (queryState.equals("已拣货")) {
                    ll_productdate.setVisibility(View.GONE);
                    ll_blockno_prodate.setVisibility(View.GONE);
                    ll_userdefined01.setVisibility(View.GONE);
                    ll_userdefined02.setVisibility(View.GONE);
                    ll_userdefined03.setVisibility(View.GONE);
                    ll_userdefined04.setVisibility(View.GONE);
                } else {
                    ll_productdate.setVisibility(View.VISIBLE);
                }
            } else {
                // For other voucher types the title is the state text plus a full-width colon,
                // e.g. "已拣货" becomes "已拣货：".
                txt_qtytitle.setText(String.format("%s：", queryState));
                ll_pickedqty.setVisibility(View.GONE);
            }
            // Quantity and unit are joined with no space: qty "5" and unit "箱" show as "5箱".
            txt_uncompletedqty.setText(String.format("%s%s", data.getQty(), data.getUnitname()));
            txt_assqty.setText(String.format("（%s）", data.getAssqty()));
            // The auxiliary quantity, shown in full-width brackets, is hidden when that value is
            // null or empty, so no empty "（）" appears.
            txt_assqty.setVisibility(StringUtils.isNullOrEmpty(data.getAssqty()) ? View.GONE : View.VISIBLE);

            //已拣货数量
            txt_pickedqty.setText(String.format("%s%s", data.getPickedQty(), data.getUnitname()));
            txt_pickedassqty.setText(String.format("（%s）", data.getPickedAssQty()));
            // Uses the same null-or-empty rule as the auxiliary quantity above, applied to the
            // picked value.
            txt_pickedassqty.setVisibility(StringUtils.isNullOrEmpty(data.getPickedAssQty()) ? View.GONE : View.VISIBLE);

            //保质期
            ll_shelflife.setVisibility(View.GONE);

            //删除按钮，待完成 则隐藏
            image_delete.setVisibility(queryState.equals("待完成") ? View.GONE : View.VISIBLE);

            // A new listener is set on each bind, so the captured position and data always match
            // the item currently shown in this holder.
            image_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NormalDialog.initTwoBtnDiaog(mContext, "提示", "确认删除？", new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view) {
                            // The dialog is closed before the callback runs, so the listener does
                            // not have to close it.
                            dialog.dismiss();

                            // The position passed is the bind-time position; if items were
                            // inserted or removed without a rebind, it can differ from the current
                            // adapter position.
                            if (mOnItemDelClickListener != null)
                                mOnItemDelClickListener.onItemDelClick(view, position, data);
                        }
                    }, null).show();
                }
            });

            // onDoubleClickListener routes clicks through onNoDoubleClick. At the end of binding,
            // the button is hidden when the item's hasconfirm is exactly "true".
            btn_pickinggoods.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The choice uses the adapter's own vchtype field, while the label logic above
                    // reads ndxModel.getVchtype(); the two are passed in separately.
                    if (vchtype.equals("151")) {
                        // Both branches pass the same arguments and the same request code, so the
                        // host activity handles the result the same way whichever screen was
                        // opened.
                        PickingGoodsDetailPtypeOfSaleOrderActivity.startForResult((ActivitySupportParent) mContext,
                                vchtype,
                                vchcode,
                                ndxModel,
                                data,
                                ConstResult.TO_PICKINGGOODS_PTYPE_DETAIL);
                    } else {
                        // mContext is cast here, so building the adapter with a context that is
                        // not an ActivitySupportParent throws ClassCastException on the first tap.
                        PickingGoodsDetailPtypeActivity.startForResult((ActivitySupportParent) mContext,
                                vchtype,
                                vchcode,
                                ndxModel,
                                data,
                                ConstResult.TO_PICKINGGOODS_PTYPE_DETAIL);
                    }
                }
            });

            //状态控制
            btn_pickinggoods.setVisibility(data.getHasconfirm().equals("true") ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Returns "" in place of a null state; binding reads the field directly, not through this
     * getter.
     */
    public String getQueryState() {
        if (queryState == null) return "";
        return queryState;
    }

    /**
     * The new state only affects holders bound after the change; cards already on screen keep
     * their old labels and visibility until they are bound again.
     */
    public void setQueryState(String queryState) {
        this.queryState = queryState;
    }
}
