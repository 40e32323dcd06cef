/*
 * Shows one store visit as a two-column grid: a client row, a location row and a visit-status row,
 * followed by one tile for each task item that the server returns and the user is permitted to
 * use. Launch extras fill a shared TemporaryVisitModel in onCreate. Every onResume posts
 * "patrolshopvisit" and rebuilds the grid from the reply, so task ids created on screens opened
 * from here appear when the user comes back. Arrive and leave taps post the current coordinates
 * and move the model status from new to arrive to leave. Task tiles open bill, photo or summary
 * screens only after arrival. Picking another client resets the plan and visit ids and reloads.
 */
package com.nordenia.business.patrolshop.temporaryVisit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.carsale.VisitStoreSummaryActivity;
import com.nordenia.business.carsale.VisitStoreSummaryDetailActivity;
import com.nordenia.business.patrolshop.temporaryVisit.model.TemporaryVisitModel;
import com.nordenia.business.patrolshop.temporaryVisit.view.TemporaryVisitAdapter;
import com.nordenia.wlbonline.patrolshop.routesetting.model.TemporaryAdapterViewModel;
import com.nordenia.wlbonline.patrolshop.routesetting.model.TemporaryClientViewModel;
import com.nordenia.business.photomanage.PhotoManageActivity;
import com.nordenia.wlbonline.patrolshop.routesetting.activity.PhotoManageDetailActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemporaryVisitActivity extends ActivitySupportParent {

    private RecyclerView recyclerView;
    private TemporaryVisitAdapter adapter;
    private GridLayoutManager layoutManager;
    private boolean isSubmiting = false;
    /**
     * Rows handed to the adapter, cleared and refilled on each successful load; positions 0, 1 and
     * 2 are always the client, location and visit-status rows, and task tiles start at 3.
     */
    private ArrayList dataSource = new ArrayList();
    /**
     * Holds the latest fix as longitude and latitude strings; the same map instance is passed to
     * the adapter on every location callback.
     */
    private HashMap locationModel = new HashMap();
    /**
     * Visit state read and written by every callback and request; its status decides which taps
     * are allowed and what arrive and leave send.
     */
    private TemporaryVisitModel model = new TemporaryVisitModel();
    /**
     * Row models for positions 0 and 1; they are reused across reloads, so the address text set by
     * the location callback survives an initData refresh.
     */
    private TemporaryClientViewModel clientViewModel = new TemporaryClientViewModel(TemporaryClientViewModel.TemporaryClientType.TemporaryClient);
    private TemporaryClientViewModel locationViewModel = new TemporaryClientViewModel(TemporaryClientViewModel.TemporaryClientType.TemporaryLocation);

    /**
     * Puts the visit key fields into extras under the names initView reads back; note that ctypeid
     * travels as "clientId". Any null argument is replaced with a default in initView.
     */
    public static void fromActivity(Activity activity, TemporaryVisitModel.TemporaryVisitControllerType type, String date, String planid, String visitid, String ctypeid, String clientName, String useraddress){
        Intent intent = new Intent(activity,TemporaryVisitActivity.class);
        intent.putExtra("date",date);
        intent.putExtra("type",type);
        intent.putExtra("planid",planid);
        intent.putExtra("visitid",visitid);
        intent.putExtra("clientId",ctypeid);
        intent.putExtra("clientName",clientName);
        intent.putExtra("useraddress",useraddress);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first resume after onCreate, so the visit is fetched here rather than
        // in onCreate, and it is fetched again each time the user returns from a bill, photo or
        // summary screen.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary_visit);

        initLocationAndStart();

        initView();
    }

    private void initView(){
        Intent intent = this.getIntent();

        // Only TemporaryVisitType selects temporary mode; any other value is treated as a plan
        // visit, and the two modes differ only in title here but later gate client changes and the
        // bill classid.
        TemporaryVisitModel.TemporaryVisitControllerType controllerType = (TemporaryVisitModel.TemporaryVisitControllerType) intent.getSerializableExtra("type");
        if (controllerType.equals(TemporaryVisitModel.TemporaryVisitControllerType.TemporaryVisitType)){
            model.setType(TemporaryVisitModel.TemporaryVisitControllerType.TemporaryVisitType);
            getActionBar().setTitle("临时拜访");
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }else {
            model.setType(TemporaryVisitModel.TemporaryVisitControllerType.PlanVisitType);
            getActionBar().setTitle("客户拜访");
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Missing extras fall back to defaults: date, planid, client name and address become "",
        // while visitid and clientId become "0"; a visitid of "0" is what initData treats as "no
        // existing visit".
        model.setDate(intent.getStringExtra("date") == null ? "" : intent.getStringExtra("date"));
        model.setPlanid(intent.getStringExtra("planid") == null ? "" : intent.getStringExtra("planid"));
        model.setVisitid(intent.getStringExtra("visitid") == null ? "0" : intent.getStringExtra("visitid"));
        model.setCtypeid(intent.getStringExtra("clientId") != null ? intent.getStringExtra("clientId") : "0");
        model.setClientName(intent.getStringExtra("clientName") == null ?  "" : intent.getStringExtra("clientName"));
        model.setUserAddress(intent.getStringExtra("useraddress") != null ?  intent.getStringExtra("useraddress") : "");

        recyclerView = (RecyclerView)findViewById(R.id.temporary_recyclerView);
        layoutManager = new GridLayoutManager(this,2);

        // Positions 0 to 2 span both columns and every task tile takes one column; with five
        // tasks, the rows are the three full-width rows, then tiles 3 and 4, 5 and 6, and 7 alone.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position <= 2){
                    return 2;
                }
                return 1;
            }
        });
        adapter = new TemporaryVisitAdapter(this,recyclerView);
        adapter.setClientCallback(new TemporaryVisitAdapter.TemporaryVisitClient() {
            @Override
            public void tapClient() {
                // The client can be changed only while the visit is new and in temporary mode;
                // onActivityResult handles a result with request code ConstResult.TO_SELECT_CTYPE.
                if(model.getStatus().equals(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_new)){
                    if (model.getType().equals(TemporaryVisitModel.TemporaryVisitControllerType.PlanVisitType))
                    {
                        showToast("不支持修改客户");
                    }else {
                        BaseInfoCommon.baseCtypeInfo(TemporaryVisitActivity.this);
                    }
                }else if(model.getStatus().equals(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_arrive)){
                    showToast(getString(com.nordenia.wlbgmpad.R.string.confirm_arrive));
                }else {
                    showToast(getString(com.nordenia.wlbgmpad.R.string.confirm_leave));
                }
            }
        });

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
            public void tapItem(TemporaryVisitModel.TemporaryVisitSubModel itemModel) {
                // Tasks are blocked only before arrival; after leaving they can still be opened.
                if(model.getStatus().equals(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_new)) {
                    showToast("请先确认抵达");
                    return;
                }

                // The classid passed to BillFactory is "tempvisit" in temporary mode and
                // "visitplan" otherwise.
                String classid = "tempvisit";
                if(!model.getType().equals(TemporaryVisitModel.TemporaryVisitControllerType.TemporaryVisitType)){
                    classid = "visitplan";
                }
                // Integer.valueOf throws NumberFormatException on a non-numeric itemid. Ids 1 to 5
                // each open a bill of a fixed type with the task's taskid, ids 6 and 7 branch on
                // taskid, and any other id does nothing.
                switch (Integer.valueOf(itemModel.getItemid())){
                    case 1:
                        BillFactory.toBill(TemporaryVisitActivity.this, classid, model.getVisitid(),"saleorderbill",itemModel.getTaskid(),model.getClientName(),model.getCtypeid(),0d);
                        break;
                    case 2:
                        BillFactory.toBill(TemporaryVisitActivity.this, classid, model.getVisitid(),"salebill",itemModel.getTaskid(),model.getClientName(),model.getCtypeid(),0d);
                        break;
                    case 3:
                        BillFactory.toBill(TemporaryVisitActivity.this, classid, model.getVisitid(),"salebackbill",itemModel.getTaskid(),model.getClientName(),model.getCtypeid(),0d);
                        break;
                    case 4:
                        BillFactory.toBill(TemporaryVisitActivity.this, classid, model.getVisitid(),"barterbill",itemModel.getTaskid(),model.getClientName(),model.getCtypeid(),0d);
                        break;
                    case 5:
                        BillFactory.toBill(TemporaryVisitActivity.this, classid, model.getVisitid(),"receiptbill",itemModel.getTaskid(),model.getClientName(),model.getCtypeid(),0d);
                        break;
                    case 6:
                        // A taskid of "0" or "" means no photo report exists yet, so the create
                        // screen opens; any other value opens the detail screen for that task.
                        if (itemModel.getTaskid().equals("0") || itemModel.getTaskid().length() == 0){
                            PhotoManageActivity.start(TemporaryVisitActivity.this, "拍照上报", model.getCtypeid(), model.getClientName(), model.getVisitid());
                        }else {
                            PhotoManageDetailActivity.start(TemporaryVisitActivity.this,itemModel.getTaskid());
                        }
                        break;
                    case 7:
                        // Same rule for the store summary: with no taskid, the screen is opened
                        // for a result; otherwise the existing summary is shown.
                        if (itemModel.getTaskid().equals("0") || itemModel.getTaskid().length() == 0){
                            VisitStoreSummaryActivity.fromActivityWithResult(TemporaryVisitActivity.this,model.getVisitid(),itemModel.getTaskid(),2);
                        }else {
                            VisitStoreSummaryDetailActivity.fromActivity(TemporaryVisitActivity.this,model.getVisitid(),itemModel.getTaskid(),2);
                        }

                        break;
                }
            }
        });
        // The address from the adapter goes into the location row's text, which submitArrive later
        // copies into the model. The coordinates go straight into the model for arrive and leave
        // requests, and only position 1 is redrawn.
        adapter.setAdapterLocationResult(new TemporaryVisitAdapter.LocationResult() {
            @Override
            public void locationResult(String longitude, String latitude, String address) {
                locationViewModel.setTextString(address);
                model.setUserLongitude(longitude);
                model.setUserLatitude(latitude);
                adapter.notifyItemChanged(1);
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initData(){
        // The request identifies the visit by date, planid, visitid and ctypeid, using the
        // defaults from initView or the values reset in onActivityResult.
        HashMap<String,String> params = new HashMap<>();
        params.put("date",model.getDate());
        params.put("planid",model.getPlanid());
        params.put("visitid",model.getVisitid());
        params.put("ctypeid",model.getCtypeid());

        LiteHttp.with(this).erpServer().method("patrolshopvisit").jsonParams(params).dialogCancelable(false).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int reason, String type, String result, JSONObject json) {
                // A reason of 0 is handled as success; any other reason shows the server's "msg",
                // and a missing "msg" is silently ignored.
                if (reason == 0){
                    // Both the row list and the model's item list are emptied before parsing, so
                    // repeated resumes do not duplicate rows.
                    dataSource.clear();
                    model.getItems().clear();
                    try {
                        JSONObject obj = json.getJSONObject("json");
                        model.setVisitid(obj.getString("visitid"));
                        model.setArrivedate(obj.getString("arrivedate"));
                        model.setArrivedistance(obj.getString("arrivedistance"));
                        model.setLeavedate(obj.getString("leavedate"));
                        model.setLeavedistance(obj.getString("leavedistance"));
                        // These keys are optional: if one is missing, the exception is swallowed
                        // and the remaining keys in this block are skipped, so the earlier values
                        // in the model stay.
                        try {
                            model.setClientLongitude(obj.getString("longitude"));
                            model.setClientLatitude(obj.getString("latitude"));
                            model.setTelphone(obj.getString("telphone"));
                        } catch (Exception e) {
                        }
                        // Status comes from the two dates. An empty arrivedate gives new,
                        // otherwise arrive, and a non-empty leavedate then overrides either to
                        // leave; for example, arrivedate set and leavedate "" gives arrive.
                        if (model.getArrivedate().length() == 0){
                            model.setStatus(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_new);
                        }else {
                            model.setStatus(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_arrive);
                        }
                        if (model.getLeavedate().length() != 0){
                            model.setStatus(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_leave);
                        }
                        // The client row's right-side control is hidden when the reply has no
                        // phone number.
                        if (model.getTelphone().length() == 0){
                            clientViewModel.setHiddenRightLeft(true);
                        }else{
                            clientViewModel.setHiddenRightLeft(false);
                        }
                        //如果不是打开的同一个
                        try {
                            // The server may answer with a different client than the one
                            // requested; the user is told, and the code that follows adopts the
                            // server's client.
                            if(!model.getCtypeid().equals(obj.getString("ctypeid"))){
                                showToast("上一客户未离开，已跳转上一客户");
                            }
                        } catch (Exception e) {

                        }
                        // visitid was just overwritten from the reply, so this checks the server's
                        // id; when it names a real visit (non-empty and not "0"), the server's
                        // client, name and plan replace the local ones, otherwise the launch or
                        // picked values stay.
                        if (model.getVisitid().length() > 0 && !model.getVisitid().equals("0")){
                            model.setCtypeid(obj.getString("ctypeid"));
                            model.setClientName(obj.getString("cfullname"));
                            model.setPlanid(obj.getString("planid"));
                        }
                        clientViewModel.setTextString(model.getClientName());
                        clientViewModel.setUseraddress(model.getUserAddress());
                        // The second constructor argument tags the row kind: 0 for client, 1 for
                        // location, 2 for visit status and 3 for every task tile.
                        TemporaryAdapterViewModel clientViewModelData = new TemporaryAdapterViewModel(clientViewModel,0);
                        TemporaryAdapterViewModel locationViewModelData = new TemporaryAdapterViewModel(locationViewModel,1);
                        TemporaryAdapterViewModel visitViewModel = new TemporaryAdapterViewModel(model,2);
                        dataSource.add(clientViewModelData);
                        dataSource.add(locationViewModelData);
                        dataSource.add(visitViewModel);
                        JSONArray array = obj.getJSONArray("items");
                        for (int i = 0; i < array.length(); i++ ){
                            obj = array.getJSONObject(i);
                            TemporaryVisitModel.TemporaryVisitSubModel temporaryVisitSubModel = new TemporaryVisitModel.TemporaryVisitSubModel();
                            temporaryVisitSubModel.setImgurl(obj.getString("imgurl"));
                            temporaryVisitSubModel.setItemid(obj.getString("itemid"));
                            temporaryVisitSubModel.setItemname(obj.getString("itemname"));
                            temporaryVisitSubModel.setTaskid(obj.getString("taskid"));
                            // Only permitted items go into both the model and the grid, so a
                            // hidden task can never be tapped.
                            if (getPermissions(Integer.valueOf(temporaryVisitSubModel.getItemid()))){
                                model.getItems().add(temporaryVisitSubModel);
                                TemporaryAdapterViewModel temporaryAdapterViewModel = new TemporaryAdapterViewModel(temporaryVisitSubModel,3);
                                dataSource.add(temporaryAdapterViewModel);
                            }
                        }
                        adapter.setDataSource(dataSource);
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        showToast(json.getString("msg"));
                    } catch (Exception e) {
                    }
                }
            }
        }).post();
    }

    void submitArrive(){
        // The address shown in the location row is copied into the model first, so the arrive
        // request and the later leave request send what the user saw.
        model.setUserAddress(locationViewModel.getTextString());
        HashMap<String , String> params = new HashMap<>();
        params.put("planid",model.getPlanid());
        params.put("date",model.getDate());
        params.put("ctypeid",model.getCtypeid());
        params.put("longitude",model.getUserLongitude());
        params.put("latitude",model.getUserLatitude());
        params.put("address",model.getUserAddress());
        // String.valueOf(Double.MIN_VALUE) is "4.9E-324", so the request is sent only when both
        // coordinates are non-empty and differ from that value; otherwise a toast is shown and
        // nothing is posted.
        if((!model.getUserLongitude().equals("4.9E-324")) && !(model.getUserLatitude().equals("4.9E-324")) && !model.getUserLatitude().equals("") && !model.getUserLongitude().equals("")){
            LiteHttp.with(this).erpServer().method("patrolshopvisitarrive").jsonParams(params).dialogCancelable(false).successListener(new LiteHttp.SuccessListener() {
                @Override
                public void onSuccess(int reason, String type, String result, JSONObject json) {
                    try {
                        if (reason == 0){
                            JSONObject obj = json.getJSONObject("json");
                            // The visitid returned here replaces the local one, which the leave
                            // request later sends; only the visit-status row at position 2 is
                            // redrawn.
                            model.setVisitid(obj.getString("visitid"));
                            model.setArrivedate(obj.getString("arrivedate"));
                            model.setArrivedistance(obj.getString("arrivedistance"));
                            model.setStatus(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_arrive);
                            adapter.notifyItemChanged(2);
                        }else {
                            showToast(json.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).post();
        }else {
            showToast("签到失败");
        }
    }

    /**
     * Sends the stored visitid and the model's address as it is; unlike submitArrive, it does not
     * re-read the location row text first.
     */
    private void submitLeave(){
        HashMap<String , String> params = new HashMap<>();
        params.put("date",model.getDate());
        params.put("ctypeid",model.getCtypeid());
        params.put("longitude",model.getUserLongitude());
        params.put("latitude",model.getUserLatitude());
        params.put("address",model.getUserAddress());
        params.put("visitid",model.getVisitid());
        // Leaving, like arriving, needs both coordinates set and not the Double.MIN_VALUE sentinel.
        if((!model.getUserLongitude().equals("4.9E-324")) && !(model.getUserLatitude().equals("4.9E-324")) && !model.getUserLatitude().equals("") && !model.getUserLongitude().equals("")){
            LiteHttp.with(this).erpServer().method("patrolshopvisitleave").jsonParams(params).successListener(new LiteHttp.SuccessListener() {
                @Override
                public void onSuccess(int reason, String type, String result, JSONObject json) {
                    try {
                        if (reason == 0){
                            JSONObject obj = json.getJSONObject("json");
                            // On success, only the leave fields and status change, and position 2
                            // is redrawn to show them.
                            model.setLeavedate(obj.getString("leavedate"));
                            model.setLeavedistance(obj.getString("leavedistance"));
                            model.setStatus(TemporaryVisitModel.TemporaryVisitStatus.TemporaryVisitStatus_leave);
                            adapter.notifyItemChanged(2);
                        }else {
                            showToast(json.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).post();
        }else {
            showToast("签退失败");
        }
    }
    //是否添加权限
    public boolean getPermissions(Integer itemid){
        // Maps item ids 1 to 6 to menu permission codes; for example, itemid 3 gives "0106", which
        // is checked with RecheckMenuJur.getERPJur. Any other id, such as 7, leaves the code empty
        // and is always allowed.
        String jurCode = "";
        switch (itemid){
           case 1://1	销售订单
            jurCode = "0101";
            break;
           case 2://2	销货
            jurCode = "0103";
            break;
           case 3://3	销售退货
            jurCode = "0106";
            break;
           case 4://4	销售换货
            jurCode = "0115";
            break;
           case 5://5	收款
            jurCode = "0801";
            break;
           case 6://6	拍照上报
            jurCode = "1009";
            break;
       }
        if (jurCode.length() == 0){
            return true;
        }
        return RecheckMenuJur.getERPJur(jurCode);
    }

    @Override
    protected void onLocationRecivedBase(BDLocation bdLocation, String errorMsg) {
        super.onLocationRecivedBase(bdLocation, errorMsg);
        // Coordinates are turned into text with String.valueOf, which is why the "4.9E-324" string
        // comparison in submitArrive and submitLeave can match an unset value.
        locationModel.put("longitude",String.valueOf( bdLocation.getLongitude()));
        locationModel.put("latitude",String.valueOf( bdLocation.getLatitude()));
        adapter.setLocationModel(locationModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for the client picker is handled. planid is cleared and visitid
        // set to "0" so that initData asks for a visit for the new client instead of reloading the
        // old one, and the picked client's address replaces the previous one.
        if (resultCode == RESULT_OK && requestCode == ConstResult.TO_SELECT_CTYPE) {
            BaseBCInfoModel baseBCInfoModel = (BaseBCInfoModel)data.getSerializableExtra("result");
            model.setClientName(baseBCInfoModel.getFullname());
            model.setCtypeid(baseBCInfoModel.getTypeid());
            model.setUserAddress(baseBCInfoModel.getAddress());
            model.setPlanid("");
            model.setVisitid("0");
            initData();
        }
    }
}
