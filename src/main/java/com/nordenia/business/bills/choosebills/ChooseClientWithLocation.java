/*
 * Customer picker that includes the device location in its list request. loadData first asks for a
 * location. Both the success and failure callbacks then run the parent's real load, and
 * createLiteHttp adds the stored coordinates to the query. A tap on a customer either returns the
 * customer to the caller as a result or opens an order or return-goods chooser, depending on the
 * launch extras. Both paths pass on the balance and coordinates.
 */
package com.nordenia.business.bills.choosebills;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.business.billsnew.choosebills.ChooseOrderBillWithCtypefromv300;
import com.nordenia.business.main.MenuTool;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListParentActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BCtypeInfoListAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.AddCTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListBCTypeResonseModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

public class ChooseClientWithLocation extends BaseListParentActivity {
    /**
     * Both coordinates stay empty strings when location fails, and the request then sends them
     * empty.
     */
    private String longitude = "";
    private String latitude = "";
    private boolean isFirstLoadData = true;
    private boolean fromMain = true;
    private TextView tvHint;
    public static final int REQUEST_CHOOSE_BILL = 1;
    private boolean isFromChooseBill = false;
    private String menuid = "";

    protected void onCreate(Bundle savedInstanceState) {
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_ctype);

        // menuid chooses which chooser is opened on a tap when the screen was not launched for a
        // result.
        menuid = getIntent().getStringExtra("menuid");
        isFromChooseBill = getIntent().getBooleanExtra("fromchoosebill", false);
        setTitle(R.string.baseinfo_title_ctype);
        super.onCreate(savedInstanceState);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(com.nordenia.wlbgmpad.R.menu.menu_bcbaseinfo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The class item opens the customer-type selector, and the add item opens customer
        // creation flagged as coming from a search.
        if (id == com.nordenia.wlbgmpad.R.id.menu_baseinfo_class) {
            BaseInfoCommon.SelectTypeAndBack(this, "ctype", "false");
        } else if (id == com.nordenia.wlbgmpad.R.id.report_parent_menu_add) {
            Intent intent = new Intent(this, AddCTypeActivity.class);
            intent.putExtra("isfromsearch", true);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The parent load is delayed until a location callback fires, so the first request already
     * carries coordinates.
     */
    protected void loadData() {
        initLocationAndStart();
    }

    protected void onLocationRecivedBase(BDLocation mBDLocation, String message) {

        // The double coordinates are turned into strings with String.valueOf before they go into
        // the request.
        longitude = String.valueOf(mBDLocation.getLongitude());
        latitude = String.valueOf(mBDLocation.getLatitude());

        super.loadData();
    }

    @Override
    protected void onLocationFaildBase() {

        // On failure the parent handler runs first, then the list loads without coordinates.
        super.onLocationFaildBase();

        super.loadData();
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new BCtypeInfoListAdapter(mContext, mLiteHttp);

    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp liteHttp = super.createLiteHttp();
        // The request calls "getbasectypeinfo" with the stored coordinates and onlylocation "0".
        liteHttp
                .method("getbasectypeinfo")
                .jsonParam("longitude", longitude)
                .jsonParam("latitude", latitude)
                .jsonParam("onlylocation", "0");

        return liteHttp;
    }

    @Override
    protected void bindLoadMoreListener() {

        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListBCTypeResonseModel>() {
            @Override
            public BaseListBCTypeResonseModel convert(String s) {
                // Each response string is parsed with Gson into the list response model.
                return new Gson().fromJson(s, BaseListBCTypeResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean b, int i, String s, BaseListBCTypeResonseModel response, JSONObject result) {
                // When the flag is true the page is appended to the loaded rows, and when it is
                // false the rows are replaced, as on a first load or refresh.
                if (b) {
                    mAdapter.loadMoreDatasSuccess(response.getDetail());
                } else {
                    mAdapter.setDatas(response.getDetail());
                }
            }
        });
    }

    @Override
    protected void doSomethingonItemClick(Object item) {
        Intent intent = null;
        BaseBCInfoModel model = (BaseBCInfoModel) item;
        // When opened to pick a customer for a bill, the customer goes back as a result. total is
        // the receivable minus the prepaid amount, for example "500" minus "120" gives 380.0.
        if (isFromChooseBill) {
            intent = new Intent();
            intent.putExtra("total", DecimalUtils.stringToDouble(model.getAraptotal()) - DecimalUtils.stringToDouble(model.getPrearaptotal()));
            intent.putExtra("ctypeid", model.getTypeid());
            intent.putExtra("fullname", model.getFullname());
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        } else if (menuid.equals(MenuTool.MENU_ID.SALE_CHOSE_ORDER.getMenuid())) {
            // In the v300 branch the target differs and the extras use the keys bctypeid and
            // bcfullname instead of ctypeid and fullname.
            if (ComFunc.versionFromv300()) {
                intent = new Intent(this, ChooseOrderBillWithCtypefromv300.class);
                intent.putExtra("bctypeid", model.getTypeid());
                intent.putExtra("bcfullname", model.getFullname());
            } else {
                intent = new Intent(this, ChooseBillWithCtype.class);
                intent.putExtra("ctypeid", model.getTypeid());
                intent.putExtra("fullname", model.getFullname());
            }
        } else if (menuid.equals(MenuTool.MENU_ID.SALE_CHOSE_RETURN_GOODS.getMenuid())) {
            intent = new Intent(this, ChooseBackBillWithCtype.class);
            intent.putExtra("ctypeid", model.getTypeid());
            intent.putExtra("fullname", model.getFullname());
        }
        // Extras shared by both forwarding branches are added after the branch picks the target
        // screen.
        intent.putExtra("total", DecimalUtils.stringToDouble(model.getAraptotal()) - DecimalUtils.stringToDouble(model.getPrearaptotal()));
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        startActivity(intent);
        // The picker finishes after starting the next screen, so going back skips it.
        finish();
    }

    public void onResume() {
        super.onResume();
        // This label must match the one used in onPause so the analytics service pairs the visit.
        StatService.onPageStart(this, "ChooseClientWithLocationp  选择客户带有定位的");
    }

    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "ChooseClientWithLocationp  选择客户带有定位的");
    }


}
