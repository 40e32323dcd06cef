/*
 * Turns each recheck detail line into a product card in a load-more list and sends the card's two
 * actions out of the adapter. The voucher type and code, a task-level model and a quantity-state
 * label are set on the adapter and read by every view holder. When a holder is built it sets the
 * four custom field titles from the task model. Each bind fills in the product text, picks which
 * date, batch and custom sections are visible, and wires the buttons. Delete asks for confirmation
 * and then calls the listener set through setmOnItemDelClickListener; recheck opens
 * RecheckDetailPtypeActivity for a result.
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
import com.nordenia.wlbonline.stockdelivery.activity.RecheckDetailPtypeActivity;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckDetailModel;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckTaskModel;

/**
 * All rows use the same layout and holder, and each row is one DetailBean from the load-more data.
 */
public class ReCheckDetailAdapter extends LeptonLoadMoreAdapter<ReCheckDetailModel.DetailBean> {

    /**
     * Used to build the delete confirmation dialog and cast to ActivitySupportParent to start the
     * recheck screen, so it has to be an activity of that type.
     */
    private Context mContext;

    private String vchtype;
    private String vchcode;

    /**
     * Shown as the quantity title and compared with the literal 待完成 on every bind. It must not be
     * null when rows bind, because bind calls equals on it directly; only getQueryState replaces
     * null with an empty string.
     */
    private String queryState = "";

    /**
     * Task-level settings that the holder constructor reads for custom titles and bind reads for
     * the shelf-life switch; they are also passed to the recheck screen. It must be non-null
     * before any holder is created.
     */
    private ReCheckTaskModel.DetailBean ndxModel;

    /**
     * May stay null; confirming a delete then only closes the dialog.
     */
    private OnItemDelClickListener mOnItemDelClickListener;

    public ReCheckDetailAdapter(Context context, String vchtype,
                                String vchcode, String queryState,
                                ReCheckTaskModel.DetailBean ndxModel, LiteHttp liteHttp) {
        // The HTTP client goes to the load-more base class; this adapter never uses it directly.
        super(liteHttp);
        this.mContext = context;
        this.vchtype = vchtype;
        this.vchcode = vchcode;
        this.ndxModel = ndxModel;
        this.queryState = queryState;
    }

    public void setmOnItemDelClickListener(OnItemDelClickListener mOnItemDelClickListener) {
        this.mOnItemDelClickListener = mOnItemDelClickListener;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup viewGroup, int i) {
        // attachToRoot is false so the list can attach the row itself; the view type argument is
        // ignored, so every row inflates the same layout.
        View view = inflater.inflate(R.layout.adapter_recheckdetail, viewGroup, false);
        return new ReCheckDetailViewHolder(view);
    }

    public String getQueryState() {

        // Gives callers an empty string in place of null.
        return queryState == null ? "" : queryState;
    }

    public void setQueryState(String queryState) {
        this.queryState = queryState;
    }


    /**
     * Looks up its views once and then refills them on each bind, so every visibility and label a
     * bind may change has to be set again on later binds.
     */
    private class ReCheckDetailViewHolder extends LeptonViewHolder<ReCheckDetailModel.DetailBean> {

