/*
 * A RecyclerView adapter for a temporary-visit screen that draws four kinds of row, chosen by the
 * view type each TemporaryAdapterViewModel carries: a client row (0), a locating row (1), a map
 * panel with arrive and leave buttons (2), and task tiles (3). The list comes in through
 * setDataSource, and the client row, the map row and the navigation tap all read the
 * TemporaryVisitModel stored at index 2. The holder built for view type 2 is kept in a field so
 * that the locating row's button can restart its LocationClient. Each fix is reverse-geocoded and
 * passed on through LocationResult. Taps go to the callbacks given by the setters, and each call
 * is null-checked, so a tap with no callback set does nothing.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.adapter;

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

import androidx.annotation.NonNull;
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
import com.baidu.mapapi.map.OverlayOptions;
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
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.ScreenUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbdialog.NevigateDialog;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.routesetting.model.TemporaryAdapterViewModel;
import com.nordenia.wlbonline.patrolshop.routesetting.model.TemporaryClientViewModel;
import com.nordenia.wlbonline.patrolshop.routesetting.model.TemporaryVisitModel;
import com.nordenia.wlbonline.patrolshop.routesetting.view.MapContainer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The adapter is raw, so onCreateViewHolder returns the base ViewHolder and onBindViewHolder casts
 * it back by the entry's view type.
 */
public class TemporaryVisitAdapter extends RecyclerView.Adapter {

    /**
     * Fired from a view-type-0 row by a tap on either its background or its right button.
     */
    public interface TemporaryVisitClient {
        void tapClient();
    }

    /**
     * Receives the sub model of a tapped type-3 tile, looked up by the tile's adapter position at
     * the moment of the tap.
     */
    public interface ItemsCallback {
        void tapItem(TemporaryVisitModel.TemporaryVisitSubModel item);
    }

    /**
     * Driven by the map row's two buttons. onBindViewHolder enables at most one of them for each
     * known status, and a disabled Android button does not deliver clicks.
     */
    public interface TemporaryVisitAdapterCallback {
        void tapArrive();
        void tapLeave();
    }

    /**
     * Longitude and latitude arrive as String.valueOf of the fix's doubles. The address is the
     * reverse-geocoded one, or a fixed fallback text when geocoding returns null or an error.
     */
    public interface LocationResult {
        void locationResult(String longitude, String latitude, String address);
    }

    /**
     * Set each time a type-2 holder is created. The type-1 row's button reads it to restart
     * locating, so that button acts on the map row created most recently.
     */
    private TemporaryMapHolder mapHolder;
    /**
     * Each entry pairs a view type with a model. Position 2 is read directly as a
     * TemporaryVisitModel by binding, by navigation and by the phone button.
     */
    private ArrayList<TemporaryAdapterViewModel> dataSource = new ArrayList<>();
    private ItemsCallback itemCallback;
    private TemporaryVisitAdapterCallback callback;
    private ActivitySupportParent activity;
    /**
     * Request code sent with the CALL_PHONE permission request, so the activity's
     * permission-result callback can tell this request apart from others.
     */
    private static int MY_PERMISSIONS_REQUEST_CALL_PHONE = 110;
    private TemporaryVisitClient clientCallback;
    private RecyclerView recyclerView;
    private LocationResult adapterLocationResult;
    public String address;

