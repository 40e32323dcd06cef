package com.nordenia.wlbbusinesscommon.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.BillComFunc;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bill.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillParentItemAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bill.model.BluetoothScannerModel;
import com.nordenia.wlbbusinesscommon.bill.tool.BillDataType;
import com.nordenia.wlbbusinesscommon.bill.tool.IBill;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.network.LiteHttp;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base for bill-entry screens. Subclasses assign the row views they show, and every
 * view-touching step skips a view left null, so one screen can omit any of them.
 */
public abstract class BillParentActivity extends BaseModelActivity implements IBill, SubmitBillTool.OnSubmitListener {
    protected String sVchtype;
    protected String sCheckVchtype;

    protected String externalVchtypeExtra;
    protected String sourceVchtypeExtra;

    //单据
    protected BluetoothScannerModel mBluetoothScannerModel;
    protected BillNdxModel billNdx;

    //RecyclerView
    protected ArrayList<BillDetailModel> billDetails;
    protected ArrayList<BillDetailModel> billDetails2;
    protected BillParentItemAdapter recyclerAdapter;


    /**
     * Boxed Boolean: it stays null until displayBillData sets it. It is true only for a bill built
     * from another bill, and false for edit and new.
     */
    protected Boolean BillChanged;

    //itemView
    protected WLBRowBySelect btypeView;
    protected WLBRowBySelect ctypeView;
    protected WLBRowBySelect dtypeView;
    protected WLBRowBySelect etypeView;
    protected WLBRowBySelect ktypeView;
    protected WLBRowBySelect reqEtypeView;
    protected WLBRowBySelect reqDtypeView;
    protected WLBRowBySelect settletypeView;
    protected WLBRowByEditText userdefined01View;
    protected WLBRowByEditText userdefined02View;
    protected WLBRowByEditText userdefined03View;
    protected WLBRowByEditText userdefined04View;
    protected WLBRowByEditText userdefined05View;
    protected WLBRowBySelect billDateView;



