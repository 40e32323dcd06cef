/*
 * Renders each voucher detail row as a swipeable card: a header with account name, summary and
 * amount that folds or unfolds a body of editors for summary, account, amount, debit/credit side
 * and optional auxiliary selectors. Binding runs bindAViewHolder, then the holder's initView, then
 * one dealWith method per control, and ends by writing stored values and setting which selectors
 * are visible. Every handler changes the row's VoucherDetailModel in place, then notifies the
 * listener: onValueChanged for field edits, onTotalChanged for amount or side, onRowUnFole for
 * folding. Every row's amount field is registered on one DecimalTextWhatcher held by the adapter.
 * An account pick only takes effect after a server check.
 */
package com.nordenia.wlbaifinance.voucher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbaifinance.R;
import com.nordenia.wlbbusinesscommon.fa.model.VoucherDetailModel;
import com.nordenia.wlbbusinesscommon.bills.ABillAdapter;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.BaseTextEditBusinessView;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.controls.BaseNewTextEditView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.accountcourseview.Atypemodel;
import com.telvolia.core.view.dialog.NormalDialog;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter binds one voucher detail row per item. Every edit is written back into that row's
 * VoucherDetailModel, then reported to the activity through OnValueChanged.
 */
public class AddVoucherItemAdapter extends ABillAdapter {

    /**
     * Shared by every holder: each bind registers that row's amount EditText as a target with its
     * own config and callback, and the delete button removes it again.
     */
    private DecimalTextWhatcher watcher = new DecimalTextWhatcher();

    // 当模板上的值发生改变时，需要调用该接口来局部刷新
    public interface OnValueChanged {

        /**
         * 当某个控件值改变时，需要传给activity的model，让其更新单据
         *
         * @param position 位置下标
         * @param model    当前行数据
         */
        void onValueChanged(int position, VoucherDetailModel model);

        /**
         * 当总金额改变时，需要调用该函数，回调
         *
         * @param position 位置下标
         * @param model    当前行数据
         */
        void onTotalChanged(int position, VoucherDetailModel model);

        /**
         * 当收起或展开行时，需要回调
         *
         * @param position 位置下标
         * @param model    当前行数据
         */
        void onRowUnFole(int position, VoucherDetailModel model);
    }

    /**
     * May stay null; every callback site checks it before calling, so edits still update the model
     * when no listener is set.
     */
    private OnValueChanged onValueChanged;

    /**
     * Set this before rows are edited. Handlers read the field when they fire, not when they are
     * bound, so a later call still reaches rows that are already bound.
     */
    public void setOnValueChanged(OnValueChanged onValueChanged) {
        this.onValueChanged = onValueChanged;
    }

    public AddVoucherItemAdapter(Context context, ArrayList datas) {
        super(context, datas);
    }

