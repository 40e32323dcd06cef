/*
 * Shows a scrollable list of chosen SN records, each with its running number and an editable
 * comment, and lets a long press remove one. The view owns a list of ChooseBillSNModel that the
 * inner adapter reads by position. setChooseBillSNModels installs the caller's list itself and
 * getChooseBillSNModels hands back that same list, so comment edits written into the models reach
 * the caller. A long press opens a delete dialog on the FragmentManager, so setFragmentManager
 * must be called before a delete can be shown.
 */
package com.nordenia.wlbmiddleware.scanner.view;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.bills.billmodel.ChooseBillSNModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.tools.watcher.InputTextWatcher;
import com.nordenia.wlbmiddleware.view.BaseDialog;
import com.nordenia.wlbmiddleware.view.LiteDialog;

import java.util.ArrayList;

/**
 * 选择SN的view
 * 设置了一个ArrayList<ChooseBillSNModel>的集合
 * 此类实现了显示选择的sn单据，以及sn备注
 */
public class SNDisplayView extends LinearLayout {
    private FragmentManager mFragmentManager;
    private ArrayList<ChooseBillSNModel> mChooseBillSNModels;
    private RecyclerView mRecyclerView;
    private SNDisplayAdapter mAdapter;
    private Context mContext;
    /**
     * Read from index 0 of the SNDisplayView_attrs styleable, defaulting to true when the
     * attribute is absent; the context-only constructor does not read it, so there it keeps the
     * Java default false.
     */
    private boolean canEditComment;

    /**
     * Binds each model in mChooseBillSNModels to one row; the row count follows the current list,
     * so replacing or shrinking the list needs notifyDataSetChanged before rows are read again.
     */
    public class SNDisplayAdapter extends RecyclerView.Adapter<SNDisplayAdapter.SNDisplayViewHolder> {
        @NonNull
        @Override
        public SNDisplayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_sndisplay, parent, false);
            return new SNDisplayViewHolder(contentView);
        }

        @Override
        public void onBindViewHolder(@NonNull final SNDisplayViewHolder holder, final int position) {
            final ChooseBillSNModel snModel = mChooseBillSNModels.get(position);
            // When comments are read-only only the hint is cleared; the field itself is not
            // disabled here.
            if (!canEditComment) {
                holder.et_sncomment.setHint("");
            }
            // Rows are recycled, so the watcher left on this EditText by its previous binding is
            // removed first; otherwise typing would keep writing into the old row's model.
            if (holder.et_sncomment.getTag() instanceof InputTextWatcher) {
                holder.et_sncomment.removeTextChangedListener((InputTextWatcher) holder.et_sncomment.getTag());
            }
            // Rows are numbered from 1: position 0 with SN ABC shows "1", two spaces, then ABC.
            holder.tv_sn.setText((position + 1) + "  " + snModel.getSn());
            // The stored comment is loaded before the new watcher exists, so this setText never
            // writes back into the model.
            holder.et_sncomment.setText(snModel.getComment());
            // Puts the cursor after the last character; getComment must not return null here.
            holder.et_sncomment.setSelection(snModel.getComment().length());
            // The watcher copies the text into this row's model only while the field has focus, so
            // programmatic text changes on a recycled field leave the model alone.
            final InputTextWatcher watcher = new InputTextWatcher(holder.et_sncomment, 255) {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (holder.et_sncomment.hasFocus()) {
                        snModel.setComment(s.toString());
                    }
                }
            };
            // The watcher is attached when the field gains focus and removed when it loses it, so
            // only the row being edited updates its model.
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
            // Kept in the tag so the next binding of this holder can find and detach it.
            holder.et_sncomment.setTag(watcher);
            // A recycled field that already holds focus gets no focus-change event, so the watcher
            // is attached directly.
            if (holder.et_sncomment.hasFocus()) {
                holder.et_sncomment.addTextChangedListener(watcher);
            }
            // The position captured at bind time is the one offered for deletion.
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
            return mChooseBillSNModels.size();
        }

        public class SNDisplayViewHolder extends RecyclerView.ViewHolder {
            public View contentView;
            public TextView tv_sn;
            public EditText et_sncomment;

            public SNDisplayViewHolder(View itemView) {
                super(itemView);
                contentView = itemView;
                tv_sn = itemView.findViewById(R.id.tv_sn);
                et_sncomment = itemView.findViewById(R.id.et_sncomment);
            }
        }
    }

    /**
     * Opens a 300-wide, wrap-height confirmation dialog through LiteDialog on mFragmentManager;
     * its delete button removes the item at position and refreshes the whole list.
     */
    private void showDelete(final int position) {
        LiteDialog.instance()
                .layoutId(R.layout.dialog_delete_forsndelete)
                .width(300)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .initViewListener(new BaseDialog.InitViewListener() {
                    @Override
                    public void initView(View view, final BaseDialog dialog) {
                        TextView txtOk = view.findViewById(R.id.tv_delete);
                        txtOk.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A position past the end of the current list, for instance after
                                // the list was replaced or shortened, removes nothing and only
                                // closes the dialog.
                                if (position < mChooseBillSNModels.size()) {
                                    mChooseBillSNModels.remove(position);
                                    mAdapter.notifyDataSetChanged();
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                }).show(mFragmentManager);
    }

    /**
     * 选择sn的单据以后，调用此方法显示SN控件
     */
    public void setChooseBillSNModels(ArrayList<ChooseBillSNModel> snModel) {
        // The caller's list is kept as given, so later deletions and comment edits change that
        // same list.
        mChooseBillSNModels = snModel;
        mAdapter.notifyDataSetChanged();
    }

    private void calculateAndSetHeight() {
        int size = mChooseBillSNModels.size();
        int itemHeight = 60;
        int totalHeight = size * itemHeight;
        int maxHeight = 180;
        if (totalHeight > maxHeight) {
            totalHeight = maxHeight;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.height = totalHeight;
        setLayoutParams(layoutParams);
    }

    public ArrayList<ChooseBillSNModel> getChooseBillSNModels() {
        return mChooseBillSNModels;
    }


    public SNDisplayView(Context context) {
        super(context);
        this.init(context);
    }

    public SNDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Index 0 of the returned TypedArray is the first attribute of the SNDisplayView_attrs
        // styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SNDisplayView_attrs);
        canEditComment = typedArray.getBoolean(0, true);
        typedArray.recycle();
        this.init(context);
    }

    public SNDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SNDisplayView_attrs);
        canEditComment = typedArray.getBoolean(0, true);
        typedArray.recycle();
        this.init(context);
    }

    /**
     * Starts with an empty list so the adapter can count rows before any data is set, then
     * inflates the layout into this view and wires a vertical LinearLayoutManager and the adapter.
     */
    private void init(Context context) {
        mContext = context;
        mChooseBillSNModels = new ArrayList<>();
        LayoutInflater.from(context).inflate(R.layout.layout_sndisplay, this, true);
        mRecyclerView = findViewById(R.id.sndisplyRecycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SNDisplayAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }
}
