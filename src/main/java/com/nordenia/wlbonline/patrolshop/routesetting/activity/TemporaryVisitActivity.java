/*
 * Shows one store visit as a list whose first three rows are the client, the current location and
 * the arrive/leave state, followed by task tiles the user has rights to open. The visit is
 * reloaded from the server on every resume, and again after a new client is picked. Check-in and
 * check-out are posted from adapter taps. Every server reply writes into the shared
 * TemporaryVisitModel and then refreshes the fixed adapter positions 1 and 2. Task tiles are only
 * usable once the visit has left the new status.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseCtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBLog;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.activity.PhotoManagementActivity;
import com.nordenia.wlbonline.patrolshop.routesetting.adapter.TemporaryVisitAdapter;
import com.nordenia.wlbonline.patrolshop.routesetting.model.TemporaryAdapterViewModel;
import com.nordenia.wlbonline.patrolshop.routesetting.model.TemporaryClientViewModel;
import com.nordenia.wlbonline.patrolshop.routesetting.model.TemporaryVisitModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 临时拜访
 */
public class TemporaryVisitActivity extends ActivitySupportParent {

    private RecyclerView recyclerView;

    private GridLayoutManager layoutManager;

    /**
     * Created in initView, which runs after the location listener is registered in onCreate, and
     * referenced by that listener when a fix arrives.
     */
    private TemporaryVisitAdapter adapter;

    private boolean isSubmiting = false;

    /**
     * Rows handed to the adapter: index 0 client, 1 location, 2 visit state, then one row per
     * permitted task. The notifyItemChanged(1) and notifyItemChanged(2) calls depend on this
     * order.
     */
    private ArrayList dataSource = new ArrayList<>();

    /**
     * Holds "longitude" and "latitude" as strings from the latest location fix, and is pushed to
     * the adapter each time a fix arrives.
     */
    private HashMap locationModel = new HashMap();

    /**
     * Shared visit state: ids from the intent, dates and distances from the server, the user's
     * coordinates from the adapter, and the status that gates client changes and task taps.
     */
    private TemporaryVisitModel model = new TemporaryVisitModel();

    /**
     * Set while an arrive request is in flight so repeated taps are refused. It is cleared on
     * response, on failure, or when the coordinate check fails.
     */
    private boolean bSubmittingArriveData = false;

    private boolean bSubmittingLeaveData = false;

    /**
     * Set only after a successful arrive reply in this activity instance. It is not derived from
     * the status loaded by initData.
     */
    private boolean isArrived = false;

    private boolean isLeaved = false;

    /**
     * View model for row 0, with the client name and address. Its right-side element is hidden
     * when the loaded phone number is empty.
     */
    private TemporaryClientViewModel clientViewModel = new TemporaryClientViewModel(TemporaryClientViewModel.TemporaryClientType.TemporaryClient);

    /**
     * View model for row 1. Its text is the address reported by the adapter, and submitArrive
     * copies it into the model before posting.
     */
    private TemporaryClientViewModel locationViewModel = new TemporaryClientViewModel(TemporaryClientViewModel.TemporaryClientType.TemporaryLocation);

