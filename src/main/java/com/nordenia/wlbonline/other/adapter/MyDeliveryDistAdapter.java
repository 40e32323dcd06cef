/*
 * Binds delivery records to a load-more list: customer name, driver, licence plate, formatted
 * collected amount, receipt time, an optional comment and a horizontal strip of photos. For each
 * row with photos, a new photo adapter is built over the bean's picnames list. Tapping a photo
 * opens a full-screen image browser over all of that row's photo URLs, starting at the tapped one.
 */
package com.nordenia.wlbonline.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbimagebrowse.WLBImageBrowseActivity;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.model.MyDeliveryDistModel;

import java.util.ArrayList;

public class MyDeliveryDistAdapter extends LeptonLoadMoreAdapter<MyDeliveryDistModel.DetailBean> {
    private Context mContext;


    public MyDeliveryDistAdapter(Context context, LiteHttp mLiteHttp) {
        super(mLiteHttp);
        this.mContext = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_listitem_mydelivery_dist, parent, false);
        return new MyDeliveryDistViewHolder(view);
    }

    private class MyDeliveryDistViewHolder extends LeptonViewHolder<MyDeliveryDistModel.DetailBean> {
        /**
         * Replaced on every bind that has photos, so it always belongs to the bean currently shown
         * by this holder.
         */
        private MyDeliveryDistPhotosViewAdapter photosViewAdapter;

        private WLBTextViewParent txt_fullname;
        private WLBTextViewParent txt_driver;
        private WLBTextViewParent txt_licenceplate;
        private WLBTextViewParent txt_gatheringtotal;
        private WLBTextViewParent txt_recetime;
        private LinearLayout ll_comment;
        private WLBTextViewParent txt_comment;
        private RecyclerView recycler_photos;

        public MyDeliveryDistViewHolder(View view) {
            super(view);
            txt_fullname = view.findViewById(R.id.txt_fullname);
            txt_driver = view.findViewById(R.id.txt_driver);
            txt_licenceplate = view.findViewById(R.id.txt_licenceplate);
            txt_gatheringtotal = view.findViewById(R.id.txt_gatheringtotal);
            txt_recetime = view.findViewById(R.id.txt_recetime);
            ll_comment = view.findViewById(R.id.ll_comment);
            txt_comment = view.findViewById(R.id.txt_comment);
            recycler_photos = view.findViewById(R.id.recycler_photos);
        }

        @Override
        protected void bindDataToViewHolder(final MyDeliveryDistModel.DetailBean detailBean, int position) {
            txt_fullname.setText(detailBean.getFullname());
            txt_driver.setText(detailBean.getDriver());
            txt_licenceplate.setText(detailBean.getLicenceplate());
            // The collected amount is passed through FinanceTotalFormat before display.
            txt_gatheringtotal.setText(DecimalUtils.FinanceTotalFormat(detailBean.getGatheringtotal()));
            txt_recetime.setText(detailBean.getRecetime());
            txt_comment.setText(detailBean.getRececomment());
            // The comment block collapses when there is no receipt comment.
            ll_comment.setVisibility(StringUtils.isNullOrEmpty(detailBean.getRececomment()) ? View.GONE
                    : View.VISIBLE);

            // getPicnames must not be null, since size() is called on it directly. An empty list
            // hides the photo strip.
            recycler_photos.setVisibility(detailBean.getPicnames().size() == 0 ? View.GONE
                    : View.VISIBLE);

            if (detailBean.getPicnames().size() > 0) {
                // The layout manager and adapter are set up again on each bind, so a recycled
                // holder never keeps the previous row's photos.
                recycler_photos.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

                photosViewAdapter = new MyDeliveryDistPhotosViewAdapter(mContext, detailBean.getPicnames());
                recycler_photos.setAdapter(photosViewAdapter);

                if (photosViewAdapter != null) {
                    photosViewAdapter.setmOnItemClickListener(new MyDeliveryDistPhotosViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, Object object) {
                            // This position is the index of the tapped photo within the strip, not
                            // the row position passed to bindDataToViewHolder.
                            ArrayList<String> images = new ArrayList<>();
                            // URLs are gathered in list order, so the index of the tapped photo
                            // lines up with its URL in images.
                            for (MyDeliveryDistModel.PicnamesarrayBean model : detailBean.getPicnames()) {
                                images.add(model.getPicurl());
                            }
                            // Opens the browser at the tapped photo; the final true is passed
                            // through to WLBImageBrowseActivity.start as given.
                            WLBImageBrowseActivity.start(mContext, images, position, true);
                        }
                    });
                }
            }
        }
    }
}
