/*
 * Runs the item-transfer bill screen, in which goods move from a sending warehouse to a receiving
 * warehouse, as a subclass of BillParent that fills in its per-bill hooks. The header model
 * ndxModel_AllotBill holds both warehouse ids and names; the selector callbacks, the long-click
 * clear dialog and the saved-model loader write into it, and the view methods read it back onto
 * the two header rows. Each change to a warehouse or to the detail rows re-runs setNextEnabled, so
 * the Next button follows the current header and rows. Before the bill moves on, saveCheck
 * validates the header and quantities, and doNextDifferent passes the header model to the title
 * screen.
 */
package com.nordenia.business.bills.billactivity.allot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.BillParent;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.ArrayList;

public class AllotBill extends BillParent
{
    //首行：
    protected LinearLayout llytCtypeWithArtotal;

    protected LinearLayout ll_firstType;
    protected TextView label_firstType, textView_firstType;
    protected ImageView img_firstType;

    protected LinearLayout ll_ReceiptKType;
    protected TextView label_ReceiptKtype, textView_ReceiptKType;
    protected ImageView img_receiptktype;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout is installed before super.onCreate, so any view lookups made while the parent
        // is being created run against this layout.
        setContentView(R.layout.activity_first_allotbill);
		getActionBar().setTitle("商品调拨");
        super.onCreate(savedInstanceState);
        // Tags the Bluetooth scanner model with the "allotbill" type; onKtypeResult later gives it
        // the sending warehouse id as well.
        mBluetoothScannerModel.setBilltype("allotbill");
        ActivityManager.getInstance().addActivity("AllotBill", this);
    }

    @Override
    protected void setAdapter()
    {
        super.setAdapter();
        // Transfer rows carry no prices, so the list adapter hides the price column.
        listAdapter.setShowPrice(false);
    }

    /**
     * Registers the same long-click listener on the row and the text of both warehouse headers;
     * its handling happens in onTCLongClick.
     */
    protected void setLongClickListener()
    {
        ll_firstType.setOnLongClickListener(onLongClickListener);
        textView_firstType.setOnLongClickListener(onLongClickListener);
        textView_ReceiptKType.setOnLongClickListener(onLongClickListener);
        ll_ReceiptKType.setOnLongClickListener(onLongClickListener);
    }

    @Override
    protected void initNdxView()
    {
        llytCtypeWithArtotal = (LinearLayout) findViewById(R.id.layout_ctype_with_artotal);
        // The customer-with-receivables row is hidden because a transfer has no customer; the
        // first header row is reused for the sending warehouse.
        llytCtypeWithArtotal.setVisibility(View.GONE);

        ll_firstType = (LinearLayout) findViewById(R.id.ll_firstType);
        ll_firstType.setVisibility(View.VISIBLE);

        label_firstType = (TextView) findViewById(R.id.label_firstType);
        label_firstType.setText(com.telvolia.core.R.string.label_send_stock);
        textView_firstType = (TextView) findViewById(R.id.textView_firstType);
        // The text and the arrow image each get their own click-listener instance, and either one
        // opens the sending-warehouse selector.
        textView_firstType.setOnClickListener(new modifyKTypeOnClick());
        img_firstType = (ImageView) findViewById(R.id.img_firstTtype);
        img_firstType.setOnClickListener(new modifyKTypeOnClick());

        ll_ReceiptKType = (LinearLayout) findViewById(R.id.ll_KType);
        label_ReceiptKtype = (TextView) findViewById(R.id.label_Ktype);
        label_ReceiptKtype.setText(com.telvolia.core.R.string.label_receive_stock);
        textView_ReceiptKType = (TextView) findViewById(R.id.textView_KType);
        // The text and the image of the receiving row open the receiving-warehouse selector
        // through modifyReceiptKTypeOnClick.
        textView_ReceiptKType.setOnClickListener(new modifyReceiptKTypeOnClick());
        img_receiptktype = (ImageView) findViewById(R.id.img_ktype);
        img_receiptktype.setOnClickListener(new modifyReceiptKTypeOnClick());

        setLongClickListener();
    }

    @Override
    protected void initDetailView()
    {
        initPtypeDetailView();
    }

    @Override
    protected String getServerLimitMethod()
    {
        return "initallotbill";
    }

    @Override
    protected void setDefaultData()
    {
        // Agent and department defaults are written before super.setDefaultData, so the parent's
        // default handling already sees them on the model.
        ndxModel_AllotBill.efullname = AppSetting.getAppSetting().getDefaultAgent();
        ndxModel_AllotBill.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        ndxModel_AllotBill.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        ndxModel_AllotBill.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        super.setDefaultData();
    }

    @Override
    protected NdxModel_Bill getNdxModelBill()
    {
        return ndxModel_AllotBill;
    }

    @Override
    protected void displayNdxDataByView()
    {
        // Only the two warehouse names and the total quantity are shown; agent and department are
        // not drawn on this screen.
        textView_firstType.setText(ndxModel_AllotBill.getKfullname());
        textView_ReceiptKType.setText(ndxModel_AllotBill.getReceiptkfullname());
        label_BillQty.setText(ndxModel_AllotBill.getBillqty());
    }

    protected DetailModel_Bill getDetailModel_Bill()
    {
        return detailModel_AllotBill;
    }

    @Override
    protected void displayDetailData(ArrayList<Object> rows)
    {
        // Rebuilds the list from scratch. Each row is converted to a transfer detail and given its
        // display name, then the totals and the Next state are refreshed once at the end.
        billDetailList.clear();
        for (int i = 0; i < rows.size(); i++)
        {
            DetailModel_AllotBill model = (DetailModel_AllotBill) rows.get(i);
            model = (DetailModel_AllotBill) addCalcDetailModel(model, true);
            billDetailList.add(model);
        }
        refreshSumValue();
    }

    @Override
    protected void refreshSumValue()
    {
        super.refreshSumValue();
        // Follows every recalculation of totals, so adding or removing rows updates the Next
        // button as well.
        setNextEnabled();
    }

    @Override
    protected void setNextEnabled()
    {
        // Next is enabled only when there is at least one row and both warehouse ids are non-null
        // and non-empty. For example, two rows and a sending id with an empty receiving id leave
        // it disabled.
        btnNext.setEnabled(
                billDetailList.size() > 0
                        && !StringUtils.isNullOrEmpty(ndxModel_AllotBill.ktypeid)
                        && !StringUtils.isNullOrEmpty(ndxModel_AllotBill.receiptktypeid)
        );
    }

    @Override
    protected void onReceiptKtypeResult(BaseInfoModel bcInfoModel)
    {
        // Stores the id and name returned by the receiving-warehouse selector, shows the name, and
        // then re-evaluates Next.
        ndxModel_AllotBill.receiptktypeid = bcInfoModel.getTypeid();
        ndxModel_AllotBill.receiptkfullname = bcInfoModel.getFullname();
        textView_ReceiptKType.setText(ndxModel_AllotBill.getReceiptkfullname());
        setNextEnabled();
    }

    @Override
    protected void onKtypeResult(BaseInfoModel baseInfoModel)
    {
        ndxModel_AllotBill.ktypeid = baseInfoModel.getTypeid();
        ndxModel_AllotBill.kfullname = baseInfoModel.getFullname();
        textView_firstType.setText(ndxModel_AllotBill.getKfullname());
        // Only the sending warehouse is passed to the scanner, so scanned stock is looked up in
        // the warehouse the goods leave from.
        mBluetoothScannerModel.setKtypeid(baseInfoModel.getTypeid());
        setNextEnabled();
    }

    @Override
    protected void onTCLongClick(View v)
    {
        // The long-clicked view may be the row, its text or its image, so each of the three ids is
        // checked for the receiving side and then for the sending side.
        if (v.getId() == ll_ReceiptKType.getId()
                || v.getId() == textView_ReceiptKType.getId()
                || v.getId() == img_receiptktype.getId()
                )
        {
            // The clear dialog is offered only when a warehouse is set; a long click on an empty
            // field does nothing.
            if (!ndxModel_AllotBill.getReceiptktypeid().equals(""))
            {
                showComfirm(textView_ReceiptKType, deleteConfirmListener);
            }
        } else if (v.getId() == ll_firstType.getId()
                || v.getId() == textView_firstType.getId()
                || v.getId() == img_firstType.getId()
                )
        {
            if (!ndxModel_AllotBill.getKtypeid().equals(""))
            {
                showComfirm(textView_firstType, deleteConfirmListener);
            }
        }
    }

    private OnNdxDeleteConfirmListener deleteConfirmListener = new OnNdxDeleteConfirmListener()
    {
        @Override
        public void onDelete(TextView v)
        {
            // The dialog's text view is blanked first. The id checks then decide which pair of
            // model fields to clear, and Next is re-evaluated because a warehouse id is now empty.
            v.setText("");
            if (v.getId() == ll_ReceiptKType.getId()
                    || v.getId() == textView_ReceiptKType.getId()
                    || v.getId() == img_receiptktype.getId()
                    )
            {
                ndxModel_AllotBill.receiptktypeid = "";
                ndxModel_AllotBill.receiptkfullname = "";
                textView_ReceiptKType.setText("");
                setNextEnabled();
            } else if (v.getId() == ll_firstType.getId()
                    || v.getId() == textView_firstType.getId()
                    || v.getId() == img_firstType.getId()
                    )
            {
                ndxModel_AllotBill.ktypeid = "";
                ndxModel_AllotBill.kfullname = "";
                textView_firstType.setText("");
                setNextEnabled();
            }


        }
    };

    @Override
    protected boolean saveCheck()
    {
        // A read-only bill fails the check without any toast.
        if (ndxModel_AllotBill.isReadOnly)
        {
            return false;
        }
        // Header checks run in a fixed order (sending warehouse, receiving warehouse, the two
        // being the same, rows present), and only the first failure is shown.
        if (ndxModel_AllotBill.getKtypeid().equals(""))
        {
            showToast("请录入发货仓库");
            return false;
        } else if (ndxModel_AllotBill.getReceiptktypeid().equals(""))
        {
            showToast("请录入收货仓库");
            return false;
        } else if (ndxModel_AllotBill.getKtypeid().equals(ndxModel_AllotBill.getReceiptktypeid()))
        {
            showToast("发货仓库和收货仓库不能相同");
            return false;
        }
        else if (billDetailList.size() <= 0)
        {
            showToast("请选择商品");
            return false;
        }
        // Row numbers in the messages start at 1, while list indexes start at 0. All rows are
        // checked for zero before any row is checked for negatives: with quantities "2", "0",
        // "-1", the zero message for row 2 appears and row 3 is not reported.
        for (int i = 1; i <= billDetailList.size(); i++)
        {
            DetailModel_AllotBill billDetailModel = (DetailModel_AllotBill) billDetailList.get(i - 1);
            if (ComFunc.StringToDouble(billDetailModel.getQty()) == 0)
            {
                showToast(String.format("第%d行存货的基本数量不能为0", i));
                return false;
            }
        }
        for (int i = 1; i <= billDetailList.size(); i++)
        {
            DetailModel_AllotBill billDetailModel = (DetailModel_AllotBill) billDetailList.get(i - 1);
            if (ComFunc.StringToDouble(billDetailModel.getQty()) < 0)
            {
                showToast(String.format("第%d行存货的基本数量不能为负数", i));
                return false;
            }
        }
        return true;
    }

    @Override
    protected Object addCalcDetailModel(Object detailModel, boolean calculatePrice)
    {
        // Copies any incoming detail object into a DetailModel_AllotBill, then computes the
        // display name from the copy; the copy is what callers store in the list.
        DetailModel_AllotBill detailModel_AllotBill = ComFunc.modelA2B(
                detailModel, DetailModel_AllotBill.class);
        detailModel_AllotBill.setNamedisp(
                BillUtils.calcDisplayName(mContext, detailModel_AllotBill));
        return detailModel_AllotBill;
    }

    protected boolean hasZeroQty()
    {
        // Returns true at the first row whose quantity parses to 0; an empty list returns false.
        for (Object billDetail : billDetailList)
        {
            DetailModel_AllotBill billDetailTemp = (DetailModel_AllotBill) billDetail;
            if (ComFunc.StringToDouble(billDetailTemp.getQty()) == 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void toBarCodeScan()
    {
        super.toBarCodeScan();
        // Scanning is scoped to the sending warehouse and is given the bill's current SN list.
        WlbScanActivity.startKBTypeScan(this, "allotbill", true, ndxModel_AllotBill.getKtypeid(), "", billSNList);
    }

    @Override
    protected Intent doNextDifferent(Intent intent)
    {
        // The intent passed in is not used; a fresh intent for the title screen carries the header
        // model under "billndxmodel".
        Intent intent1 = new Intent(mContext, AllotBillTitle.class);
        intent1.putExtra("billndxmodel", ndxModel_AllotBill);
        return intent1;
    }

    @Override
    protected Intent toEditDetailItemDeffirent(Intent intent)
    {
        // Reuses the parent-built intent and points it at the detail editor, adding the read-only
        // flag and the sending warehouse id.
        intent.setClass(mContext, AllotBillDetailEdit.class);
        intent.putExtra("billdetail_isreadonly", ndxModel_AllotBill.isReadOnly);
        intent.putExtra("billdetail_ktypeid", ndxModel_AllotBill.ktypeid);
        return intent;
    }

    @Override
    protected void toBaseBillPtype()
    {
        // The product picker is tied to the sending warehouse with an empty first argument. Prices
        // are hidden and negative quantities are refused, matching the non-negative rule in
        // saveCheck.
        BaseListBillConfigModel baseListBillConfig = new BaseListBillConfigModel(
                "", ndxModel_AllotBill.ktypeid);
        baseListBillConfig.setShowPrice(false);
        baseListBillConfig.setInputNegativeQty(false);
        BaseInfoCommon.baseBillPtype(
                this, baseListBillConfig);
    }

    @Override
    protected void toBillList()
    {
        Intent intent = new Intent(this,GetGoodsApplyBillList.class);
        startActivity(intent);
    }

    @Override
    protected void displayNdxDataFromModel(Object ndx)
    {
        // Only swaps the model reference; the fields are drawn later by displayNdxDataByView.
        ndxModel_AllotBill = (NdxModel_AllotBill) ndx;
    }

    public class modifyReceiptKTypeOnClick implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // The "false" argument is passed unchanged to the receiving-warehouse selector.
            BaseInfoCommon.baseReceiptKtypeInfo(
                    (Activity) mContext,
                    "false");
        }
    }

    @Override
    protected void addBillDetailByBillPtype(Intent data)
    {
        // The picker returns its rows under "resultlist"; this method does not refresh totals or
        // Next itself.
        ArrayList<DetailModel_AllotBill> tempBillDetailList = (ArrayList<DetailModel_AllotBill>) data.
                getSerializableExtra("resultlist");
        //如果当前单据已存在此存货的sn，则不能添加
        ArrayList<Object> tempList = new ArrayList<Object>();
        for (int i = 0; i < tempBillDetailList.size(); i++)
        {
            DetailModel_AllotBill temp = ComFunc.modelA2B(tempBillDetailList.get(i), DetailModel_AllotBill.class);
            // Rows whose SN hasSameSN reports as already present are dropped entirely.
            if (!hasSameSN(temp.getSn()))
            {
                // For an SN row, the relation key is set to the SN itself and an SN record is
                // added to billSNList, so later scans and edits see it.
                if (!StringUtils.isNullOrEmpty(temp.sn))
                {
                    //当存货类型为SN序列号时，sn值==snrelationdlyorder值
                    temp.snrelationdlyorder = temp.sn;
                    BillSNModel snm = new BillSNModel();
                    snm.sn = temp.getSn();
                    snm.comment = temp.getSncomment();
                    snm.externalvchcode = temp.getExternalvchcode();
                    snm.snrelationdlyorder = temp.getSnrelationdlyorder();
                    billSNList.add(snm);
                }
                tempList.add(addCalcDetailModel(temp, true));
            }
        }
        // Accepted rows are appended in one step, after all the conversions.
        billDetailList.addAll(tempList);
    }


    @Override
    protected void beforeSaveBill()
    {
        // The total quantity computed by the parent is stored on the header just before saving.
        ndxModel_AllotBill.billqty = this.sQtySum;
    }

    @Override
    protected void setSubmitBillType(String type)
    {
        ndxModel_AllotBill._type = type;
    }

    protected Intent showNumberEditDifferent(Intent intent)
    {
        // Marks number-edit requests with the "allotbill" bill type.
        intent.putExtra("billtype", "allotbill");
        return intent;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The page name must match the one in onPause, so that page start and end pair up in the
        // statistics.
        StatService.onPageStart(this, "调拨单AllotBillp");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        StatService.onPageEnd(this, "调拨单AllotBillp");
    }

    /**
     * 单据未提交，
     * 设置返回提示
     */
    public void showBackNotice()
    {
        // The first button closes the screen and discards the unsaved bill; the second only
        // dismisses the dialog.
        NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(
                this,
                "提示",
                "单据未提交，确定返回？",
                new NormalDialog.DialogButtonOnClick()
                {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View v)
                    {
                        finish();
                    }
                },
                new NormalDialog.DialogButtonOnClick()
                {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View v)
                    {
                        dialog.dismiss();
                    }
                }
        );
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The Up button asks for confirmation only when there is something to lose (any row,
            // or either warehouse set); otherwise it closes at once. The event is consumed in both
            // cases.
            if (this.billDetailList.size() > 0
                    || !StringUtils.isNullOrEmpty(ndxModel_AllotBill.ktypeid)
                    || !StringUtils.isNullOrEmpty(ndxModel_AllotBill.receiptktypeid)
                    )
            {
                showBackNotice();
            } else
            {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
                // The Back key uses the same rule as the Up button.
                if (this.billDetailList.size() > 0
                        || !StringUtils.isNullOrEmpty(ndxModel_AllotBill.ktypeid)
                        || !StringUtils.isNullOrEmpty(ndxModel_AllotBill.receiptktypeid)
                        )
                {
                    showBackNotice();
                } else
                {
                    finish();
                }
                break;
            case KeyEvent.KEYCODE_HOME:
                // Home, Menu and app-switch are only logged.
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                break;
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
                break;

        }

        // Returns false for every key, Back included, and super.onKeyDown is never called.
        return false;

    }
}
