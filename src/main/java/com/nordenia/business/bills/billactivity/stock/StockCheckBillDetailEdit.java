/*
 * Edits one row of a stock-count bill: the counted quantity, unit, batch, serial numbers and
 * comment, shown beside the book ("paper") quantity and the difference between the two.
 * getIntentData takes the row model from the intent, initView sets up the views and the quantity
 * watcher, and initData fills the views and then fetches the paper quantity from the ERP server.
 * Unit, batch, serial-number and warehouse choices all change the shared mBillDetailModel. When a
 * batch has been reselected, save() fetches the paper quantity again before it builds the result
 * rows. Otherwise the base class does the save. When the goods use batches, returnData can turn
 * the single row into one row per selected batch.
 */
package com.nordenia.business.bills.billactivity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillDetailEdit;
import com.nordenia.wlbbusinesscommon.goods.activity.ChooseBlocknoActivity;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.ListDialog;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 盘点单商品明细编辑
 */
public class StockCheckBillDetailEdit extends BillDetailEdit
{
    //Data
    protected DetailModel_CheckBill mBillDetailModel; // 修改商品明细

    //Var
    private String deadlinedate = ""; //截止日期

    /**
     * Set only in onSelectBlockNOResult. When it is true, save() goes through getPaperQty(true) so
     * the returned rows carry a paper quantity fetched for the new batch.
     */
    private boolean blocknochanged = false; //批次是否已重新选择

    /**
     * Taken from the incoming row before any edit. returnData compares each selected batch with
     * it, and rows for any other batch get dlyorder "0".
     */
    private String originalBlockno = ""; //原始批次号

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getIntentData()
    {
        super.getIntentData();

        // The extra must hold a DetailModel_CheckBill, otherwise the cast throws. setPtypeInfo and
        // the later fields all read from this same instance.
        mBillDetailModel = (DetailModel_CheckBill) getIntent().getExtras().getSerializable("billdetail_rowdata");
        setPtypeInfo(mBillDetailModel);
        originalBlockno = mBillDetailModel.getBlockno();
        deadlinedate = billParam.getDeadLineDate();
        
        // A serial-numbered row whose snrelationdlyorder is "0" gets the current time in
        // milliseconds as a decimal string, so the row no longer carries "0".
        if ((AppSetting.stringToBool(mBillDetailModel.hasserialno))
            && (mBillDetailModel.getSnrelationdlyorder().equals("0")))
        {
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis()+"");
        }
        
        useGift = false;
        imageurl = mBillDetailModel.imgurl;

