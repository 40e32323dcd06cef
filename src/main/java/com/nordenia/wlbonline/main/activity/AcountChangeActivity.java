/*
 * Lists the accounts stored by AcountManager, lets the user tick at most one, and switches to it
 * when the enter button is pressed. The selection lives in mSparseBooleanArray, keyed by list
 * position 0 to n-1 and kept the same size as mAcounts. The adapter reads it when binding each row
 * and writes it when a check box changes. Enter finds the ticked position, hands that account's
 * company, operator and database name to a PersonHelper callback, sets the switch flag in the app
 * parameters and logs out. A long press offers to delete a row, shifting the selection flags down
 * before the account is removed.
 */
package com.nordenia.wlbonline.main.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.model.Acount;
import com.nordenia.wlbonline.main.tool.AcountManager;
import com.nordenia.wlbonline.main.tool.PersonHelper;

import java.util.List;

/**
 * 用户已经登录过的账套信息展示界面
 */

public class AcountChangeActivity extends BaseModelActivity {

    private RecyclerView mRecyclerView;
    private List<Acount> mAcounts;
    /**
     * Maps position to checked state. Keys must run 0..size-1 with no gaps, because enterAccount
     * and checkChange loop i up to size() and call get(i) by key.
     */
    private SparseBooleanArray mSparseBooleanArray;
    private AccountChangeAdapter mAccountChangeAdapter;
    private Button btn_enter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_acount_change);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(com.zalderex.R.string.mian_person_changedbname));
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler);
        btn_enter = (Button) findViewById(R.id.btn_enter);
        // initData sizes the selection array from this list, so it relies on initView having run
        // first.
        mAcounts = AcountManager.getInstance(mContext).getAcounts();
        mRecyclerView.setBackgroundColor(getResources().getColor(com.zalderex.R.color.backgroundcolor));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAccountChangeAdapter = new AccountChangeAdapter();
        mRecyclerView.setAdapter(mAccountChangeAdapter);
    }

    @Override
    protected void initData() {
        // Every row starts unticked, so pressing enter before ticking a row does nothing.
        mSparseBooleanArray = new SparseBooleanArray();
        for (int i = 0; i < mAcounts.size(); i++) {
            mSparseBooleanArray.put(i, false);
        }
    }

    @Override
    protected void personalMethod() {
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    enterAccount(v);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes the lowest ticked position, which is the only one because checkChange keeps at most
     * one tick. With nothing ticked, index stays -1 and nothing happens.
     */
    public void enterAccount(View v) throws IllegalAccessException, InstantiationException, ClassNotFoundException {
        int index = -1;
        for (int i = 0; i < mSparseBooleanArray.size(); i++) {
            if (mSparseBooleanArray.get(i)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            Acount acount = mAcounts.get(index);
            changeAccount(acount);
        }
    }

    /**
     * The three values are copied into final locals so the anonymous callback below can read them.
     */
    private void changeAccount(Acount acount) throws IllegalAccessException, ClassNotFoundException, InstantiationException {
        final String companyName = acount.getCompanyName();
        final String name = acount.getName();
        final String dbname = acount.getDbname();
        PersonHelper personHelper = new PersonHelper(this, new PersonHelper.PersonHelperCallBack() {
            @Override
            public void beforeLogin() {
                // All three values are written with a single apply at the end, so they are
                // committed together.
                AppConfig.getAppParams().setValueWithoutApply("companyinfo", companyName)
                        .setValueWithoutApply("operatorname", name)
                        .setValueWithoutApply("dbname", dbname).apply();
            }
        });
        //同时设置一个切换账套参数
        AppConfig.getAppParams().setValueWithoutApply("ischangeeaccount","true").apply();
        // The switch flag is applied before logOut is called, so it is already stored when logOut
        // runs.
        personHelper.logOut();
    }

    /**
     * Removes the account from AcountManager's store, then from the in-memory list by equality,
     * then redraws. The caller must already have shifted mSparseBooleanArray, or the flags would
     * stay on the old positions.
     */
    private void deleteAccount(Acount acount) {
        AcountManager.getInstance(mContext).deleteAcount(acount);
        mAcounts.remove(acount);
        mAccountChangeAdapter.notifyDataSetChanged();
    }

    public class AccountChangeAdapter extends RecyclerView.Adapter<AccountChangeAdapter.AcountChangeViewHolder> {

        /**
         * True only while onBindViewHolder sets the check box. A recycled holder still carries the
         * change listener from its earlier bind, and this flag stops that listener from writing
         * into the array under the old position.
         */
        private boolean onBind = false;

        @Override
        public AcountChangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_acount, parent, false);
            return new AcountChangeViewHolder(view);
        }

        /**
         * Ticking a box clears every other position, so at most one stays selected; unticking
         * changes nothing else. Either way the whole list is redrawn so the cleared boxes show
         * unticked.
         */
        private void checkChange(CheckBox check, int position) {
            if (check.isChecked()) {
                for (int i = 0; i < mSparseBooleanArray.size(); i++) {
                    if (i != position && mSparseBooleanArray.get(i)) {
                        mSparseBooleanArray.put(i, false);
                    }
                }
            }
            notifyDataSetChanged();
        }

        private SpannableStringBuilder manageStyle(Acount acount) {
            String s = "公司帐号:" + acount.getCompanyName();
            String s1 = "账套名称:" + acount.getAccount();
            String s2 = "操作员:" + acount.getName();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(s);
            builder.append("\n");
            builder.append(s1);
            builder.append("\n");
            builder.append(s2);
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(com.zalderex.R.color.color_333333));
            builder.setSpan(span, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DimenUtil.dp2px(getApplicationContext(), 14));
            builder.setSpan(absoluteSizeSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span1 = new ForegroundColorSpan(mContext.getResources().getColor(com.zalderex.R.color.color_666666));
            builder.setSpan(span1, s.length() + 1, s.length() + s1.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(DimenUtil.dp2px(getApplicationContext(), 12));
            builder.setSpan(absoluteSizeSpan1, s.length() + 1, s.length() + s1.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span2 = new ForegroundColorSpan(mContext.getResources().getColor(com.zalderex.R.color.color_666666));
            builder.setSpan(span2, s1.length() + s.length() + 2, s1.length() + s.length() + s2.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(DimenUtil.dp2px(getApplicationContext(), 12));
            builder.setSpan(absoluteSizeSpan2, s1.length() + s.length() + 2, s1.length() + s.length() + s2.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return builder;
        }

        @Override
        public void onBindViewHolder(final AcountChangeViewHolder holder, final int position) {
            final Acount acount = mAcounts.get(position);
            onBind = true;
            holder.mCheckBox.setChecked(mSparseBooleanArray.get(position));
            onBind = false;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!onBind) {
                        // Toggling the box fires its change listener, which updates the array.
                        holder.mCheckBox.setChecked(!holder.mCheckBox.isChecked());
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    NormalDialog dialog = NormalDialog.initContinueDialog(
                            AcountChangeActivity.this,
                            "",
                            "确定删除此项目?",
                            new NormalDialog.DialogButtonOnClick() {
                                @Override
                                public void onButtonClick(NormalDialog dialog, View view) {
                                    // Shifts the flags after position down by one and drops the
                                    // last key, keeping the keys contiguous. With three rows,
                                    // deleting row 0 moves flags 1 and 2 to keys 0 and 1 and
                                    // removes key 2.
                                    int last = mAcounts.size() - 1;
                                    for (int i = position; i < last; i++) {
                                        mSparseBooleanArray.put(i, mSparseBooleanArray.get(i + 1));
                                    }
                                    mSparseBooleanArray.delete(last);
                                    deleteAccount(acount);
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                    return true;
                }
            });
            holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!onBind) {
                        // position is the one captured at this bind. notifyDataSetChanged in
                        // checkChange and deleteAccount rebinds the rows, which gives the
                        // listeners fresh positions.
                        mSparseBooleanArray.put(position, isChecked);
                        checkChange(holder.mCheckBox, position);
                    }
                }
            });
            holder.bindDataToView(manageStyle(acount));
        }

        @Override
        public int getItemCount() {
            return mAcounts.size();
        }

        public class AcountChangeViewHolder extends RecyclerView.ViewHolder {

            private TextView mTxt;
            private CheckBox mCheckBox;

            public AcountChangeViewHolder(View itemView) {
                super(itemView);
                mTxt = (TextView) itemView.findViewById(R.id.txt);
                mCheckBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            }

            public void bindDataToView(SpannableStringBuilder acount) {
                mTxt.setText(acount);
            }
        }
    }
}
