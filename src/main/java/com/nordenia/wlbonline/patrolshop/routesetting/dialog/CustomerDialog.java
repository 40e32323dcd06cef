/*
 * Shows a bottom sheet listing customers, each with a name, a photo, a distance from a base point
 * and a navigate button. The static instance method packs the customer list and the base latitude
 * and longitude into the dialog's arguments. initView reads them back into fields before wiring
 * the RecyclerView, so the dialog must be created through instance. When binding, the inner
 * adapter reads those fields to compute each customer's distance from the base point. Tapping the
 * navigate icon opens a NevigateDialog for that customer's coordinates.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBLog;
import com.nordenia.wlbcore.view.wlbdialog.BaseDialog;
import com.nordenia.wlbcore.view.wlbdialog.NevigateDialog;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.routesetting.model.CustomerLocationDetail;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CustomerDialog extends BaseDialog {
    /**
     * These Bundle keys are shared by instance, which writes the arguments, and initView, which
     * reads them.
     */
    public static final String DETAIL = "detail";
    public static final String LATITUDE = "latitude";
    public static final String LONGTITUDE = "longtitude";
    private List<CustomerLocationDetail.DetailBean> mDatas;
    private RecyclerView mRecyclerView;
    private CustomerAdapter mCustomerAdapter;
    private double mBaseLatitude;
    private double mBaseLongtitude;

    public static CustomerDialog instance(ArrayList<CustomerLocationDetail.DetailBean> datas, double baseLatitude, double baseLongtitude) {
        CustomerDialog dialog = new CustomerDialog();
        Bundle args = new Bundle();
        // The parameter is an ArrayList because putSerializable needs a Serializable, which the
        // plain List type of the field does not guarantee.
        args.putSerializable(DETAIL, datas);
        args.putDouble(LATITUDE,baseLatitude);
        args.putDouble(LONGTITUDE,baseLongtitude);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_customer;
    }


    @Override
    public void initView(View view) {
        // Width, height and bottom placement are set through inherited BaseDialog helpers before
        // the content is filled.
        width(ViewGroup.LayoutParams.MATCH_PARENT);
        height(280);
        showBottom(true);

        // This is an unchecked cast back to the list stored by instance. getArguments is non-null
        // only when the dialog was made through instance.
        mDatas = (List<CustomerLocationDetail.DetailBean>) getArguments().getSerializable(DETAIL);
        mBaseLatitude = getArguments().getDouble(LATITUDE);
        mBaseLongtitude = getArguments().getDouble(LONGTITUDE);

        mRecyclerView = view.findViewById(R.id.myRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCustomerAdapter = new CustomerAdapter();
        mRecyclerView.setAdapter(mCustomerAdapter);
    }


    public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder> {

        @Override
        public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_dialog, parent, false);
            return new CustomerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CustomerViewHolder holder, int position) {
            Object data = mDatas.get(position);
            holder.bindDataToView((CustomerLocationDetail.DetailBean) data);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so onBindViewHolder is never called and can index
            // mDatas directly.
            if (mDatas != null)
                return mDatas.size();
            else
                return 0;
        }

        public class CustomerViewHolder extends RecyclerView.ViewHolder {
            private TextView mTxtName;
            private TextView mTxtDistance;
            private ImageView mImg;
            private ImageView mImgNavigator;

            public CustomerViewHolder(View view) {
                super(view);
                mTxtName = view.findViewById(R.id.txt_name);
                mTxtDistance = view.findViewById(R.id.txt_distance);
                mImg = view.findViewById(R.id.img);
                mImgNavigator = view.findViewById(R.id.img_navigate);
            }

            public void bindDataToView(final CustomerLocationDetail.DetailBean customerDatas) {
                mTxtName.setText(customerDatas.getCfullname());
                // Customer coordinates come as strings parsed with Double.valueOf, so each
                // customer needs a numeric latitude and longitude. The distance is in metres,
                // measured from the base point read in initView.
                double distance = DistanceUtil.getDistance(new LatLng(mBaseLatitude, mBaseLongtitude), new LatLng(Double.valueOf(customerDatas.getLatitude()), Double.valueOf(customerDatas.getLongitude())));
                WLBLog.d("CustomerDialog","distance:"+distance);
                DecimalFormat df = new DecimalFormat("0.00");
                // Below 1000 the value is shown in metres; otherwise it is divided by 1000 and
                // shown in kilometres, both with two decimals. For example, 850.5 shows 850.50
                // metres and 2500 shows 2.50 kilometres.
                if (distance < 1000) {
                    mTxtDistance.setText("距您 " + df.format(distance) + " 米");
                } else {
                    mTxtDistance.setText("距您 " + df.format(distance / 1000) + " 公里");
                }
                // The photo is loaded with caching off, so every bind fetches it again; only a
                // placeholder is set, with no separate error image.
                Glide.with(itemView.getContext())
                        .load(customerDatas.getImgurl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.image_placeholder_noimage)
                        .into(mImg);

                // The listener is replaced on every bind, so a recycled row navigates to the
                // customer it currently shows.
                mImgNavigator.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is shown through the host's fragment manager, so the dialog's
                        // context must be an ActivitySupportParent for this cast to succeed.
                        NevigateDialog.instance(getContext(),customerDatas.getLatitude(),customerDatas.getLongitude(),"")
                                .show(((ActivitySupportParent)getContext()).getSupportFragmentManager());
                    }
                });
            }
        }
    }
}