    @Override
    public int getAItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only hands a recycled holder back
        // for an item at the same position index, never for a different index.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_add_voucher_list_item, parent, false);
        return new AddVoucherItemHolder(view);
    }

    @Override
    public void bindAViewHolder(RecyclerView.ViewHolder holder, int position, Object aModel) {
        AddVoucherItemHolder addVoucherItemHolder = (AddVoucherItemHolder) holder;
        // The item is cast to VoucherDetailModel, so the adapter's list must hold only that type.
        addVoucherItemHolder.initView(position, aModel);
    }

    /**
     * Caches the row's views once per holder. Listeners, labels and values are set in initView on
     * every bind, so they always capture the model and position of the current bind.
     */
    public class AddVoucherItemHolder extends RecyclerView.ViewHolder {
        private View addvoucher_list_item_content_divider; // 分割线

        private SwipeView addvoucher_item_swipeview; // 主要的控件
        private RelativeLayout rlyt_addvoucher_item_title; // 标题
        private Button addvoucher_item_btndelete; // 删除按钮
        private ImageView img_addvoucher_item_title_left;
        private EllipsizeTextView txt_addvoucher_item_title_afullname;
        private EllipsizeTextView txt_addvoucher_item_title_comment;
        private EllipsizeTextView txt_addvoucher_item_title_total;
        private ImageView img_addvoucher_item_title_right;

        // 内容区域
        private LinearLayout llyt_addvoucher_item_content;
        private BaseTextEditBusinessView base_comment_addvoucher_item;// 摘要
        private BaseInfoSelectorView base_atype_addvoucher_item;// 科目
        private BaseTextEditView medt_addvoucher_item_content; // 金额
        private ImageView img_addvoucher_item_content_debit;
        private ImageView img_addvoucher_item_content_lend;
        private BaseInfoSelectorView base_etype_addvoucher_item;// 职员
        private BaseInfoSelectorView base_ctype_addvoucher_item;// 客户
        private BaseInfoSelectorView base_btype_addvoucher_item;// 供应商
        private BaseInfoSelectorView base_dtype_addvoucher_item;// 部门
        private BaseInfoSelectorView base_mtype_addvoucher_item;// 项目
        private BaseInfoSelectorView base_stype_addvoucher_item;// 结算方式
        private BaseTextEditView base_snumber_addvoucher_item;// 票号
        private BaseInfoSelectorView base_sdate_addvoucher_item;// 结算日期

        /**
         * Kept as fields so the next bind of this holder can remove the old watcher before adding
         * a new one. Without this, a rebound field would keep writing into the previous model.
         */
        private InputTextWatcher commentWatcher;
        private InputTextWatcher snumberWatcher;

        /**
         * Only looks up views here. Nothing is configured until initView runs, so a holder is not
         * usable before its first bind.
         */
        public AddVoucherItemHolder(View itemView) {
            super(itemView);

            addvoucher_list_item_content_divider = itemView.findViewById(R.id.addvoucher_list_item_content_divider);

            addvoucher_item_swipeview = (SwipeView) itemView.findViewById(R.id.addvoucher_item_swipeview);
            rlyt_addvoucher_item_title = (RelativeLayout) itemView.findViewById(R.id.rlyt_addvoucher_item_title);
            addvoucher_item_btndelete = (Button) itemView.findViewById(R.id.addvoucher_item_btndelete);
            img_addvoucher_item_title_left = (ImageView) itemView.findViewById(R.id.img_addvoucher_item_title_left);
            img_addvoucher_item_title_right = (ImageView) itemView.findViewById(R.id.img_addvoucher_item_title_right);
            txt_addvoucher_item_title_afullname = (EllipsizeTextView) itemView.findViewById(R.id.txt_addvoucher_item_title_afullname);
            txt_addvoucher_item_title_comment = (EllipsizeTextView) itemView.findViewById(R.id.txt_addvoucher_item_title_comment);
            txt_addvoucher_item_title_total = (EllipsizeTextView) itemView.findViewById(R.id.txt_addvoucher_item_title_total);

            // 内容区域
            llyt_addvoucher_item_content = (LinearLayout) itemView.findViewById(R.id.llyt_addvoucher_item_content);
            base_comment_addvoucher_item = (BaseTextEditBusinessView) itemView.findViewById(R.id.base_comment_addvoucher_item);
            base_atype_addvoucher_item = (BaseInfoSelectorView) itemView.findViewById(R.id.base_atype_addvoucher_item);
            medt_addvoucher_item_content = (BaseTextEditView) itemView.findViewById(R.id.medt_addvoucher_item_content);
            img_addvoucher_item_content_debit = (ImageView) itemView.findViewById(R.id.img_addvoucher_item_content_debit);
            img_addvoucher_item_content_lend = (ImageView) itemView.findViewById(R.id.img_addvoucher_item_content_lend);
            base_etype_addvoucher_item = (BaseInfoSelectorView) itemView.findViewById(R.id.base_etype_addvoucher_item);
            base_ctype_addvoucher_item = (BaseInfoSelectorView) itemView.findViewById(R.id.base_ctype_addvoucher_item);
            base_btype_addvoucher_item = (BaseInfoSelectorView) itemView.findViewById(R.id.base_btype_addvoucher_item);
            base_dtype_addvoucher_item = (BaseInfoSelectorView) itemView.findViewById(R.id.base_dtype_addvoucher_item);
            base_mtype_addvoucher_item = (BaseInfoSelectorView) itemView.findViewById(R.id.base_mtype_addvoucher_item);
            base_stype_addvoucher_item = (BaseInfoSelectorView) itemView.findViewById(R.id.base_stype_addvoucher_item);
            base_snumber_addvoucher_item = (BaseTextEditView) itemView.findViewById(R.id.base_snumber_addvoucher_item);
            base_sdate_addvoucher_item = (BaseInfoSelectorView) itemView.findViewById(R.id.base_sdate_addvoucher_item);
        }

        /**
         * The order is header text, side icons, fold state, then each editor's setup and
         * listeners. Stored values and visibility come last, so they are applied after every
         * control is configured. position and model are captured as final by each listener created
         * here.
         */
        public void initView(final int position, final Object data) {
            final VoucherDetailModel model = (VoucherDetailModel) data;

            dealWithContentHead(position, model);
            dealWithDebitAndLendImage(model.getDirection());
            dealWithHoldBusiness(position, model);
            dealWithCommentBusiness(position, model);
            dealWithAtypeBusiness(position, model);
            dealWithTotalBusiness(position, model);
            dealWithDebitBtnBusiness(position, model);
            dealWithLendBtnBusiness(position, model);
            dealWithEtypeBusiness(position, model);
            dealWithCtypeBusiness(position, model);
            dealWithBtypeBusiness(position, model);
            dealWithDtypeBusiness(position, model);
            dealWithMtypeBusiness(position, model);
            dealWithStypeBusiness(position, model);

            // Forwards a tap anywhere on the header to the arrow, so both go through the single
            // toggle handler set up in dealWithHoldBusiness.
            rlyt_addvoucher_item_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img_addvoucher_item_title_right.performClick();
                }
            });

            // 删除
            addvoucher_item_btndelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (watcher != null) {
                        // Detaches this row's amount field from the shared watcher before the row
                        // is deleted, so the watcher no longer runs this row's callback.
                        watcher.remove(medt_addvoucher_item_content.editValue);
                    }
                    // Hands the position captured at bind time, the raw item and the swipe view to
                    // the base adapter's delete routine.
                    doItemDeleted(position, data, addvoucher_item_swipeview);
                }
            });

            setContentViewValue(model);
            showViewControlBySelectAtype(model);
        }

        /**
         * 当编辑页面中每个控件有值的时候，需进行赋值
         *
         * @param model 该行数据
         */
        private void setContentViewValue(VoucherDetailModel model) {
            // The customer and supplier selectors both read the same bctypeid and bcfullname pair,
            // so a value chosen in one also shows in the other on the next refresh.
            base_etype_addvoucher_item.setName(model.getEfullname());
            base_etype_addvoucher_item.setValue(model.getEtypeid());
            base_ctype_addvoucher_item.setName(model.getBcfullname());
            base_ctype_addvoucher_item.setValue(model.getBctypeid());
            base_btype_addvoucher_item.setName(model.getBcfullname());
            base_btype_addvoucher_item.setValue(model.getBctypeid());
            base_dtype_addvoucher_item.setName(model.getDfullname());
            base_dtype_addvoucher_item.setValue(model.getDtypeid());
            base_mtype_addvoucher_item.setName(model.getMfullname());
            base_mtype_addvoucher_item.setValue(model.getMtypeid());
            base_stype_addvoucher_item.setName(model.getSfullname());
            base_stype_addvoucher_item.setValue(model.getStypeid());
            base_snumber_addvoucher_item.setValue(model.getStypenumber());
            // The settlement date is kept as one string, used both as the selector's shown name
            // and as its value.
            base_sdate_addvoucher_item.setName(model.getStypedate());
            base_sdate_addvoucher_item.setValue(model.getStypedate());
        }

        /**
         * 根据科目的不同情况控制子界面中各个控件的显隐
         *
         * @param model 当前行数据
         */
        private void showViewControlBySelectAtype(VoucherDetailModel model) {
            // Redraws the side icons, then shows each auxiliary selector only when its check flag
            // equals "true" in any letter case, so "True" shows and "false" or "" hides. The flag
            // getters must not return null, since toLowerCase is called on them directly.
            dealWithDebitAndLendImage(model.getDirection());
            setShowEtype(model.getBchecketype().toLowerCase().equals("true"));
            setShowCtype(model.getBcheckctype().toLowerCase().equals("true"));
            setShowBtype(model.getBcheckbtype().toLowerCase().equals("true"));
            setShowDtype(model.getBcheckdtype().toLowerCase().equals("true"));
            setShowMtype(model.getBcheckmtype().toLowerCase().equals("true"));
            // This one flag controls three views: settlement type, ticket number and settlement
            // date (see setShowStype).
            setShowStype(model.getBcheckstype().toLowerCase().equals("true"));
        }

        /**
         * 标题头部处理
         *
         * @param model
         */
        private void dealWithContentHead(int position, VoucherDetailModel model) {
            // Fills the folded header so it can be read without unfolding the row.
            txt_addvoucher_item_title_afullname.setText(model.getAfullname());
            txt_addvoucher_item_title_comment.setText(model.getComment());
            // Direction "d" in any case shows the debit total; any other value, for example "L",
            // shows the lend total. DecimalUtils.totalToZeroWithStr formats the shown text.
            if (model.getDirection().toLowerCase().equals("d")) {
                txt_addvoucher_item_title_total.setText(DecimalUtils.totalToZeroWithStr(model.getDebittotal()));
            } else {
                txt_addvoucher_item_title_total.setText(DecimalUtils.totalToZeroWithStr(model.getLendtotal()));
            }
        }

        /**
         * 当借贷方向发生变化时，显示不同的图标
         *
         * @param direction 当前行的借贷方向
         */
        private void dealWithDebitAndLendImage(String direction) {
            // Same side rule as the header: "d" in any case counts as debit, anything else as
            // lend. The large header icon and the two small body icons are switched together, so
            // the active side uses its own drawable and the other side uses the alternate one.
            if (direction.toLowerCase().equals("d")) {
                img_addvoucher_item_title_left.setImageResource(R.drawable.icon_voucher_debit_big);
                img_addvoucher_item_content_debit.setImageResource(R.drawable.icon_voucher_debit_small_c);
                img_addvoucher_item_content_lend.setImageResource(R.drawable.icon_voucher_lend_small_g);
            } else {
                img_addvoucher_item_title_left.setImageResource(R.drawable.icon_voucher_lend_big);
                img_addvoucher_item_content_debit.setImageResource(R.drawable.icon_voucher_debit_small_g);
                img_addvoucher_item_content_lend.setImageResource(R.drawable.icon_voucher_lend_small_c);
            }
        }

        /**
         * 点击内容头处理
         *
         * @param position
         * @param model
         */
        private void dealWithHoldBusiness(final int position, final VoucherDetailModel model) {
            // Applies the stored fold state on every bind, so a recycled holder shows this model's
            // state and not the last row's.
            foldBusiness(model.getHasfold());
            img_addvoucher_item_title_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the model itself, so the state survives rebinding.
                    // Example: hasfold false becomes true, and foldBusiness hides the body and
                    // divider and shows the right arrow.
                    model.setHasfold(!model.getHasfold());
                    foldBusiness(model.getHasfold());
                    if (onValueChanged != null) {
                        onValueChanged.onRowUnFole(position, model);
                    }
                }
            });
        }

        /**
         * 点击图标后进行收起或者展开操作
         *
         * @param hasfolded
         */
        private void foldBusiness(boolean hasfolded) {
            // Folded hides the body and divider and uses the right arrow; unfolded shows both and
            // uses the down arrow. GONE is used, not INVISIBLE, so a folded row gives up the
            // body's height.
            if (hasfolded) {
                llyt_addvoucher_item_content.setVisibility(View.GONE);
                img_addvoucher_item_title_right.setImageResource(R.drawable.menu_icon_arrowright);
                addvoucher_list_item_content_divider.setVisibility(View.GONE);
            } else {
                llyt_addvoucher_item_content.setVisibility(View.VISIBLE);
                img_addvoucher_item_title_right.setImageResource(R.drawable.menu_icon_arrowdown);
                addvoucher_list_item_content_divider.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 点击借方需要进行的处理
         *
         * @param position
         * @param model
         */
        private void dealWithDebitBtnBusiness(final int position, final VoucherDetailModel model) {
            img_addvoucher_item_content_debit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the current amount field value to the debit side and zeroes the lend
                    // side. Example: field value "150" with direction "l" ends as direction "d",
                    // debittotal "150", lendtotal "0".
                    model.setDirection("d");
                    model.setDebittotal(medt_addvoucher_item_content.getValue());
                    model.setLendtotal("0");
                    // Redraws the icons from the new direction, then reports through
                    // onTotalChanged rather than onValueChanged, since the totals changed.
                    dealWithDebitAndLendImage(model.getDirection());
                    if (onValueChanged != null) {
                        onValueChanged.onTotalChanged(position, model);
                    }
                }
            });
        }

        /**
         * 点击贷方需要进行的处理
         *
         * @param position
         * @param model
         */
        private void dealWithLendBtnBusiness(final int position, final VoucherDetailModel model) {
            img_addvoucher_item_content_lend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the debit tap. Example: field value "150" with direction "d" ends
                    // as direction "l", debittotal "0", lendtotal "150".
                    model.setDirection("l");
                    model.setDebittotal("0");
                    model.setLendtotal(medt_addvoucher_item_content.getValue());
                    dealWithDebitAndLendImage(model.getDirection());
                    if (onValueChanged != null) {
                        onValueChanged.onTotalChanged(position, model);
                    }
                }
            });
        }

        /**
         * 摘要处理
         *
         * @param position
         * @param model
         */
        private void dealWithCommentBusiness(final int position, final VoucherDetailModel model) {
            // Summary field setup: input is limited to 60 characters, and the "commentvoucher"
            // select type lets the field also offer a picker besides typing.
            base_comment_addvoucher_item.setLabel("摘要");
            base_comment_addvoucher_item.editValue.setHint(context.getResources().getString(R.string.fill_hint));
            base_comment_addvoucher_item.setIsMustInputWithGone(false);
            base_comment_addvoucher_item.setEditTextMaxLength(60);
            base_comment_addvoucher_item.setSelectType("commentvoucher");
            base_comment_addvoucher_item.setIsSelected(true);
            // 在readonly为true时，摘要是不可编辑的
            base_comment_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));
            base_comment_addvoucher_item.setCursorToEndOnFoucusd(true);
            // A value picked from the list replaces the summary and the header text at once, then
            // the change is reported.
            base_comment_addvoucher_item.setOnSelectClickListener(new BaseNewTextEditView.OnSelectClickListener() {
                @Override
                public void onSelectClick(View v) {

                }

                @Override
                public void onAfterSelectClick(View v, String name, String value, Object information) {
                    model.setComment(name);
                    txt_addvoucher_item_title_comment.setText(name);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
            // Removes the watcher from this holder's previous bind first. Otherwise watchers would
            // pile up on the same EditText and keep writing into models of earlier binds.
            if (commentWatcher != null) {
                base_comment_addvoucher_item.editValue.removeTextChangedListener(commentWatcher);
            }
            // Each finished edit copies the typed text into the model and the header summary, then
            // reports it.
            commentWatcher = new InputTextWatcher(base_comment_addvoucher_item.editValue, new InputTextWatcher.Callback() {
                @Override
                public void onChangeFinished(String text) {
                    model.setComment(text);
                    txt_addvoucher_item_title_comment.setText(text);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
            base_comment_addvoucher_item.editValue.addTextChangedListener(commentWatcher);

            // Fills the stored summary only after the watcher is attached, so the field shows this
            // row's text.
            base_comment_addvoucher_item.setValue(model.getComment());
        }

        /**
         * 科目的处理
         *
         * @param position
         * @param model
         */
        private void dealWithAtypeBusiness(final int position, final VoucherDetailModel model) {
            // Account selector setup. The shown id and name come from the model; editing follows
            // the readonly flag like the other controls.
            base_atype_addvoucher_item.setLabel("科目");
            base_atype_addvoucher_item.txtValue.setHint(context.getResources().getString(R.string.base_selector_hint));
            base_atype_addvoucher_item.setIsMustInputWithGone(false);
            base_atype_addvoucher_item.setSelectType("atypevoucher");

            base_atype_addvoucher_item.setName(model.getAfullname());
            base_atype_addvoucher_item.setValue(model.getAtypeid());
            // 在readonly为true时，科目是不可选的
            base_atype_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));

            base_atype_addvoucher_item.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
                @Override
                public void onSelectClick(View v) {

                }

                @Override
                public void onAfterSelectClick(View v, final String name, final String value, Object information) {
                    // The picker must deliver an Atypemodel as information, because this cast
                    // fails for any other type.
                    final Atypemodel typemodel = (Atypemodel) information;

                    // Puts the selector back to the model's current account straight away. The new
                    // pick shows only if it passes the checks below and setAtypeValue runs;
                    // otherwise the old account stays visible.
                    base_atype_addvoucher_item.setValue(model.getAtypeid());
                    base_atype_addvoucher_item.setName(model.getAfullname());

                    // An account whose quantity-check or foreign-currency flag equals "true" in
                    // any case is refused with a toast before any request is sent.
                    if (typemodel.getBcheckqty().toLowerCase().equals("true") || typemodel.getBforeign().toLowerCase().equals("true")) {
                        ToastUtils.getInstance().show(context, "暂不支持核算数量或外币的科目录凭证");
                        return;
                    }

                    // 系统对科目的选用规则进行控制
                    // 进行接口方法的调用
                    LiteHttp.with((ActivitySupportParent) context)
                            .method("checkatype")
                            .jsonParam("atypeid", value)
                            .jsonParam("afullname", name)
                            .erpServer()
                            .successListener(new LiteHttp.SuccessListener() {
                                @Override
                                public void onSuccess(int code, String message, String dataStr, JSONObject data) throws JSONException {
                                    // 接口调用成功，根据用户输入的类型提示是否需要进行操作
                                    // 0是可添加
                                    // 2是提示
                                    // 其他都点击不了，需进行提示
                                    if (code == 2 || code == 0) {
                                        if (code == 2) {
                                            // Continue dismisses the dialog and then applies the
                                            // account; cancel only dismisses it, so the earlier
                                            // account stays.
                                            NormalDialog.initContinueAndCancelDialog(context, "提示", message,
                                                    new NormalDialog.DialogButtonOnClick() {
                                                        @Override
                                                        public void onButtonClick(NormalDialog dialog, View v) {
                                                            dialog.dismiss();
                                                            setAtypeValue(position, model, typemodel);
                                                        }
                                                    }, new NormalDialog.DialogButtonOnClick() {
                                                        @Override
                                                        public void onButtonClick(NormalDialog dialog, View v) {
                                                            dialog.dismiss();
                                                        }
                                                    }).show();
                                        } else {
                                            setAtypeValue(position, model, typemodel);
                                        }

                                    } else {
                                        ToastUtils.getInstance().show(context, message);
                                    }
                                }
                            })
                            .failureListener(new LiteHttp.FailureListener() {
                                // A failed request does nothing here; since the selector was
                                // already restored, the row keeps its earlier account.
                                @Override
                                public void onFailure(Exception e) {
                                }
                            })
                            .post();
                }

                @Override
                public void onAfterLongClick(View v) {
                    // 长按需进行赋空
                    model.setAtypeid("");
                    model.setAusercode("");
                    model.setAfullname("");
                    model.setBcheckdtype("false");
                    model.setBcheckqty("false");
                    model.setBchecketype("false");
                    model.setBcheckmtype("false");
                    model.setBcheckctype("false");
                    model.setBcheckbtype("false");
                    model.setBforeign("false");
                    model.setBcheckcash("false");
                    model.setBcheckstype("false");
                    model.setBctypeid("");
                    model.setBcfullname("");
                    model.setEtypeid("");
                    model.setEfullname("");
                    model.setDtypeid("");
                    model.setDfullname("");
                    model.setForeignid("");
                    model.setForeignname("");
                    model.setForeignsymbol("");
                    model.setMtypeid("");
                    model.setMfullname("");
                    model.setForeigntotal("0");
                    model.setForeignrate("0");
                    model.setStypeid("");
                    model.setSfullname("");
                    model.setStypenumber("");
                    model.setStypedate("");
                    model.setQty("0");
                    model.setPrice("0");
                    model.setTotal("0");
                    model.setQtyunit("");

                    // The header name is cleared by hand, since setContentViewValue only refreshes
                    // the body selectors.
                    txt_addvoucher_item_title_afullname.setText("");

                    // Refreshes the body from the cleared model, then hides the selectors, then
                    // reports the change.
                    setContentViewValue(model);
                    showViewControlBySelectAtype(model);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
        }

        /**
         * Writes the approved account's id, user code, name and all check flags into the model.
         * Auxiliary ids already chosen are kept, even for selectors that the new flags hide.
         */
        private void setAtypeValue(int position, final VoucherDetailModel model, Atypemodel typemodel) {
            base_atype_addvoucher_item.setValue(typemodel.getTypeid());
            base_atype_addvoucher_item.setName(typemodel.getFullname());

            model.setAtypeid(typemodel.getTypeid());
            model.setAusercode(typemodel.getUsercode());
            model.setAfullname(typemodel.getFullname());

            model.setBcheckdtype(typemodel.getBcheckdtype());
            model.setBcheckqty(typemodel.getBcheckqty());
            model.setBchecketype(typemodel.getBchecketype());
            model.setBcheckmtype(typemodel.getBcheckmtype());
            model.setBcheckctype(typemodel.getBcheckctype());
            model.setBcheckbtype(typemodel.getBcheckbtype());
            model.setBforeign(typemodel.getBforeign());
            model.setBcheckcash(typemodel.getBcheckcash());
            model.setBcheckstype(typemodel.getBcheckstype());

            // The header is updated separately from the selector, because the two are separate
            // views.
            txt_addvoucher_item_title_afullname.setText(typemodel.getFullname());

            // Body values are refreshed before visibility, so selectors that become visible
            // already show the model's values. The change is reported last.
            setContentViewValue(model);
            showViewControlBySelectAtype(model);

            if (onValueChanged != null) {
                onValueChanged.onValueChanged(position, model);
            }
        }

        /**
         * 总金额业务处理
         *
         * @param position
         * @param model
         */
        private void dealWithTotalBusiness(final int position, final VoucherDetailModel model) {
            // Amount field setup; editing follows the readonly flag like the other controls.
            medt_addvoucher_item_content.setLabel("金额");
            medt_addvoucher_item_content.setIsMustInputWithGone(false);
            medt_addvoucher_item_content.setDivideVisible(false);
            medt_addvoucher_item_content.setEnabled(!model.getReadonly().toLowerCase().equals("true"));

            // Builds this row's input config for the shared decimal watcher. The callback below
            // runs for this row's field only.
            DecimalTextWhatcher.WatcherConfig watcherConfig = new DecimalTextWhatcher.WatcherConfig(true, 2, true, true, 1E08);
            watcherConfig.callback = new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText editText, String convertValue) {
                    // The normalised value goes to the side named by the model's direction, and
                    // the other side becomes "0". Example: direction "D" puts the value in
                    // debittotal and sets lendtotal "0". The header total is updated and reported
                    // through onTotalChanged.
                    String totalValue = DecimalUtils.totalToZeroWithStr(convertValue);
                    if (model.getDirection().toLowerCase().equals("d")) {
                        model.setDebittotal(totalValue);
                        model.setLendtotal("0");
                    } else {
                        model.setDebittotal("0");
                        model.setLendtotal(totalValue);
                    }

                    txt_addvoucher_item_title_total.setText(totalValue);
                    if (onValueChanged != null) {
                        onValueChanged.onTotalChanged(position, model);
                    }
                }
            };
            // Registered on every bind of this holder; the delete button's remove call is the only
            // place in this adapter that takes it off again.
            watcher.addTarget(medt_addvoucher_item_content.editValue, watcherConfig);

            // Shows the total for the current side, using the same "d" rule as the header.
            if (model.getDirection().toLowerCase().equals("d")) {
                medt_addvoucher_item_content.setValue(DecimalUtils.totalToZeroWithStr(model.getDebittotal()));
            } else {
                medt_addvoucher_item_content.setValue(DecimalUtils.totalToZeroWithStr(model.getLendtotal()));
            }
        }

        /**
         * 职员处理
         *
         * @param position
         * @param model
         */
        private void dealWithEtypeBusiness(final int position, final VoucherDetailModel model) {
            // Staff selector. A pick stores its value as etypeid and its name as efullname; a long
            // press clears both. Either case is reported. It is shown only when the account's
            // bchecketype flag is "true".
            base_etype_addvoucher_item.setLabel("职员");
            base_etype_addvoucher_item.setIsMustInputWithGone(false);
            base_etype_addvoucher_item.setSelectType("etype");
            base_etype_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));

            base_etype_addvoucher_item.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
                @Override
                public void onSelectClick(View v) {

                }

                @Override
                public void onAfterSelectClick(View v, String name, String value, Object information) {
                    model.setEtypeid(value);
                    model.setEfullname(name);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }

                @Override
                public void onAfterLongClick(View v) {
                    model.setEtypeid("");
                    model.setEfullname("");
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
        }

        /**
         * GONE also removes the selector's space from the row; it is called from
         * showViewControlBySelectAtype.
         */
        private void setShowEtype(boolean isShow) {
            if (isShow) {
                base_etype_addvoucher_item.setVisibility(View.VISIBLE);
            } else {
                base_etype_addvoucher_item.setVisibility(View.GONE);
            }
        }

        /**
         * 客户处理
         *
         * @param position
         * @param model
         */
        private void dealWithCtypeBusiness(final int position, final VoucherDetailModel model) {
            // Customer selector. It writes the bctypeid and bcfullname pair that the supplier
            // selector also uses, so a pick here replaces any supplier already stored for the row.
            base_ctype_addvoucher_item.setLabel("客户");
            base_ctype_addvoucher_item.setIsMustInputWithGone(false);
            base_ctype_addvoucher_item.setSelectType("ctype");
            base_ctype_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));

            base_ctype_addvoucher_item.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
                @Override
                public void onSelectClick(View v) {

                }

                @Override
                public void onAfterSelectClick(View v, String name, String value, Object information) {
                    // Stores the picked id and name in the shared customer/supplier fields, then
                    // reports.
                    model.setBctypeid(value);
                    model.setBcfullname(name);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }

                @Override
                public void onAfterLongClick(View v) {
                    // A long press clears the shared pair, which also clears a supplier value.
                    model.setBctypeid("");
                    model.setBcfullname("");
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
        }

        /**
         * Driven by the bcheckctype flag in showViewControlBySelectAtype.
         */
        private void setShowCtype(boolean isShow) {
            if (isShow) {
                base_ctype_addvoucher_item.setVisibility(View.VISIBLE);
            } else {
                base_ctype_addvoucher_item.setVisibility(View.GONE);
            }
        }

        /**
         * 供应商的处理
         *
         * @param position
         * @param model
         */
        private void dealWithBtypeBusiness(final int position, final VoucherDetailModel model) {
            // Supplier selector. It writes the same bctypeid and bcfullname pair as the customer
            // selector, so the last pick from either one wins.
            base_btype_addvoucher_item.setLabel("供应商");
            base_btype_addvoucher_item.setIsMustInputWithGone(false);
            base_btype_addvoucher_item.setSelectType("btype");
            base_btype_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));

            base_btype_addvoucher_item.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
                @Override
                public void onSelectClick(View v) {

                }

                @Override
                public void onAfterSelectClick(View v, String name, String value, Object information) {
                    // Overwrites the shared pair, replacing any customer value, then reports.
                    model.setBctypeid(value);
                    model.setBcfullname(name);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }

                @Override
                public void onAfterLongClick(View v) {
                    // A long press empties the shared pair, which also clears a customer value.
                    model.setBctypeid("");
                    model.setBcfullname("");
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
        }

        /**
         * Driven by the bcheckbtype flag.
         */
        private void setShowBtype(boolean isShow) {
            if (isShow) {
                base_btype_addvoucher_item.setVisibility(View.VISIBLE);
            } else {
                base_btype_addvoucher_item.setVisibility(View.GONE);
            }
        }

        /**
         * 部门的处理
         *
         * @param position
         * @param model
         */
        private void dealWithDtypeBusiness(final int position, final VoucherDetailModel model) {
            // Department selector. A pick stores its id and name in dtypeid and dfullname, a long
            // press clears both, and each change is reported.
            base_dtype_addvoucher_item.setLabel("部门");
            base_dtype_addvoucher_item.setIsMustInputWithGone(false);
            base_dtype_addvoucher_item.setSelectType("dtype");
            base_dtype_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));

            base_dtype_addvoucher_item.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
                @Override
                public void onSelectClick(View v) {

                }

                @Override
                public void onAfterSelectClick(View v, String name, String value, Object information) {
                    model.setDtypeid(value);
                    model.setDfullname(name);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }

                @Override
                public void onAfterLongClick(View v) {
                    model.setDtypeid("");
                    model.setDfullname("");
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
        }

        /**
         * Driven by the bcheckdtype flag.
         */
        private void setShowDtype(boolean isShow) {
            if (isShow) {
                base_dtype_addvoucher_item.setVisibility(View.VISIBLE);
            } else {
                base_dtype_addvoucher_item.setVisibility(View.GONE);
            }
        }

        /**
         * 项目的处理
         *
         * @param position
         * @param model
         */
        private void dealWithMtypeBusiness(final int position, final VoucherDetailModel model) {
            // Project selector. A pick stores its id and name in mtypeid and mfullname, a long
            // press clears both, and each change is reported.
            base_mtype_addvoucher_item.setLabel("项目");
            base_mtype_addvoucher_item.setIsMustInputWithGone(false);
            base_mtype_addvoucher_item.setSelectType("mtype");
            base_mtype_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));

            base_mtype_addvoucher_item.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
                @Override
                public void onSelectClick(View v) {

                }

                @Override
                public void onAfterSelectClick(View v, String name, String value, Object information) {
                    model.setMtypeid(value);
                    model.setMfullname(name);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }

                @Override
                public void onAfterLongClick(View v) {
                    model.setMtypeid("");
                    model.setMfullname("");
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
        }

        /**
         * Driven by the bcheckmtype flag.
         */
        private void setShowMtype(boolean isShow) {
            if (isShow) {
                base_mtype_addvoucher_item.setVisibility(View.VISIBLE);
            } else {
                base_mtype_addvoucher_item.setVisibility(View.GONE);
            }
        }

        /**
         * 结算方式的处理
         *
         * @param position
         * @param model
         */
        private void dealWithStypeBusiness(final int position, final VoucherDetailModel model) {
            // Sets up all three settlement controls together: the type selector, the ticket number
            // field and the date selector, since setShowStype shows or hides them as one group.
            base_stype_addvoucher_item.setLabel("结算方式");
            base_stype_addvoucher_item.setIsMustInputWithGone(false);
            base_stype_addvoucher_item.setSelectType("settletype");
            base_stype_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));

            base_stype_addvoucher_item.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
                @Override
                public void onSelectClick(View v) {

                }

                @Override
                public void onAfterSelectClick(View v, String name, String value, Object information) {
                    // Stores the picked settlement type's id and name, then reports.
                    model.setStypeid(value);
                    model.setSfullname(name);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }

                @Override
                public void onAfterLongClick(View v) {
                    model.setStypeid("");
                    model.setSfullname("");
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });


            // Ticket number input is limited to 30 characters; editing follows the readonly flag.
            base_snumber_addvoucher_item.setLabel("票号");
            base_snumber_addvoucher_item.setIsMustInputWithGone(false);
            base_snumber_addvoucher_item.setEditTextMaxLength(30);
            base_snumber_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));
            base_snumber_addvoucher_item.setCursorToEndOnFoucusd(true);
            // Same rule as the summary watcher: the previous bind's watcher is removed first so
            // only this model receives edits. The stored ticket number itself is filled later by
            // setContentViewValue.
            if (snumberWatcher != null) {
                base_snumber_addvoucher_item.editValue.removeTextChangedListener(snumberWatcher);
            }
            snumberWatcher = new InputTextWatcher(base_snumber_addvoucher_item.editValue, new InputTextWatcher.Callback() {
                @Override
                public void onChangeFinished(String text) {
                    // Each finished edit copies the text into stypenumber and reports it.
                    model.setStypenumber(text);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
            base_snumber_addvoucher_item.editValue.addTextChangedListener(snumberWatcher);

            // Date selector set up with the "date" select type; the chosen date is stored from the
            // name argument, not the value.
            base_sdate_addvoucher_item.setLabel("结算日期");
            base_sdate_addvoucher_item.setIsMustInputWithGone(false);
            base_sdate_addvoucher_item.setSelectType("date");
            base_sdate_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));
            base_sdate_addvoucher_item.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
                @Override
                public void onSelectClick(View v) {

                }

                @Override
                public void onAfterSelectClick(View v, String name, String value, Object information) {
                    // The picked date's shown name becomes stypedate, which setContentViewValue
                    // later uses as both name and value.
                    model.setStypedate(name);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }

                @Override
                public void onAfterLongClick(View v) {
                    // A long press clears the stored date and reports it.
                    model.setStypedate("");
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
        }

        /**
         * One flag, bcheckstype, shows or hides the settlement type, ticket number and date
         * together, so they are never shown separately.
         */
        private void setShowStype(boolean isShow) {
            if (isShow) {
                base_stype_addvoucher_item.setVisibility(View.VISIBLE);
                base_snumber_addvoucher_item.setVisibility(View.VISIBLE);
                base_sdate_addvoucher_item.setVisibility(View.VISIBLE);
            } else {
                base_stype_addvoucher_item.setVisibility(View.GONE);
                base_snumber_addvoucher_item.setVisibility(View.GONE);
                base_sdate_addvoucher_item.setVisibility(View.GONE);
            }
        }

    }
}
