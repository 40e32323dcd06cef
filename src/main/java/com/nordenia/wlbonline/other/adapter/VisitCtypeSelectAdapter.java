/*
 * Fills the rows of a load-more list of visit customers. viewHolder inflates one row layout and
 * wraps it in VisitCtypeSelectViewHolder. That holder looks up its views once, then refills them
 * from a VisitCtypeSelectModel.DetailBean on each bind. LiteHttp goes to the LeptonLoadMoreAdapter
 * superclass and is not used in this class. The stored Context supplies drawables and colours and
 * starts the dialer. It is also cast to Activity for the permission checks behind the navigation
 * and phone buttons, so it must be an Activity, or a click throws ClassCastException.
 */
package com.nordenia.wlbonline.other.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.view.LabelImageView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.utils.PermissionUtils;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.NevigateDialog;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.model.VisitCtypeSelectModel;

public class VisitCtypeSelectAdapter extends LeptonLoadMoreAdapter<VisitCtypeSelectModel.DetailBean> {
    private Context mContext;

    public VisitCtypeSelectAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        mContext = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params apply while
        // leaving the RecyclerView to attach the row itself.
        View itemView = inflater.inflate(R.layout.adapter_listitem_visitctype_select, viewGroup, false);
        return new VisitCtypeSelectViewHolder(itemView);
    }

    private class VisitCtypeSelectViewHolder extends LeptonViewHolder<VisitCtypeSelectModel.DetailBean> {
        private WLBTextViewParent txt_fullname, txt_address, txt_distance, txt_person;
        private WLBButtonParent btnBillCount;
        private LabelImageView lblimg_mobile, lblimg_navigation;
        private View divide_person;

        public VisitCtypeSelectViewHolder(View itemView) {
            super(itemView);
            txt_person = (WLBTextViewParent) itemView.findViewById(R.id.txt_person);
            txt_fullname = (WLBTextViewParent) itemView.findViewById(R.id.txt_fullname);
            txt_address = (WLBTextViewParent) itemView.findViewById(R.id.txt_address);
            txt_distance = (WLBTextViewParent) itemView.findViewById(R.id.txt_distance);
            divide_person = itemView.findViewById(R.id.divide_person);
            lblimg_navigation = (LabelImageView) itemView.findViewById(R.id.lblimg_navigation);
            lblimg_mobile = (LabelImageView) itemView.findViewById(R.id.lblimg_mobile);
            // The icons and labels are set once per holder; bind then replaces the phone icon for
            // each row, so this light icon shows only until the first bind.
            lblimg_mobile.setImageDrawable( mContext.getDrawable(com.zalderex.R.mipmap.telphone_light));
            lblimg_mobile.setLabel("电话");
            lblimg_navigation.setImageDrawable( mContext.getDrawable(com.zalderex.R.mipmap.nav_map));
            lblimg_navigation.setLabel("导航");

            btnBillCount = itemView.findViewById(R.id.btnBillCount);
        }


        /**
         * Every view is set on each call, for both the shown and the hidden case, because holders
         * are recycled and would otherwise keep the state of an earlier row.
         */
        @Override
        protected void bindDataToViewHolder(VisitCtypeSelectModel.DetailBean data, int adapterPosition) {
            txt_fullname.setText(data.getFullname());
            txt_address.setText(data.getAddress());
            txt_address.setVisibility(StringUtils.isNullOrEmpty(data.getAddress())? View.GONE : View.VISIBLE);
            // The distance is always shown, with no check, behind a fixed prefix: a distance of
            // "1.2km" is displayed as "距离：1.2km".
            txt_distance.setText(String.format("距离：%s", data.getDistance()));
            // The divider and the person text are hidden together when isNullOrEmpty is true for
            // the person; the text is still set, so it holds "联系人：" plus that value even while
            // hidden.
            divide_person.setVisibility(StringUtils.isNullOrEmpty(data.getPerson())? View.GONE : View.VISIBLE);
            txt_person.setVisibility(StringUtils.isNullOrEmpty(data.getPerson())? View.GONE : View.VISIBLE);
            txt_person.setText(String.format("联系人：%s", data.getPerson()));

            // The icon and the label colour both follow whether a mobile number exists: a gray
            // icon with color_999999 when isNullOrEmpty is true, otherwise a light icon with
            // color_333333, in line with the early return in the click handler.
            lblimg_mobile.setImageDrawable(StringUtils.isNullOrEmpty(data.getMobile()) ? mContext.getDrawable(com.zalderex.R.mipmap.telphone_gray) : mContext.getDrawable(com.zalderex.R.mipmap.telphone_light));
            lblimg_mobile.getLabel().setTextColor(StringUtils.isNullOrEmpty(data.getMobile()) ? mContext.getResources().getColor(com.zalderex.R.color.color_999999) : mContext.getResources().getColor(com.zalderex.R.color.color_333333));

            // The listeners are replaced on every bind so the anonymous classes capture this row's
            // data; a recycled holder would otherwise act on the row it showed before.
            lblimg_navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation starts only from the passPermissons callback, using this row's
                    // latitude, longitude and address.
                    PermissionUtils.getInstance().checkPermissions((Activity) mContext, new String[]{Manifest.permission.GET_PACKAGE_SIZE,Manifest.permission.QUERY_ALL_PACKAGES} , new PermissionUtils.IPermissionsResult() {
                        @Override
                        public void passPermissons() {
                            NevigateDialog.goToNavigationSoftware(mContext, data.getLatitude(), data.getLongitude(), data.getAddress());
                        }
                    });
                }
            });
            lblimg_mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row with no number does nothing on click, which matches its gray icon.
                    if (StringUtils.isNullOrEmpty(data.getMobile())) {
                        return;
                    }

                    PermissionUtils.getInstance().checkPhoneStatePermissions((Activity) mContext, new PermissionUtils.IPermissionsResult() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void passPermissons() {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call; it runs only after passPermissons is called.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getMobile()));
                            mContext.startActivity(intent);
                        }
                    });

                }
            });
        }
    }
}
