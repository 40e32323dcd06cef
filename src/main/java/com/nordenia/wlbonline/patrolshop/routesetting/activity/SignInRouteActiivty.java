/*
 * Shows one day's store-visit sign-in trail for a list of staff, either as numbered markers joined
 * by lines on a Baidu map or as a list of stops. getDate posts the chosen date to the
 * patrolshoptrail method and stores the parsed SignInRouteDetail. The person list, the stop list
 * and the map all read that shared object and the shared index mChooseWhich. Choosing a person,
 * loading a date or toggling back to the map calls remove() before showLines(), so the overlays of
 * the earlier selection come off first. mapOrList decides whether a person tap redraws the map or
 * refills the stop list.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.CalendarHeaderView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.routesetting.model.SignInRouteDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

@BaiduStatistics("轨迹查询")
public class SignInRouteActiivty extends LocationBaseActivity {

    private RecyclerView mRecyclerView;
    /**
     * Holder of the person row drawn as selected. onBindViewHolder sets it for the row at
     * mChooseWhich, and the row click handler uses it to clear that row's highlight before
     * highlighting the tapped row.
     */
    private RecyclerView.ViewHolder mChoosedViewHolder;
    /**
     * Last parsed server reply. It is null before the first reply and after clearRoute, and
     * PersonAdapter then reports zero rows.
     */
    private SignInRouteDetail mSignInRouteDetail;
    private PersonAdapter mPersonAdapter;
    private ContentAdapter mContentAdapter;
    private CalendarHeaderView mCalendarHeaderView;
    private RecyclerView mRecyclerViewContent;
    /**
     * Index into getDetail() of the person whose trail is shown. Each successful load and
     * clearRoute reset it to 0, so the first person is selected.
     */
    private int mChooseWhich = 0;
    /**
     * True while the map is visible and the stop list hidden, false for the reverse.
     */
    private boolean mapOrList = true;//地图或行程

    /**
     * Overlays returned by addSortMarker and addLine in showLines, kept here so remove() can take
     * them off the map before the next draw.
     */
    private List<Marker> mMarkers = new ArrayList<Marker>();
    private List<Polyline> mLines = new ArrayList<Polyline>();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_signin_route, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the item_change entry is handled here; every item, including this one, still goes
        // on to the superclass.
        if (item.getItemId() == R.id.item_change) {
            switchitem(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("签到轨迹");
        getActionBar().setDisplayHomeAsUpEnabled(true);
        initLocationAndStart();
        mCalendarHeaderView = (CalendarHeaderView) findViewById(R.id.canlendarView);
        // Any open marker pop-up is hidden before reloading, because the markers it belongs to are
        // about to be replaced.
        mCalendarHeaderView.setOnDateChoosedListnener(new CalendarHeaderView.OnDateChoosedListnener() {
            @Override
            public void onDateChoosed(String date) {
                mBaiduMap.hideInfoWindow();
                getDate(date);
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPersonAdapter = new PersonAdapter();
        mRecyclerView.setAdapter(mPersonAdapter);
        mRecyclerViewContent = (RecyclerView) findViewById(R.id.recycler_content);
        mContentAdapter = new ContentAdapter();
        mRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewContent.setAdapter(mContentAdapter);

        // Loads today's trail on start, formatting the device date as yyyy-MM-dd for the request.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        getDate(simpleDateFormat.format(new Date()));
    }

    /**
     * Toggles between map and list. Going to the list fills ContentAdapter with the selected
     * person's stops, and the size check guards against a detail list shorter than mChooseWhich.
     * Going back to the map redraws the overlays, because person taps made while the list was
     * showing only refilled the list.
     */
    private void switchitem(MenuItem item) {
        if (mapOrList) {
            mapOrList = false;
            getMapView().setVisibility(View.GONE);
            mRecyclerViewContent.setVisibility(View.VISIBLE);
            // The title names the view that the next tap will switch to.
            item.setTitle("地图");
            if (mSignInRouteDetail != null && mSignInRouteDetail.getDetail() != null && mSignInRouteDetail.getDetail().size() > mChooseWhich) {
                mContentAdapter.setSource(mSignInRouteDetail.getDetail().get(mChooseWhich).getCtypelist());
            } else {
                mContentAdapter.setSource(null);
            }
            mContentAdapter.notifyDataSetChanged();
            mBaiduMap.hideInfoWindow();
        } else {
            mapOrList = true;
            getMapView().setVisibility(View.VISIBLE);
            mRecyclerViewContent.setVisibility(View.GONE);
            item.setTitle("行程");
            remove();
            showLines();
            mBaiduMap.hideInfoWindow();
        }
    }

    /**
     * Takes every stored marker and line off the map and empties both lists, so showLines starts
     * from no overlays and nothing is removed twice.
     */
    private void remove() {
        for (Marker marker : mMarkers) {
            if (marker != null) {
                marker.remove();
            }
        }
        mMarkers.clear();
        for (Polyline poly : mLines) {
            if (poly != null) {
                poly.remove();
            }
        }
        mLines.clear();
    }

    /**
     * Drops the loaded data and empties the person list, the stop list and the map.
     */
    private void clearRoute() {
        // Resetting the index to 0 keeps later reads through mChooseWhich within range of whatever
        // data arrives next.
        mSignInRouteDetail = null;
        mChoosedViewHolder = null;
        mChooseWhich = 0;
        mPersonAdapter.notifyDataSetChanged();
        remove();
        mContentAdapter.setSource(null);
        mContentAdapter.notifyDataSetChanged();
    }

    /**
     * Posts the date as a JSON parameter to the ERP method patrolshoptrail. On success with a
     * detail list, it selects the first person, rebinds the person list, redraws the map and fills
     * the stop list with that person's stops, whichever view is showing. A null reply, a null
     * detail list or a request error goes through clearRoute instead.
     */
    private void getDate(final String date) {
        LiteHttp.with(this)
                .erpServer()
                .method("patrolshoptrail")
                .jsonParam("date", date)
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int httpStatusCode, String msg, String ReturnData, JSONObject ReturnJson) {
                        Gson gson = new Gson();
                        mSignInRouteDetail = gson.fromJson(ReturnData, SignInRouteDetail.class);
                        if (mSignInRouteDetail != null && mSignInRouteDetail.getDetail() != null) {
                            // The person rows are about to be rebound, and onBindViewHolder sets
                            // the holder again for row 0.
                            mChoosedViewHolder = null;
                            mChooseWhich = 0;
                            mPersonAdapter.notifyDataSetChanged();
                            remove();
                            showLines();
                            // An empty detail list leaves no person to show, so the stop list is
                            // emptied rather than read at index 0.
                            if (mSignInRouteDetail.getDetail().size() > 0) {
                                mContentAdapter.setSource(mSignInRouteDetail.getDetail().get(mChooseWhich).getCtypelist());
                                mContentAdapter.notifyDataSetChanged();
                            } else {
                                mContentAdapter.setSource(null);
                                mContentAdapter.notifyDataSetChanged();
                            }
                        } else {
                            clearRoute();
                        }
                    }

                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        clearRoute();
                    }
                }).post();
    }

    @Override
    protected MapView getMapView() {
        // Looked up by id on each call rather than cached in a field.
        return (MapView) findViewById(R.id.mapview);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_signin_route;
    }

    /**
     * Draws the selected person's stops. With two or more stops, each stop whose latitude and
     * longitude are both non-empty gets a marker numbered by its position in the full list. A line
     * joins two neighbouring stops only when both have coordinates. For example, three stops where
     * the second lacks coordinates give markers 1 and 3 and no lines, since neither pair 1–2 nor
     * 2–3 qualifies.
     */
    private void showLines() {
        if (mSignInRouteDetail != null && mSignInRouteDetail.getDetail() != null && mSignInRouteDetail.getDetail().size() > mChooseWhich) {
            SignInRouteDetail.DetailBean detailBean = mSignInRouteDetail.getDetail().get(mChooseWhich);
            if (detailBean.getCtypelist().size() > 1) {
                for (int i = 0; i < detailBean.getCtypelist().size(); i++) {
                    SignInRouteDetail.DetailBean.CtypelistBean ctypelistBean = detailBean.getCtypelist().get(i);
                    if (ctypelistBean.getLatitude() != null && !ctypelistBean.getLatitude().equals("") && ctypelistBean.getLongitude() != null && !ctypelistBean.getLongitude().equals("")) {
                        // Pop-up text for the marker: customer name, arrival time, leaving time,
                        // stay in minutes and sign-in address, one per line.
                        String info = ctypelistBean.getCfullname()
                                + "\n到店：" + ctypelistBean.getArrivedate()
                                + "\n离店：" + ctypelistBean.getLeavedate()
                                + "\n停留：" + ctypelistBean.getStopdate() + "分钟"
                                + "\n签到：" + ctypelistBean.getAddress();
                        // i + 1 is used rather than a running count, so marker numbers match the
                        // row numbers ContentViewHolder shows for the same list.
                        mMarkers.add(addSortMarker(ctypelistBean.getLatitude(), ctypelistBean.getLongitude(), i + 1, info));
                    }
                }

                // Second pass: lines link only adjacent entries, never skipping over a stop
                // without coordinates.
                for (int i = 0; i < detailBean.getCtypelist().size(); i++) {
                    SignInRouteDetail.DetailBean.CtypelistBean ctypelistBean = detailBean.getCtypelist().get(i);
                    if (ctypelistBean.getLatitude() != null && !ctypelistBean.getLatitude().equals("") && ctypelistBean.getLongitude() != null && !ctypelistBean.getLongitude().equals("")) {
                        if (i + 1 < detailBean.getCtypelist().size()) {
                            SignInRouteDetail.DetailBean.CtypelistBean nextCtypelist = detailBean.getCtypelist().get(i + 1);
                            if (nextCtypelist.getLatitude() != null && !nextCtypelist.getLatitude().equals("") && nextCtypelist.getLongitude() != null && !nextCtypelist.getLongitude().equals("")) {
                                mLines.add(addLine(ctypelistBean.getLatitude(), ctypelistBean.getLongitude(), nextCtypelist.getLatitude(), nextCtypelist.getLongitude()));
                            }
                        }
                    }
                }
            } else if (detailBean.getCtypelist().size() == 1) {
                // A single stop gets marker 1 and no line. An empty stop list draws nothing.
                SignInRouteDetail.DetailBean.CtypelistBean ctypelistBean = detailBean.getCtypelist().get(0);
                String info = ctypelistBean.getCfullname()
                        + "\n到店：" + ctypelistBean.getArrivedate()
                        + "\n离店：" + ctypelistBean.getLeavedate()
                        + "\n停留：" + ctypelistBean.getStopdate() + "分钟"
                        + "\n签到：" + ctypelistBean.getAddress();
                if (ctypelistBean.getLatitude() != null && !ctypelistBean.getLatitude().equals("") && ctypelistBean.getLongitude() != null && !ctypelistBean.getLongitude().equals("")) {
                    mMarkers.add(addSortMarker(ctypelistBean.getLatitude(), ctypelistBean.getLongitude(), 1, info));
                }
            }
        }
    }

    /**
     * One row per person in the loaded detail list, showing name, visit count and distance. The
     * row at mChooseWhich is drawn grey, and tapping a row moves the selection there.
     */
    public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.PersonViewHolder> {

        @Override
        public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signin_person, parent, false);
            return new PersonViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final PersonViewHolder holder, final int position) {
            SignInRouteDetail.DetailBean detailBean = mSignInRouteDetail.getDetail().get(position);
            holder.bindDataToView(detailBean);
            if (position == mChooseWhich) {
                mChoosedViewHolder = holder;
                holder.itemView.setBackgroundColor(getResources().getColor(com.zalderex.R.color.color_DCDCDC));
            } else {
                holder.itemView.setBackgroundColor(getResources().getColor(com.zalderex.R.color.white));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previous highlight is cleared through the stored holder, and the tapped
                    // row's holder then becomes the stored one.
                    mChoosedViewHolder.itemView.setBackgroundColor(getResources().getColor(com.zalderex.R.color.white));
                    mChoosedViewHolder = holder;
                    holder.itemView.setBackgroundColor(getResources().getColor(com.zalderex.R.color.color_DCDCDC));
                    // position is the value captured when this row was bound, and it becomes the
                    // index that showLines and the stop list read.
                    mChooseWhich = position;
                    // In map mode the trail is redrawn at once. In list mode only the stop list is
                    // refilled, and the map is redrawn when switchitem returns to it.
                    if (mapOrList) {
                        remove();
                        showLines();
                        mBaiduMap.hideInfoWindow();
                    } else {
                        mContentAdapter.setSource(mSignInRouteDetail.getDetail().get(mChooseWhich).getCtypelist());
                        mContentAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows while there is no data, so onBindViewHolder is not asked to read a null
            // detail list.
            return mSignInRouteDetail == null || mSignInRouteDetail.getDetail() == null ? 0 : mSignInRouteDetail.getDetail().size();
        }

        public class PersonViewHolder extends RecyclerView.ViewHolder {
            private TextView mTxtName, mTxtTimes, mTxtDistance;

            public PersonViewHolder(View itemView) {
                super(itemView);
                mTxtName = (TextView) itemView.findViewById(R.id.txt_name);
                mTxtTimes = (TextView) itemView.findViewById(R.id.txt_times);
                mTxtDistance = (TextView) itemView.findViewById(R.id.txt_distance);
            }

            public void bindDataToView(SignInRouteDetail.DetailBean detailBean) {
                mTxtName.setText(detailBean.getOperatorname());
                // The visit count and distance get unit suffixes appended to the raw values.
                mTxtTimes.setText(detailBean.getFrequency() + "次");
                mTxtDistance.setText(detailBean.getKilometre() + "公里");
            }
        }
    }

    /**
     * Lists one person's stops. setSource only swaps the list reference, so every caller follows
     * it with notifyDataSetChanged.
     */
    public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {
        /**
         * May be null, which getItemCount treats as an empty list.
         */
        private List<SignInRouteDetail.DetailBean.CtypelistBean> data;

        public void setSource(List<SignInRouteDetail.DetailBean.CtypelistBean> data) {
            this.data = data;
        }

        @Override
        public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_in, parent, false);
            return new ContentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ContentViewHolder holder, int position) {
            holder.bindDataToView(data.get(position), position);
        }

        @Override
        public int getItemCount() {
            if (data != null) {
                return data.size();
            }
            return 0;
        }

        public class ContentViewHolder extends RecyclerView.ViewHolder {
            private TextView mTxtNum, mTxtTimeStart, mTxtTimeEnd, mTxtStayTime, mTxtCustomer, mTxtAddress;

            public ContentViewHolder(View itemView) {
                super(itemView);
                mTxtNum = (TextView) itemView.findViewById(R.id.txt_num);
                mTxtTimeStart = (TextView) itemView.findViewById(R.id.txt_time_start);
                mTxtTimeEnd = (TextView) itemView.findViewById(R.id.txt_time_end);
                mTxtStayTime = (TextView) itemView.findViewById(R.id.txt_stay_time);
                mTxtCustomer = (TextView) itemView.findViewById(R.id.txt_name_customer);
                mTxtAddress = (TextView) itemView.findViewById(R.id.txt_address);
            }

            public void bindDataToView(SignInRouteDetail.DetailBean.CtypelistBean bean, int position) {
                mTxtTimeStart.setText(bean.getArrivedate());
                mTxtTimeEnd.setText(bean.getLeavedate());
                mTxtCustomer.setText(bean.getCfullname());
                mTxtStayTime.setText("停留" + bean.getStopdate() + "分钟");
                mTxtAddress.setText(bean.getAddress());
                // Stop numbers are 1-based, matching the i + 1 marker numbers in showLines.
                mTxtNum.setText((position + 1) + "");
            }
        }
    }
}