        private WLBTextViewParent txt_rownum;
        private WLBTextViewParent txt_pfullname;//商品名称
        private ImageView image_delete;//删除
        private LinearLayout ll_code_barcode;
        private LinearLayout ll_usercode;//商品编号布局
        private LinearLayout ll_barcode;//条码布局
        private WLBTextViewParent txt_usercode;//商品编号
        private WLBTextViewParent txt_barcode;//条码
        private LinearLayout ll_standard_type;
        private LinearLayout ll_standard;//规格布局
        private LinearLayout ll_type;//型号布局
        private WLBTextViewParent txt_standard;//规格
        private WLBTextViewParent txt_type;//型号
        private LinearLayout ll_ktype_position;
        private LinearLayout ll_ktype;//仓库布局
        private LinearLayout ll_position;//位置布局
        private WLBTextViewParent txt_kfullname;//仓库
        private WLBTextViewParent txt_position;//位置
        private LinearLayout ll_expiredate;
        private LinearLayout ll_productdate;//生产日期布局
        private LinearLayout ll_shelflife;//保质期布局
        private WLBTextViewParent title_productdate;//生产日期或批号
        private WLBTextViewParent txt_productdate;//生产日期
        private WLBTextViewParent txt_shelflife;//保质期
        private LinearLayout ll_blockno_prodate;
        private LinearLayout ll_blockno;//批号布局
        private LinearLayout ll_prodate;//生产日期布局
        private WLBTextViewParent title_blockno;//生产日期或批号
        private WLBTextViewParent txt_blockno;//批号
        private WLBTextViewParent txt_prodate;//生产日期
        private LinearLayout ll_userdefined01;//自定义1布局
        private WLBTextViewParent txt_userdefined01name;//自定义1名称
        private WLBTextViewParent txt_userdefined01;//自定义1
        private LinearLayout ll_userdefined02;//自定义2布局
        private WLBTextViewParent txt_userdefined02name;//自定义2名称
        private WLBTextViewParent txt_userdefined02;//自定义2
        private LinearLayout ll_userdefined03;//自定义3布局
        private WLBTextViewParent txt_userdefined03name;//自定义3名称
        private WLBTextViewParent txt_userdefined03;//自定义3
        private LinearLayout ll_userdefined04;//自定义4布局
        private WLBTextViewParent txt_userdefined04name;//自定义4名称
        private WLBTextViewParent txt_userdefined04;//自定义4
        private WLBTextViewParent txt_qtytitle;//待处理数量 已处理数量
        //:待处理数量：70件 （350箱）17000瓶
        private WLBTextViewParent txt_uncompletedqty;//待处理数量 已处理数量
        private WLBTextViewParent txt_assqty;//副数量
        private WLBButtonParent btn_recheck;

        public ReCheckDetailViewHolder(View itemView) {
            super(itemView);

            txt_rownum = (WLBTextViewParent) itemView.findViewById(R.id.txt_rownum);
            txt_pfullname = (WLBTextViewParent) itemView.findViewById(R.id.txt_pfullname);
            image_delete = (ImageView) itemView.findViewById(R.id.image_delete);



            ll_code_barcode = (LinearLayout) itemView.findViewById(R.id.ll_code_barcode);
            ll_usercode = (LinearLayout) itemView.findViewById(R.id.ll_usercode);
            ll_barcode = (LinearLayout) itemView.findViewById(R.id.ll_barcode);
            txt_usercode = (WLBTextViewParent) itemView.findViewById(R.id.txt_usercode);
            txt_barcode = (WLBTextViewParent) itemView.findViewById(R.id.txt_barcode);
            ll_standard_type = (LinearLayout) itemView.findViewById(R.id.ll_standard_type);
            ll_standard = (LinearLayout) itemView.findViewById(R.id.ll_standard);
            ll_type = (LinearLayout) itemView.findViewById(R.id.ll_type);
            txt_standard = (WLBTextViewParent) itemView.findViewById(R.id.txt_standard);
            txt_type = (WLBTextViewParent) itemView.findViewById(R.id.txt_type);


            ll_ktype_position = (LinearLayout) itemView.findViewById(R.id.ll_ktype_position);
            ll_ktype = (LinearLayout) itemView.findViewById(R.id.ll_ktype);
            ll_position = (LinearLayout) itemView.findViewById(R.id.ll_position);
            txt_kfullname = (WLBTextViewParent) itemView.findViewById(R.id.txt_kfullname);
            txt_position = (WLBTextViewParent) itemView.findViewById(R.id.txt_position);


            ll_expiredate = (LinearLayout) itemView.findViewById(R.id.ll_expiredate);
            ll_productdate = (LinearLayout) itemView.findViewById(R.id.ll_productdate);
            ll_shelflife = (LinearLayout) itemView.findViewById(R.id.ll_shelflife);
            title_productdate = (WLBTextViewParent) itemView.findViewById(R.id.title_productdate);
            txt_productdate = (WLBTextViewParent) itemView.findViewById(R.id.txt_productdate);
            txt_shelflife = (WLBTextViewParent) itemView.findViewById(R.id.txt_shelflife);

            ll_blockno_prodate = (LinearLayout) itemView.findViewById(R.id.ll_blockno_prodate);
            ll_blockno = (LinearLayout) itemView.findViewById(R.id.ll_blockno);
            ll_prodate = (LinearLayout) itemView.findViewById(R.id.ll_prodate);
            title_blockno = (WLBTextViewParent) itemView.findViewById(R.id.title_blockno);
            txt_blockno = (WLBTextViewParent) itemView.findViewById(R.id.txt_blockno);
            txt_prodate = (WLBTextViewParent) itemView.findViewById(R.id.txt_prodate);


            ll_userdefined01 = (LinearLayout) itemView.findViewById(R.id.ll_userdefined01);
            txt_userdefined01name = (WLBTextViewParent) itemView.findViewById(R.id.txt_userdefined01name);
            txt_userdefined01 = (WLBTextViewParent) itemView.findViewById(R.id.txt_userdefined01);
            ll_userdefined02 = (LinearLayout) itemView.findViewById(R.id.ll_userdefined02);
            txt_userdefined02name = (WLBTextViewParent) itemView.findViewById(R.id.txt_userdefined02name);
            txt_userdefined02 = (WLBTextViewParent) itemView.findViewById(R.id.txt_userdefined02);
            ll_userdefined03 = (LinearLayout) itemView.findViewById(R.id.ll_userdefined03);
            txt_userdefined03name = (WLBTextViewParent) itemView.findViewById(R.id.txt_userdefined03name);
            txt_userdefined03 = (WLBTextViewParent) itemView.findViewById(R.id.txt_userdefined03);
            ll_userdefined04 = (LinearLayout) itemView.findViewById(R.id.ll_userdefined04);
            txt_userdefined04name = (WLBTextViewParent) itemView.findViewById(R.id.txt_userdefined04name);
            txt_userdefined04 = (WLBTextViewParent) itemView.findViewById(R.id.txt_userdefined04);


            txt_qtytitle = (WLBTextViewParent) itemView.findViewById(R.id.txt_qtytitle);
            txt_uncompletedqty = (WLBTextViewParent) itemView.findViewById(R.id.txt_uncompletedqty);
            txt_assqty = (WLBTextViewParent) itemView.findViewById(R.id.txt_assqty);
            btn_recheck = (WLBButtonParent) itemView.findViewById(R.id.btn_recheck);

            // The custom titles depend only on ndxModel, so they are set once per holder and not
            // per row; a null name prints as null before the full-width colon.
            txt_userdefined01name.setText(String.format("%s：", ndxModel.getCustom1name()));
            txt_userdefined02name.setText(String.format("%s：", ndxModel.getCustom2name()));
            txt_userdefined03name.setText(String.format("%s：", ndxModel.getCustom3name()));
            txt_userdefined04name.setText(String.format("%s：", ndxModel.getCustom4name()));
        }

