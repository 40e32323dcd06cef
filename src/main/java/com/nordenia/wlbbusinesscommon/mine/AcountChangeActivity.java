/*
 * Lists the saved accounts, lets the user tick exactly one and switch to it, and deletes an
 * account after a long press and confirmation. mSparseBooleanArray holds one checked flag per list
 * position, keyed 0 to size-1. The adapter keeps at most one flag true and keeps the keys
 * contiguous when a row is removed, which enterAccount relies on when it scans keys by index.
 * Switching logs out on the server, clears local settings and the sign-in service, stores the
 * chosen account's company, name and database, drops the saved password and then calls toLogin.
 */
package com.nordenia.wlbbusinesscommon.mine;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbbusinesscommon.set.Acount;
import com.nordenia.wlbbusinesscommon.set.AcountManager;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.List;

public class AcountChangeActivity extends ActivitySupportParent {


    private List<Acount> mAcounts;

    private RecyclerView mRecyclerView;
    private AccountChangeAdapter mAccountChangeAdapter;
    private Button btn_enter;
    private SparseBooleanArray mSparseBooleanArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_acount);
        setTitle("切换账套");
        mRecyclerView  = (RecyclerView) findViewById(R.id.recycler);
        btn_enter = (Button) findViewById(R.id.btn_enter);
        // deleteAccount removes an entry through AcountManager and also from this list.
        mAcounts = AcountManager.getInstance().getAcounts();
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.backgroundcolor));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAccountChangeAdapter = new AccountChangeAdapter();
        mRecyclerView.setAdapter(mAccountChangeAdapter);
        // One false entry per account, so every row starts unticked and the keys match adapter
        // positions.
        mSparseBooleanArray = new SparseBooleanArray();
        for (int i = 0 ; i < mAcounts.size();i++){
            mSparseBooleanArray.put(i,false);
        }
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each exception is only printed, and the switch stops at whichever step threw.
                try {
                    enterAccount(view);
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
     * Takes the first ticked position. The loop uses i both as index and as key, which holds only
     * because the keys run 0 to size-1 with no gaps. With nothing ticked, position stays -1 and
     * the button does nothing.
     */
    public void enterAccount(View view) throws IllegalAccessException, InstantiationException, ClassNotFoundException {
        int position = -1;
        for (int i = 0 ; i < mSparseBooleanArray.size();i++){
            if (mSparseBooleanArray.get(i)){
                position = i;
                break;
            }
        }
        if (position != -1){
            changeAccount(mAcounts.get(position));
        }
    }



    /**
     * The account fields are read before any state is cleared. The Acount's name, shown as 操作员 in
     * the list, is what gets stored as the account.
     */
    private void changeAccount(Acount acount) throws IllegalAccessException, ClassNotFoundException, InstantiationException {

        String companyName = acount.getCompanyName();
        String account = acount.getName();
        String dbname = acount.getDbname();
        logOut();
        AppSetting.getAppSetting().clear();
        SigninService.actionStop(AcountChangeActivity.this);
        AppConfig.getAppParams().clear();
        SharePreferenceUtil sharePreferenceUtil =  new SharePreferenceUtil(getApplicationContext()) ;
        sharePreferenceUtil.setCompany(companyName);
        sharePreferenceUtil.setAccount(account);
        sharePreferenceUtil.setDbName(dbname);
        // The stored password belongs to the previous account, so it is removed along with the
        // switch.
        sharePreferenceUtil.removePassword();

        // Called only after the new company, account and database have been written to
        // preferences.
        toLogin(account, companyName);
    }

    public void toLogin(String account,String company) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
    }

    public void logOut() {
        LiteHttp.with(this).method("logout")
                .erpServer().doNotUseDefaultDialog()
                .post();
    }

    /**
     * Callers must shift the checked flags first. This method only removes the data and redraws
     * every row. mAcounts.remove drops the first element equal to acount.
     */
    private void deleteAccount(Acount acount) {
        AcountManager.getInstance().deleteAcount(acount);
        mAcounts.remove(acount);
        mAccountChangeAdapter.notifyDataSetChanged();
    }


    public class AccountChangeAdapter extends RecyclerView.Adapter<AccountChangeAdapter.AcountChangeViewHolder> {

        @NonNull
        @Override
        public AcountChangeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_change_acount, viewGroup, false);
            return new AcountChangeViewHolder(view);
        }


        /**
         * True only while onBindViewHolder sets the checkbox. A recycled holder still carries the
         * listener from its previous position, and without this flag that listener would write the
         * new row's state under the old position.
         */
        private boolean onBind = false;
        /**
         * When a box becomes ticked, every other true flag is cleared. For example, with row 2
         * ticked, tapping row 0 stores 0 as true, clears 2, and the redraw shows only row 0
         * ticked.
         */
        private void checkChange(CheckBox checkBox ,int position) {
            if (checkBox.isChecked()){
                for (int i = 0 ; i < mSparseBooleanArray.size();i++){
                    if (i != position && mSparseBooleanArray.get(i)){
                        mSparseBooleanArray.put(i,false);
                    }
                }
            }
            // Rebinds all rows so boxes unticked in the array also redraw as unticked.
            this.notifyDataSetChanged();
        }

        /**
         * Builds three lines joined by newlines and styles each by offset. With company text
         * length c and account text length a, the account span covers c+1 to c+1+a and the
         * operator span starts at c+1+a+1. The +1 skips each newline.
         */
        private SpannableStringBuilder manageStyle(Acount acount){
            String companyName = "公司帐号:" + acount.getCompanyName();
            String account = "账套名称:" + acount.getAccount();
            String name = "操作员:" + acount.getName();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(companyName);
            spannableStringBuilder.append("\n");
            spannableStringBuilder.append(account);
            spannableStringBuilder.append("\n");
            spannableStringBuilder.append(name);
            // The company line is 14dp in color_333333, and the other two lines are 12dp in
            // color_666666. dp2px converts the sizes because AbsoluteSizeSpan with one argument
            // takes pixels.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333333)),0,companyName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(
                    new AbsoluteSizeSpan(DimenUtil.dp2px(getApplicationContext(),14)),
                    0,
                    companyName.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_666666)),companyName.length() + 1,companyName.length() + 1 + account.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(
                    new AbsoluteSizeSpan(DimenUtil.dp2px(getApplicationContext(),12)),
                    companyName.length() + 1,
                    companyName.length() + 1 + account.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_666666)),companyName.length() + 1 + account.length() + 1,companyName.length() + 1 + account.length() + 1 + name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(
                    new AbsoluteSizeSpan(DimenUtil.dp2px(getApplicationContext(),12)),
                    companyName.length() + 1 + account.length() + 1,
                    companyName.length() + 1 + account.length() + 1 + name.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            return spannableStringBuilder;
        }

        @Override
        public void onBindViewHolder(@NonNull AcountChangeViewHolder acountChangeViewHolder, int position) {
            Acount acount = mAcounts.get(position);
            onBind = true;
            // The checkbox is set from the array with onBind raised, so no listener records this.
            acountChangeViewHolder.mCheckBox.setChecked(mSparseBooleanArray.get(position));
            onBind = false;
            acountChangeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!onBind) {
                        // Tapping the row toggles the checkbox, which then runs the checked
                        // listener below.
                        acountChangeViewHolder.mCheckBox.setChecked(!acountChangeViewHolder.mCheckBox.isChecked());
                    }
                }
            });
            acountChangeViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    NormalDialog normalDialog =
                            NormalDialog.initContinueDialog(AcountChangeActivity.this,
                                    "",
                                    "确定删除此项目?",
                                    new NormalDialog.DialogButtonOnClick() {
                                        @Override
                                        public void onButtonClick(NormalDialog dialog, View view) {
                                            // Shifts each later flag down one key and deletes the
                                            // last key. For example, deleting position 0 of three
                                            // copies key 1 into 0 and key 2 into 1, then deletes
                                            // key 2, leaving keys 0 and 1.
                                            int last = mAcounts.size() - 1;
                                            for (int i = position; i < last; i++) {
                                                mSparseBooleanArray.put(i, mSparseBooleanArray.get(i + 1));
                                            }
                                            mSparseBooleanArray.delete(last);
                                            deleteAccount(acount);
                                            dialog.dismiss();
                                        }
                                    }
                            );

                    normalDialog.show();
                    return true;
                }
            });
            acountChangeViewHolder.mCheckBox.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (!onBind) {
                                // Records the new state under this row's position, then enforces
                                // the single choice.
                                mSparseBooleanArray.put(position, isChecked);
                                checkChange(acountChangeViewHolder.mCheckBox, position);
                            }
                        }
                    }
            );
            acountChangeViewHolder.bindDataToView(manageStyle(acount));
        }

        @Override
        public int getItemCount() {
            return mAcounts.size();
        }


        public class AcountChangeViewHolder extends RecyclerView.ViewHolder{


            /**
             * Looks up the text view and checkbox once, so binding only sets their contents.
             */
            public AcountChangeViewHolder(@NonNull View itemView) {
                super(itemView);
                mTxt = (TextView) itemView.findViewById(R.id.txt);
                mCheckBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            }

             private TextView mTxt;
             private CheckBox mCheckBox;

             public void bindDataToView(SpannableStringBuilder spannableStringBuilder){
                 mTxt.setText(spannableStringBuilder);
             }

        }
    }
}
