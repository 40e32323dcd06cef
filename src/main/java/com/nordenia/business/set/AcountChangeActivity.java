/*
 * Lists the saved logins from AcountManager and lets the user switch to one or delete one. Tapping
 * a row clears stored settings, user data and AppConfig, then opens the online login screen for
 * that company and operator. A long press opens a confirm dialog that deletes the entry. The
 * adapter reads mAcounts, the manager's own list, so changes made through the manager appear here
 * after notifyDataSetChanged.
 */
package com.nordenia.business.set;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.business.main.login.OnlineLoginActivity;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.telvolia.core.view.dialog.BaseDialog;

import java.util.List;

/**
 * 描述:    账套切换 activity
 */

public class AcountChangeActivity extends ActivitySupportParent {


    private RecyclerView mRecyclerView;
    private AccountChangeAdapter mAccountChangeAdapter;
    private List<Acount> mAcounts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_acount);
        setTitle("账套切换");
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler);

        // Taken by reference from the manager, not copied, so the list shown and the list
        // persisted are the same object.
        mAcounts = AcountManager.getInstance().getAcounts();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAccountChangeAdapter = new AccountChangeAdapter();
        mRecyclerView.setAdapter(mAccountChangeAdapter);
    }

    public class AccountChangeAdapter extends RecyclerView.Adapter<AccountChangeAdapter.AcountChangeViewHolder> {


        @NonNull
        @Override
        public AcountChangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_acount, parent, false);
            AcountChangeViewHolder holder = new AcountChangeViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull AcountChangeViewHolder holder, int position) {

            // Held as finals because the listeners below run later and must refer to this row's
            // entry.
            final Acount acount = mAcounts.get(position);
            final String companyName = acount.getCompanyName();
            final String name = acount.getName();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Settings, user data and AppConfig are cleared before the login screen opens,
                    // so the next login starts without values from the current account set.
                    AppSetting.getAppSetting().clear();
                    WlbMiddlewareApplication.getInstance().clearUserData(AcountChangeActivity.this, null);
                    AppConfig.getAppParams().clear();
                    // The operator name and company name are passed to the login screen, with the
                    // string true as the third argument.
                    OnlineLoginActivity.startActivity(AcountChangeActivity.this, name,"true",companyName);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    new DeleteDialog().initViewListener(new BaseDialog.InitViewListener() {
                        @Override
                        public void initView(View view, final BaseDialog baseDialog) {
                            TextView txtSure = (TextView) view.findViewById(R.id.sure);
                            TextView txtCancel = (TextView) view.findViewById(R.id.cancel);
                            txtSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Because mAcounts is the manager's list, deleteAcount already
                                    // removes this entry from it and saves the remainder;
                                    // notifyDataSetChanged then redraws every row.
                                    AcountManager.getInstance().deleteAcount(acount);
                                    mAcounts.remove(acount);
                                    mAccountChangeAdapter.notifyDataSetChanged();
                                    baseDialog.dismiss();

                                }
                            });
                            txtCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    baseDialog.dismiss();
                                }
                            });
                        }
                    }).show(getSupportFragmentManager());
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire.
                    return true;
                }
            });

            String account = acount.getAccount();
            // Three lines: company account, account set name and operator.
            holder.bindDataToView("公司账号：" + companyName + "\n账套名称：" + account + "\n操作员：" + name);
        }

        @Override
        public int getItemCount() {
            // The count is read live from the shared list, so a deletion changes it on the next
            // redraw.
            return mAcounts.size();
        }

        public class AcountChangeViewHolder extends RecyclerView.ViewHolder {

            private TextView mTxt;

            public AcountChangeViewHolder(View itemView) {
                super(itemView);
                mTxt = (TextView) itemView.findViewById(R.id.txt);
            }

            public void bindDataToView(String str) {
                mTxt.setText(str);
            }

        }
    }
}
