package com.nordenia.wlbbusinesscommon.billview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ExpenseApplyBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ReimbursementBill;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbbusinesscommon.databinding.BillviewParent2Binding;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.wlbprint.activity.BillPrintActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单据调阅父类（购销、车销、费用单据）：子类解析单据后由 getShowModel 生成展示模型，
 * 依次显示表头、商品、金额、借款报销、其他信息和附件，底部为修改、打印、分享按钮。
 * 子类在 super.onCreate 之前设置 webMethod 和 vchtype。
 */
public class BillViewParentActivity_2<T extends NdxModel_Bill> extends ActivitySupportParent {
    //修改
    private static final String btnModify = "修改";
    //打印
    private static final String btnPrint = "打印";
    //分享
    private static final String btnShare = "分享";

    //调阅单据的服务端方法名
    protected String webMethod = "";
    //单据号
    protected String vchcode = "";
    //单据类型
    protected String vchtype = "";
    //单据标题
    protected String titleName = "";
    //查看金额权限
    protected boolean hasPriceLimit = true;
    //单据表头
    protected T billNdxModel;
    //商品明细、序列号、附件、结算账户、费用明细、审批信息
    protected ArrayList billDetails = new ArrayList();
    protected ArrayList<BillSNModel> billsSns = new ArrayList<>();
    protected ArrayList<BillAnnexModel> billsAnnex = new ArrayList<>();
    protected ArrayList<BaseAtypeInfo> billsSettle = new ArrayList<>();
    protected ArrayList<DetailModel_ReimbursementBill> billsFee = new ArrayList<>();
    protected ArrayList<DetailModel_ExpenseApplyBill> billsAuditor = new ArrayList<>();
    protected BillConfigModel billConfigModel;
    protected BaseListBillConfigModel baseListBillConfig = new BaseListBillConfigModel();
    //是否可修改、打印、分享
    protected boolean canModify = false;
    private boolean mCanPrint = true;
    private boolean mCanShare = true;

    private RecyclerView mRecyclerView;
    private RadioGroup radioGroup;
    //商品页签：0 换入（或全部），1 换出
    private int mTitleTag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillviewParent2Binding binding = BillviewParent2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRecyclerView = binding.recyclerview;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        radioGroup = binding.radiogroup;

        vchcode = getIntent().getStringExtra("vchcode");
        if (vchcode == null) {
            vchcode = "";
        }
        billConfigModel = BillUtils.getBillConfigData(this);

