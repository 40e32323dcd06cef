/*
 * Displays a numbered list of serial numbers, each with an optional comment field, and lets a long
 * press delete a row. Incoming models are kept twice. mBillSNModels holds them as given, while
 * mBillSNModelsNew holds copies that the list shows, that addModel prepends to, that comment edits
 * write into and that deletion removes from. Callers read both lists back through the getters. The
 * bill type passed with the models decides whether comment fields appear, and the canEditComment
 * attribute decides whether their hint is kept.
 */
package com.nordenia.wlbbusinesscommon.scan.tool;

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

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.tools.watcher.InputTextWatcher;
import com.nordenia.wlbcore.view.wlbdialog.BaseDialog;
import com.nordenia.wlbcore.view.wlbdialog.LiteDialog;

import java.util.ArrayList;

/**
 * @describe SN显示列表
 */
public class SNDisplayView extends LinearLayout {
    private RecyclerView mRecyclerView;
    /**
     * Models as supplied; nothing in this view edits or removes from this list.
     */
    private ArrayList<BillSNModel> mBillSNModels;
    /**
     * Working list backing the adapter; row positions index into it.
     */
    private ArrayList<BillSNModel> mBillSNModelsNew;
    private Context mContext;
    private SNDisplayAdapter mAdapter;
    private FragmentManager mFragmentManager;
    private String billtype = "";
    //是否能够编辑comment
    private boolean canEditComment;