        // isnegtiveqty and useGift are base-class flags. This screen turns gifts off and sets the
        // negative-quantity flag.
        isnegtiveqty = true;
    }


    @Override
    protected void initView()
    {
        super.initView();

        //显示台面数
        mBillDetailEditHolder.rlShowQty.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.vShowQty.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.qtyView.setLabel(getRString(R.string.BillPrint_sub_realqty));

        //数量
        DecimalTextWhatcher whatcher = new DecimalTextWhatcher();
        // The callback runs when editing of the quantity finishes. It stores the text in the
        // model, updates the auxiliary quantity with setFZQty and shows counted minus paper:
        // typing 12 with a paper quantity of 10 shows QtyToString(2.0).
        DecimalTextWhatcher.WatcherConfig config =
                new DecimalTextWhatcher.WatcherConfig(true, 4, true, true);
        config.callback = new DecimalTextWhatcher.Callback()
        {
            @Override
            public void onChangeFinished(EditText editText, String s)
            {
                mBillDetailModel.setQty(s);
                setFZQty(mBillDetailModel);

                mBillDetailEditHolder.tvDifferenceQty.setText(ComFunc.QtyToString
                        (ComFunc.StringToDouble(s) -ComFunc.StringToDouble(mBillDetailModel.getPaperqty())));
            }
        };
        whatcher.addTarget(mBillDetailEditHolder.qtyView.editQty, config);
        //盘点差异
        mBillDetailEditHolder.rlDifferenceQty.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.tvDifferenceQty.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.vDifferenceQty.setVisibility(View.VISIBLE);
        //有单位名称时显示单位
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));

        //备注
        if (!AppSetting.getAppSetting().getBool("checkbillcomment"))
        {
            mBillDetailEditHolder.editComment.setVisibility(View.GONE);
        }

        mBillDetailEditHolder.llytFreedom1.setVisibility(View.GONE);
        mBillDetailEditHolder.llytFreedom2.setVisibility(View.GONE);
        mBillDetailEditHolder.llytFreedom3.setVisibility(View.GONE);
        mBillDetailEditHolder.llytFreedom4.setVisibility(View.GONE);
        mBillDetailEditHolder.llytFreedom5.setVisibility(View.GONE);
        mBillDetailEditHolder.div1.setVisibility(View.GONE);
        mBillDetailEditHolder.div2.setVisibility(View.GONE);
        mBillDetailEditHolder.div3.setVisibility(View.GONE);
        mBillDetailEditHolder.div4.setVisibility(View.GONE);
        mBillDetailEditHolder.div5.setVisibility(View.GONE);
    }

    @Override
    protected boolean canSave()
    {
        boolean flag = true;
        // The value is read from the view and not from the model, because saveData has not yet
        // copied it.
        double qty = ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue());

        // Both ends are inclusive: 100000000 and -100000000 pass, while 100000001 is rejected and
        // a toast is shown.
        if (qty > 1E08 || qty < (-1E08))
        {
            showToast("实盘数输入值超过允许范围，请重新输入");
            flag = false;
        }

        return flag;
    }


    @Override
    protected void saveData()
    {
        //上面的信息
        if(billParam.showKtype){
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }

        mBillDetailModel.setQty(ComFunc.QtyZeroToEmpty(mBillDetailEditHolder.qtyView.getValue()));
        // The batch comes from the view, which can differ from the batch that
        // onSelectBlockNOResult wrote into the model.
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        mBillDetailModel.setComment(mBillDetailEditHolder.editComment.getValue());
    }

    @Override
    protected void returnData(Intent data)
    {
        // Scanned serial numbers are attached to the edited row only when scanning returned at
        // least one entry.
        if (snModels.size() > 0)
        {
            setSelfSNList(mBillDetailModel, snModels);
        }

        // 启用批次号
        if (AppSetting.stringToBool(mBillDetailModel.getHasblockno()) && (blocknoModels.size() != 0))
        {
            Gson gson = new Gson();

            for (BaseBlockNoInfoWithSN item : blocknoModels)
            {
                DetailModel_CheckBill addModel = gson.fromJson(gson.toJson(mBillDetailModel),
                        DetailModel_CheckBill.class);

                if (!originalBlockno.equals(item.getBlockno()))
                {
                    addModel.setDlyorder("0");
                }
                
                addModel.setBlockno(item.getBlockno());
                addModel.setProdate(item.getArrivedate());
                addModel.setExpiredate(item.getExpiredate());
                addModel.setProductdate(item.getProductdate());
                addModel.setQty(item.getInputqty());
                addModel.setSnrelationdlyorder(item.getSnrelationdlyorder());

                resultModels.add(addModel);
            }
        }
        else
        {
            // Without batches, the edited model itself is the only result row.
            resultModels.add(mBillDetailModel);
        }

    }

    @Override
    protected void initData()
    {
        //基本信息
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        setPtypeProperty();

        //SN
        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                toScanSN();
            }
        });

        //第一行信息
        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());
        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());
        mBillDetailEditHolder.proDateView.setValue(mBillDetailModel.getProdate());

        //第二行信息
        mBillDetailEditHolder.tvShowQty.setText(mBillDetailModel.getPaperqty());
        // The first difference shown is the model's quantity minus the paper quantity that came
        // with the row. getPaperQty replaces both numbers once the server answers.
        mBillDetailEditHolder.tvDifferenceQty.setText(ComFunc.QtyToString
                (ComFunc.StringToDouble(mBillDetailModel.getQty()) -ComFunc.StringToDouble(mBillDetailModel.getPaperqty())));
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());

        // Read-only mode disables only the quantity and comment inputs. Unit, batch and SN actions
        // are left as the base class set them.
        if (getIntent().getBooleanExtra("isReadOnly", false))
        {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
        }

        //获取台面数
        getPaperQty(false);
    }

    /**
     * 商品属性
     */
    @Override
    protected void setPtypeProperty()
    {
        // Adds, in this order, the user code, standard, type and barcode, each only when its
        // display flag is on and the value is not empty. The first three are followed by a space
        // and the barcode is not.
        StringBuilder sbpropertys = new StringBuilder();
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals(""))
        {
            sbpropertys.append(mBillDetailModel.getUsercode()).append(" ");
        }

        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals(""))
        {
            sbpropertys.append(mBillDetailModel.getStandard()).append(" ");
        }

        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals(""))
        {
            sbpropertys.append(mBillDetailModel.get_type()).append(" ");
        }

        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals(""))
        {
            sbpropertys.append(mBillDetailModel.getBarcode());
        }


    }

    @Override
    protected void toScanSN()
    {
        // The base method runs first. Then the scanner gets the goods id, warehouse, a fixed
        // "checkbill" type and the existing SN list, and its result comes back through
        // onActivityResult.
        super.toScanSN();
        Intent intent = new Intent(this, WlbScanSNActivity.class);
        intent.putExtra("ptypeid", mBillDetailModel.get_typeid());
        intent.putExtra("ktypeid", ktypeid);
        intent.putExtra("billtype", "checkbill");
        intent.putExtra("sns", getSelfSNList(mBillDetailModel));
        startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void onSelectBlockNOResult()
    {
        // Only the first selected batch is copied into the model. An empty selection leaves both
        // the model and blocknochanged unchanged.
        if (blocknoModels.size() == 0)
        {
            return;
        }
        BaseBlockNoInfoWithSN item = blocknoModels.get(0);
        mBillDetailModel.setBlockno(item.getBlockno());
        mBillDetailModel.setProdate(item.getArrivedate());
        mBillDetailModel.setProductdate(item.getProductdate());
        mBillDetailModel.setExpiredate(item.getExpiredate());
        mBillDetailModel.setSnrelationdlyorder(item.getSnrelationdlyorder());

        blocknochanged = true;
    }


    @Override
    protected void selectUnitClick()
    {
        // The unit lookup uses the batch and date shown in the views plus the model's production
        // and expiry dates. The server method depends on whether the goods have properties.
        LiteHttp create=LiteHttp.with((ActivitySupportParent)mContext).erpServer()
                .jsonParam("blockno", mBillDetailEditHolder.blockNoView.getValue())
                .jsonParam("prodate",mBillDetailEditHolder.proDateView.getValue())
                .jsonParam("productdate",mBillDetailModel.getProductdate())
                .jsonParam("expiredate",mBillDetailModel.getExpiredate())
                .jsonParam("deadlinedate",deadlinedate);
        if(AppSetting.stringToBool(mBillDetailModel.hasprops)){
            create.method("getptypepropscheck");
        }else{
            create.method("getbaseptypeunitcheck");
        }
        create.jsonParam("ptypeid", mBillDetailModel.get_typeid())
                .jsonParam("ktypeid", ktypeid)
                .successListener(new LiteHttp.SuccessListener()
                {
                    @Override
                    public void onSuccess(int responseCode, String response, String json, JSONObject data)
                    {
                        try
                        {
                            JSONArray dataArr = data.getJSONArray("json");

                            final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                            final JSONArray shownArr = new JSONArray();
                            try
                            {
                                for (int i = 0; i < dataArr.length(); i++)
                                {
                                    JSONObject o = dataArr.getJSONObject(i);
                                    // Rows with an empty unit name are skipped. For goods with
                                    // properties, only rows whose propid1 and propid2 both equal
                                    // the row's are kept. unitArr and shownArr grow together, so a
                                    // dialog position picks the same entry in unitArr.
                                    if (o.getString("unitname").equals(""))
                                    {
                                        continue;
                                    }

                                    if(AppSetting.stringToBool(mBillDetailModel.hasprops)){
                                        BillPtypeQtyPriceDataModel model= ComFunc.parseJsonWithGson(o.toString(),
                                                BillPtypeQtyPriceDataModel.class);
                                        if(model.getPropid1().equals(mBillDetailModel.getPropid1())
                                                &&model.getPropid2().equals(mBillDetailModel.getPropid2())){
                                            unitArr.add(model);
                                            shownArr.put(o);
                                        }
                                    }else{
                                        unitArr.add(ComFunc.parseJsonWithGson(o.toString(),
                                                BillPtypeQtyPriceDataModel.class));
                                        shownArr.put(o);
                                    }
                                }
                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();
                            }

                            // When no unit qualifies, no dialog is shown and the row is not
                            // changed.
                            if (unitArr.size() <= 0)
                            {
                                return;
                            }

                            CommonViewAndDialog.initJsonArrayListDialog(StockCheckBillDetailEdit.this,
                                    "切换单位", shownArr, "unitname", "")
                                    .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener()
                                    {
                                        @Override
                                        public void OnAfterItemClick(int position, ListDialog.ItemBean dataItem)
                                        {
                                            changePriceAndUnit(unitArr, position);
                                        }
                                    })
                                    .show();
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener()
                {
                    @Override
                    public void onFailure(Exception e)
                    {

                    }
                })
                .post();
    }

    @Override
    protected void onBlockNoClick()
    {
        // Quantity and warehouse id are passed as strings. The selected batches come back to the
        // base class and on to onSelectBlockNOResult.
        ChooseBlocknoActivity.startActivity(this, mBillDetailEditHolder.qtyView.getValue() + "", ktypeid + ""
                , billParam.kfullname, mBillDetailModel.get_typeid(), mBillDetailModel.getHasserialno(), false, billParam);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only successful results are handled here. The base class still receives every result,
        // including REQUEST_TO_SELECT_SN.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                // The returned "sns" extra replaces the row's serial numbers through
                // afterScanOperator before the base class sees the same result.
                case ConstResult.REQUEST_TO_SELECT_SN:
                    ArrayList<BillSNModel> snModels = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                    afterScanOperator(mBillDetailModel, snModels);
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void afterScanOperator(DetailModel_Bill model,ArrayList<BillSNModel> snModels)
    {
        super.afterScanOperator(model,snModels);
        // After the base class applies the scanned SNs, afterChange is called for the quantity
        // field.
        afterChange(mBillDetailEditHolder.qtyView.editQty);
    }

    /**
     * 选择单位
     */
    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int position)
    {
        // position is the clicked row in shownArr, which lines up with unitArr.
        BillPtypeQtyPriceDataModel item = unitArr.get(position);

        mBillDetailModel.setBarcode(item.getBarcode());
        mBillDetailModel.setAllqty(item.getAllqty());
        mBillDetailModel.setStockqty(item.getQty());
        // Paper quantities are replaced with the values for the chosen unit, so the difference
        // below is in the new unit.
        mBillDetailModel.setPaperqty(ComFunc.QtyToString(item.getPaperqty()));
        mBillDetailModel.setBasepaperqty(ComFunc.QtyToString(item.getBasepaperqty()));

        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(mBillDetailModel.getFullname(),
                "商品编号：" + mBillDetailModel.getUsercode(), "商品条码：" + mBillDetailModel.getBarcode(), "规格型号：" + mBillDetailModel.getStandard(), mBillDetailModel.get_type()));

        BillPtypeQtyPriceDataModel unit = item;

        mBillDetailEditHolder.qtyView.setUnit(unit.getUnitname(), unit.getUnit());

        mBillDetailModel.setUnit(unit.getUnit());
        mBillDetailModel.setUnitname(unit.getUnitname());
        setFZQty(mBillDetailModel);

        // Property ids and names are taken from the chosen entry only for goods with properties.
        if(AppSetting.stringToBool(mBillDetailModel.hasprops)){
            mBillDetailModel.propid1 = unit.getPropid1();
            mBillDetailModel.propid2 = unit.getPropid2();
            mBillDetailModel.propname1 = unit.getPropname1();
            mBillDetailModel.propname2 = unit.getPropname2();

        }
        mBillDetailModel.setInputunit(unit.getUnit());
        mBillDetailModel.setUnitrate(unit.getUnitrate());

        mBillDetailEditHolder.tvShowQty.setText(mBillDetailModel.getPaperqty());
        // Counted minus paper, using the quantity in the view, because the model quantity may not
        // have been saved yet. Example: a view value of 5 and a new paper quantity of 3 shows 2.
        mBillDetailEditHolder.tvDifferenceQty.setText( ComFunc.QtyToString(
                ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) - ComFunc.StringToDouble(mBillDetailModel.getPaperqty())));

        setPtypeProperty();
    }

    /**
     * Asks the server for the paper quantity that matches the current goods, warehouse, batch,
     * dates, deadline and unit. isNeedSaveData picks between the save-and-finish path and a
     * display-only refresh.
     */
    private void getPaperQty(final boolean isNeedSaveData)
    {
        LiteHttp.with(this).method("getpaperqty").erpServer()
                .jsonParam("ptypeid", mBillDetailModel._typeid)
                .jsonParam("ktypeid", ktypeid)
                .jsonParam("blockno", mBillDetailEditHolder.blockNoView.getValue())
                .jsonParam("prodate", mBillDetailEditHolder.proDateView.getValue())
                .jsonParam("productdate", mBillDetailModel.getProductdate())
                .jsonParam("expiredate", mBillDetailModel.getExpiredate())
                .jsonParam("deadlinedate", deadlinedate)
                .jsonParam("unit", mBillDetailEditHolder.qtyView.getUnitTag() + "")
                .successListener(new LiteHttp.SuccessListener()
                {
                    @Override
                    public void onSuccess(int responseCode, String response, String json, JSONObject data)
                    {
                        // View values are written to the model first. The paper quantities are
                        // then overwritten from the response, so the returned rows carry the
                        // refreshed numbers. saveData does not set them.
                        if(isNeedSaveData){
                            saveData();
                        }

                        try
                        {
                            // The raw json string is parsed here, not the data object. If parsing
                            // fails or a key is missing, the earlier paper quantities stay with no
                            // message.
                            JSONObject jsonObject = new JSONObject(json);
                            mBillDetailModel.paperqty = ComFunc.QtyToString(jsonObject.getString("paperqty"));
                            mBillDetailModel.basepaperqty = ComFunc.QtyToString(jsonObject.getString("basepaperqty"));
                        }
                        catch (JSONException e)
                        {
                        }

                        if(isNeedSaveData)
                        {
                            // Builds the result rows and puts them and the SN list into the shared
                            // BillViewDataHolder. Then it copies the position, read-only flag and
                            // voucher type back into the launching intent, returns it with
                            // RESULT_OK and closes the screen.
                            returnData(getIntent());
                            BillViewDataHolder.getInstance().setBillDetails(resultModels);
                            BillViewDataHolder.getInstance().setBillsSns(billSNList);
                            getIntent().putExtra("position", getIntent().getExtras().getInt("billdetail_position"));
                            getIntent().putExtra("isReadOnly", getIntent().getExtras().getBoolean("isReadOnly"));
                            getIntent().putExtra("vchtype", getIntent().getExtras().getInt("vchtype"));
                            setResult(RESULT_OK, getIntent());
                            finish();
                        }
                        else
                        {
                            // Display path: the shown paper quantity and the difference use the
                            // model quantity, not the view value.
                            mBillDetailEditHolder.tvShowQty.setText(mBillDetailModel.getPaperqty());
                            mBillDetailEditHolder.tvDifferenceQty.setText(ComFunc.QtyToString(
                                    ComFunc.StringToDouble(mBillDetailModel.getQty()) - ComFunc.StringToDouble(mBillDetailModel.getPaperqty())));
                        }
                    }

                })
                .failureListener(new LiteHttp.FailureListener()
                {
                    @Override
                    public void onFailure(Exception e)
                    {
                        // The same toast is shown on both paths, including the display-only
                        // refresh.
                        ToastUtils.getInstance().show(StockCheckBillDetailEdit.this,"保存失败");
                    }
                })
                .post();
    }

    /**
     * 保存按钮
     */
    @Override
    protected void save()
    {
        // A reselected batch must first pass the range check. The keyboard is then hidden and
        // getPaperQty(true) saves and finishes asynchronously. Otherwise the base save handles
        // everything.
        if(blocknochanged){
            if (canSave())
            {
                ComFunc.hideKeyboard(this);
                getPaperQty(true);
            }
        }else{
            super.save();
        }
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean bean)
    {
        super.onSelectKtypeResult(bean);
        // After a warehouse change, the stock totals for the new warehouse are copied into the
        // row.
        mBillDetailModel.setAllqty(bean.getQty());
        mBillDetailModel.setQtyauxiliary(bean.getQtyauxiliary());
        mBillDetailModel.setQtyother(bean.getQtyother());
    }

    @Override
    protected void refreshOtherDataOnStockInfoChanged()
    {
        // When stock info changes, only the paper quantity and the difference shown are refreshed.
        // No save happens.
        getPaperQty(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returning false means no options menu is shown for this screen.
        return false;
    }

}
