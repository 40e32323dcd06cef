/*
 * Shows where operators signed in on a chosen day. getDate posts the date to server method
 * patrolshoptrail and parses the reply into mSignInRouteDetail, whose detail entries are the
 * operators in the top list; the entry at mChooseWhich is the selected one. For that operator the
 * screen either draws numbered markers and connecting lines on the Baidu map or lists its stops in
 * a second list, and the menu item switches between the two through mapOrList. Each reload or new
 * selection first takes the old overlays off through remove(), which relies on mMarkers and mLines
 * holding every overlay that showLines added.
 */
package com.nordenia.business.patrolshop.routesetting.activity;

import com.nordenia.wlbonline.patrolshop.routesetting.activity.LocationBaseActivity;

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
import com.nordenia.wlbonline.patrolshop.routesetting.model.SignInRouteDetail;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.view.CalendarHeaderView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class SignInRouteActiivty extends LocationBaseActivity {

    private CalendarHeaderView mCalendarHeaderView;
    private RecyclerView mRecyclerView;
    private PersonAdapter mPersonAdapter;
    private SignInRouteDetail mSignInRouteDetail;
    /**
     * Row currently highlighted; the click handler resets its background before highlighting the
     * clicked row. It is set whenever the selected position is bound.
     */
    private RecyclerView.ViewHolder mChoosedViewHolder;
    /**
     * Index into the detail list of the selected operator; every successful load resets it to 0,
     * so the first operator is selected.
     */
    private int mChooseWhich = 0;
    /**
     * True while the map is shown, false while the stop list is shown.
     */
    private boolean mapOrList =true;
    private RecyclerView mRecyclerViewContent;
    private ContentAdapter mContentAdapter;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_signin_route, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId()==R.id.item_change){
          // The item is passed along so switchitem can retitle it with the mode that the next tap
          // switches to.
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
        mCalendarHeaderView.setOnDateChoosedListnener(new CalendarHeaderView.OnDateChoosedListnener() {
            @Override
            public void onDateChoosed(String date) {
                // A popup left open from the previous day's markers would otherwise stay over the
                // new data.
                mBaiduMap.hideInfoWindow();
                getDate(date);

            }
        });

        mRecyclerView = findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPersonAdapter = new PersonAdapter();
        mRecyclerView.setAdapter(mPersonAdapter);

        mRecyclerViewContent = findViewById(R.id.recycler_content);
        mContentAdapter = new ContentAdapter();
        mRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewContent.setAdapter(mContentAdapter);

        // Loads today's trail on opening, with the date written as year, month and day joined by
        // dashes.
        SimpleDateFormat format  = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(new Date());
        getDate(time);


    }

    private void  switchitem(MenuItem item){

        if(mapOrList){
            mapOrList = false;
            getMapView().setVisibility(View.GONE);
            mRecyclerViewContent.setVisibility(View.VISIBLE);
            item.setTitle("地图");
            // The stop list is refilled from the current selection on each switch, because
            // selections made while the map was shown redrew only the map; the checks cover no
            // data yet or too few operators, which leaves the list empty.
            if(mSignInRouteDetail
                    != null&&mSignInRouteDetail.getDetail()!=null&&mSignInRouteDetail.getDetail().size()>mChooseWhich) {
                mContentAdapter.setSource(mSignInRouteDetail.getDetail().get(mChooseWhich).getCtypelist());
            }
            else {
                mContentAdapter.setSource(null);
            }
            mContentAdapter.notifyDataSetChanged();
            mBaiduMap.hideInfoWindow();

        }
        else {
            mapOrList =true;
            getMapView().setVisibility(View.VISIBLE);
            mRecyclerViewContent.setVisibility(View.GONE);
            item.setTitle("行程");
            // Redraws from scratch because selections made in list mode updated only the stop
            // list, not the map.
            remove();
            showLines();
            mBaiduMap.hideInfoWindow();

        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_signin_route;
    }

    /**
     * Takes every tracked marker and line off the map and empties both lists, so the next
     * showLines starts from an empty map instead of drawing on top of the old overlays.
     */
    private void remove(){
        for(Marker marker : mMarkers){
            if(marker!=null) {
                marker.remove();
            }
        }
        mMarkers.clear();
        for(Polyline polyline : mLines){
            if(polyline != null)  {
                polyline.remove();
            }
        }
        mLines.clear();
    }

    /**
     * Drops the loaded data and empties the operator list, the stop list and the map.
     */
    private void clearRoute(){
        mSignInRouteDetail = null;
        mChoosedViewHolder = null;
        mChooseWhich = 0;
        // mSignInRouteDetail is already null here, so getItemCount returns 0 and the operator list
        // empties.
        mPersonAdapter.notifyDataSetChanged();
        remove();
        mContentAdapter.setSource(null);
        mContentAdapter.notifyDataSetChanged();
    }


    private void getDate(String date) {
        LiteHttp.with(this).erpServer().method("patrolshoptrail")
                .jsonParam("date",date)
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int i, String s, String s1, JSONObject jsonObject) {
                        // The third string argument is parsed; a null result or a missing detail
                        // list goes to clearRoute instead.
                        mSignInRouteDetail = new Gson().fromJson(s1, SignInRouteDetail.class);
                        if(mSignInRouteDetail!=null&&mSignInRouteDetail.getDetail()!=null) {
                            // The selection goes back to the first operator before the list
                            // refresh, so onBindViewHolder highlights row 0 and sets
                            // mChoosedViewHolder again.
                            mChoosedViewHolder = null;
                            mChooseWhich = 0;
                            mPersonAdapter.notifyDataSetChanged();
                            remove();
                            showLines();

                            // An empty operator list leaves nothing for the stop list, and
                            // checking the size first keeps get(mChooseWhich) from running on it.
                            if(mSignInRouteDetail.getDetail().size()>0){
                                mContentAdapter.setSource(mSignInRouteDetail.getDetail().get(mChooseWhich).getCtypelist());
                                mContentAdapter.notifyDataSetChanged();
                            }
                            else {
                                mContentAdapter.setSource(null);
                                mContentAdapter.notifyDataSetChanged();
                            }
                        }
                        else {
                            clearRoute();
                        }

                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On a failed request the data from the previous day is dropped, so the
                        // screen does not show it under the new date.
                        e.printStackTrace();
                        clearRoute();
                    }
                })
        .post();
    }

    /**
     * Every overlay that showLines adds is kept here; remove() can only take off overlays that are
     * in these lists.
     */
    private List<Marker> mMarkers = new ArrayList<>();
    private List<Polyline> mLines = new ArrayList<>();


    @Override
    protected MapView getMapView() {
        // Looked up on every call rather than stored in a field.
        return findViewById(R.id.mapview);
    }

    private void showLines(){
        if(mSignInRouteDetail != null && mSignInRouteDetail.getDetail() != null
                && mSignInRouteDetail.getDetail().size()>mChooseWhich) {
            SignInRouteDetail.DetailBean tarbean = mSignInRouteDetail.getDetail().get(mChooseWhich);
            // Marker labels follow list position, not a running count: if only stops 1 and 3 have
            // coordinates, the markers read 1 and 3, matching the numbers in the stop list.
            if(tarbean.getCtypelist().size()>1) {
                for (int i = 0; i < tarbean.getCtypelist().size(); i++) {
                    SignInRouteDetail.DetailBean.CtypelistBean bean = tarbean.getCtypelist().get(i);
                    if (bean.getLatitude() != null && !bean.getLatitude().equals("") && bean.getLongitude() != null && !bean.getLongitude().equals("")) {
                        // Popup text passed with the marker: customer name, arrival, departure,
                        // stay in minutes and sign-in address, one per line.
                        String app = bean.getCfullname() + "\n到店：" + bean.getArrivedate() + "\n离店："
                                + bean.getLeavedate() + "\n停留：" + bean.getStopdate() + "分钟" + "\n签到：" + bean.getAddress();

                        mMarkers.add(addSortMarker(bean.getLatitude(), bean.getLongitude(), i + 1, app));
                    }
                }
            }
            else if(tarbean.getCtypelist().size()==1){
                SignInRouteDetail.DetailBean.CtypelistBean bean = tarbean.getCtypelist().get(0);
                String app = bean.getCfullname() + "\n到店：" + bean.getArrivedate() + "\n离店："
                        + bean.getLeavedate() + "\n停留：" + bean.getStopdate() + "分钟" + "\n签到：" + bean.getAddress();
                if (bean.getLatitude() != null && !bean.getLatitude().equals("") && bean.getLongitude() != null && !bean.getLongitude().equals("")) {
                    mMarkers.add(addSortMarker(bean.getLatitude(), bean.getLongitude(), 1, app));
                }
            }


            // connect each pair of consecutive points that both have coordinates
            for (int i = 0; i < tarbean.getCtypelist().size(); i++) {
                // Example: with stops A, B, C and D where only B lacks coordinates, i=0 skips
                // because B lacks them, i=1 skips B itself, i=2 draws C to D and i=3 has no next
                // stop, so A stays unconnected.
                SignInRouteDetail.DetailBean.CtypelistBean bean = tarbean.getCtypelist().get(i);
                if (!(bean.getLatitude() != null && !bean.getLatitude().equals("") && bean.getLongitude() != null && !bean.getLongitude().equals("")))
                    continue;

                if (!(i + 1 < tarbean.getCtypelist().size())) continue;
                bean = tarbean.getCtypelist().get(i + 1);
                if (!(bean.getLatitude() != null && !bean.getLatitude().equals("") && bean.getLongitude() != null && !bean.getLongitude().equals("")))
                    continue;
                mLines.add(addLine(tarbean.getCtypelist().get(i).getLatitude(), tarbean.getCtypelist().get(i).getLongitude(),
                        tarbean.getCtypelist().get(i + 1).getLatitude(), tarbean.getCtypelist().get(i + 1).getLongitude()));
            }
        }

    }



    public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.PersonViewHolder> {
        @Override
        public PersonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_signin_person,viewGroup,false);
            return new PersonViewHolder(v);
        }

        @Override
        public void onBindViewHolder(PersonViewHolder personViewHolder, int i) {
            // This runs only while getItemCount is above zero, so mSignInRouteDetail and its
            // detail list are set here.
            personViewHolder.bindDataToView(mSignInRouteDetail.getDetail().get(i));
            // Binding the selected position records its holder, so after a reload resets
            // mChooseWhich the highlight follows row 0.
            if(i == mChooseWhich){
                mChoosedViewHolder = personViewHolder;
                personViewHolder.itemView.setBackgroundColor(getResources().getColor(com.zalderex.R.color.color_DCDCDC));
            }
            else {
                personViewHolder.itemView.setBackgroundColor(getResources().getColor(com.zalderex.R.color.white));
            }
            personViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mChoosedViewHolder comes from binding the row at mChooseWhich; clearing its
                    // grey first leaves only one row highlighted.
                    mChoosedViewHolder.itemView.setBackgroundColor(getResources().getColor(com.zalderex.R.color.white));
                    mChoosedViewHolder = personViewHolder;
                    personViewHolder.itemView.setBackgroundColor(getResources().getColor(com.zalderex.R.color.color_DCDCDC));
                    // i is the position captured at bind time. In map mode the map is redrawn for
                    // it; in list mode only the stop list changes, and switchitem brings the other
                    // view up to date later.
                    mChooseWhich = i;
                    if(mapOrList) {
                        remove();
                        showLines();
                        mBaiduMap.hideInfoWindow();
                    }
                    else {

                        mContentAdapter.setSource(mSignInRouteDetail.getDetail().get(mChooseWhich).getCtypelist());
                        mContentAdapter.notifyDataSetChanged();

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // With no data yet, or a missing detail list, the list shows zero operators.
            if (mSignInRouteDetail !=null&&mSignInRouteDetail.getDetail()!=null)
                return mSignInRouteDetail.getDetail().size();
            else
                return 0;
        }

        public class PersonViewHolder extends RecyclerView.ViewHolder{
            private TextView mTxtName;
            private TextView mTxtTimes;
            private TextView mTxtDistance;

            public PersonViewHolder(View itemView) {
                super(itemView);
                mTxtName = itemView.findViewById(R.id.txt_name);
                mTxtTimes = itemView.findViewById(R.id.txt_times);
                mTxtDistance = itemView.findViewById(R.id.txt_distance);
            }

            public void bindDataToView(SignInRouteDetail.DetailBean bean) {
                mTxtName.setText(bean.getOperatorname());
                // Sign-in count and distance are shown with their unit suffixes appended.
                mTxtTimes.setText(bean.getFrequency() + "次");
                mTxtDistance.setText(bean.getKilometre() + "公里");
            }
        }
    }


    public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {

        private List<SignInRouteDetail.DetailBean.CtypelistBean>  data;
        /**
         * Keeps the given list as it is; callers call notifyDataSetChanged afterwards, and a null
         * list shows zero rows.
         */
        public void setSource(List<SignInRouteDetail.DetailBean.CtypelistBean> source) {
            this.data = source;
        }

        @Override
        public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sign_in,viewGroup,false);
            return new ContentViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ContentViewHolder contentViewHolder, int i) {
            contentViewHolder.bindDataToView(data.get(i),i);
        }

        @Override
        public int getItemCount() {
            if(data!=null) {return data.size();}
            else return 0;
        }

        public class ContentViewHolder extends RecyclerView.ViewHolder {
            private TextView mTxtNum;
            private TextView mTxtTimeStart;
            private TextView mTxtTimeEnd;
            private TextView mTxtStayTime;
            private TextView mTxtCustomer;
            private TextView mTxtAddress;

            public ContentViewHolder(View itemView) {
                super(itemView);
                mTxtNum = itemView.findViewById(R.id.txt_num);
                mTxtTimeStart = itemView.findViewById(R.id.txt_time_start);
                mTxtTimeEnd = itemView.findViewById(R.id.txt_time_end);
                mTxtStayTime = itemView.findViewById(R.id.txt_stay_time);
                mTxtCustomer = itemView.findViewById(R.id.txt_name_customer);
                mTxtAddress = itemView.findViewById(R.id.txt_address);
            }

            public void bindDataToView(SignInRouteDetail.DetailBean.CtypelistBean bean, int i) {
                mTxtTimeStart.setText(bean.getArrivedate());
                mTxtTimeEnd.setText(bean.getLeavedate());
                mTxtCustomer.setText(bean.getCfullname());
                mTxtStayTime.setText("停留"+bean.getStopdate()+"分钟");
                mTxtAddress.setText(bean.getAddress());
                // Numbered from 1 by list position, the same numbers the map markers carry.
                mTxtNum.setText(""+(i+1));

            }
        }

    }

}