    /**
     * Inserting at index 0 puts the newest serial first and raises every existing row's number by
     * one.
     */
    public void addModel(BillSNModel billSNModel) {
        //倒序添加
        mBillSNModelsNew.add(0 , billSNModel);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends to both lists without clearing them, so a second call shows the models twice. Each
     * displayed entry is a new BillSNModel built from the given one, so setComment calls reach the
     * new objects, not the caller's. The bill type keeps its earlier value.
     */
    public void setBillSNModels(ArrayList<BillSNModel> mBillSNModels) {
        this.mBillSNModels.addAll(mBillSNModels);

        for (BillSNModel model : mBillSNModels) {
            mBillSNModelsNew.add(new BillSNModel(model));
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Works like the single-argument form but also stores the bill type that onBindViewHolder
     * checks before showing comment fields.
     */
    public void setBillSNModels(ArrayList<BillSNModel> mBillSNModels , String billtype) {
        this.billtype = billtype;
        this.mBillSNModels.addAll(mBillSNModels);

        for (BillSNModel model : mBillSNModels) {
            mBillSNModelsNew.add(new BillSNModel(model));
        }

        mAdapter.notifyDataSetChanged();
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * Height is 60 per original model, capped at three rows: 2 models give 120 and 5 give 180. The
     * parent must be a RelativeLayout, because the params are cast to its LayoutParams.
     */
    private void calculateAndSetHeight() {
        int itemHeight = 60;
        int viewHeight = mBillSNModels.size() * itemHeight;

        if (viewHeight > (itemHeight * 3)) {
            viewHeight = itemHeight * 3;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.height = viewHeight;
        setLayoutParams(params);
    }

    /**
     * Also needs a RelativeLayout parent for the cast.
     */
    public void setViewHeight(int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    /**
     * Returns the working list itself, not a copy.
     */
    public ArrayList<BillSNModel> getBillSNModelsNew() {
        return mBillSNModelsNew;
    }

    public ArrayList<BillSNModel> getBillSNModels() {
        return mBillSNModels;
    }

    public SNDisplayView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Reads canEditComment and defaults it to true when the attribute is absent; the
     * single-argument constructor skips this, so the field keeps Java's default of false there.
     */
    public SNDisplayView(Context context , AttributeSet attrs) {
        super(context , attrs , 0);
        TypedArray a = context.obtainStyledAttributes(attrs , R.styleable.SNDisplayView_attrs);
        canEditComment = a.getBoolean(R.styleable.SNDisplayView_attrs_canEditComment , true);
        a.recycle();
        init(context);
    }

    public SNDisplayView(Context context , AttributeSet attrs , int defStyleAttr) {
        super(context , attrs , defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs , R.styleable.SNDisplayView_attrs);
        canEditComment = a.getBoolean(R.styleable.SNDisplayView_attrs_canEditComment  , true);
        a.recycle();
        init(context);
    }

    /**
     * Both lists must exist before the adapter is attached, because getItemCount reads
     * mBillSNModelsNew.
     */
    private void init(Context context) {
        mContext = context;
        mBillSNModels = new ArrayList<>();
        mBillSNModelsNew = new ArrayList<>();
        LayoutInflater.from(context).inflate(R.layout.layout_sndisplay, this, true);
        mRecyclerView = (RecyclerView)findViewById(R.id.sndisplyRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SNDisplayAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * mFragmentManager must already be set through setFragmentManager. The position captured at
     * bind time is checked again against the list size, since the list may have shrunk before the
     * tap. The rebind after removal renumbers the remaining rows.
     */
    private void showDelete(final int position) {
        LiteDialog.instance().layoutId(R.layout.dialog_delete_forsndelete)
                .width(300)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .initViewListener(new BaseDialog.InitViewListener() {
                    @Override
                    public void initView(View view, BaseDialog baseDialog) {
                        TextView tv_delete = (TextView)view.findViewById(R.id.tv_delete);
                        tv_delete.setOnClickListener(new OnClickListener() {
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
                }).show(mFragmentManager);
    }

    public class SNDisplayAdapter extends RecyclerView.Adapter<SNDisplayAdapter.SNDisplayViewHolder> {
        @Override
        public SNDisplayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_sndisplay, parent, false);
            return new SNDisplayViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final SNDisplayViewHolder holder, final int position) {
            BillSNModel billSNModel = mBillSNModelsNew.get(position);
            // Adding 1 gives row numbers that start at 1.
            holder.tv_num.setText(""+(position+1));
            holder.tv_sn.setText(billSNModel.getSn());
            // A recycled holder may still carry the watcher of the row it showed before. Dropping
            // it stops that watcher from writing this row's text into the earlier model.
            if (holder.commentWatcher != null) {
                holder.et_sncomment.removeTextChangedListener(holder.commentWatcher);
                holder.commentWatcher = null;
            }

            // Check bills hide the comment field altogether, and the model's comment is left
            // untouched.
            if (WlbScanTool.isCheckBill(billtype)) {
                holder.et_sncomment.setVisibility(View.GONE);
            } else {
                holder.et_sncomment.setVisibility(View.VISIBLE);
                if (!canEditComment) {
                    //不可编辑时清空提示
                    holder.et_sncomment.setHint("");
                }
                holder.et_sncomment.setText(billSNModel.getComment());
                // Expects getComment to be non-null, since its length is used to put the cursor at
                // the end.
                holder.et_sncomment.setSelection(billSNModel.getComment().length());

                // When the filter changes the text, setText fires this method again with text that
                // is already filtered, which then matches and ends the loop. Either way the model
                // receives the field's final content.
                final InputTextWatcher watcher = new InputTextWatcher(holder.et_sncomment , 255) {
                    @Override
                    public void onTextChanged(CharSequence s , int start , int before , int count) {
                        String content = holder.et_sncomment.getText().toString();
                        String newContent = ComFunc.stringBaseInfoFilter(content);
                        if ( !content.equals(newContent) ) {
                            holder.et_sncomment.setText(newContent);
                            holder.et_sncomment.setSelection(newContent.length());
                        }
                        billSNModel.setComment(holder.et_sncomment.getText().toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s , int start , int count , int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                holder.commentWatcher = watcher;
                // The watcher is attached only while the field has focus, so the setText during
                // binding does not fire it. The focus listener adds and removes the watcher as
                // focus moves.
                if (holder.et_sncomment.hasFocus()) {
                    holder.et_sncomment.addTextChangedListener(watcher);
                }

                holder.et_sncomment.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v , boolean hasFocus) {
                        if( hasFocus ) {
                            holder.et_sncomment.addTextChangedListener(watcher);
                        } else {
                            holder.et_sncomment.removeTextChangedListener(watcher);
                        }
                    }
                });
            }

            // A long press uses the position from this bind; notifyDataSetChanged refreshes it
            // after every insert or delete.
            holder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDelete(position);
                    return true;
                }
            });

        }

        @Override
        public int getItemCount() {
            return mBillSNModelsNew.size();
        }

        public class SNDisplayViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_num;
            public TextView tv_sn;
            public EditText et_sncomment;
            public InputTextWatcher commentWatcher;
            public View contentView;

            public SNDisplayViewHolder(View itemView) {
                super(itemView);
                contentView = itemView;
                tv_num = (TextView)itemView.findViewById(R.id.tv_num);
                tv_sn = (TextView)itemView.findViewById(R.id.tv_sn);
                et_sncomment = (EditText)itemView.findViewById(R.id.et_sncomment);
            }
        }
    }

}
