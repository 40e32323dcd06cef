/*
 * Backs a paged list of class-info rows in which ticking a row's checkbox reports that row's type
 * id and full name. viewHolder gives every holder a forwarding CheckInterface that reads the
 * adapter's checkInterface field at the moment a check happens. Because of this, setCheckInterface
 * works whether it is called before or after rows are created. Each bind then re-attaches the
 * checkbox listener for the row now shown.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseClassInfoActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

public class BaseClassInfoListAdapter extends LeptonLoadMoreAdapter<BaseClassInfoModel> {
    /**
     * May stay null; checks are then dropped silently.
     */
    private BaseClassInfoActivity.CheckInterface checkInterface;

    public void setCheckInterface(BaseClassInfoActivity.CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public BaseClassInfoListAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        BaseClassInfoListHolder holder = new BaseClassInfoListHolder(inflater.inflate(R.layout.adapter_base_classinfo_list, parent, false));
        holder.setCheckInterface(new BaseClassInfoActivity.CheckInterface() {
            @Override
            public void check(String classid, String classname) {
                if (checkInterface != null) {
                    checkInterface.check(classid, classname);
                }
            }
        });
        return holder;

    }

    private static class BaseClassInfoListHolder extends LeptonViewHolder<BaseClassInfoModel> {
        private WLBTextViewDark tvFullName;
        private WLBCheckBox checkbox;
        private View viewRound;
        private BaseClassInfoActivity.CheckInterface checkInterface;

        private BaseClassInfoListHolder(View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            tvFullName = itemView.findViewById(R.id.tvFullName);
            viewRound = itemView.findViewById(R.id.viewRound);
        }

        public void setCheckInterface(BaseClassInfoActivity.CheckInterface checkInterface) {
            this.checkInterface = checkInterface;
        }

        @Override
        protected void bindDataToViewHolder(BaseClassInfoModel baseInfoModel, int position) {
            tvFullName.setText(baseInfoModel.getFullname());
            // Compares the child count as a string: "0" hides the marker, while any other value
            // such as "3" shows it. INVISIBLE keeps the marker's space so names stay aligned.
            // getSonnum() must not be null, since equals is called on it.
            if (!baseInfoModel.getSonnum().equals("0")) {
                viewRound.setVisibility(View.VISIBLE);
            } else {
                viewRound.setVisibility(View.INVISIBLE);
            }
            // Replacing the listener on every bind makes a recycled holder report the row it
            // currently shows, not the one it was first bound to.
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    // Only a change to checked is reported; unchecking sends nothing.
                    if (isCheck) {
                        if (checkInterface != null) {
                            checkInterface.check(baseInfoModel.getTypeid(), baseInfoModel.getFullname());
                        }
                    }
                }
            });
        }
    }
}