    /**
     * The extra keys written here must match those read in initView. The type is passed as a
     * Serializable, and a missing type makes the screen behave as a temporary visit.
     */
    public static void startActivity(Activity context,
                                     TemporaryVisitModel.TemporaryVisitControllerType type,
                                     String date,
                                     String planId,
                                     String visitId,
                                     String clientId,
                                     String clientName,
                                     String clientAddress) {
        Intent intent = new Intent(context, TemporaryVisitActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("type", type);
        intent.putExtra("planid", planId);
        intent.putExtra("visitid", visitId);
        intent.putExtra("ctypeid", clientId);
        intent.putExtra("cfullname", clientName);
        intent.putExtra("useraddress", clientAddress);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here rather than only in onCreate refreshes task ids after a bill, photo or
        // summary screen returns. A task that was just created then opens in view mode instead of
        // creating a second one.
        initData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary_visit);

        // The listener stores each fix as strings in locationModel and forwards it to the adapter.
        // A failure is only logged, so the coordinates used for submission come from the adapter's
        // own location result.
        WlbLocationUtil.initBaidu(mContext, new OnLocateDoneListner() {
            @Override
            public void onLocationRecived(BDLocation bdLocation, Address address, String s, double v, double v1) {
                locationModel.put("longitude", String.valueOf(bdLocation.getLongitude()));
                locationModel.put("latitude", String.valueOf(bdLocation.getLatitude()));
                adapter.setLocationModel(locationModel);
            }

            @Override
            public void onLocationFaild(String s) {
                WLBLog.d("====临时拜访", "获取地址失败");
            }
        });

        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // A null or unknown-free value is handled next. Only an explicit PlanVisitType switches
        // the screen to planned-visit mode, and anything else, including null, becomes
        // TemporaryVisitType.
        TemporaryVisitModel.TemporaryVisitControllerType controllerType = (TemporaryVisitModel.TemporaryVisitControllerType)intent.getSerializableExtra("type");

        if (controllerType == null||controllerType.equals(TemporaryVisitModel.TemporaryVisitControllerType.TemporaryVisitType)) {
            model.setType(TemporaryVisitModel.TemporaryVisitControllerType.TemporaryVisitType);
            getActionBar().setTitle("临时拜访");
        } else {
            model.setType(TemporaryVisitModel.TemporaryVisitControllerType.PlanVisitType);
            getActionBar().setTitle("客户拜访");
        }

        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Every extra falls back to "" except visitid, which falls back to "0". The same "0" is
        // used in onActivityResult and compared in initData to mean that no visit exists yet.
        model.setDate(intent.getStringExtra("date") == null ? "" : intent.getStringExtra("date"));
        model.setPlanid(intent.getStringExtra("planid") == null ? "" : intent.getStringExtra("planid"));
        model.setVisitid(intent.getStringExtra("visitid") == null ? "0" : intent.getStringExtra("visitid"));
        model.setCtypeid(intent.getStringExtra("ctypeid") == null ? "" : intent.getStringExtra("ctypeid"));
        model.setClientName(intent.getStringExtra("cfullname") == null ? "" : intent.getStringExtra("cfullname"));
        model.setUserAddress(intent.getStringExtra("useraddress") == null ? "" : intent.getStringExtra("useraddress"));

        recyclerView = (RecyclerView) findViewById(R.id.temporary_recyclerView);

        layoutManager = new GridLayoutManager(this, 2);

        // Two spans per row. Positions 0 to 2 (client, location, visit state) fill a whole row
        // each, and task tiles sit two per row. With five tasks, positions 3–4 and 5–6 share rows
        // and position 7 stands alone.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position /* 当前位置*/ ) {
                if (position <= 2)
                    return 2;      //占满一行
                else
                    return 1;     //两个一行
            }
        });

        adapter = new TemporaryVisitAdapter(this, recyclerView);

        adapter.setClientCallback(new TemporaryVisitAdapter.TemporaryVisitClient() {
            @Override
            public void tapClient() {
                // The client can only be changed before arrival and only in temporary mode. A
                // planned visit's client is fixed. TO_SELECT_CTYPE is handled in onActivityResult.
                if(model.getStatus().equals(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_new)){
                    if(model.getType().equals(TemporaryVisitModel.TemporaryVisitControllerType.PlanVisitType)){
                        WLBToast.showToast(mContext,"不支持修改客户");
                    }else{
                        ListBaseCtypeActivity.startActivityForResult((Activity) mContext, true, ConstResult.TO_SELECT_CTYPE);
                    }
                }else if(model.getStatus().equals(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_arrive)){
                    WLBToast.showToast(mContext,getString(com.zalderex.R.string.confirm_arrive));
                }else{
                    WLBToast.showToast(mContext,getString(com.zalderex.R.string.confirm_leave));
                }
            }
        });

        // Both taps go straight to the submit methods, whose own flags stop duplicate or in-flight
        // requests.
        adapter.setCallback(new TemporaryVisitAdapter.TemporaryVisitAdapterCallback() {
            @Override
            public void tapArrive() {
                submitArrive();
            }

            @Override
            public void tapLeave() {
                submitLeave();
            }
        });

        adapter.setItemCallback(new TemporaryVisitAdapter.ItemsCallback() {
            @Override
            public void tapItem(TemporaryVisitModel.TemporaryVisitSubModel model) {
                // Tasks are locked until arrival. The outer model is named through
                // TemporaryVisitActivity.this because the parameter shadows the field.
                if(TemporaryVisitActivity.this.model.getStatus().equals(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_new)){
                    WLBToast.showToast(mContext,"请先确认抵达");
                    return;
                }
                // The visit kind and visit id are attached to each bill as external fields, so a
                // new bill is tied back to this visit.
                String visitType = TemporaryVisitActivity.this.model.getType().equals(TemporaryVisitModel.TemporaryVisitControllerType.TemporaryVisitType)?
                        "tempvisit":"visitplan";
                BillNdxModel ndxModel = new BillNdxModel();
                ndxModel.setExternalvchtype(visitType);
                ndxModel.setExternalvchcode(TemporaryVisitActivity.this.model.getVisitid());
                // The task id doubles as the bill's vchcode. The value "0" means no bill exists
                // yet, so the branches below create one, and any other value opens that bill
                // read-only.
                ndxModel.setVchcode(model.getTaskid());
                ndxModel.setCtypeid(TemporaryVisitActivity.this.model.getCtypeid());
                ndxModel.setCfullname(TemporaryVisitActivity.this.model.getClientName());

                // Integer.valueOf throws NumberFormatException on a non-numeric itemid. Ids
                // outside 1 to 7 fall through the switch and do nothing.
                switch (Integer.valueOf(model.getItemid())){
                    case 1:
                        ndxModel.setBilltype("saleorderbill");

                        if (ndxModel.getVchcode().equals("0")) { //没有vchcode则可以新建
                            BillCommon.newBillByParam(TemporaryVisitActivity.this, "151", ndxModel);
                        } else {
                            BillCommon.viewBill(TemporaryVisitActivity.this, "151", ndxModel.getVchcode(), false, null);//查看
                        }
                        break;
                    case 2:
                        ndxModel.setBilltype("salebill");

                        if (ndxModel.getVchcode().equals("0")) { //没有vchcode则可以新建
                            BillCommon.newBillByParam(TemporaryVisitActivity.this, "11", ndxModel);
                        } else {
                            BillCommon.viewBill(TemporaryVisitActivity.this, "11", ndxModel.getVchcode(), false, null);//查看
                        }
                        break;
                    case 3:
                        ndxModel.setBilltype("salebackbill");

                        if (ndxModel.getVchcode().equals("0")) { //没有vchcode则可以新建
                            BillCommon.newBillByParam(TemporaryVisitActivity.this, "45", ndxModel);
                        } else {
                            BillCommon.viewBill(TemporaryVisitActivity.this, "45", ndxModel.getVchcode(), false, null);//查看
                        }
                        break;
                    case 4:
                        ndxModel.setBilltype("salebarter");

                        if (ndxModel.getVchcode().equals("0")) { //没有vchcode则可以新建
                            BillCommon.newBillByParam(TemporaryVisitActivity.this, "salebarter", ndxModel);
                        } else {
                            BillCommon.viewBill(TemporaryVisitActivity.this, "salebarter", ndxModel.getVchcode(), false, null);//查看
                        }
                        break;
                    case 5:
                        ndxModel.setBilltype("receiptbill");

                        if (ndxModel.getVchcode().equals("0")) { //没有vchcode则可以新建
                            BillCommon.newBillByParam(TemporaryVisitActivity.this, "4", ndxModel);
                        } else {
                            BillCommon.viewBill(TemporaryVisitActivity.this, "4", ndxModel.getVchcode(), false, null);//查看
                        }
                        break;
                    case 6:
                        // Both "0" and an empty task id mean that no photo report exists. The
                        // report is then started for this client and visit, and otherwise the
                        // existing report is shown.
                        if (model.getTaskid().equals("0") || model.getTaskid().length() == 0) {
                            PhotoManagementActivity.startActivity(TemporaryVisitActivity.this, "拍照上报", TemporaryVisitActivity.this.model.getCtypeid(), TemporaryVisitActivity.this.model.getClientName(), TemporaryVisitActivity.this.model.getVisitid());
                        } else {
                            PhotoManageDetailActivity.start(TemporaryVisitActivity.this, model.getTaskid());
                        }

                        break;
                    case 7:
                        if (model.getTaskid().equals("0") || model.getTaskid().length() == 0) {
                            // A missing summary opens the editor for a result, and an existing one
                            // opens the detail screen. Both receive the visit id, the task id and
                            // 2.
                            VisitStoreSummaryActivity.fromActivityWithResult(TemporaryVisitActivity.this, TemporaryVisitActivity.this.model.getVisitid(), model.getTaskid(), 2);
                        } else {
                            VisitStoreSummaryDetailActivity.fromActivity(TemporaryVisitActivity.this, TemporaryVisitActivity.this.model.getVisitid(), model.getTaskid(), 2);
                        }

                        break;
                }
            }
        });

        // The adapter reports the user's location here. The address becomes row 1's text and the
        // coordinates are stored on the model, where the arrive and leave checks read them, and
        // only row 1 is redrawn.
        adapter.setAdapterLocationResult(new TemporaryVisitAdapter.LocationResult() {
            @Override
            public void locationResult(String longitude, String latitude, String address) {
                locationViewModel.setTextString(address);
                TemporaryVisitActivity.this.model.setUserLongitude(longitude);
                TemporaryVisitActivity.this.model.setUserLatitude(latitude);
                adapter.notifyItemChanged(1);
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initData() {
        // The query sends the current ids. After a client pick, planid is "" and visitid is "0",
        // which asks for the visit of the newly chosen client.
        HashMap request = new HashMap<>();
        request.put("date", model.getDate());
        request.put("planid", model.getPlanid());
        request.put("visitid", model.getVisitid());
        request.put("ctypeid", model.getCtypeid());

        LiteHttp
                .with(this)
                .erpServer()
                .method("patrolshopvisit")
                .jsonParams(request)
                .dialogCancelable(false)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int settings, String message, String type, JSONObject json) {

                        // Zero is the success code. Any other value only shows the server's msg,
                        // and dataSource is left untouched.
                        if (settings == 0) {

                            // Both lists are cleared before parsing so that a reload replaces rows
                            // instead of appending. A JSONException later in the block leaves them
                            // partly filled, and the adapter is not notified.
                            dataSource.clear();
                            model.getItems().clear();
                            try {
                                JSONObject jsonObject = json.getJSONObject("json");
                                model.setVisitid(jsonObject.getString("visitid"));
                                model.setArrivedate(jsonObject.getString("arrivedate"));
                                model.setArrivedistance(jsonObject.getString("arrivedistance"));
                                model.setLeavedate(jsonObject.getString("leavedate"));
                                model.setLeavedistance(jsonObject.getString("leavedistance"));

                                // These keys are optional. org.json's getString throws on a
                                // missing key, so a missing longitude also skips latitude and
                                // telphone, which keep their previous values.
                                try {
                                    model.setClientLongitude(jsonObject.getString("longitude"));
                                    model.setClientLatitude(jsonObject.getString("latitude"));
                                    model.setTelphone(jsonObject.getString("telphone"));
                                }catch (Exception e){

                                }

                                // The status is derived from the dates. An empty arrivedate gives
                                // new, and a non-empty one gives arrive. A non-empty leavedate
                                // then overrides either with leave. Example: arrivedate set and
                                // leavedate "" gives arrive.
                                if (model.getArrivedate().length() == 0) {
                                    model.setStatus(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_new);
                                } else {
                                    model.setStatus(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_arrive);
                                }

                                if (model.getLeavedate().length() != 0) {
                                    model.setStatus(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_leave);
                                }

                                // This assumes getTelphone is non-null, which holds if the model's
                                // default is non-null or if the optional block above set it.
                                if(model.getTelphone().length() == 0){
                                    clientViewModel.setHiddenRightLeft(true);
                                }else{
                                    clientViewModel.setHiddenRightLeft(false);
                                }

                                // The requested client is compared with the one the server
                                // returned. A difference means that the server answered with
                                // another client's visit, and the user is told so. A missing
                                // ctypeid is ignored.
                                try {
                                    if(!model.getCtypeid().equals(jsonObject.getString("ctypeid"))){
                                        WLBToast.showToast(mContext,"上一客户未离开，已跳转上一客户");
                                    }
                                }catch (Exception e){}

                                // The visit id here is the one just returned by the server. When a
                                // real visit exists, the client, name and plan are taken from the
                                // server, so the screen follows the server's open visit rather
                                // than the requested client.
                                if(model.getVisitid().length()>0&&!model.getVisitid().equals("0")){
                                    model.setCtypeid(jsonObject.getString("ctypeid"));
                                    model.setClientName(jsonObject.getString("cfullname"));
                                    model.setPlanid(jsonObject.getString("planid"));
                                }

                                clientViewModel.setTextString(model.getClientName());
                                clientViewModel.setUseraddress(model.getUserAddress());

                                // The second argument is the row kind the adapter renders: 0
                                // client, 1 location, 2 visit state, 3 task tile.
                                TemporaryAdapterViewModel clientAdapterModel = new TemporaryAdapterViewModel(clientViewModel, 0);
                                TemporaryAdapterViewModel locationAdapterModel = new TemporaryAdapterViewModel(locationViewModel, 1);
                                TemporaryAdapterViewModel visitAdapterModel = new TemporaryAdapterViewModel(model, 2);

                                dataSource.add(clientAdapterModel);
                                dataSource.add(locationAdapterModel);
                                dataSource.add(visitAdapterModel);

                                // Unlike the optional keys above, a missing items array throws and
                                // aborts the whole refresh.
                                JSONArray array = jsonObject.getJSONArray("items");

                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject itemJsonObj = array.getJSONObject(i);
                                    TemporaryVisitModel.TemporaryVisitSubModel subModel = new TemporaryVisitModel.TemporaryVisitSubModel();
                                    subModel.setImgurl(itemJsonObj.getString("imgurl"));
                                    subModel.setItemid(itemJsonObj.getString("itemid"));
                                    subModel.setItemname(itemJsonObj.getString("itemname"));
                                    subModel.setTaskid(itemJsonObj.getString("taskid"));

                                    //按权限过滤
                                    if (TemporaryVisitActivity.this.getPermissions(Integer.valueOf(subModel.getItemid()))) {
                                        // Items are kept in the model and added as rows only when
                                        // getPermissions allows them, so both lists hold the same
                                        // filtered tasks in server order.
                                        model.getItems().add(subModel);
                                        TemporaryAdapterViewModel itemAdapterModel = new TemporaryAdapterViewModel(subModel, 3);
                                        dataSource.add(itemAdapterModel);
                                    }
                                }

                                // The adapter is notified only once the whole response has been
                                // parsed successfully.
                                adapter.setDataSource(dataSource);
                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The msg read is guarded because an error body without msg would
                            // otherwise throw. In that case no toast is shown.
                            try {
                                WLBToast.showToast(mContext, json.getString("msg"));
                            } catch (Exception e) {

                            }
                        }
                    }
                })
                .post();
    }

    /**
     * Checks in at the current client. The guards run in order: an arrival already done in this
     * instance, then a request in flight, then coordinate validation.
     */
    void submitArrive() {
        if (isArrived) {
            WLBToast.showToast(mContext, "已抵达，不要进行重复操作。");
            return;
        }

        if (bSubmittingArriveData) {
            WLBToast.showToast(mContext, "正在提交抵达签到信息，服务器端还未响应，请稍后，不要进行重复操作。");
            return;
        }

        bSubmittingArriveData = true;
        // The address sent is whatever the adapter last reported for row 1, not the client's
        // stored address.
        model.setUserAddress(locationViewModel.getTextString());
        HashMap request = new HashMap();
        request.put("planid", model.getPlanid());
        request.put("date", model.getDate());
        request.put("ctypeid", model.getCtypeid());
        request.put("longitude", model.getUserLongitude());
        request.put("latitude", model.getUserLatitude());
        request.put("address", model.getUserAddress());

        // Empty coordinates and the text "4.9E-324" (the string form of Double.MIN_VALUE) are
        // rejected locally. The in-flight flag is cleared first so the user can retry.
        if (model.getUserLongitude().equals("4.9E-324") || model.getUserLatitude().equals("4.9E-324")
                || model.getUserLatitude().equals("") || model.getUserLongitude().equals("")) {
            bSubmittingArriveData = false;
            WLBToast.showToast(mContext, "签到失败");
            return;
        }

        // The arrive request carries planid but no visitid, and the server returns the visit id
        // that the leave request later needs.
        LiteHttp
                .with(this)
                .erpServer()
                .method("patrolshopvisitarrive")
                .jsonParams(request)
                .dialogCancelable(false)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int settings, String message, String type, JSONObject json) {
                        try {
                            if (settings == 0) {
                                JSONObject jsonObject = json.getJSONObject("json");
                                model.setVisitid(jsonObject.getString("visitid"));
                                model.setArrivedate(jsonObject.getString("arrivedate"));
                                model.setArrivedistance(jsonObject.getString("arrivedistance"));
                                // Only the visit-state row is redrawn. Task tiles read the model's
                                // status when tapped, so they unlock without a full reload.
                                model.setStatus(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_arrive);
                                adapter.notifyItemChanged(2);
                                isArrived = true;
                            } else {
                                WLBToast.showToast(mContext, json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The flag is reset after both success and an error code. A JSONException
                        // is caught above, so this line still runs.
                        bSubmittingArriveData = false;
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On a transport failure the flag is cleared without a toast, so the user
                        // can tap again.
                        bSubmittingArriveData = false;

                    }
                })
                .post();
    }

    /**
     * Mirrors submitArrive with its own flags. It sends the visit id obtained from initData or
     * from the arrive reply and omits planid, and it does not check that arrival happened first.
     */
    private void submitLeave() {
        if (isLeaved) {
            WLBToast.showToast(mContext, "已离开，不要进行重复操作。");
            return;
        }

        if (bSubmittingLeaveData) {
            WLBToast.showToast(mContext, "正在提交离开签到信息，服务器端还未响应，请稍后，不要进行重复操作。");
            return;
        }

        bSubmittingLeaveData = true;
        HashMap request = new HashMap();
        request.put("date", model.getDate());
        request.put("ctypeid", model.getCtypeid());
        request.put("longitude", model.getUserLongitude());
        request.put("latitude", model.getUserLatitude());
        request.put("address", model.getUserAddress());
        // A visitid of "0" is sent unchanged if no visit has been created yet.
        request.put("visitid", model.getVisitid());

        if (model.getUserLongitude().equals("4.9E-324") || model.getUserLatitude().equals("4.9E-324")
                || model.getUserLatitude().equals("") || model.getUserLongitude().equals("")) {
            bSubmittingLeaveData = false;
            WLBToast.showToast(mContext, "签退失败");
            return;
        }

        LiteHttp
                .with(this)
                .erpServer()
                .method("patrolshopvisitleave")
                .jsonParams(request)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int settings, String message, String type, JSONObject json) {
                        try {
                            if (settings == 0) {
                                JSONObject jsonObject = json.getJSONObject("json");
                                model.setLeavedate(jsonObject.getString("leavedate"));
                                model.setLeavedistance(jsonObject.getString("leavedistance"));
                                model.setStatus(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_leave);
                                // Row 2 is redrawn to show the leave time and distance. Because
                                // the status is now leave, later client taps show the
                                // confirm-leave message.
                                adapter.notifyItemChanged(2);
                                isLeaved = true;
                            } else {
                                WLBToast.showToast(mContext, json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        bSubmittingLeaveData = false;
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        bSubmittingLeaveData = false;
                    }
                })
                .post();
    }

    /**
     * Maps a task item id to a rights code and asks RightsCommon whether the user holds it. Items
     * 2 and 4 share one code, and ids without a mapping, such as 7, are always allowed.
     */
    public boolean getPermissions(Integer integer) {
        String limit = "";
        switch (integer) {
            case 1: // 销售订单
                limit = "1152";
                break;
            case 2:// 销售单
                limit = "1155";
                break;
            case 3:// 销售退货单
                limit = "1156";
                break;
            case 4:// 销售换货单
                limit = "1155";
                break;
            case 5:// 收款单
                limit = "1157";
                break;
            case 6:// 拍照上报
                limit = "9009";
                break;
        }
        // An empty limit means that the switch matched no case, so no rights lookup is made.
        if (limit.length() == 0) {
            return true;
        }
        return RightsCommon.checkLimit(limit);
    }

    /**
     * Only a successful client pick is handled here. Other request codes, or a cancelled pick,
     * leave the model unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstResult.TO_SELECT_CTYPE:
                    // The local variable shadows the field, so the field is reached through
                    // this.model below.
                    BaseBCInfoModel model = (BaseBCInfoModel) data.getSerializableExtra("result");

                    this.model.setClientName(model.getFullname());
                    this.model.setCtypeid(model.getTypeid());
                    this.model.setUserAddress(model.getAddress());
                    // Clearing the plan and setting visitid to "0" makes the next query treat this
                    // client as having no known visit. initData then either starts fresh or adopts
                    // an open visit the server returns for that client.
                    this.model.setPlanid("");
                    this.model.setVisitid("0");

                    initData();
                    break;
            }
        }
    }
}