    /**
     * The RecyclerView is kept only so it can be handed to the map row's MapContainer through
     * setScrollView.
     */
    public TemporaryVisitAdapter(ActivitySupportParent activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    public void setClientCallback(TemporaryVisitClient clientCallback) {
        this.clientCallback = clientCallback;
    }

    public void setAdapterLocationResult(LocationResult locationResult) {
        this.adapterLocationResult = locationResult;
    }


    /**
     * 设置条目点击
     */
    public void setItemCallback(ItemsCallback callback) {
        itemCallback = callback;
    }

    public void setCallback(TemporaryVisitAdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * Only asks RecyclerView to rebind position 2, the map row. That reruns case 2 of
     * onBindViewHolder, which rereads the model from dataSource and refreshes the button states
     * and the client marker.
     */
    public void setLocationModel(HashMap model) {
        //刷新定位model
        notifyItemChanged(2);
    }

    /**
     * Swaps the list reference without notifying RecyclerView, so the caller must trigger a
     * refresh afterwards. The elements must be TemporaryAdapterViewModel, because binding and
     * view-type lookup cast them to that type.
     */
    public void setDataSource(ArrayList data) {
        dataSource = data;
    }

    /**
     * Builds one holder per view type from 0 to 3. Any other type falls through to return null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case 0: {
                final TemporaryClientHolder itemHolder = new TemporaryClientHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.temporary_client_holder, parent, false));

                itemHolder.background.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clientCallback != null) {
                            clientCallback.tapClient();
                        }
                    }
                });

                itemHolder.rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clientCallback != null) {
                            clientCallback.tapClient();
                        }
                    }
                });

                return itemHolder;
            }
            case 1: {
                final TemporaryClientHolder itemHolder = new TemporaryClientHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.temporary_client_holder, parent, false));

                itemHolder.rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Without location permission only a toast is shown and locating is not
                        // started. With it, the row text and the map holder's client are updated
                        // together.
                        boolean hasPermission = ComFunc.isLocationPermissionGranted(activity);

                        if (!hasPermission){
                            WLBToast.showToast(activity,activity.getRString(com.zalderex.R.string.common_location_no_permission));
                        }else {
                            // The row shows the locating text until a later bind sets the model's
                            // text again. The adapter never resets this text by itself.
                            itemHolder.textView.setText(activity.getResources().getString(com.zalderex.R.string.common_locating));
                            // Restarts the map holder's LocationClient. The listener from
                            // initLocation stops the client after every fix, so each tap produces
                            // one new fix and one LocationResult call.
                            mapHolder.locationClient.start();
                        }

                    }
                });

                return itemHolder;
            }
            case 2: {
                // Kept in the field as well as returned, so that type-1 rows and setLocationModel
                // can reach this map row.
                mapHolder = new TemporaryMapHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.temporary_map, parent, false));
                //导航

                mapHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A fresh GeoCoder is made on every tap. Every branch below destroys it:
                        // either in the reverse-geocode callback, or at once when no lookup is
                        // made.
                        GeoCoder search = GeoCoder.newInstance();
                        search.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                            @Override
                            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                            }

                            @Override
                            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                                // Reread inside the callback, so the dialog uses whatever model
                                // sits at index 2 when the result arrives.
                                TemporaryVisitModel model = (TemporaryVisitModel)dataSource.get(2).getModel();
                                // The geocoded address wins only when the result is non-null and
                                // reports NO_ERROR. Otherwise the model's stored user address is
                                // used.
                                String address = (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) ? reverseGeoCodeResult.getAddress() : model.getUserAddress();
                                NevigateDialog.instance(activity,model.getClientLatitude(),model.getClientLongitude(),address).show(activity.getSupportFragmentManager());
                                search.destroy();
                            }
                        });

                        TemporaryVisitModel model = (TemporaryVisitModel)dataSource.get(2).getModel();
                        // Both coordinate strings must be non-empty before a lookup.
                        // Double.valueOf throws NumberFormatException on text that is not a
                        // number.
                        if (model.getClientLatitude().length() != 0 && model.getClientLongitude().length() != 0) {
                            LatLng latLng = new LatLng(Double.valueOf(model.getClientLatitude()), Double.valueOf(model.getClientLongitude()));
                            search.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
                        } else {

                            // The toast appears only when latitude, longitude and address are all
                            // empty. Any other mix opens the dialog with the raw values. For
                            // example, latitude "" and longitude "" with a non-empty address shows
                            // the dialog with blank coordinates and that address.
                            if (model.getClientLatitude().equals("") && model.getClientLongitude().equals("") && model.getUserAddress().equals("")){

                                WLBToast.showToast(activity.getBaseContext(),"\u4f60\u9009\u62e9\u7684\u5ba2\u6237\u5730\u5740\u4e3a\u7a7a");
                                search.destroy();
                            }else {
                                NevigateDialog.instance(activity,model.getClientLatitude(),model.getClientLongitude(),model.getUserAddress()).show(activity.getSupportFragmentManager());
                                search.destroy();

                            }
                        }
                    }
                });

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
                        if (callback != null) {
                            callback.tapLeave();
                        }
                    }
                });

                // Passes the list to the map container through setScrollView.
                mapHolder.layout.setScrollView(recyclerView);

                // Locating starts as soon as the map holder is created, without waiting for a tap
                // on the type-1 row.
                mapHolder.initLocation();

                return mapHolder;
            }
            case 3: {
                final TemporaryItemHolder itemHolder = new TemporaryItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.temporary_item, parent, false));

                itemHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemCallback != null) {
                            // The position is read at tap time rather than bind time, so a tile
                            // that has moved since it was bound still resolves to its current
                            // entry.
                            int position = itemHolder.getAdapterPosition();
                            TemporaryVisitModel.TemporaryVisitSubModel model = (TemporaryVisitModel.TemporaryVisitSubModel) dataSource.get(position).getModel();
                            itemCallback.tapItem(model);
                        }
                    }
                });

                return itemHolder;
            }
        }
        return null;
    }

    /**
     * ACTION_CALL places the call directly rather than opening the dialer, which is why the caller
     * checks CALL_PHONE first. The "tel:" URI is built by plain concatenation, and
     * FLAG_ACTIVITY_NEW_TASK starts the call in a new task.
     */
    private void callPhone(String phone) {

        String num = "tel:"+phone;
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(num));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        activity.startActivity(intent);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the model's view type, not the holder's. The two agree because
        // getItemViewType returns the same value.
        TemporaryAdapterViewModel adapterViewModel = dataSource.get(position);
        switch (adapterViewModel.getViewType()) {
            case 0:
            case 1: {
                TemporaryClientHolder clientHolder = (TemporaryClientHolder) holder;
                TemporaryClientViewModel model = (TemporaryClientViewModel) adapterViewModel.getModel();
                clientHolder.leftImage.setImageResource(model.getLeftImage());
                clientHolder.rightImage.setImageResource(model.getRightImage());
                clientHolder.rightButton.setImageResource(model.getRightButtonImage());
                clientHolder.textView.setText(model.getTextString());

                // Type 1 always hides the right image. Type 0 decides below, from whether a phone
                // number is present.
                if (adapterViewModel.getViewType() == 1) {

                    clientHolder.rightImage.setVisibility(View.GONE);
                }

                if (adapterViewModel.getViewType() == 0) {

                    // The phone number comes from the map model at index 2, not from this row's
                    // own TemporaryClientViewModel.
                    final TemporaryVisitModel mapModel = (TemporaryVisitModel)dataSource.get(2).getModel();
                    if (mapModel.getTelphone().length() == 0) {

                        //隐藏
                        clientHolder.rightImage.setVisibility(View.GONE);
                    }
                    else {
                        clientHolder.rightImage.setVisibility(View.VISIBLE);
                        // A new listener is attached on every bind and replaces the previous one,
                        // so it always captures the current map model.
                        clientHolder.rightImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // From API 23 onward, a missing permission triggers a request, and
                                // the user must tap again once it is granted. Only an
                                // already-granted permission dials.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                    } else {
                                        callPhone(mapModel.getTelphone());
                                    }

                                }
                                else {

                                    // Below API 23, permissions are granted at install, so when
                                    // CALL_PHONE is declared in the manifest this check passes and
                                    // callPhone runs.
                                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                                        // A true rationale means the user has refused before.
                                        // Instead of asking again, a toast is shown and the app's
                                        // system details settings page is opened.
                                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
                                            //如果用户之前拒绝过此权限，再提示一次准备授权相关权限
                                            WLBToast.showToast(activity, "\u8bf7\u6388\u6743");
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                            activity.startActivity(intent);
                                        } else {
                                            //申请权限
                                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                        }
                                    } else {
                                        callPhone(mapModel.getTelphone());
                                    }
                                }
                            }
                        });
                    }
                }
            }
            break;
            case 2: {
                TemporaryMapHolder mapHolder = (TemporaryMapHolder) holder;
                TemporaryVisitModel model = (TemporaryVisitModel) adapterViewModel.getModel();

                // Each status sets both buttons together. A status that matches none of the three
                // leaves the buttons as they were last bound on this reused holder.
                if (model.getStatus().equals(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_new)) {
                    //待访
                    mapHolder.arriveButton.setText("\u62b5\u8fbe");
                    mapHolder.arriveButton.setBackgroundColor(activity.getResources().getColor(com.zalderex.R.color.color_4F60CB));
                    mapHolder.arriveButton.setEnabled(true);
                    mapHolder.leaveButton.setText("\u79bb\u5f00");
                    mapHolder.leaveButton.setBackgroundColor(activity.getResources().getColor(com.zalderex.R.color.color_CACACA));
                    mapHolder.leaveButton.setEnabled(false);
                } else if (model.getStatus().equals(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_arrive)) {
                    //已到达
                    mapHolder.arriveButton.setText("\u4f60\u5df2\u62b5\u8fbe\n" + model.getArrivedistance() + "\n"
                            + model.getArrivedate());
                    mapHolder.arriveButton.setBackgroundColor(activity.getResources().getColor(com.zalderex.R.color.color_CACACA));
                    mapHolder.arriveButton.setEnabled(false);
                    mapHolder.leaveButton.setText("\u79bb\u5f00");
                    mapHolder.leaveButton.setBackgroundColor(activity.getResources().getColor(com.zalderex.R.color.color_4F60CB));
                    mapHolder.leaveButton.setEnabled(true);
                } else if (model.getStatus().equals(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_leave)) {
                    //已离开
                    mapHolder.arriveButton.setText("\u4f60\u5df2\u62b5\u8fbe\n" + model.getArrivedistance() + "\n"
                            + model.getArrivedate());
                    mapHolder.arriveButton.setBackgroundColor(activity.getResources().getColor(com.zalderex.R.color.color_CACACA));
                    mapHolder.arriveButton.setEnabled(false);
                    // In the leave status both buttons are grey and disabled, so neither callback
                    // can fire again.
                    mapHolder.leaveButton.setText("\u4f60\u5df2\u79bb\u5f00\n" + model.getLeavedistance() + "\n"
                            + model.getLeavedate());
                    mapHolder.leaveButton.setBackgroundColor(activity.getResources().getColor(com.zalderex.R.color.color_CACACA));
                    mapHolder.leaveButton.setEnabled(false);
                }

                // With coordinates present, all overlays are cleared and a single marker, titled
                // with the client name, is added at the client's position. Without coordinates,
                // any earlier overlays stay.
                if (model.getClientLatitude().length() != 0 && model.getClientLongitude().length() != 0) {

                    mapHolder.baiduMap.clear();
                    LatLng latLng = new LatLng(Double.valueOf(model.getClientLatitude()), Double.valueOf(model.getClientLongitude()));

                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_jhbf);
                    OverlayOptions options = new MarkerOptions().title(model.getClientName()).position(latLng).icon(descriptor);
                    mapHolder.baiduMap.addOverlay(options);
                }
                // The MapView is resumed on every bind, on top of the lifecycle observer
                // registered in the holder.
                mapHolder.map.onResume();
            }
            break;
            case 3: {
                TemporaryItemHolder itemHolder = (TemporaryItemHolder) holder;

                TemporaryVisitModel.TemporaryVisitSubModel model = (TemporaryVisitModel.TemporaryVisitSubModel) adapterViewModel.getModel();

                final int res;
                // itemid is parsed with Integer.valueOf, and text that is not a number throws. Ids
                // 1 to 7 each pick their own placeholder icon, and any other number gives 0, which
                // means no placeholder.
                switch (Integer.valueOf(model.getItemid())) {
                    case 1: {
                        res = com.nordenia.wlbmiddleware.R.mipmap.icon_ddsb;
                    }
                    break;
                    case 2: {
                        res = com.nordenia.wlbmiddleware.R.mipmap.icon_xssb;
                    }
                    break;
                    case 3: {
                        res = com.nordenia.wlbmiddleware.R.mipmap.icon_thsb;
                    }
                    break;
                    case 4: {
                        res = com.nordenia.wlbmiddleware.R.mipmap.icon_hhsb;
                    }
                    break;
                    case 5: {
                        res = com.nordenia.wlbmiddleware.R.mipmap.icon_sksb;
                    }
                    break;
                    case 6: {
                        res = com.nordenia.wlbmiddleware.R.mipmap.icon_pzsb;
                    }
                    break;
                    case 7: {
                        res = com.nordenia.wlbmiddleware.R.mipmap.icon_bfzj;
                    }
                    break;
                    default:
                        res = 0;
                }

                // Memory and disk caching are both off, so the image is fetched again on every
                // bind while the placeholder shows.
                Glide.with(activity)
                        .load(model.getImgurl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(res)
                        .into(itemHolder.imageView);

                itemHolder.title.setText(model.getItemname());

                // INVISIBLE rather than GONE keeps the mark's space, so titles line up whether or
                // not a task is attached.
                if (model.getTaskid().equals("0")) {

                    itemHolder.mark.setVisibility(View.INVISIBLE);
                } else {
                    itemHolder.mark.setVisibility(View.VISIBLE);
                }
            }
            break;
        }
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    /**
     * RecyclerView passes this value to onCreateViewHolder, so it must be one of 0 to 3.
     */
    @Override
    public int getItemViewType(int position) {

        return dataSource.get(position).getViewType();
    }

    /**
     * Shared by view types 0 and 1, which inflate the same layout and differ only in listeners and
     * which images are shown.
     */
    private class TemporaryClientHolder extends RecyclerView.ViewHolder {
        private RelativeLayout background;
        private ImageView leftImage;
        private TextView textView;
        private ImageView rightImage;
        private ImageButton rightButton;

        public TemporaryClientHolder(View view) {
            super(view);

            background = (RelativeLayout) view.findViewById(R.id.background);
            leftImage = (ImageView) view.findViewById(R.id.left_image_view);
            textView = (TextView) view.findViewById(R.id.text_view);
            rightImage = (ImageView) view.findViewById(R.id.right_image_view);
            rightButton = (ImageButton) view.findViewById(R.id.right_image_button);
        }
    }

    private class TemporaryMapHolder extends RecyclerView.ViewHolder {
        private MapContainer layout;
        private MapView map;
        private BaiduMap baiduMap;
        private Button arriveButton;
        private Button leaveButton;
        private LocationClient locationClient;
        /**
         * Only the first fix moves the camera. Later fixes update the my-location data without
         * moving the view.
         */
        private boolean isFirstLoc = true;
        private ImageView imageView;

        public TemporaryMapHolder(View view) {
            super(view);

            imageView = (ImageView) view.findViewById(R.id.navigation);
            layout = (MapContainer) view.findViewById(com.zalderex.R.id.layout);
            map = (MapView) view.findViewById(R.id.map_view);
            baiduMap = map.getMap();
            // The map follows the screen: paused and resumed with it, and released when it closes.
            activity.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        map.onResume();
                    } else if (event == Lifecycle.Event.ON_PAUSE) {
                        map.onPause();
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        map.onDestroy();
                    }
                }
            });

            //设置高度
            float density = SampleApplicationContext.getContext().getResources().getDisplayMetrics().density;
            // The pixel width is divided by density and truncated to whole dp, then scaled back.
            // For example, a 1080 px screen at density 2.75 gives 392 dp, so width is 1078 and the
            // map height is 1078*2/3 = 718.
            int dp1 = (int) ((ScreenUtils.getScreenWidth(SampleApplicationContext.getContext())) / density);
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            int width = (int) (dp1 * density);
            params.height = width * 2 / 3;


            arriveButton = (Button) view.findViewById(R.id.arrive_button);
            ViewGroup.LayoutParams buttonParams = arriveButton.getLayoutParams();
            // Each button gets half that width minus 5 dp, converted to pixels by DimenUtil, so
            // the two fit side by side.
            buttonParams.width = width / 2 - DimenUtil.dp2px(activity.getApplicationContext(), 5);

            leaveButton = (Button) view.findViewById(R.id.leave_button);
            ViewGroup.LayoutParams buttonParams2 = leaveButton.getLayoutParams();
            buttonParams2.width = width / 2 - DimenUtil.dp2px(activity.getApplicationContext(), 5);
        }

        /**
         * Configures the map's UI, then creates the LocationClient, registers the listener,
         * applies the options, and finally starts and requests. The listener and options must be
         * in place before start.
         */
        private void initLocation() {

            map.showZoomControls(false);
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

            baiduMap.setMyLocationEnabled(true);

            UiSettings settings = baiduMap.getUiSettings();
            settings.setScrollGesturesEnabled(true);
            settings.setZoomGesturesEnabled(true);

            locationClient = new LocationClient(activity);

            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(final BDLocation location) {

                    // The accuracy circle uses the fix radius, and the heading is always set to
                    // 100.
                    MyLocationData data = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .direction(100)
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .build();

                    baiduMap.setMyLocationData(data);
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                    if (isFirstLoc) {
                        isFirstLoc = false;
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(latLng).zoom(17);
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    }
                    // Stopping after every fix makes the client one-shot despite the 1000 ms scan
                    // span. A type-1 tap must call start again to get another fix.
                    locationClient.stop();

                    // Each fix gets its own GeoCoder, destroyed in its callback. The result is
                    // only forwarded when adapterLocationResult is set, but the geocoder is
                    // destroyed either way.
                    GeoCoder search = GeoCoder.newInstance();
                    search.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                            if (adapterLocationResult != null) {
                                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                                    adapterLocationResult.locationResult(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()), reverseGeoCodeResult.getAddress());

                                }else {
                                    adapterLocationResult.locationResult(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()), "\u672a\u83b7\u53d6\u5230\u5730\u5740");

                                }
                            }
                            search.destroy();
                        }
                    });
                    search.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
                }
            });

            // bd09ll asks for Baidu's own latitude and longitude system, the same one the map and
            // the markers use.
            LocationClientOption mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(1000);
            mOption.setIsNeedAddress(true);
            mOption.setOpenGps(true);
            mOption.setLocationNotify(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setIsNeedLocationPoiList(true);
            mOption.setIgnoreKillProcess(false);
            mOption.setOpenGps(true);
            mOption.SetIgnoreCacheException(false);
            mOption.setEnableSimulateGps(false);

            locationClient.setLocOption(mOption);
            locationClient.start();
            // requestLocation right after start asks for a fix at once rather than waiting for the
            // scan interval.
            locationClient.requestLocation();
        }
    }

    /**
     * Holds one task tile. The constructor sizes each tile to half the screen width so that two
     * tiles fit across.
     */
    private class TemporaryItemHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout;
        private ImageView imageView;
        private TextView title;
        private TextView mark;

        public TemporaryItemHolder(View view) {
            super(view);

            layout = (RelativeLayout) view.findViewById(com.zalderex.R.id.layout);
            imageView = (ImageView) view.findViewById(com.zalderex.R.id.image_view);
            title = (TextView) view.findViewById(niuedu.com.R.id.title);
            mark = (TextView) view.findViewById(R.id.mark);

            //设置宽度
            float density = SampleApplicationContext.getContext().getResources().getDisplayMetrics().density;
            // Half the screen width in whole dp, scaled back to pixels. For example, 1080 px at
            // density 2.75 gives 196 dp, which is 539 px.
            int dp1 = (int) ((ScreenUtils.getScreenWidth(SampleApplicationContext.getContext())) / density / 2);
            ViewGroup.LayoutParams params = layout.getLayoutParams();

            params.width = (int) (dp1 * density);
        }
    }
}
