/*
 * Collects serial numbers entered or scanned on a PDA into a list view and returns them to the
 * caller. Every entry comes from the scan key, the search button or the add menu item, and goes
 * through receiveSN. receiveSN trims the entry, clears the input, and either adds it directly or,
 * when a product id was passed, first asks the ERP server to check it and adds it only on code 0.
 * Duplicates are rejected against the current list. Subclasses can change the server method
 * through compareMethodFormBilltype and the returned object through resultSNs.
 */
package com.nordenia.wlbbusinesscommon.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.databinding.ActivityWlbScanSnForPdaBinding;
import com.nordenia.wlbbusinesscommon.scanner.tool.WlbScanTool;
import com.nordenia.wlbbusinesscommon.scanner.view.SNDisplayView;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.controls.PDABarCodeScanView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ShakeAndBeeTool;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PDA 扫描序列号：扫描枪把条码输入扫描框并回车，有商品时先向服务端校验序列号，
 * 再加入序列号列表。保存时以 "sns" 返回列表（RESULT_OK），与 WlbScanSNActivity 的参数相同。
 */
public class WlbScanSnForPdaActivity extends ActivitySupportParent {
    // Intent传进的参数
    private static final String SNS = "sns";
    private static final String BILLTYPE = "billtype";
    private static final String PTYPEID = "ptypeid";
    private static final String KTYPEID = "ktypeid";
    private static final String DLYORDER = "dlyorder";

    private PDABarCodeScanView pdaView;
    private SNDisplayView sndisplyView;
    private String billtype = "";
    private String ptypeid = "";
    private String ktypeid = "";
    private String dlyorder = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(R.string.scansnbarcode);
        ActivityWlbScanSnForPdaBinding binding = ActivityWlbScanSnForPdaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pdaView = binding.pdaView;
        sndisplyView = binding.sndisplyView;
        sndisplyView.setFragmentManager(getSupportFragmentManager());
        billtype = getIntent().getStringExtra(BILLTYPE);
        if (billtype == null) {
            billtype = "";
        }
        // Missing extras become empty strings, so the later isEmpty checks and request params
        // never see null.
        ptypeid = valueOrEmpty(getIntent().getStringExtra(PTYPEID));
        ktypeid = valueOrEmpty(getIntent().getStringExtra(KTYPEID));
        dlyorder = valueOrEmpty(getIntent().getStringExtra(DLYORDER));
        // Seeds the list with the serial numbers the caller already has; the cast expects an
        // ArrayList of this package's BillSNModel.
        ArrayList<BillSNModel> models = (ArrayList<BillSNModel>) getIntent().getSerializableExtra(SNS);
        sndisplyView.setBillSNModels(models, billtype);

        pdaView.setOnPDABarCodeScanViewListener(new PDABarCodeScanView.OnPDABarCodeScanViewListener() {
            @Override
            public void onSearchClick(View v, EditText sender, String value) {
                receiveSN(sender, value);
            }

            @Override
            public void onPDAReceiveResult(EditText pdaTextView, String result) {
                receiveSN(pdaTextView, result);
            }
        });
    }

    private static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }

    private void receiveSN(EditText editText, String value) {
        // The input is cleared before the empty check, so a blank scan still resets the field.
        String sn = value == null ? "" : value.trim();
        editText.setText("");
        if (TextUtils.isEmpty(sn)) {
            return;
        }
        // Runs for every non-empty entry before any check, so it fires even for numbers later
        // rejected as duplicates or by the server.
        ShakeAndBeeTool.shakeAndBee(mContext);
        // 没有商品时（只带序列号列表打开）不校验，直接加入
        if (TextUtils.isEmpty(ptypeid)) {
            addSNToList(sn);
        } else {
            scanSNToAdd(sn);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scansn, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeKeyboard();
            // Finishing without setResult leaves the default canceled result, so the caller keeps
            // its own list.
            finish();
        } else if (item.getItemId() == R.id.action_save) {
            closeKeyboard();
            Intent intent = new Intent();
            // Goes through resultSNs so a subclass can convert the list type before it is returned
            // under "sns".
            intent.putExtra(SNS, resultSNs(sndisplyView.getBillSNModelsNew()));
            setResult(RESULT_OK, intent);
            finish();
        } else if (item.getItemId() == R.id.action_add) {
            // Reads the field directly, so the add item behaves like pressing enter in the scan
            // box.
            receiveSN(pdaView.editValue, pdaView.getValue());
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean canAddSn(String sn) {
        ArrayList<BillSNModel> models = sndisplyView.getBillSNModelsNew();
        for (int i = 0; i < models.size(); i++) {
            // Exact, case-sensitive match against every number in the view, including the ones
            // passed in at start.
            if (models.get(i).getSn().equals(sn)) {
                return false;
            }
        }
        return true;
    }

    private void addSNToList(String sn) {
        if (canAddSn(sn)) {
            BillSNModel model = new BillSNModel();
            model.setSn(sn);
            // A new entry starts with an empty comment rather than null.
            model.setComment("");
            sndisplyView.addModel(model);
        } else {
            showToast("该序列号已存在");
        }
    }

    protected Serializable resultSNs(ArrayList<BillSNModel> models) {
        return models;
    }

    protected String compareMethodFormBilltype(String billtype) {
        return WlbScanTool.compareMethodFormBilltype(billtype);
    }

    private void scanSNToAdd(final String sn) {
        String method = compareMethodFormBilltype(billtype);
        MapBuilder mapBuilder = new MapBuilder();
        mapBuilder.put("sn", sn);
        mapBuilder.put("ptypeid", ptypeid);
        mapBuilder.put("ktypeid", ktypeid);
        // Only bill types for which WlbScanTool.hasDlyorder is true send dlyorder with the
        // request.
        if (WlbScanTool.hasDlyorder(billtype)) {
            mapBuilder.put("dlyorder", dlyorder);
        }
        LiteHttp.with(this)
                .erpServer()
                .method(method)
                .jsonParams(mapBuilder.build())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int responseCode, String method, String responseBodyAsString, JSONObject responseBodyAsJSONObject) {
                        try {
                            // Code 0 means the server accepted the number. Any other code shows
                            // the server's msg and drops the number. A missing code or msg field
                            // is only logged.
                            if (responseBodyAsJSONObject.getInt("code") == 0) {
                                // addSNToList still runs the duplicate check when the answer
                                // arrives, so the same number sent twice is added only once.
                                addSNToList(sn);
                            } else {
                                showToast(responseBodyAsJSONObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .post();
    }
}
