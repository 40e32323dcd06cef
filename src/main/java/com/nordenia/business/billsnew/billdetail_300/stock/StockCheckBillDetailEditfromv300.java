/*
 * Edits one line of a stock-count bill: it shows the book (paper) quantity, takes the counted real
 * quantity and displays their difference, all held in one shared DetailModel_CheckBill. The parent
 * screen drives the lifecycle, calling getIntentData, setSelectedData, initView and initData,
 * which this class overrides to fill and wire the views. initData and every stock-info change ask
 * the server for the paper quantity, and unit switching reloads units from the server. Saving goes
 * straight to the parent save unless a batch number was picked, in which case the paper quantity
 * is fetched again first and the screen finishes from that callback.
 */
package com.nordenia.business.billsnew.billdetail_300.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.nordenia.business.billsnew.billdetail_300.BillDetailEditfromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.nordenia.wlbbusinesscommon.goods.activity.ChooseBlocknoActivity;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSnForPdaActivity;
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
 * 库存盘点业务明细填写界面(商品填制)
 */

public class StockCheckBillDetailEditfromv300 extends BillDetailEditfromv300 {

    /**
     * 明细-商品填写model
     */
    protected DetailModel_CheckBill mBillDetailModel;
    /**
     * Taken from billParam in getIntentData and sent unchanged as "deadlinedate" with both the
     * unit query and the paper-quantity query. It stays empty until then.
     */
    private String deadlinedate = "";
    /**
     * 是否选择了批号
     */
    private boolean blocknochanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Read after the parent call, then two parent flags are set for this bill type: useGift
        // off and isnegtiveqty on.
        this.deadlinedate = billParam.getDeadLineDate();
        useGift = false;
        isnegtiveqty = true;
    }

    @Override
    protected void setSelectedData(Object selectedObj) {
        // The selected object must be a DetailModel_CheckBill, or this cast throws. Every later
        // method reads and writes this same model.
        mBillDetailModel = (DetailModel_CheckBill) selectedObj;
        setPtypeInfo(mBillDetailModel);
        //如果启用了序列号,需要给dlyorder生成一个默认值
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) && mBillDetailModel.getSnrelationdlyorder().equals("0")) {
            mBillDetailModel.setSnrelationdlyorder("" + System.currentTimeMillis());
        }
        imageurl = mBillDetailModel.imgurl;
    }

    @Override
    protected void initView() {
        super.initView();
        // The paper-quantity row is shown, and the quantity field is relabelled as the real
        // (counted) quantity.
        mBillDetailEditHolder.rlShowQty.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.vShowQty.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.qtyView.setLabel(getRString(R.string.BillPrint_sub_realqty));
        DecimalTextWhatcher decimalTextWhatcher = new DecimalTextWhatcher();
        DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true, 4, true, true);
        // Each finished edit writes the text into the model, refreshes the auxiliary quantity and
        // redraws the difference as real minus paper. For example, real "12" and paper "10.5" give
        // 1.5, and real "8" gives -2.5.
        config.callback = new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String text) {
                mBillDetailModel.setQty(text);
                setFZQty(mBillDetailModel);
                double realqty = ComFunc.StringToDouble(text);
                double paperqty = ComFunc.StringToDouble(mBillDetailModel.getPaperqty());
                String diffqty2string = ComFunc.QtyToString(realqty - paperqty);
                mBillDetailEditHolder.tvDifferenceQty.setText(diffqty2string);
            }
        };
        decimalTextWhatcher.addTarget(mBillDetailEditHolder.qtyView.editQty, config);

        mBillDetailEditHolder.rlDifferenceQty.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.tvDifferenceQty.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.vDifferenceQty.setVisibility(View.VISIBLE);

        // The line comment box appears only when the "checkbillcomment" app setting is on.
        if (!AppSetting.getAppSetting().getBool("checkbillcomment")) {
            mBillDetailEditHolder.editComment.setVisibility(View.GONE);
        }
        // All five freedom fields and their five dividers are hidden for this bill type.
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
    protected boolean canSave() {
        // Accepts real quantities from -100000000 to 100000000 inclusive. For example, 100000000
        // passes, while 100000001 shows the toast and blocks saving.
        if (
                (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) > 100000000) || ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) < -100000000) {
            showToast("实盘数输入值超过允许范围，请重新输入");
            return false;
        } else {
            return true;
        }

    }

    @Override
    protected void saveData() {
        // The warehouse is copied back only when the bill shows a per-line warehouse. The other
        // fields are always copied from their views.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        mBillDetailModel.setQty(ComFunc.QtyZeroToEmpty(mBillDetailEditHolder.qtyView.getValue()));
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        mBillDetailModel.setComment(mBillDetailEditHolder.editComment.getValue());
    }

    @Override
    protected void initData() {

        // The unit part of the quantity view is shown only when the model already has a unit name.
        boolean isshowunit = !StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname());
        mBillDetailEditHolder.qtyView.showUnit(isshowunit);

        // 商品图片
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(),
                mBillDetailModel.get_typeid());
        setPtypeProperty();
        /*
         * 数量序列号处理
         */
        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toScanSN();
            }
        });
        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());
        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());
        mBillDetailEditHolder.proDateView.setValue(mBillDetailModel.getProdate());
        // The stored paper quantity and its difference are shown at once. getPaperQty(false) at
        // the end replaces both when the server answers.
        mBillDetailEditHolder.tvShowQty.setText(mBillDetailModel.getPaperqty());
        double realqty = ComFunc.StringToDouble(mBillDetailModel.getQty());
        double paperqty = ComFunc.StringToDouble(mBillDetailModel.getPaperqty());
        String diffqty2string = ComFunc.QtyToString(realqty - paperqty);
        mBillDetailEditHolder.tvDifferenceQty.setText(diffqty2string);
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());

        // The "isReadOnly" extra disables only the quantity and comment inputs here.
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
        }

        getPaperQty(false);
    }

    @Override
    protected void setPtypeProperty() {
        // Joins the product code, standard, type and barcode, each only when its display flag is
        // on and the value is non-empty. A space follows every part except the barcode. For
        // example, code "A01" with barcode "690" gives "A01 690".
        StringBuilder sbFullname = new StringBuilder();
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            sbFullname.append(mBillDetailModel.getUsercode());
            sbFullname.append(" ");
        }
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            sbFullname.append(mBillDetailModel.getStandard());
            sbFullname.append(" ");
        }
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            sbFullname.append(mBillDetailModel.get_type());
            sbFullname.append(" ");
        }
        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals("")) {
            sbFullname.append(mBillDetailModel.getBarcode());
        }
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        // The "morepda" setting picks the PDA scanner activity over the regular one.
        Class<?> scanActivity = AppSetting.getAppSetting().getBool("morepda") ?
                WlbScanSnForPdaActivity.class : WlbScanSNActivity.class;
        Intent i = new Intent(StockCheckBillDetailEditfromv300.this, scanActivity);
        i.putExtra("dlyorder", mBillDetailModel.getSnrelationdlyorder());
        i.putExtra("ptypeid", mBillDetailModel.get_typeid());
        i.putExtra("ktypeid", ktypeid);
        // The scanner gets the line key, product, warehouse, bill type and the serial numbers
        // already on this line. It replies under REQUEST_TO_SELECT_SN.
        i.putExtra("billtype", "checkbill");
        i.putExtra("sns", this.getSelfSNList(mBillDetailModel));
        startActivityForResult(i, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void onSelectBlockNOResult() {
        // Marks that a batch number was chosen, so save() takes the path that refetches the paper
        // quantity. Nothing in this class resets it afterwards.
        blocknochanged = true;
    }

    @Override
    protected void selectUnitClick() {
        // Queries units from the ERP server using the current batch, dates and deadline. Products
        // with properties use "getptypepropscheck", and others use "getbaseptypeunitcheck".
        LiteHttp liteHttp = LiteHttp.with((ActivitySupportParent) mContext).erpServer();
        liteHttp.jsonParam("blockno", mBillDetailEditHolder.blockNoView.getValue())
                .jsonParam("prodate", mBillDetailEditHolder.proDateView.getValue())
                .jsonParam("productdate", mBillDetailModel.getProductdate())
                .jsonParam("expiredate", mBillDetailModel.getExpiredate())
                .jsonParam("deadlinedate", deadlinedate);
        if (AppSetting.stringToBool(mBillDetailModel.hasprops)) {
            liteHttp.method("getptypepropscheck");
        } else {
            liteHttp.method("getbaseptypeunitcheck");
        }
        liteHttp.jsonParam("ptypeid", mBillDetailModel.get_typeid())
                .jsonParam("ktypeid", ktypeid)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int responseCode, String resultDescription, String rawJson, JSONObject jsonObject) {
                        try {
                            // 多单位
                            JSONArray jsonArray = jsonObject.getJSONArray("json");
                            // Both lists gain entries together, so a dialog position in
                            // unitJsonArr picks the same unit in unitArr.
                            final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                            final JSONArray unitJsonArr = new JSONArray();
                            try {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                                    // Entries with an empty unitname are skipped. For products
                                    // with properties, only units whose propid1 and propid2 equal
                                    // the line's are kept.
                                    if (!jsonobject.getString("unitname").equals("")) {
                                        if (AppSetting.stringToBool(mBillDetailModel.hasprops)) {
                                            BillPtypeQtyPriceDataModel dm = ComFunc.parseJsonWithGson(jsonobject.toString(),
                                                    BillPtypeQtyPriceDataModel.class);
                                            if (dm.getPropid1().equals(mBillDetailModel.getPropid1()) &&
                                                    dm.getPropid2().equals(mBillDetailModel.getPropid2())) {
                                                unitArr.add(dm);
                                                unitJsonArr.put(jsonobject);
                                            }
                                        } else {
                                            BillPtypeQtyPriceDataModel dm = ComFunc.parseJsonWithGson(jsonobject.toString(),
                                                    BillPtypeQtyPriceDataModel.class);
                                            unitArr.add(dm);
                                            unitJsonArr.put(jsonobject);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // With no usable unit, no dialog opens and the line is left unchanged.
                            if (unitArr.size() <= 0) return;

                            CommonViewAndDialog.initJsonArrayListDialog(StockCheckBillDetailEditfromv300.this,
                                    "切换单位", unitJsonArr, "unitname", "")
                                    .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                                        @Override
                                        public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {
                                            // The tapped position indexes unitArr directly, which
                                            // the parallel lists above make valid.
                                            changePriceAndUnit(unitArr, position);
                                        }
                                    }).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    // A failed unit query is ignored, with no message and no change.
                    @Override
                    public void onFailure(Exception e) {

                    }
                })
                .post();
    }

    @Override
    protected void onBlockNoClick() {
        // Opens batch selection with the current quantity, warehouse id and name, product,
        // serial-number flag and bill parameters.
        ChooseBlocknoActivity.startActivity(StockCheckBillDetailEditfromv300.this, mBillDetailEditHolder.qtyView.getValue() + "", ktypeid + "", billParam.kfullname, mBillDetailModel.get_typeid(), mBillDetailModel.getHasserialno(), false, billParam);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //扫描序列号返回后处理
        if (resultCode == RESULT_OK) {
            // REQUEST_TO_SELECT_SN must match the one used in toScanSN. Other codes and cancelled
            // results fall through to the parent.
            switch (requestCode) {
                case ConstResult.REQUEST_TO_SELECT_SN: {
                    // Expects a list of BillSNModel under "sns". The parent onActivityResult still
                    // runs afterwards for every result, including this one.
                    afterScanOperator(mBillDetailModel, (ArrayList<BillSNModel>) data.getSerializableExtra("sns"));
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void afterScanOperator(DetailModel_Bill detailModel_ask, ArrayList<BillSNModel> inSNs) {
        super.afterScanOperator(detailModel_ask, inSNs);
        // After the parent handles the scanned numbers, the quantity edit box is passed to
        // afterChange so its dependent values refresh.
        afterChange(mBillDetailEditHolder.qtyView.editQty);
    }

    /**
     * 切换单位操作
     */
    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArray, int position) {
        // Copies the chosen unit's barcode, quantities and paper quantities into the model, then
        // rebuilds the name label with the new barcode.
        BillPtypeQtyPriceDataModel unitmodel = unitArray.get(position);
        mBillDetailModel.setBarcode(unitmodel.getBarcode());
        mBillDetailModel.setAllqty(unitmodel.getAllqty());
        mBillDetailModel.setStockqty(unitmodel.getQty());
        mBillDetailModel.setPaperqty(ComFunc.QtyToString(unitmodel.getPaperqty()));
        mBillDetailModel.setBasepaperqty(ComFunc.QtyToString(unitmodel.getBasepaperqty()));
        mBillDetailEditHolder.txtFullname.setText(
                this.stringWithFullname(mBillDetailModel.getFullname(),
                        "商品编号：" + mBillDetailModel.getUsercode(),
                        "商品条码：" + mBillDetailModel.getBarcode(),
                        "规格型号：" + mBillDetailModel.getStandard(),
                        mBillDetailModel.get_type()));

        mBillDetailEditHolder.qtyView.setUnit(unitmodel.getUnitname(), unitmodel.getUnit());
        mBillDetailModel.setUnit(unitmodel.getUnit());
        mBillDetailModel.setUnitname(unitmodel.getUnitname());
        // setFZQty runs after the new unit and unit name are stored in the model.
        setFZQty(mBillDetailModel);
        // Property ids and names are overwritten only for products with properties, matching the
        // filter in selectUnitClick.
        if (AppSetting.stringToBool(mBillDetailModel.hasprops)) {
            mBillDetailModel.propid1 = (unitmodel.getPropid1());
            mBillDetailModel.propid2 = (unitmodel.getPropid2());
            mBillDetailModel.propname1 = (unitmodel.getPropname1());
            mBillDetailModel.propname2 = (unitmodel.getPropname2());
        }
        mBillDetailModel.setInputunit(unitmodel.getUnit());
        mBillDetailModel.setUnitrate(unitmodel.getUnitrate());
        mBillDetailEditHolder.tvShowQty.setText(mBillDetailModel.getPaperqty());
        // The difference uses the quantity still typed in the box against the new unit's paper
        // quantity. For example, box 8 and paper 10 give -2.
        double realqty = ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue());
        double paperqty = ComFunc.StringToDouble(mBillDetailModel.getPaperqty());
        String diffqty2string = ComFunc.QtyToString(realqty - paperqty);
        mBillDetailEditHolder.tvDifferenceQty.setText(diffqty2string);
        setPtypeProperty();
    }


    /**
     * 进入界面查询商品账面数
     *
     * @param isFinish 是否点击了保存按钮
     */
    private void getPaperQty(final boolean isFinish) {
        // Posts "getpaperqty" for this product, warehouse, batch, dates, deadline and current
        // unit. With isFinish true it saves and closes the screen, and otherwise it only refreshes
        // the shown values.
        LiteHttp.with(this)
                .method("getpaperqty")
                .erpServer()
                .jsonParam("ptypeid", mBillDetailModel._typeid)
                .jsonParam("ktypeid", ktypeid)
                .jsonParam("blockno", mBillDetailEditHolder.blockNoView.getValue())
                .jsonParam("prodate", mBillDetailEditHolder.proDateView.getValue())
                .jsonParam("productdate", mBillDetailModel.getProductdate())
                .jsonParam("expiredate", mBillDetailModel.getExpiredate())
                .jsonParam("deadlinedate", deadlinedate)
                .jsonParam("unit", mBillDetailEditHolder.qtyView.getUnitTag() + "")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int responseCode, String resultDescription, String rawJson, JSONObject jsonObject) {
                        if (isFinish) {
                            // saveData runs first so the model holds the edited views before the
                            // result is returned.
                            saveData();
                        }
                        try {
                            // The answer is read again from rawJson. If either key is missing, the
                            // catch skips the rest of the block: paperqty may already be updated,
                            // but basepaperqty keeps its earlier value, and nothing is reported.
                            JSONObject j = new JSONObject(rawJson);
                            mBillDetailModel.paperqty = ComFunc.QtyToString(j.getString("paperqty"));
                            mBillDetailModel.basepaperqty = ComFunc.QtyToString(j.getString("basepaperqty"));
                        } catch (JSONException e) {
                        }
                        if (isFinish) {
                            returnData(getIntent());
                            // The edited details and serial-number list go through the
                            // BillViewDataHolder singleton. The intent carries the position, the
                            // read-only flag and the vchtype back.
                            BillViewDataHolder.getInstance().setBillDetails(data);
                            BillViewDataHolder.getInstance().setBillsSns(billSNList);
                            // The incoming "billdetail_position" extra is returned under the key
                            // "position".
                            getIntent().putExtra("position", getIntent().getExtras().getInt("billdetail_position"));
                            getIntent().putExtra("isReadOnly", getIntent().getExtras().getBoolean("isReadOnly"));
                            getIntent().putExtra("vchtype", getIntent().getExtras().getInt("vchtype"));
                            StockCheckBillDetailEditfromv300.this.setResult(RESULT_OK, getIntent());
                            StockCheckBillDetailEditfromv300.this.finish();
                        } else {
                            // This refresh uses the model's quantity, which holds the last value
                            // written by the watcher or by initData.
                            mBillDetailEditHolder.tvShowQty.setText(mBillDetailModel.getPaperqty());
                            double realqty = ComFunc.StringToDouble(mBillDetailModel.getQty());
                            double paperqty = ComFunc.StringToDouble(mBillDetailModel.getPaperqty());
                            String diffqty2string = ComFunc.QtyToString(realqty - paperqty);
                            mBillDetailEditHolder.tvDifferenceQty.setText(diffqty2string);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The same failure toast is shown whether or not this call came from save.
                        ToastUtils.getInstance().show(StockCheckBillDetailEditfromv300.this, "保存失败");
                    }
                })
                .post();
    }


    @Override
    protected void save() {
        // Without a batch change the parent save runs. After one, a passing canSave hides the
        // keyboard and refetches the paper quantity for the new batch, and that callback saves and
        // finishes. A failing canSave stops here after its toast.
        if (!blocknochanged) {
            super.save();
            return;
        } else if (canSave()) {
            ComFunc.hideKeyboard(this);
            getPaperQty(true);
        }
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean bean) {
        super.onSelectKtypeResult(bean);
        // After the parent handles the warehouse choice, the line's total, auxiliary and other
        // stock quantities are taken from the chosen stock row.
        mBillDetailModel.setAllqty(bean.getQty());
        mBillDetailModel.setQtyauxiliary(bean.getQtyauxiliary());
        mBillDetailModel.setQtyother(bean.getQtyother());
    }

    @Override
    protected void refreshOtherDataOnStockInfoChanged() {
        // Any stock-info change refetches the paper quantity and redraws the difference without
        // closing the screen.
        getPaperQty(false);
    }
}
