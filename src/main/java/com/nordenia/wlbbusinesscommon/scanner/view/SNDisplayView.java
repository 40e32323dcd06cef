/*
 * Shows a scrollable, numbered list of serial-number records inside a LinearLayout that inflates
 * its own RecyclerView, and gives each record an optional editable comment. Callers push records
 * in through addModel or setBillSNModels. The inner adapter reads and writes only
 * mBillSNModelsNew, while mBillSNModels keeps the objects exactly as they were passed in, and the
 * getters expose both lists. Comment edits flow from each row's EditText back into the bound
 * model. A long press opens a delete dialog, which needs a FragmentManager set first through
 * setFragmentManager.
 */
package com.nordenia.wlbbusinesscommon.scanner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.scanner.tool.WlbScanTool;
import com.telvolia.core.ComFunc;
import com.telvolia.core.view.dialog.BaseDialog;
import com.telvolia.core.view.dialog.LiteDialog;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;

/**
 * List展示SN的View
 * 其中也包含了RecyclerView的adapter内部实现，因为和该view关系密切没必要使用外部公共Adapter
 * 到时候直接使用方式：
 * 1.引入该View
 * 2.mSnDisplayView.setFragmentManager(getSupportFragmentManager());
 * 3.设置数据至下面两个方法里：
 * mSnDisplayView.addModel(new BillSNModel("sssaaa"));
 * mSnDisplayView.setBillSNModels(models);
 * 注意：
 *      1.若不需要长按删除功能，不必传fragmentmanager
 *      2.传递高度，可直接使用本类方法
 */

public class SNDisplayView extends LinearLayout {
    private Context mContext;
    /**
     * Holds the same objects the caller passed to setBillSNModels; nothing in this view removes
     * them from this list or edits them.
     */
    private ArrayList<BillSNModel> mBillSNModels;
    /**
     * Holds what the list actually shows: new objects built in setBillSNModels plus anything added
     * with addModel. Deletions and comment edits change only this list.
     */
    private ArrayList<BillSNModel> mBillSNModelsNew;

    private SNDisplayAdapter mAdapter;
    /**
     * Stays empty until the two-argument setBillSNModels sets it; onBindViewHolder passes it to
     * WlbScanTool.isCheckBill to decide whether comments are shown.
     */
    private String billtype = "";
    //用于dialog弹窗
    private FragmentManager mFragmentManager;
    private RecyclerView mRecyclerView;
    /**
     * The XML constructors read this from the canEditComment attribute with a default of true, but
     * a view built with the single-argument constructor keeps the field's default of false.
     */
    private boolean canEditComment;//能否修改备注

    public SNDisplayView(Context context) {
        super(context);
        init(context);
    }

