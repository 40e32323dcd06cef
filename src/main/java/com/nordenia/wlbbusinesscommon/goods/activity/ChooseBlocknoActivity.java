package com.nordenia.wlbbusinesscommon.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListBlockNoResonseModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbbusinesscommon.databinding.ActivityChooseblocknoBinding;
import com.nordenia.wlbbusinesscommon.databinding.AdapterChooseblocknoBinding;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择批号：列出商品在仓库中的批号和库存，逐行输入数量（管理序列号的商品按批号扫描序列号），
 * 保存时以 "blocknolist"（数量大于 0 的批号）和 "billlist"（序列号）返回 RESULT_OK，请求码 59。
 */
public class ChooseBlocknoActivity extends ActivitySupportParent {
    public static final int REQUEST_CODE = 59;
    private static final int REQUEST_SCANSN = 28;

    private static final String INTENT_QTY = "qty";
    private static final String INTENT_KTYPEID = "ktypeid";
    private static final String INTENT_KFULLNAME = "kfullname";
    private static final String INTENT_PTYPEID = "ptypeid";
    private static final String INTENT_HASSERIALNO = "hasserialno";
    private static final String INTENT_ISSINGLE = "issingle";
    private static final String INTENT_CONFIGMODEL = "configModel";

    private ActivityChooseblocknoBinding binding;
    private final ArrayList<BaseBlockNoInfoWithSN> blocknoModels = new ArrayList<>();
    //每个批号的序列号，下标与 blocknoModels 相同
    private final ArrayList<ArrayList<BillSNModel>> blocknoSns = new ArrayList<>();
    private BlocknoAdapter adapter;
    private String ptypeid = "";
    private String ktypeid = "";
    private String searchstr = "";
    private boolean hasSerialNo = false;
    private boolean isSingle = false;
    private boolean sortDesc = false;
    private int scanPosition = -1;
    private BaseListBillConfigModel configModel;