        // BillFactory 已取得单据数据时经 BillViewDataHolder 传入，否则按 webMethod 向服务端调阅
        String data = BillViewDataHolder.getInstance().getData();
        String billtype = BillViewDataHolder.getInstance().getBilltype();
        if (!TextUtils.isEmpty(data) && (TextUtils.isEmpty(vchtype) || vchtype.equals(billtype))) {
            BillViewDataHolder.getInstance().setData(null);
            try {
                showBill(new JSONObject(data));
            } catch (JSONException e) {
                e.printStackTrace();
                loadBill();
            }
        } else {
            loadBill();
        }
    }

    protected void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    protected void setmCanPrint(boolean canPrint) {
        this.mCanPrint = canPrint;
    }

    protected void setmCanShare(boolean canShare) {
        this.mCanShare = canShare;
    }

    private void loadBill() {
        JSONObject json = new JSONObject();
        try {
            json.put("vchcode", vchcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LiteHttp.with(this).erpServer().method(webMethod).requestParams("json", json.toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject json) throws JSONException {
                        showBill(new JSONObject(data));
                    }
                }).post();
    }

    private void showBill(JSONObject jsonObject) {
        afterHttpData(jsonObject);
        if (billNdxModel == null) {
            return;
        }
        mTitleTag = 0;
        refreshShowModel();
        createBottomView();
    }

    private void refreshShowModel() {
        mRecyclerView.setAdapter(new ShowModelAdapter(getShowModel(mTitleTag)));
    }

    /**
     * 解析调阅结果，子类实现
     */
    protected void afterHttpData(JSONObject jsonObject) {
    }

    /**
     * 生成展示模型，tag 为商品页签（换货单 0 换入、1 换出）
     */
    protected BillViewShowModel getShowModel(int tag) {
        return new BillViewShowModel();
    }

    protected void print() {
    }

    protected void gotoBillDetail() {
    }

    /**
     * 点击商品行，子类设置 baseListBillConfig 后调用 toBillDetailItem
     */
    protected void OnItemClick(int position) {
        baseListBillConfig = new BaseListBillConfigModel();
    }

    /**
     * 单据可修改：服务端允许且有修改正式单据的权限
     */
    protected void setCanmodify(String billtype) {
        canModify = billNdxModel != null && billNdxModel.getCanmodify()
                && RecheckMenuJur.getFormalBillModifyJur(billtype);
    }

    /**
     * 为每条明细写入显示名称和对应的序列号
     */
    protected void initDetailSn() {
        for (int i = 0; i < billDetails.size(); i++) {
            DetailModel_Bill item = (DetailModel_Bill) billDetails.get(i);
            item.setNamedisp(BillUtils.calcDisplayName(this, item));
            item.setSn(BillUtils.getSN(billsSns, item.snrelationdlyorder));
        }
    }

    /**
     * 打印：单据表头、当前明细和序列号
     */
    protected void toPrint(String billtype, NdxModel_Bill ndxModel) {
        BillPrintActivity.start(this, billtype, ndxModel, billDetails, billsSns, true);
    }

    /**
     * 以只读方式打开明细编辑界面
     */
    protected void toBillDetailItem(Class<?> cls, Serializable rowData) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("billdetail_rowdata", rowData);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", baseListBillConfig);
        intent.putExtra("billdetail_snlist", billsSns);
        intent.putExtra("billdetail_ctypeid", baseListBillConfig.getBctypeId());
        intent.putExtra("billdetail_ktypeid", baseListBillConfig.getKtypeId());
        intent.putExtra("billDetail_viewprice", hasPriceLimit);
        intent.putExtra("billdetail_canedit", false);
        intent.putExtra("isReadOnly", true);
        BillViewDataHolder.getInstance().setBillsSns(billsSns);
        startActivity(intent);
    }

    private void createBottomView() {
        radioGroup.removeAllViews();
        Button buttonModify = createBottomButton(btnModify);
        buttonModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canModify) {
                    gotoBillDetail();
                } else {
                    String cause = billNdxModel.getUnablemodifycause();
                    ToastUtils.getInstance().show(BillViewParentActivity_2.this,
                            TextUtils.isEmpty(cause) ? "单据不能修改" : cause);
                }
            }
        });
        if (mCanPrint) {
            Button buttonPrint = createBottomButton(btnPrint);
            buttonPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    print();
                }
            });
        }
        if (mCanShare) {
            Button buttonShare = createBottomButton(btnShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share();
                }
            });
        }
    }

    private Button createBottomButton(String text) {
        Button button = new Button(this);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        button.setLayoutParams(params);
        button.setText(text);
        radioGroup.addView(button);
        return button;
    }

    /**
     * 分享单据摘要文本：标题、单号、日期
     */
    private void share() {
        StringBuilder text = new StringBuilder();
        text.append(getTitle()).append("\n");
        text.append("单据编号:").append(billNdxModel.getBillnumber()).append("\n");
        text.append("单据日期:").append(billNdxModel.getBilldate());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        startActivity(Intent.createChooser(intent, btnShare));
    }

    /**
     * 展示模型的各段：表头、商品页签、商品行、金额、借款报销、报销合计、其他、附件
     */
    private class ShowModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int View_Type_Head = 0;
        private static final int View_Type_Head_Product = 1;
        private static final int View_Type_Detail = 2;
        private static final int View_Type_Money = 3;
        private static final int View_Type_LoanAndReimburse = 4;
        private static final int View_Type_ReimburseBottom = 5;
        private static final int View_Type_Other = 6;
        private static final int View_Type_Attachment = 7;

        private final BillViewShowModel model;
        private final ArrayList<Integer> types = new ArrayList<>();
        private final ArrayList<BillViewPtypeInfoShowModel> ptypes = new ArrayList<>();

        ShowModelAdapter(BillViewShowModel model) {
            this.model = model;
            types.add(View_Type_Head);
            if ("true".equals(model.getPtypeHideHead())) {
                types.add(View_Type_LoanAndReimburse);
                types.add(View_Type_ReimburseBottom);
            } else {
                types.add(View_Type_Head_Product);
                ArrayList<BillViewPtypeInfoShowModel> shown = mTitleTag == 0 ? model.getPtypes() : model.getPtypesOut();
                if (shown != null) {
                    ptypes.addAll(shown);
                }
                for (int i = 0; i < ptypes.size(); i++) {
                    types.add(View_Type_Detail);
                }
                types.add(View_Type_Money);
            }
            types.add(View_Type_Other);
            types.add(View_Type_Attachment);
        }

        @Override
        public int getItemViewType(int position) {
            return types.get(position);
        }

        @Override
        public int getItemCount() {
            return types.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            switch (viewType) {
                case View_Type_Head:
                    view = new BillViewHeadView(BillViewParentActivity_2.this);
                    break;
                case View_Type_Head_Product:
                    view = new BillViewProductHeadView(BillViewParentActivity_2.this);
                    break;
                case View_Type_Detail:
                    view = new BillViewProductDetailView(BillViewParentActivity_2.this);
                    break;
                case View_Type_Money:
                    view = new BillViewMoneyView(BillViewParentActivity_2.this);
                    break;
                case View_Type_LoanAndReimburse:
                    view = new BillViewLoanAndReimburseView(BillViewParentActivity_2.this);
                    break;
                case View_Type_ReimburseBottom:
                    view = new BillReimburseBottomView(BillViewParentActivity_2.this);
                    break;
                case View_Type_Other:
                    view = new BillViewOtherView(BillViewParentActivity_2.this);
                    break;
                default:
                    view = new BillViewAttachementView(BillViewParentActivity_2.this);
                    break;
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            switch (getItemViewType(position)) {
                case View_Type_Head:
                    ((BillViewHeadView) view).setModel(model);
                    break;
                case View_Type_Head_Product:
                    BillViewProductHeadView headView = (BillViewProductHeadView) view;
                    headView.setModel(model);
                    headView.setOnTitleChangeListner(new BillViewProductHeadView.OnTitleChangeListner() {
                        @Override
                        public void onTitleChange(int type) {
                            mTitleTag = type;
                            refreshShowModel();
                        }
                    });
                    break;
                case View_Type_Detail:
                    // 商品行紧跟商品页签，序号即明细下标
                    final int index = position - types.indexOf(View_Type_Detail);
                    ((BillViewProductDetailView) view).setModel(ptypes.get(index));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OnItemClick(index);
                        }
                    });
                    break;
                case View_Type_Money:
                    ((BillViewMoneyView) view).setModel(model);
                    break;
                case View_Type_LoanAndReimburse:
                    ((BillViewLoanAndReimburseView) view).setModel(model);
                    break;
                case View_Type_ReimburseBottom:
                    ((BillReimburseBottomView) view).setModel(model);
                    break;
                case View_Type_Other:
                    ((BillViewOtherView) view).setModel(model);
                    break;
                default:
                    ((BillViewAttachementView) view).setModel(model);
                    break;
            }
        }
    }
}