    public SNDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The attribute is read before init, so canEditComment is already set when rows are bound;
        // recycle hands the TypedArray back once the value is copied out.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.SNDisplayView_attrs);
        canEditComment = arr.getBoolean(R.styleable.SNDisplayView_attrs_canEditComment, true);
        arr.recycle();
        init(context);
    }

    public SNDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.SNDisplayView_attrs);
        canEditComment = arr.getBoolean(R.styleable.SNDisplayView_attrs_canEditComment, true);
        arr.recycle();
        init(context);
    }

    /**
     * 添加实体至列表最前
     *
     * @param model
     */
    public void addModel(BillSNModel model) {
        // Index 0 puts the record at the top, which shifts every existing row's number by one;
        // notifyDataSetChanged rebinds all rows so the numbering and the positions captured for
        // deletion are refreshed.
        mBillSNModelsNew.add(0, model);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置所有sn实体类的列表
     *
     * @param models
     */
    public void setBillSNModels(ArrayList<BillSNModel> models) {
        // Appends rather than replaces, so a second call keeps the earlier records in both lists.
        mBillSNModels.addAll(models);
        //清单的新加sn暂存列
        for (BillSNModel billSNModel : models) {
            // Each shown row gets its own new object built from the passed record, so comment
            // edits made in the list go to these objects and not to the caller's.
            mBillSNModelsNew.add(new BillSNModel(billSNModel));
        }

        mAdapter.notifyDataSetChanged();
    }
    /**
     * Works like the one-argument form but stores the bill type before the refresh, so the rebind
     * can already hide comments on check bills.
     */
    public void setBillSNModels(ArrayList<BillSNModel> models,String billtype) {
        this.billtype=billtype;
        mBillSNModels.addAll(models);
        //清单的新加sn暂存列
        for (BillSNModel billSNModel : models) {
            mBillSNModelsNew.add(new BillSNModel(billSNModel));
        }

        mAdapter.notifyDataSetChanged();
    }
    /**
     * 计算并自动重新设置最新高度
     */
    private void calculateAndSetHeight() {
        // Counts 60 pixels per record in mBillSNModels and caps the total at 180. For example, 2
        // records give 120, while 5 records give 300, which is cut to 180, so at most three rows
        // fit before the list scrolls.
        int itemHeight = 60;
        int height = mBillSNModels.size() * itemHeight;
        if (height > 180) {
            // 最大高度为180
            height = 180;
        }
        // The cast requires the parent of this view to be a RelativeLayout; under any other parent
        // it throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
        params.height = height;
        // setLayoutParams requests a new layout pass so the new height takes effect.
        this.setLayoutParams(params);
    }

    /**
     * 设置view的高度
     * 警告 *注意：因为该方法不是从宽高的xml设置的，所以传递的高度应该是屏幕像素值
     * */
    public void setViewHeight( int height){
         RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
         params.height = height;
        this.setLayoutParams(params);
    }
    public ArrayList<BillSNModel> getBillSNModelsNew() {
        return mBillSNModelsNew;
    }
    public ArrayList<BillSNModel> getBillSNModels() {
        return mBillSNModels;
    }

    private void init(Context context) {
        mContext = context;
        mBillSNModels = new ArrayList<>();
        mBillSNModelsNew = new ArrayList<>();
        // Both lists are created before this point because the adapter reads mBillSNModelsNew as
        // soon as the RecyclerView lays out. The layout is attached directly under this
        // LinearLayout, which is why the RecyclerView can be found by id right after.
        inflate(context, R.layout.layout_sndisplay, this);
        mRecyclerView = findViewById(R.id.sndisplyRecycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SNDisplayAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * 设置fragmentmanager
     * 若不传，删除功能将不可用
     *
     * @param fragmentManager
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    private void showDelete(final int position) {
        // Builds a 300-wide dialog whose delete text removes the row at the given position from
        // mBillSNModelsNew only. The size check skips the removal if the list has since become too
        // short, and the dialog closes either way. show uses mFragmentManager, so it must have
        // been set beforehand.
        LiteDialog.instance()
                .layoutId(R.layout.dialog_delete_forsndelete)
                .width(300)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .initViewListener(new BaseDialog.InitViewListener() {
                    @Override
                    public void initView(View v, final BaseDialog baseDialog) {
                        TextView textView = v.findViewById(R.id.tv_delete);
                        textView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (position < mBillSNModelsNew.size()) {
                                    mBillSNModelsNew.remove(position);
                                    mAdapter.notifyDataSetChanged();
                                }
                                baseDialog.dismiss();
                            }
                        });
                    }
                })
                .show(mFragmentManager);
    }

    public class SNDisplayAdapter extends RecyclerView.Adapter<SNDisplayAdapter.SNDisplayViewHolder> {

        @Override
        public SNDisplayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent for its layout params but not attached,
            // because RecyclerView attaches it itself.
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_sndisplay, parent, false);
            SNDisplayViewHolder vh = new SNDisplayViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final SNDisplayViewHolder holder, final int position) {
            final BillSNModel model = mBillSNModelsNew.get(position);
            // Numbers are 1-based positions recomputed on every bind, so they stay in order after
            // inserts and removals.
            holder.tv_num.setText(position + 1 + "");
            holder.tv_sn.setText(model.getSn());
            // A recycled holder may still carry the watcher of the record it showed before;
            // detaching it stops typing in this row from writing into that other record.
            if (holder.commentWatcher != null) {
                holder.et_sncomment.removeTextChangedListener(holder.commentWatcher);
                holder.commentWatcher = null;
            }
            //若是盘点单默认不显示备注，但可配置控制是否显示
            if (WlbScanTool.isCheckBill(billtype) && !AppSetting.getAppSetting().getBool("checkbillsncomment")) {
                holder.et_sncomment.setVisibility(GONE);
            } else {
                holder.et_sncomment.setVisibility(VISIBLE);
                holder.et_sncomment.setEnabled(canEditComment);
                // A read-only field shows no hint, so an empty comment leaves the field blank.
                if (!canEditComment) {
                    holder.et_sncomment.setHint("");
                }
                // The text is set before any watcher is attached, so filling the field here does
                // not write back into the model; the cursor is then placed at the end.
                holder.et_sncomment.setText(model.getComment());
                holder.et_sncomment.setSelection(model.getComment().length());
                // The watcher filters the text through ComFunc.stringBaseInfoFilter and, if
                // anything was removed, writes the filtered text back with the cursor at the end.
                // It then stores the field's text in the model. The setText call re-enters this
                // method, but the second pass finds the text already filtered and only stores it,
                // so there is no loop.
                final InputTextWatcher watcher = new InputTextWatcher(holder.et_sncomment, 255) {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String calStr = holder.et_sncomment.getText().toString();
                        calStr = ComFunc.stringBaseInfoFilter(calStr);
                        if (!holder.et_sncomment.getText().toString().equals(calStr)) {
                            holder.et_sncomment.setText(calStr);
                            holder.et_sncomment.setSelection(calStr.length());
                        }
                        model.setComment(holder.et_sncomment.getText().toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                // Kept on the holder so the next bind of this holder can detach it.
                holder.commentWatcher = watcher;
                // The watcher is live only while the field has focus, so text set by code on an
                // unfocused row is not stored; a row rebound while it has focus gets the watcher
                // at once.
                if (holder.et_sncomment.hasFocus()) {
                    holder.et_sncomment.addTextChangedListener(watcher);
                }
                holder.et_sncomment.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            holder.et_sncomment.addTextChangedListener(watcher);
                        } else {
                            holder.et_sncomment.removeTextChangedListener(watcher);
                        }
                    }
                });
            }
            // The position is captured at bind time; every change in this view calls
            // notifyDataSetChanged, which rebinds the rows and refreshes it.
            holder.contentView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDelete(position);
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            // Sized from mBillSNModelsNew, the same list that onBindViewHolder indexes, so every
            // position it binds exists.
            return mBillSNModelsNew.size();
        }

        /**
         * Looks up each row's views once per inflated row. commentWatcher starts as null and is
         * set only when the comment field is shown.
         */
        public class SNDisplayViewHolder extends RecyclerView.ViewHolder {

            public View contentView;
            public TextView tv_num;
            public TextView tv_sn;
            public EditText et_sncomment;
            public InputTextWatcher commentWatcher;

            public SNDisplayViewHolder(View itemView) {
                super(itemView);
                contentView = itemView;
                tv_num = itemView.findViewById(R.id.tv_num);
                tv_sn = itemView.findViewById(R.id.tv_sn);
                et_sncomment = itemView.findViewById(R.id.et_sncomment);
            }
        }
    }
}