    public static void startActivity(Activity activity, String qty, String ktypeid, String kfullname, String ptypeid,
                                     String hasserialno, boolean isSingle, BaseListBillConfigModel configModel) {
        Intent intent = new Intent(activity, ChooseBlocknoActivity.class);
        intent.putExtra(INTENT_QTY, qty);
        intent.putExtra(INTENT_KTYPEID, ktypeid);
        intent.putExtra(INTENT_KFULLNAME, kfullname);
        intent.putExtra(INTENT_PTYPEID, ptypeid);
        intent.putExtra(INTENT_HASSERIALNO, hasserialno);
        intent.putExtra(INTENT_ISSINGLE, isSingle);
        intent.putExtra(INTENT_CONFIGMODEL, configModel);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 选商品界面调用，多传入正在选择的商品（其编号和序列号设置已在前面的参数中）
     */
    public static void startActivity(Activity activity, String qty, String ktypeid, String kfullname, String ptypeid,
                                     String hasserialno, boolean isSingle, BaseListBillConfigModel configModel,
                                     Object ptypeModel) {
        startActivity(activity, qty, ktypeid, kfullname, ptypeid, hasserialno, isSingle, configModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseblocknoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        ptypeid = intent.getStringExtra(INTENT_PTYPEID);
        ktypeid = intent.getStringExtra(INTENT_KTYPEID);
        hasSerialNo = AppSetting.stringToBool(intent.getStringExtra(INTENT_HASSERIALNO));
        isSingle = intent.getBooleanExtra(INTENT_ISSINGLE, false);
        configModel = (BaseListBillConfigModel) intent.getSerializableExtra(INTENT_CONFIGMODEL);
        String kfullname = intent.getStringExtra(INTENT_KFULLNAME);
        setTitle(kfullname == null || kfullname.isEmpty() ? "选择批号" : "选择批号-" + kfullname);

        adapter = new BlocknoAdapter();
        binding.rvBlocknolist.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBlocknolist.setAdapter(adapter);
        binding.wlbSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String search) {
                searchstr = search;
                loadBlockno();
            }
        });
        binding.btnSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortDesc = !sortDesc;
                Collections.reverse(blocknoModels);
                Collections.reverse(blocknoSns);
                adapter.notifyDataSetChanged();
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndBack();
            }
        });
        loadBlockno();
    }

    private void loadBlockno() {
        LiteHttp.with(this).erpServer().method("getbaseblockno")
                .jsonParam("ptypeid", ptypeid)
                .jsonParam("ktypeid", ktypeid)
                .jsonParam("searchstr", searchstr)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject json) throws JSONException {
                        BaseListBlockNoResonseModel model = new Gson().fromJson(data, BaseListBlockNoResonseModel.class);
                        blocknoModels.clear();
                        blocknoSns.clear();
                        if (model != null && model.getDetail() != null) {
                            for (BaseBlockNoInfo info : model.getDetail()) {
                                BaseBlockNoInfoWithSN item = new BaseBlockNoInfoWithSN();
                                item.setBlockno(info.getBlockno());
                                item.setArrivedate(info.getArrivedate());
                                item.setProductdate(info.getProductdate());
                                item.setExpiredate(info.getExpiredate());
                                item.setKtypeid(info.getKtypeid());
                                item.setKfullname(info.getKfullname());
                                item.setKtitlename(info.getKtitlename());
                                item.setQty(info.getQty());
                                item.setInputqty("");
                                item.setSnrelationdlyorder(String.valueOf(System.currentTimeMillis() + blocknoModels.size()));
                                blocknoModels.add(item);
                                blocknoSns.add(new ArrayList<BillSNModel>());
                            }
                        }
                        if (sortDesc) {
                            Collections.reverse(blocknoModels);
                            Collections.reverse(blocknoSns);
                        }
                        adapter.notifyDataSetChanged();
                        refreshTotal();
                    }
                }).post();
    }

    private void refreshTotal() {
        double total = 0;
        for (BaseBlockNoInfoWithSN item : blocknoModels) {
            total += ComFunc.StringToDouble(item.getInputqty());
        }
        binding.tvTotal.setText("合计：" + ComFunc.QtyZeroToEmpty(total));
    }

    private void saveAndBack() {
        ArrayList<BaseBlockNoInfoWithSN> blocknolist = new ArrayList<>();
        ArrayList<BillSNModel> billlist = new ArrayList<>();
        for (int i = 0; i < blocknoModels.size(); i++) {
            BaseBlockNoInfoWithSN item = blocknoModels.get(i);
            if (ComFunc.StringToDouble(item.getInputqty()) != 0) {
                blocknolist.add(item);
                billlist.addAll(blocknoSns.get(i));
            }
        }
        Intent intent = new Intent();
        intent.putExtra("blocknolist", blocknolist);
        intent.putExtra("billlist", billlist);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCANSN && resultCode == RESULT_OK && data != null && scanPosition >= 0) {
            ArrayList<BillSNModel> sns = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
            if (sns != null) {
                BaseBlockNoInfoWithSN item = blocknoModels.get(scanPosition);
                for (BillSNModel sn : sns) {
                    sn.setSnrelationdlyorder(item.getSnrelationdlyorder());
                }
                blocknoSns.set(scanPosition, sns);
                item.setInputqty(String.valueOf(sns.size()));
                adapter.notifyItemChanged(scanPosition);
                refreshTotal();
            }
        }
    }

    private class BlocknoAdapter extends RecyclerView.Adapter<BlocknoAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final AdapterChooseblocknoBinding itemBinding;
            BaseBlockNoInfoWithSN item;

            Holder(AdapterChooseblocknoBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
                itemBinding.bolockQtyView.editQty.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (item != null && !s.toString().equals(item.getInputqty())) {
                            item.setInputqty(s.toString());
                            refreshTotal();
                        }
                    }
                });
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(AdapterChooseblocknoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            final BaseBlockNoInfoWithSN item = blocknoModels.get(position);
            holder.item = null;
            holder.itemBinding.tvBlockno.setText(item.getBlockno());
            holder.itemBinding.tvArrivedate.setText(item.getArrivedate());
            holder.itemBinding.tvStockqty.setText(item.getQty());
            holder.itemBinding.bolockQtyView.setValue(item.getInputqty());
            // 管理序列号的商品按序列号个数计数量
            holder.itemBinding.bolockQtyView.setEnabled(!hasSerialNo);
            holder.itemBinding.ivSn.setVisibility(hasSerialNo ? View.VISIBLE : View.GONE);
            holder.itemBinding.ivSn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scanPosition = position;
                    WlbScanSNActivity.startScanSnWithResult(ChooseBlocknoActivity.this,
                            configModel == null ? "" : configModel.billName, ptypeid, ktypeid,
                            item.getSnrelationdlyorder(), blocknoSns.get(position));
                }
            });
            holder.itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 单选时点击批号即返回该批号（数量为 0 时取 1）
                    if (isSingle) {
                        if (ComFunc.StringToDouble(item.getInputqty()) == 0) {
                            item.setInputqty("1");
                        }
                        for (BaseBlockNoInfoWithSN other : blocknoModels) {
                            if (other != item) {
                                other.setInputqty("");
                            }
                        }
                        saveAndBack();
                    }
                }
            });
            holder.item = item;
        }

        @Override
        public int getItemCount() {
            return blocknoModels.size();
        }
    }
}
