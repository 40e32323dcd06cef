/*
 * Shows a pageable list of customers for delivery, one card each, with name, address, distance,
 * contact, a bill-count badge, and phone and navigation buttons. The holder sets the default icons
 * and labels once in its constructor. Each bind then fills in the text and switches the phone icon
 * and label colour between grey and normal depending on whether a mobile number exists. Both
 * buttons cast the adapter's Context to Activity for permission checks, so the adapter must be
 * built with an Activity.
 */
package com.nordenia.wlbonline.other.adapter;

import android.Manifest;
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
import com.nordenia.wlbonline.other.model.MyDeliveryCtypeSelectModel;

public class MyDeliveryCtypeSelectAdapter extends LeptonLoadMoreAdapter<MyDeliveryCtypeSelectModel.DetailBean> {

    private Context mContext;

    public MyDeliveryCtypeSelectAdapter(Context context, LiteHttp mLiteHttp) {
        super(mLiteHttp);
        this.mContext = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_mydelivery_ctype_list, parent, false);
        return new MyDeliveryCtypeSelectViewHolder(view);
    }

    private class MyDeliveryCtypeSelectViewHolder extends LeptonViewHolder<MyDeliveryCtypeSelectModel.DetailBean> {
        private WLBTextViewParent txt_person;
        private WLBTextViewParent txt_fullname;
        private WLBTextViewParent txt_address;
        private WLBTextViewParent txt_distance;
        private View divide_person;
        private LabelImageView lblimg_navigation;
        private LabelImageView lblimg_mobile;
        private WLBButtonParent btnBillCount;


        public MyDeliveryCtypeSelectViewHolder(View view) {
            super(view);

            txt_person = view.findViewById(R.id.txt_person);
            txt_fullname = view.findViewById(R.id.txt_fullname);
            txt_address = view.findViewById(R.id.txt_address);
            txt_distance = view.findViewById(R.id.txt_distance);
            divide_person = view.findViewById(R.id.divide_person);
            lblimg_navigation = view.findViewById(R.id.lblimg_navigation);
            lblimg_mobile = view.findViewById(R.id.lblimg_mobile);

            // The light phone icon set here is only a default; every bind replaces it based on
            // whether the row has a mobile number.
            lblimg_mobile.setImageDrawable(mContext.getDrawable(com.zalderex.R.mipmap.telphone_light));
            lblimg_mobile.setLabel("电话");

            lblimg_navigation.setImageDrawable(mContext.getDrawable(com.zalderex.R.mipmap.nav_map));
            lblimg_navigation.setLabel("导航");
            btnBillCount = view.findViewById(R.id.btnBillCount);

        }

        @Override
        protected void bindDataToViewHolder(final MyDeliveryCtypeSelectModel.DetailBean detailBean, int position) {
            // The badge is capped so it stays short; for example, 150 bills shows "99+" and 42
            // shows "42".
            if (detailBean.getBillcount() > 99) {
                btnBillCount.setText("99+");
            } else {
                btnBillCount.setText(String.valueOf(detailBean.getBillcount()));
            }
            txt_fullname.setText(detailBean.getFullname());
            txt_address.setText(detailBean.getAddress());

            txt_address.setVisibility(StringUtils.isNullOrEmpty(detailBean.getAddress()) ? View.GONE : View.VISIBLE);

            txt_distance.setText(String.format("距离：%s", detailBean.getDistance()));

            // The divider and the contact line hide together when there is no contact person. The
            // contact text is still set, so a visible row always reads "联系人：" followed by the
            // name.
            divide_person.setVisibility(StringUtils.isNullOrEmpty(detailBean.getPerson()) ? View.GONE : View.VISIBLE);

            txt_person.setVisibility(StringUtils.isNullOrEmpty(detailBean.getPerson()) ? View.GONE : View.VISIBLE);

            txt_person.setText(String.format("联系人：%s",detailBean.getPerson()));

            // Without a mobile number, the icon turns grey and the label uses the lighter colour
            // 999999. With one, it gets the light icon and colour 333333, hinting whether dialling
            // will do anything.
            lblimg_mobile.setImageDrawable(StringUtils.isNullOrEmpty(detailBean.getMobile()) ? mContext.getDrawable(com.zalderex.R.mipmap.telphone_gray)
                    : mContext.getDrawable(com.zalderex.R.mipmap.telphone_light));

            //拨打电话label颜色
            lblimg_mobile.getLabel().setTextColor(StringUtils.isNullOrEmpty(detailBean.getMobile()) ?
                    mContext.getResources().getColor(com.zalderex.R.color.color_999999)
                    : mContext.getResources().getColor(com.zalderex.R.color.color_333333));

            lblimg_navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigation opens only from the passPermissons callback, after
                    // PermissionUtils has checked these two permissions. If the check does not
                    // pass, the click does nothing here.
                    String[] permission = new String[]{Manifest.permission.GET_PACKAGE_SIZE, Manifest.permission.QUERY_ALL_PACKAGES};
                    PermissionUtils.getInstance().checkPermissions((Activity) mContext, permission, new PermissionUtils.IPermissionsResult() {
                        @Override
                        public void passPermissons() {
                            // The row's latitude, longitude and address are passed to the
                            // navigation dialog helper.
                            NevigateDialog.goToNavigationSoftware(mContext
                                    , detailBean.getLatitude()
                                    , detailBean.getLongitude()
                                    , detailBean.getAddress()
                            );
                        }
                    });

                }
            });

            lblimg_mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows without a number ignore the tap, matching the grey icon set during
                    // binding.
                    if (StringUtils.isNullOrEmpty(detailBean.getMobile())) {
                        return;
                    }
                    PermissionUtils.getInstance().checkPhoneStatePermissions((Activity) mContext, new PermissionUtils.IPermissionsResult() {
                        @Override
                        public void passPermissons() {
                            // ACTION_DIAL opens the dialer with the number filled in rather than
                            // placing the call, and the tel: URI is built directly from the stored
                            // mobile string.
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + detailBean.getMobile()));
                            mContext.startActivity(intent);
                        }
                    });
                }
            });
        }
    }
}
