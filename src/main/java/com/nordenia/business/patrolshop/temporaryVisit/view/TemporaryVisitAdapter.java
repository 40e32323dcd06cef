/*
 * Drives a RecyclerView screen for a temporary shop visit, built from a list of view-model entries
 * whose view type picks one of four holders: client rows (types 0 and 1), a Baidu map panel with
 * arrive and leave buttons (type 2), and half-width task tiles (type 3). Taps are passed on to
 * optional listeners set through setters, and a listener that was never set simply turns its tap
 * into a no-op. Location work runs inside the map holder: its LocationClient fixes the device
 * position, reverse-geocodes it, and reports coordinates and address through LocationResult.
 * Several paths read the visit model at index 2 of the data source, so the list must keep a
 * TemporaryVisitModel there. The map holder created last is kept in a field so the type-1 row can
 * start locating again.
 */
package com.nordenia.business.patrolshop.temporaryVisit.view;

import com.nordenia.wlbonline.patrolshop.routesetting.view.MapContainer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.business.patrolshop.temporaryVisit.model.TemporaryVisitModel;
import com.nordenia.wlbonline.patrolshop.routesetting.model.TemporaryAdapterViewModel;
import com.nordenia.wlbonline.patrolshop.routesetting.model.TemporaryClientViewModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.ScreenUtils;
import com.telvolia.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TemporaryVisitAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order; each entry's view type also fixes the model's class:
     * TemporaryClientViewModel for types 0 and 1, TemporaryVisitModel for type 2 and
     * TemporaryVisitSubModel for type 3, and the binding code casts on that basis.
     */
    private ArrayList<TemporaryAdapterViewModel> dataSource = new ArrayList<>();
    private ItemsCallback itemCallback;
    private TemporaryVisitAdapterCallback callback;
    private TemporaryVisitClient clientCallback;
    private ActivitySupportParent activity;
    /**
     * Request code handed to requestPermissions when the phone icon asks for CALL_PHONE, so the
     * activity's permission result can be matched to this request.
     */
    private static int MY_PERMISSIONS_REQUEST_CALL_PHONE = 0x6e;
    public String address;
    /**
     * Set each time a type-2 holder is created, and read by the type-1 row's button to start its
     * LocationClient; until a map holder exists that button has no client to start.
     */
    private TemporaryMapHolder mapHolder;
    private RecyclerView recyclerView;
    /**
     * Receives each reverse-geocoded device fix from the map holder; when it is null the fix still
     * moves the map's location dot but nothing is reported.
     */
    private LocationResult adapterLocationResult;

    public void setClientCallback(TemporaryVisitClient clientCallback) {
        this.clientCallback = clientCallback;
    }

    public void setAdapterLocationResult(LocationResult adapterLocationResult) {
        this.adapterLocationResult = adapterLocationResult;
    }

    /**
     * Notified when the background or the right button of a type-0 client row is tapped.
     */
    public interface TemporaryVisitClient{
        void tapClient();
    }


    public void setItemCallback(ItemsCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    public void setCallback(TemporaryVisitAdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * Notified with the tapped tile's sub-model when a type-3 tile is clicked.
     */
    public interface ItemsCallback{
        void tapItem(TemporaryVisitModel.TemporaryVisitSubModel model);
    }

    /**
     * Only rebinds position 2, the map panel, so its buttons and marker are redrawn from the visit
     * model already in the list; the map argument is not read.
     */
    public void setLocationModel(HashMap hashMap){
        notifyItemChanged(2);
    }

    /**
     * Replaces the list reference without any notify call, so the RecyclerView only sees the new
     * rows after the caller triggers one.
     */
    public void setDataSource(ArrayList dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * The RecyclerView is kept only to be handed to each map panel's container when that holder is
     * created.
     */
    public TemporaryVisitAdapter(ActivitySupportParent activity, RecyclerView recyclerView){
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType){
            case 0:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.temporary_client_holder, parent, false);
                TemporaryClientHolder holder = new TemporaryClientHolder(view);
                // Both the row background and its right button report the same tapClient event.
                holder.background.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(clientCallback != null) {
                            clientCallback.tapClient();
                        }
                    }
                });
                holder.rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(clientCallback != null) {
                            clientCallback.tapClient();
                        }
                    }
                });
                return holder;
            }
            case 1:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.temporary_client_holder, parent, false);
                TemporaryClientHolder holder = new TemporaryClientHolder(view);
                // Asks for location permission, then starts locating only if permission is already
                // granted, showing a locating message in the row; otherwise a toast explains that
                // permission is missing.
                holder.rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComFunc.hasLocationPermission(activity);
                        if(ComFunc.isLocationPermissionGranted(activity)){
                            holder.textView.setText(activity.getResources().getString(com.nordenia.wlbgmpad.R.string.msg_locating));
                            // Restarting the client leads to a fresh fix, map update and
                            // LocationResult callback, because the map holder's listener stops the
                            // client after every fix.
                            mapHolder.locationClient.start();
                        } else {
                            ToastUtils.getInstance().show(activity, activity.getRString(com.telvolia.core.R.string.baidu_location_no_permission));
                        }
                    }
                });
                viewHolder = holder;
                break;
            }
            case 2:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.temporary_map, parent, false);
                // The new holder replaces the stored one, so later type-1 taps drive this panel's
                // LocationClient.
                mapHolder = new TemporaryMapHolder(view);
                // Opens the navigation dialog for the visit's client; with both stored coordinates
                // present the address shown comes from reverse geocoding them, otherwise the
                // stored user address is used directly.
                mapHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A fresh GeoCoder per tap; every branch below destroys it, either at once
                        // or inside the reverse-geocode callback.
                        GeoCoder geoCoder = GeoCoder.newInstance();
                        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                            @Override
                            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                            }

                            @Override
                            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                                // The listener reads the visit model from position 2 when the
                                // reverse geocode answers, not when the tap happened. The dialog
                                // gets the stored client coordinates but the geocoded address, or
                                // the stored user address when the lookup fails, and
                                // the GeoCoder is destroyed only after the answer.
                                TemporaryVisitModel temporaryVisitModel = (TemporaryVisitModel) dataSource.get(2).getModel();
                                String resultAddress = (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) ? reverseGeoCodeResult.getAddress() : temporaryVisitModel.getUserAddress();
                                NevigateDialog dialog = NevigateDialog.instance(activity, temporaryVisitModel.getClientLatitude(), temporaryVisitModel.getClientLongitude(),resultAddress);
                                dialog.show(activity.getSupportFragmentManager());
                                geoCoder.destroy();
                            }
                        });
                        TemporaryVisitModel temporaryVisitModel = (TemporaryVisitModel) dataSource.get(2).getModel();
                        // Either coordinate empty means there is no point to geocode; all three
                        // fields empty gives a toast and no dialog, otherwise the dialog opens
                        // with whatever coordinates exist plus the user address.
                        if (temporaryVisitModel.getClientLatitude().length() == 0 || temporaryVisitModel.getClientLongitude().length() == 0) {
                            if(temporaryVisitModel.getClientLatitude().equals("") && temporaryVisitModel.getClientLongitude().equals("") && temporaryVisitModel.getUserAddress().equals("")){
                                ToastUtils.getInstance().show(activity.getBaseContext(), "你选择的客户地址为空");
                                geoCoder.destroy();
                            } else{
                                NevigateDialog dialog = NevigateDialog.instance(activity, temporaryVisitModel.getClientLatitude(), temporaryVisitModel.getClientLongitude(), temporaryVisitModel.getUserAddress());
                                dialog.show(activity.getSupportFragmentManager());
                                geoCoder.destroy();
                            }

                        } else {
                            // Coordinates are stored as strings, so Double.valueOf parses them
                            // here and throws NumberFormatException on text that is not a number;
                            // the answer arrives asynchronously in onGetReverseGeoCodeResult
                            // above.
                            LatLng ptCenter = new LatLng(Double.valueOf(temporaryVisitModel.getClientLatitude()), Double.valueOf(temporaryVisitModel.getClientLongitude()));
                            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
                        }
                    }
                });
                // Arrive and leave only forward to the callback; their enabled state is set from
                // the visit status in onBindViewHolder.
                mapHolder.arriveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.tapArrive();
                        }
                    }
                });
                mapHolder.leaveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callback != null)  {
                            callback.tapLeave();
                        }
                    }
                });
                mapHolder.layout.setScrollView(recyclerView);
                // Configures and starts the LocationClient as soon as the map panel is created, so
                // a first fix is requested without any tap.
                mapHolder.initLocation();
                viewHolder = mapHolder;
                break;
            }
            case 3:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.temporary_item, parent, false);
                final TemporaryItemHolder itemHolder = new TemporaryItemHolder(view);
                itemHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemCallback != null){
                            // The position is looked up at click time rather than captured at
                            // creation, so the tile reports the entry it currently shows after
                            // rows shift.
                            int position = itemHolder.getAdapterPosition();
                            TemporaryAdapterViewModel temporaryAdapterViewModel = dataSource.get(position);
                            TemporaryVisitModel.TemporaryVisitSubModel itemModel = (TemporaryVisitModel.TemporaryVisitSubModel)temporaryAdapterViewModel.getModel();
                            itemCallback.tapItem(itemModel);
                        }
                    }
                });
                viewHolder = itemHolder;
                break;
            }
        }
        return viewHolder;
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which is why every path
     * to this method first checks CALL_PHONE; NEW_TASK lets the intent start from outside an
     * activity task.
     */
    private void callPhone(String phoneNumber) {

        String url = "tel:" + phoneNumber;
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TemporaryAdapterViewModel temporaryAdapterViewModel = dataSource.get(position);
        switch (temporaryAdapterViewModel.getViewType()){
            case 0:
            case 1:{
                TemporaryClientHolder temporaryClientHolder = (TemporaryClientHolder)holder;
                TemporaryClientViewModel clientViewModel = (TemporaryClientViewModel)temporaryAdapterViewModel.getModel();
                temporaryClientHolder.leftImage.setImageResource(clientViewModel.getLeftImage());
                temporaryClientHolder.rightImage.setImageResource(clientViewModel.getRightImage());
                temporaryClientHolder.rightButton.setImageResource(clientViewModel.getRightButtonImage());
                temporaryClientHolder.textView.setText(clientViewModel.getTextString());
                // Type-1 rows never show the right image.
                if(temporaryAdapterViewModel.getViewType() == 1) {
                    temporaryClientHolder.rightImage.setVisibility(View.GONE);
                }
                if(temporaryAdapterViewModel.getViewType() == 0) {
                    // The phone number comes from the visit model at index 2, not from this row's
                    // own model, so the icon appears only when that number is non-empty.
                    TemporaryVisitModel temporaryVisitModel = (TemporaryVisitModel) dataSource.get(2).getModel();
                    if(temporaryVisitModel.getTelphone().length() == 0) {
                        temporaryClientHolder.rightImage.setVisibility(View.GONE);
                    } else {
                        temporaryClientHolder.rightImage.setVisibility(View.VISIBLE);
                        // The listener is replaced on every bind and captures the visit model read
                        // during that bind.
                        temporaryClientHolder.rightImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // From Android M on, a missing permission is requested at runtime
                                // and the call waits for a later tap; when it is already granted
                                // the call starts at once.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (ContextCompat.checkSelfPermission(activity,
                                            Manifest.permission.CALL_PHONE)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(activity,
                                                new String[]{Manifest.permission.CALL_PHONE},
                                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                    } else {
                                        callPhone(temporaryVisitModel.getTelphone());
                                    }
                                } else {
                                    int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
                                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                        // On older versions, if a rationale should be shown the
                                        // app opens its system settings page so the user can grant
                                        // the permission there; otherwise it requests the
                                        // permission.
                                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                                activity, Manifest.permission.CALL_PHONE)) {
                                            ToastUtils.getInstance().show(activity, "请授权");
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                            intent.setData(uri);
                                            activity.startActivity(intent);
                                        } else {
                                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                        }
                                    } else {
                                        callPhone(temporaryVisitModel.getTelphone());
                                    }
                                }
                            }
                        });
                    }
                }
                break;
            }
            case 2:{
                TemporaryMapHolder temporaryMapHolder = (TemporaryMapHolder)holder;
                TemporaryVisitModel temporaryVisitModel = (TemporaryVisitModel)temporaryAdapterViewModel.getModel();
                // Status sets both buttons: new enables only arrive; arrive greys out arrive,
                // shows its distance and date, and enables leave; leave greys out both and shows
                // both records. Any other status leaves the buttons as the reused holder had them.
                if (temporaryVisitModel.getStatus().equals(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_new)) {
                    temporaryMapHolder.arriveButton.setText("抵达");
                    temporaryMapHolder.arriveButton.setBackgroundColor(activity.getResources().getColor(com.zalderex.R.color.color_4F60CB));
                    temporaryMapHolder.arriveButton.setEnabled(true);
                    temporaryMapHolder.leaveButton.setText("离开");
                    temporaryMapHolder.leaveButton.setBackgroundColor(activity.getResources().getColor(com.telvolia.core.R.color.color_CACACA));
                    temporaryMapHolder.leaveButton.setEnabled(false);
                } else if (temporaryVisitModel.getStatus().equals(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_arrive)) {
                    temporaryMapHolder.arriveButton.setText("您已抵达\n" + temporaryVisitModel.getArrivedistance() + "\n" + temporaryVisitModel.getArrivedate());
                    temporaryMapHolder.arriveButton.setBackgroundColor(activity.getResources().getColor(com.telvolia.core.R.color.color_CACACA));
                    temporaryMapHolder.arriveButton.setEnabled(false);
                    temporaryMapHolder.leaveButton.setText("离开");
                    temporaryMapHolder.leaveButton.setBackgroundColor(activity.getResources().getColor(com.zalderex.R.color.color_4F60CB));
                    temporaryMapHolder.leaveButton.setEnabled(true);
                } else if(temporaryVisitModel.getStatus().equals(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_leave)) {
                    temporaryMapHolder.arriveButton.setText("您已抵达\n" + temporaryVisitModel.getArrivedistance() + "\n" + temporaryVisitModel.getArrivedate());
                    temporaryMapHolder.arriveButton.setBackgroundColor(activity.getResources().getColor(com.telvolia.core.R.color.color_CACACA));
                    temporaryMapHolder.arriveButton.setEnabled(false);
                    temporaryMapHolder.leaveButton.setText("您已离开\n" + temporaryVisitModel.getLeavedistance() + "\n" + temporaryVisitModel.getLeavedate());
                    temporaryMapHolder.leaveButton.setBackgroundColor(activity.getResources().getColor(com.telvolia.core.R.color.color_CACACA));
                    temporaryMapHolder.leaveButton.setEnabled(false);
                }
                // The marker is drawn only with both coordinates present; clearing overlays first
                // keeps repeated binds from stacking markers.
                if(temporaryVisitModel.getClientLatitude().length() != 0 && temporaryVisitModel.getClientLongitude().length() != 0) {
                    temporaryMapHolder.baiduMap.clear();
                    LatLng latLng = new LatLng(Double.valueOf(temporaryVisitModel.getClientLatitude()), Double.valueOf(temporaryVisitModel.getClientLongitude()));
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_jhbf);
                    MarkerOptions option = new MarkerOptions().title(temporaryVisitModel.getClientName()).position(latLng).icon(bitmap);
                    temporaryMapHolder.baiduMap.addOverlay(option);
                }
                // Resumes the map view on every bind, alongside the lifecycle observer added when
                // the holder was built.
                temporaryMapHolder.map.onResume();
                break;
            }
            case 3:{
                TemporaryVisitModel.TemporaryVisitSubModel itemModel = (TemporaryVisitModel.TemporaryVisitSubModel)temporaryAdapterViewModel.getModel();
                TemporaryItemHolder itemHolder = (TemporaryItemHolder) holder;
                int src = 0;
                // Item ids 1 to 7 choose a placeholder icon; any other number leaves src at 0, and
                // an id that is not a number makes Integer.valueOf throw NumberFormatException.
                switch (Integer.valueOf(itemModel.getItemid())){
                    case 1: {
                        src = R.drawable.icon_ddsb;
                        break;
                    }
                    case 2: {
                        src = R.drawable.icon_xssb;
                        break;
                    }
                    case 3: {
                        src = R.drawable.icon_thsb;
                        break;
                    }
                    case 4: {
                        src = R.drawable.icon_hhsb;
                        break;
                    }
                    case 5: {
                        src = R.drawable.icon_sksb;
                        break;
                    }
                    case 6: {
                        src = R.drawable.icon_pzsb;
                        break;
                    }
                    case 7: {
                        src = R.drawable.icon_bfzj;
                        break;
                    }
                    default:{
                        break;
                    }
                }
                // Memory and disk caching are both disabled, so the image is fetched from its URL
                // again on every bind and the placeholder shows until it arrives.
                Glide.with(activity)
                        .load(itemModel.getImgurl())
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(src)
                        .into(itemHolder.imageView);
                itemHolder.title.setText(itemModel.getItemname());
                // A task id of "0" hides the mark with INVISIBLE, which keeps its space so tile
                // layouts line up.
                if(itemModel.getTaskid().equals("0")){
                    itemHolder.mark.setVisibility(View.INVISIBLE);
                } else {
                    itemHolder.mark.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.dataSource.size();
    }

    /**
     * Returns the entry's stored type, so the list's view types must be limited to 0 to 3 for
     * onCreateViewHolder to return a holder.
     */
    @Override
    public int getItemViewType(int position) {
        TemporaryAdapterViewModel temporaryAdapterViewModel = dataSource.get(position);
        return temporaryAdapterViewModel.getViewType();
    }

    /**
     * Shared by view types 0 and 1, both inflated from the same layout.
     */
    private class TemporaryClientHolder extends RecyclerView.ViewHolder {

        private RelativeLayout background;
        private ImageView leftImage;
        private TextView textView;
        private ImageView rightImage;
        private ImageButton rightButton;

        public TemporaryClientHolder(View view) {
            super(view);
            background = (RelativeLayout)view.findViewById(R.id.background);
            leftImage = (ImageView)view.findViewById(R.id.left_image_view);
            textView = (TextView)view.findViewById(R.id.text_view);
            rightImage = (ImageView)view.findViewById(R.id.right_image_view);
            rightButton = (ImageButton)view.findViewById(R.id.right_image_button);
        }

    }

    /**
     * Task tile whose root layout is resized in the constructor to half the screen width.
     */
    private class TemporaryItemHolder extends RecyclerView.ViewHolder{

        private ImageView imageView;
        private TextView title;
        private TextView mark;
        private RelativeLayout layout;

        public TemporaryItemHolder(View view) {
            super(view);
            layout = (RelativeLayout)view.findViewById(com.zalderex.R.id.layout);
            imageView = (ImageView)view.findViewById(com.telvolia.core.R.id.image_view);
            title = (TextView)view.findViewById(niuedu.com.R.id.title);
            mark = view.findViewById(R.id.mark);
            // 每项占屏幕宽度的一半
            float density = WlbCoreApplication.getContext().getResources().getDisplayMetrics().density;
            // The half width is truncated to whole dp before converting back, e.g. a 1080 px
            // screen at density 2.75 gives 392.7 / 2 = 196 dp, so 196 × 2.75 = 539 px.
            int width = (int) (ScreenUtils.getScreenWidth(WlbCoreApplication.getContext()) / density / 2.0F);
            layout.getLayoutParams().width = (int) (width * density);
        }
    }

    /**
     * Map panel holding the MapView, the LocationClient that feeds it, and the arrive and leave
     * buttons sized from the screen width.
     */
    private class TemporaryMapHolder extends RecyclerView.ViewHolder {

        private MapView map;
        private BaiduMap baiduMap;
        /**
         * True until the first fix has centred the map; later fixes only move the location dot.
         */
        private boolean isFirstLoc = true;
        private LocationClient locationClient;
        private MapContainer layout;
        private ImageView imageView;
        private Button leaveButton;
        private Button arriveButton;

        public TemporaryMapHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.navigation);
            layout = view.findViewById(com.zalderex.R.id.layout);
            map = view.findViewById(R.id.map_view);
            baiduMap = map.getMap();
            // The map follows the screen: paused and resumed with it, and released when it closes.
            activity.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        map.onResume();
                    } else if (event == Lifecycle.Event.ON_PAUSE) {
                        map.onPause();
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        map.onDestroy();
                    }
                }
            });
            // Screen width is rounded down to whole dp and back, the panel height set to two
            // thirds of it, and each button to half of it minus 5 dp; at 1080 px and density 3.0,
            // width is 360 dp, so 1080 px, height 720 px and each button 540 px less the 5 dp gap.
            float density = WlbCoreApplication.getContext().getResources().getDisplayMetrics().density;
            int width = (int) (ScreenUtils.getScreenWidth(WlbCoreApplication.getContext()) / density);
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            int pixelWidth = (int) (width * density);
            params.height = pixelWidth * 2 / 3;
            arriveButton = view.findViewById(R.id.arrive_button);
            ViewGroup.LayoutParams params1 = arriveButton.getLayoutParams();
            params1.width = pixelWidth / 2 - DimenUtil.dp2px(activity.getApplicationContext(), 5.0F);
            leaveButton = view.findViewById(R.id.leave_button);
            ViewGroup.LayoutParams params2 = leaveButton.getLayoutParams();
            params2.width = pixelWidth / 2 - DimenUtil.dp2px(activity.getApplicationContext(), 5.0F);
        }

        /**
         * Must run after the constructor has set map and baiduMap; it enables the location layer,
         * then builds, configures and starts the client whose listener feeds both the map and
         * adapterLocationResult.
         */
        private void initLocation() {
            map.showZoomControls(false);
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            baiduMap.setMyLocationEnabled(true);
            // 地图手势设置
            final UiSettings uiSettings = baiduMap.getUiSettings();
            uiSettings.setScrollGesturesEnabled(true);
            uiSettings.setZoomGesturesEnabled(true);
            //声明LocationClient类
            locationClient = new LocationClient(activity);//初始化LocationClient类
            //注册监听函数
            locationClient.registerLocationListener(new BDAbstractLocationListener(){
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    //获取定位结果
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(bdLocation.getRadius())
                            // 设置方向信息，顺时针0-360
                            .direction(100).latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude()).build();
                    baiduMap.setMyLocationData(locData);
                    LatLng p = new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude());
                    // Only the first fix animates the camera to zoom 17 on the user, so later
                    // fixes don't pull the view away from where the user has panned.
                    if (isFirstLoc) {
                        isFirstLoc = false;
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(p).zoom(17.0f);
                        baiduMap.animateMapStatus(MapStatusUpdateFactory
                                .newMapStatus(builder.build()));
                    }
                    // Stopping after each fix turns the one-second scan span into a single result
                    // per start; the type-1 row's button starts the client again for a new fix.
                    locationClient.stop();
                    // Each fix gets its own GeoCoder, destroyed inside its reverse-geocode
                    // callback once the address arrives.
                    GeoCoder geoCoder = GeoCoder.newInstance();
                    geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                            if (adapterLocationResult != null) {
                                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                                    // Longitude is passed before latitude, matching the
                                    // LocationResult signature; a failed or missing geocode result
                                    // still reports the coordinates with a fallback address text.
                                    adapterLocationResult.locationResult(String.valueOf(bdLocation.getLongitude()), String.valueOf(bdLocation.getLatitude()), reverseGeoCodeResult.getAddress());
                                } else {
                                    adapterLocationResult.locationResult(String.valueOf(bdLocation.getLongitude()), String.valueOf(bdLocation.getLatitude()), "未获取到地址");
                                }
                            }
                            geoCoder.destroy();
                        }
                    });
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(p));
                }
            });
            LocationClientOption option = new LocationClientOption();
            /**
             * 是否需要地址信息
             */
            option.setIsNeedAddress(true);
            /**
             * 是否打开GPS
             */
            option.setOpenGps(true);
            /**
             * 是否当GPS有效时按照1S/1次频率输出GPS结果
             */
            option.setLocationNotify(true);
            /**
             * 设置定位模式为高精度
             */
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            /**
             * 设置返回的定位结果坐标系
             */
            option.setCoorType("bd09ll");
            /**
             * 设置发起定位请求的间隔，单位ms
             */
            option.setScanSpan(1000);
            /**
             * 设置是否需要位置语义化结果
             */
            option.setIsNeedLocationDescribe(true);
            /**
             * 设置是否需要poi结果
             */
            option.setIsNeedLocationPoiList(true);
            /**
             * 设置stop时是否杀死定位进程
             */
            option.setIgnoreKillProcess(false);
            /**
             * 是否打开GPS
             */
            option.setOpenGps(true);
            /**
             * 设置是否忽略缓存异常
             */
            option.SetIgnoreCacheException(false);
            /**
             * 设置是否允许模拟gps结果
             */
            option.setEnableSimulateGps(false);
            // Options only take effect for the client after this call, so it has to stay ahead of
            // start.
            locationClient.setLocOption(option);
            //启动定位
            locationClient.start();
            // Options are set before the client is started and a fix requested, so the first
            // request runs with them.
            locationClient.requestLocation();
        }
    }

    /**
     * Called on the main flow of each device fix with longitude, latitude and either the geocoded
     * address or the fallback text.
     */
    public interface LocationResult {
        void locationResult(String longitude, String latitude, String address);
    }

    /**
     * Fired by the map panel's arrive and leave buttons, which are enabled according to the visit
     * status.
     */
    public interface TemporaryVisitAdapterCallback {
        void tapArrive();
        void tapLeave();
    }
}