        @Override
        protected void bindDataToViewHolder(final ReCheckDetailModel.DetailBean detailBean, final int position) {
            // Row numbers start at one, so position 0 shows 1.
            txt_rownum.setText(String.format("%d", position+1));
            txt_pfullname.setText(detailBean.getPfullname());
            txt_usercode.setText(detailBean.getPusercode());
            txt_barcode.setText(detailBean.getBarcode());
            txt_standard.setText(detailBean.getStandard());
            txt_type.setText(detailBean.getType());
            txt_kfullname.setText(detailBean.getKfullname());
            // The warehouse and position texts are filled in even though their container is hidden
            // on the next step.
            txt_position.setText(detailBean.getGpfullname());

            //隐藏仓库和位置
            ll_ktype_position.setVisibility(View.GONE);

            // The shelf-life text is set, but its row is hidden at the end of bind whatever the
            // flags are.
            txt_shelflife.setText(detailBean.getShelflife());
            txt_prodate.setText(detailBean.getProdate());

            //自定义1
            txt_userdefined01.setText(detailBean.getUserdefined01());
            // Only the exact string false hides a custom row; any other value, empty included,
            // shows it, and a null flag throws.
            ll_userdefined01.setVisibility(detailBean.getBcustom1().equals("false") ? View.GONE : View.VISIBLE);
            //自定义2
            txt_userdefined02.setText(detailBean.getUserdefined02());
            ll_userdefined02.setVisibility(detailBean.getBcustom2().equals("false") ? View.GONE : View.VISIBLE);
            //自定义3
            txt_userdefined03.setText(detailBean.getUserdefined03());
            ll_userdefined03.setVisibility(detailBean.getBcustom3().equals("false") ? View.GONE : View.VISIBLE);
            //自定义4
            txt_userdefined04.setText(detailBean.getUserdefined04());

            //判断是否启用效期
            if (ndxModel.getUseshelflifemanage().equals("1")) {
                //修改批号生产日期
                boolean isBlockno = detailBean.getBblockno().equals("true");//是否启用批号管理
                // Under shelf-life management a flag must equal true to count as on, while the
                // branch without it hides only on an exact false, so an empty flag means off here
                // and on there.
                boolean isCustom4 = detailBean.getBcustom4().equals("true");//是否维护生产日期
                // Example: bblockno true and bcustom4 true shows both sections with the labels
                // swapped; bblockno true and bcustom4 empty shows only the batch section.
                if (isBlockno && isCustom4) {
                    //显示生产日期和批号
                    title_blockno.setText("生产日期：");
                    // When both are on, the views change roles: title_blockno labels the
                    // production date and shows userdefined04, and title_productdate labels the
                    // batch number and shows blockno.
                    title_productdate.setText("批号：");
                    txt_productdate.setText(detailBean.getBlockno());
                    txt_blockno.setText(detailBean.getUserdefined04());
                    //都启用了有效期，则显示效期和生产日期
                    ll_expiredate.setVisibility(View.VISIBLE);
                    ll_blockno_prodate.setVisibility(View.VISIBLE);
                } else {
                    // Resets the labels to their usual roles, because a recycled holder may still
                    // carry the swapped text from the both-enabled case.
                    title_blockno.setText("批号：");
                    title_productdate.setText("生产日期：");
                    txt_productdate.setText(detailBean.getUserdefined04());
                    txt_blockno.setText(detailBean.getBlockno());
                    //判断是否启用有效管理
                    ll_expiredate.setVisibility(isCustom4 ? View.VISIBLE : View.GONE);
                    ll_blockno_prodate.setVisibility(isBlockno ? View.VISIBLE : View.GONE);
                }
                // Custom 4 is hidden in shelf-life mode because its value already appears as a
                // production date above.
                ll_userdefined04.setVisibility(View.GONE);
            } else {
                //没有启用有效期管理
                title_blockno.setText("批号：");
                txt_blockno.setText(detailBean.getBlockno());
                ll_expiredate.setVisibility(View.GONE);
                ll_userdefined04.setVisibility(detailBean.getBcustom4().equals("false") ? View.GONE : View.VISIBLE);
                ll_blockno_prodate.setVisibility(detailBean.getBblockno().equals("false") ? View.GONE : View.VISIBLE);
            }
            //隐藏保质期
            ll_shelflife.setVisibility(View.GONE);

            //数量状态
            txt_qtytitle.setText(String.format("%s：", queryState));//待处理数量 已处理数量
            // Quantity and unit are joined with no space, so qty 70 and unit 件 give 70件.
            txt_uncompletedqty.setText(String.format("%s%s", detailBean.getQty(), detailBean.getUnitname()));//待处理数量 已处理数量
            // The secondary quantity is wrapped in full-width parentheses and hidden when
            // StringUtils reports it null or empty.
            txt_assqty.setText(String.format("（%s）", detailBean.getAssqty()));//副数量
            txt_assqty.setVisibility(StringUtils.isNullOrEmpty(detailBean.getAssqty()) ? View.GONE : View.VISIBLE);
            //待完成不显示删除按钮
            image_delete.setVisibility(queryState.equals("待完成") ? View.GONE : View.VISIBLE);

            // A new listener is made on each bind, holding this bind's position and bean, so it
            // reports the index the row had when it was last bound.
            image_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The given callback closes the dialog and then notifies; the other button
                    // gets null as its handler.
                    NormalDialog.initTwoBtnDiaog(mContext, "提示", "确认删除？", new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog NormalDialog, View v) {
                            // Here v is the dialog button passed to the callback, not the delete
                            // icon, and that is the view sent to onItemDelClick.
                            NormalDialog.dismiss();
                            if (mOnItemDelClickListener != null) {
                                mOnItemDelClickListener.onItemDelClick(v, position, detailBean);
                            }
                        }
                    }, null).show();
                }
            });
            // Set again on each bind so the recheck screen gets this row's bean together with the
            // adapter's voucher fields and task model.
            btn_recheck.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // mContext must be an ActivitySupportParent, or this cast throws. The result
                    // comes back to that activity under TO_RECHECK_PTYPE_DETAIL.
                    RecheckDetailPtypeActivity.startForResult((ActivitySupportParent) mContext, vchtype,vchcode, ndxModel, detailBean, ConstResult.TO_RECHECK_PTYPE_DETAIL);
                }
            });

            //已复核时隐藏复核按钮
            btn_recheck.setVisibility(detailBean.getHasconfirm().equals("true") ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The adapter keeps this listener as a raw type, so model comes in as the row's DetailBean
     * through an unchecked call, whatever T the implementer declares.
     */
    public interface OnItemDelClickListener<T> {
        public void onItemDelClick(View v, int position, T model);
    }
}