    /**
     * 判断基础资料关联单据 自定义字段 1-5级别
     */
    protected void getUserdefinedRelationInfo(String basetype, String baseid) {
        //查询条件 需转换成对应的vchtype
        String strSearchVchType = sVchtype;
        // Only the query copy is translated. salebarter is queried as "11", and 2340101 or 2340102
        // as "21". sVchtype itself is left unchanged.
        if (strSearchVchType.equals("salebarter")) {
            strSearchVchType = "11";
        } else if (strSearchVchType.equals("2340101")
                || strSearchVchType.equals("2340102")) {
            strSearchVchType = "21";
        }

        final String discribe = "获取基础资料关联的单据自定义字段1-5";
        final String returnType = "jsonarray";
        LiteHttp.with(BillParentActivity.this).erpServer().method("publicquery")
                .jsonParam("discribe", discribe)
                .jsonParam("returntype", returnType)
                .jsonParam("vchtype", strSearchVchType)
                .jsonParam("basetype", basetype)
                .jsonParam("basetypeid", baseid)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultCode, String message, String methodName, JSONObject type) throws JSONException {
                        // A negative result code only shows the server message, and no field is
                        // touched.
                        if (resultCode < 0) {
                            showToast(message);
                        } else {
                            JSONObject json = type.getJSONObject("json");
                            JSONArray detail = json.getJSONArray("detail");

                            for (int i = 0; i < detail.length(); i++) {
                                JSONObject object = detail.getJSONObject(i);

                                String key = object.getString("type");
                                // The type is lowercased, so "USERDEFINED03" still matches. Types
                                // other than userdefined01–05 are ignored.
                                key = key.toLowerCase();
                                String value = object.getString("value");
                                // The bill value is set even when the matching row view is absent.
                                // Only the view update is skipped.
                                if (key.equals("userdefined01")) {
                                    billNdx.setUserdefined01(value);
                                    setUserdefined01RelationInfo(value);
                                } else if (key.equals("userdefined02")) {
                                    billNdx.setUserdefined02(value);
                                    setUserdefined02RelationInfo(value);
                                } else if (key.equals("userdefined03")) {
                                    billNdx.setUserdefined03(value);
                                    setUserdefined03RelationInfo(value);
                                } else if (key.equals("userdefined04")) {
                                    billNdx.setUserdefined04(value);
                                    setUserdefined04RelationInfo(value);
                                } else if (key.equals("userdefined05")) {
                                    billNdx.setUserdefined05(value);
                                    setUserdefined05RelationInfo(value);
                                }

                            }
                        }

                    }
                }).failureListener(new LiteHttp.FailureListener() {
            // Failures are ignored, so the user-defined fields keep whatever they held.
            @Override
            public void onFailure(Exception e) {

            }
        }).post();
    }

    /**
     * 设置自定义字段1关联基础资料 默认值
     */
    protected void setUserdefined01RelationInfo(String value) {
        if (userdefined01View != null) {
            userdefined01View.setValue(value);
        }
    }

    /**
     * 设置自定义字段2关联基础资料 默认值
     */
    protected void setUserdefined02RelationInfo(String value) {
        if (userdefined02View != null) {
            userdefined02View.setValue(value);
        }
    }

    /**
     * 设置自定义字段3关联基础资料 默认值
     */
    protected void setUserdefined03RelationInfo(String value) {
        if (userdefined03View != null) {
            userdefined03View.setValue(value);
        }

    }

    /**
     * 设置自定义字段4关联基础资料 默认值
     */
    protected void setUserdefined04RelationInfo(String value) {
        if (userdefined04View != null) {
            userdefined04View.setValue(value);
        }
    }

    /**
     * 设置自定义字段5关联基础资料 默认值
     */
    protected void setUserdefined05RelationInfo(String value) {
        if (userdefined05View != null) {
            userdefined05View.setValue(value);
        }
    }


    //==================================SetData=============================================处理初始和带入的数据
    /**
     * 绑定数据
     */
    protected void displayBillData() {
        BillNdxModel billNdxModel = new BillNdxModel();
        // The incoming model comes first from the intent extra, then from the shared holder,
        // otherwise it is a fresh empty model. The holder branch reads billNdx, so billNdx must
        // already be assigned before this runs. The edit check below also relies on that.
        if (getIntent().hasExtra("billndx")) {
            billNdxModel = (BillNdxModel) getIntent().getSerializableExtra("billndx");
            externalVchtypeExtra = billNdxModel.externalvchtype;
            sourceVchtypeExtra = billNdxModel.sourcevchtype;
        } else if (BillViewDataHolder.getInstance().getBillNdx() != null &&
                !StringUtils.isNullOrEmpty(billNdx.getOperation())) {
            billNdxModel = BillViewDataHolder.getInstance().getBillNdx();
            externalVchtypeExtra = billNdxModel.externalvchtype;
            sourceVchtypeExtra = billNdxModel.sourcevchtype;
        }
        // Three modes: bringing in another bill, editing an existing bill, or starting a new one.
        if (isChooseBill()) {
            setBillNdxModelUserDefinedName(billNdxModel);
            //带入单据
            ArrayList billAttachs = (ArrayList) getIntent().getSerializableExtra("billattach");

            // An attachment list from the intent wins. The holder's list is used only when the
            // intent carries none.
            if (billAttachs == null) {
                if (BillViewDataHolder.getInstance().getBillAttachs() != null) {
                    billAttachs = BillViewDataHolder.getInstance().getBillAttachs();
                }
            }

            ArrayList<BillDetailModel> children = new ArrayList<>();
            ArrayList<BillSNModel> children2 = new ArrayList<>();
            ArrayList<BillDetailModel> billDetailModels = BillViewDataHolder.getInstance().getBillDetails();
            ArrayList<BillSNModel> billSNModels = BillViewDataHolder.getInstance().getBillSns();
            ArrayList<BillDetailModel> children3 = new ArrayList<>();
            ArrayList<BillSNModel> children4 = new ArrayList<>();
            ArrayList<BillDetailModel> billDetailModels2 = BillViewDataHolder.getInstance().getBillDetails2();
            ArrayList<BillSNModel> billSNModels2 = BillViewDataHolder.getInstance().getBillSns2();
            if (isMergePtype()) {
                mergePtype(children, billDetailModels, children2, billSNModels);
                mergePtype(children3, billDetailModels2, children4, billSNModels2);
            } else {
                children.addAll(billDetailModels);
                children2.addAll(billSNModels);
                children3.addAll(billDetailModels2);
                children4.addAll(billSNModels2);
            }
            // Brought-in bills start with an empty settlement list. Only the edit branch passes
            // settlements on.
            displayDataFromModel(billNdxModel, new ArrayList<>(), children, children2, children3, children4, billAttachs);

            // getGuid keeps an existing guid, so a bill that arrives with one keeps it. A guid is
            // generated only when it is empty.
            getGuid();
            BillChanged = true;
        } else if (billNdx.getOperation().equals("edit")) {
            //单据列表带入
            ArrayList billSettles = (ArrayList) getIntent().getSerializableExtra("settle");

            // Settlements follow the same rule as attachments: the intent first, then the holder.
            if (billSettles == null) {
                if (BillViewDataHolder.getInstance().getBillSettles() != null) {
                    billSettles = BillViewDataHolder.getInstance().getBillSettles();
                }
            }
            //单据列表带入
            ArrayList billAttachs = (ArrayList) getIntent().getSerializableExtra("billattach");
            if (billAttachs == null) {
                if (BillViewDataHolder.getInstance().getBillAttachs() != null) {
                    billAttachs = BillViewDataHolder.getInstance().getBillAttachs();
                }
            }

            ArrayList<BillDetailModel> children = new ArrayList<>();
            ArrayList<BillSNModel> children2 = new ArrayList<>();
            ArrayList<BillDetailModel> billDetailModels = BillViewDataHolder.getInstance().getBillDetails();
            ArrayList<BillSNModel> billSNModels = BillViewDataHolder.getInstance().getBillSns();
            ArrayList<BillDetailModel> children3 = new ArrayList<>();
            ArrayList<BillSNModel> children4 = new ArrayList<>();
            ArrayList<BillDetailModel> billDetailModels2 = BillViewDataHolder.getInstance().getBillDetails2();
            ArrayList<BillSNModel> billSNModels2 = BillViewDataHolder.getInstance().getBillSns2();
            if (!"true".equals(billNdxModel.getFromvaluationinstoragebill()) && isMergePtype()) {
                mergePtype(children, billDetailModels, children2, billSNModels);
                mergePtype(children3, billDetailModels2, children4, billSNModels2);
            } else {
                children.addAll(billDetailModels);
                children2.addAll(billSNModels);
                children3.addAll(billDetailModels2);
                children4.addAll(billSNModels2);
            }
            displayDataFromModel(billNdxModel, billSettles, children, children2, children3, children4, billAttachs);

            getGuid();
            BillChanged = false;
        } else {
            // For a new bill, only the external voucher link and the customer are copied from the
            // incoming model. setDefaultData may then overwrite the customer when the bill is not
            // from an external voucher type.
            getGuid();
            billNdx.setExternalvchcode(billNdxModel.getExternalvchcode());
            billNdx.setExternalvchtype(billNdxModel.getExternalvchtype());
            billNdx.setCfullname(billNdxModel.getCfullname());
            billNdx.setCtypeid(billNdxModel.getCtypeid());
            setDefaultData();
            // Text watchers are attached only after all defaults have been written into the views.
            addTextWhatcher();
            setViewVisible();
            BillChanged = false;
        }
    }

    /**
     * 设置默认数据
     */
    protected void setDefaultData() {
        // A new bill always starts dated today. The date string is used as both the name and the
        // value of the date row.
        billNdx.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdx.getBilldate());
        billDateView.setName(billNdx.getBilldate());
        //客户
        if (isFromExternalVchtype()) {
            //客户取Intent带入的值
            if (getIntent().hasExtra("cfullname")) {
                billNdx.cfullname = getIntent().getStringExtra("cfullname");
            }
            if (getIntent().hasExtra("ctypeid")) {
                billNdx.ctypeid = getIntent().getStringExtra("ctypeid");
            }
        } else {
            billNdx.cfullname = ConfigComm.cFullName();
            billNdx.ctypeid = ConfigComm.cTypeId();
        }
        //往来单位默认值
        if (btypeView != null) {
            if (isFromExternalVchtype()) {
                btypeView.setName(billNdx.getBfullname());
                btypeView.setValue(billNdx.getBtypeid());
                btypeView.setEnableClick(false);
            } else {
                billNdx.setBtypeid(ConfigComm.bTypeId());
                billNdx.setBfullname(ConfigComm.bFullName());
                btypeView.setName(ConfigComm.bFullName());
                btypeView.setValue(ConfigComm.bTypeId());
            }
            // mBluetoothScannerModel must be non-null whenever any of these views exists. Its
            // typeid ends up as the value of the last present view among btype, ctype and
            // settletype, because each one overwrites it.
            refreshBCTypeTotal(btypeView, billNdx.getBtypeid(), BillDataType.ClientType.BTYPE);
            mBluetoothScannerModel.setTypeid(btypeView.getValue());
        }

        //客户默认值
        if (ctypeView != null) {
            if (isFromExternalVchtype()) {
                ctypeView.setName(billNdx.getCfullname());
                ctypeView.setValue(billNdx.getCtypeid());
                ctypeView.setEnableClick(false);
            } else {
                billNdx.setCtypeid(ConfigComm.cTypeId());
                billNdx.setCfullname(ConfigComm.cFullName());
                ctypeView.setValue(ConfigComm.cTypeId());
                ctypeView.setName(ConfigComm.cFullName());
            }
            refreshBCTypeTotal(ctypeView, billNdx.getCtypeid(), BillDataType.ClientType.CTYPE);
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        }
        //对方单位默认值
        if (settletypeView != null) {
            if (isFromExternalVchtype()) {
                //单据类型66取往来单位，其余取客户
                if (sVchtype.equals("66")) {
                    settletypeView.setNameAndValue(billNdx.getBfullname(), billNdx.getBtypeid());
                } else {
                    settletypeView.setNameAndValue(billNdx.getCfullname(), billNdx.getCtypeid());
                }
                settletypeView.setEnableClick(false);
            } else {
                // Type 66 fills the counterparty from the business-unit defaults. All other types
                // fill it from the customer defaults. Totals are refreshed with the matching
                // client type below.
                if (sVchtype.equals("66")) {
                    billNdx.setBtypeid(ConfigComm.bTypeId());
                    billNdx.setBfullname(ConfigComm.bFullName());
                    settletypeView.setName(ConfigComm.bFullName());
                    settletypeView.setValue(ConfigComm.bTypeId());
                } else {
                    billNdx.setCtypeid(ConfigComm.cTypeId());
                    billNdx.setCfullname(ConfigComm.cFullName());
                    settletypeView.setValue(ConfigComm.cTypeId());
                    settletypeView.setName(ConfigComm.cFullName());
                }
            }
            if (sVchtype.equals("66")) {
                refreshBCTypeTotal(settletypeView, billNdx.getBtypeid(), BillDataType.ClientType.BTYPE);
            } else {
                refreshBCTypeTotal(settletypeView, billNdx.getCtypeid(), BillDataType.ClientType.CTYPE);
            }
            mBluetoothScannerModel.setTypeid(settletypeView.getValue());
        }
        //仓库默认值
        if (",11,25,141,9,47,salebarter,151,6,".contains(sCheckVchtype)) {
            billNdx.ktypeid = ConfigComm.outKTypeId();
            billNdx.kfullname = ConfigComm.outKFullName();
        } else {
            billNdx.ktypeid = ConfigComm.inKTypeId();
            billNdx.kfullname = ConfigComm.inKFullName();
        }
        if (ktypeView != null) {
            ktypeView.setName(billNdx.getKfullname());
            ktypeView.setValue(billNdx.getKtypeid());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }

        //请购员工和请购部门
        if (reqEtypeView != null) {
            // Requesting employee and department are only shown here. Their values are never
            // defaulted from config.
            reqEtypeView.setName(billNdx.getReqefullname());
            reqEtypeView.setValue(billNdx.getReqetypeid());
        }
        if (reqDtypeView != null) {
            reqDtypeView.setName(billNdx.getReqdfullname());
            reqDtypeView.setValue(billNdx.getReqdtypeid());
        }

        //员工默认值
        if (!sVchtype.equals("0511")) {
            billNdx.efullname = ConfigComm.defaultEFullName();
            billNdx.etypeid = ConfigComm.defaultETypeId();
        }
        if (etypeView != null) {
            etypeView.setName(billNdx.getEfullname());
            etypeView.setValue(billNdx.getEtypeid());
        }
        //部门默认值
        billNdx.dfullname = ConfigComm.defaultDFullName();
        billNdx.dtypeid = ConfigComm.defaultDTypeId();
        if (dtypeView != null) {
            dtypeView.setName(billNdx.getDfullname());
            dtypeView.setValue(billNdx.getDtypeid());
        }
        //判断 员工部门关联
        refreshEtypeDefaultDtype();

        //判断基础资料关联单据 自定义字段 1-5级别
        if (!billNdx.getCtypeid().equals("")) {
            getUserdefinedRelationInfo("ctype", billNdx.getCtypeid());
        }
        if (!billNdx.getKtypeid().equals("")) {
            getUserdefinedRelationInfo("ktype", billNdx.getKtypeid());
        }
        if (!billNdx.getEtypeid().equals("")) {
            getUserdefinedRelationInfo("etype", billNdx.getEtypeid());
        }
        if (!billNdx.getDtypeid().equals("")) {
            getUserdefinedRelationInfo("dtype", billNdx.getDtypeid());
        }
        if (!billNdx.getReqetypeid().equals("")) {
            getUserdefinedRelationInfo("etype", billNdx.getReqetypeid());
        }
        if (!billNdx.getReqdtypeid().equals("")) {
            getUserdefinedRelationInfo("dtype", billNdx.getReqdtypeid());
        }
    }

    /**
     * 刷新员工默认部门
     */
    protected void refreshEtypeDefaultDtype() {
        if (etypeView != null) {
            BillComFunc.getBCtypeInfo(BillParentActivity.this
                    , etypeView.getValue()
                    , BillDataType.ClientType.EDTYPE
                    , new BillDataType.OnGetBCTypeDefaultInfoListener() {
                        @Override
                        public void defaultInfo(BCTypeDefaultInfo defaultInfo) {
                            if (dtypeView != null) {
                                //员工默认部门
                                if (ConfigComm.showDType()//显示dtype
                                        && dtypeView.getValue().equals("")//没值
                                        && !defaultInfo.getDtypeid().equals("")) {//选中员工部门有默认部门
                                    billNdx.dtypeid = defaultInfo.getDtypeid();
                                    billNdx.dfullname = defaultInfo.getDfullname();
                                    dtypeView.setName(billNdx.dfullname);
                                    dtypeView.setValue(billNdx.dtypeid);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 设置客户关联的员工部门
     */
    private void setCtypeDefaultInfoData(BCTypeDefaultInfo defaultInfo) {
        // Fills the employee and department from the customer's defaults only where the rows are
        // empty.
        if (etypeView != null) {
            //客户默认员工  客户默认部门
            boolean isHaveEtype = false;//是否带入了员工
            if (etypeView.getValue().equals("") && !defaultInfo.getEtypeid().equals("")) {
                isHaveEtype = true;
                billNdx.etypeid = defaultInfo.getEtypeid();
                billNdx.efullname = defaultInfo.getEfullname();
                etypeView.setValue(billNdx.etypeid);
                etypeView.setName(billNdx.efullname);
            }
            if (dtypeView != null) {
                // The customer's department is applied only when its employee was also applied in
                // this call. This keeps an employee the user already chose from being paired with
                // the customer's department.
                if (dtypeView.getValue().equals("")//匹配三种情况
                        && !defaultInfo.getDtypeid().equals("")
                        && isHaveEtype) {
                    billNdx.dtypeid = defaultInfo.getDtypeid();
                    billNdx.dfullname = defaultInfo.getDfullname();
                    dtypeView.setValue(billNdx.dtypeid);
                    dtypeView.setName(billNdx.dfullname);
                }
            }
        }
    }

    //==================================================
//-----------------------------处理带入数据的方法--------------------------------

    protected Boolean isMergePtype() {
        // Merging is off when the config disables it, when editing, or when bringing in another
        // bill. A null billNdx skips only the edit check.
        if (!ConfigComm.ptypeMerge())
            return false;
        if (billNdx != null) {
            if (billNdx.getOperation().equals("edit"))//如果是编辑单据,不进行合并
                return false;
        }

        if (isChooseBill())
            return false;    //带入单据时不进行合并
        return true;
    }


    /**
     * 从单据带入或编辑单据时，删除带入的明细
     */
    protected void removeDetailFromChooseBill(boolean showWarning) {
        // Only acts in choose-bill or edit mode. It also does nothing unless showWarning is true.
        if (!isChooseBill() && !billNdx.getOperation().equals("edit"))
            return;
        if (showWarning) {
            // Removal goes through the iterator, so the list can shrink during the loop without a
            // concurrent-modification error.
            Iterator<BillDetailModel> iterator = billDetails.iterator();
            while (iterator.hasNext()) {
                BillDetailModel model = iterator.next();
                if (isChooseBill()) {
                    // In choose-bill mode, only rows flagged fromchoosebill are removed. In edit
                    // mode, rows whose wlbcustom01 is neither empty nor "0" are removed.
                    if (model.fromchoosebill) {
                        iterator.remove();
                    }
                } else {
                    if (billNdx.getOperation().equals("edit")) {
                        if (!model.getWlbcustom01().equals("") && !model.getWlbcustom01().equals("0"))
                            iterator.remove();
                    }
                }

            }
            // After removal the adapter gets the list again, the totals are recomputed, and the
            // summary is cleared.
            recyclerAdapter.setBillDetails(billDetails);
            refreshSumValue();
            billNdx.setSummary("");
        }
    }

    //带入单据的自定义字段名称为空时，取当前单据的名称
    protected void setBillNdxModelUserDefinedName(BillNdxModel billNdxModel) {
        // Only empty names are filled from the current bill. Nothing changes when billNdx is null.
        // All five getters on the model must return non-null.
        if (billNdxModel.getUserdefinedname01().equals("")) {
            if (billNdx != null) {
                billNdxModel.setUserdefinedname01(billNdx.getUserdefinedname01());
            }
        }
        if (billNdxModel.getUserdefinedname02().equals("")) {
            if (billNdx != null) {
                billNdxModel.setUserdefinedname02(billNdx.getUserdefinedname02());
            }
        }

        if (billNdxModel.getUserdefinedname03().equals("")) {
            if (billNdx != null) {
                billNdxModel.setUserdefinedname03(billNdx.getUserdefinedname03());
            }
        }

        if (billNdxModel.getUserdefinedname04().equals("")) {
            if (billNdx != null) {
                billNdxModel.setUserdefinedname04(billNdx.getUserdefinedname04());
            }
        }

        if (billNdxModel.getUserdefinedname05().equals("")) {
            if (billNdx != null) {
                billNdxModel.setUserdefinedname05(billNdx.getUserdefinedname05());
            }
        }

    }

    protected void getGuid() {
        // The guid is generated once per bill. Later calls keep the existing guid.
        if (StringUtils.isNullOrEmpty(billNdx.getGuid())) {
            billNdx.guid = BillUtils.getGuid(getBaseContext());
        }
    }

}
