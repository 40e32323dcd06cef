/*
 * Android screen for entering a new accounting voucher or editing an existing one: a header (type,
 * date, number, attachment count) plus a list of debit and lend detail lines with running totals.
 * The static launchers put the header model into the intent and hand the detail list over through
 * the VoucherDataHolder singleton, then start this screen for a result. onCreate builds the views,
 * requests voucher types, wires events and then loads the passed data. Saving copies the header
 * fields from the views into ndxModel, validates the lines, and posts the header, the lines and
 * the attachment images together, with a flag that blocks a second submit while a request is in
 * flight.
 */
package com.nordenia.wlbbusinesscommon.fa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.fa.VoucherDataHolder;
import com.nordenia.wlbbusinesscommon.fa.adapter.VoucherItemAdapter;
import com.nordenia.wlbbusinesscommon.fa.model.VoucherDetailModel;
import com.nordenia.wlbbusinesscommon.fa.model.VoucherNdxModel;
import com.nordenia.wlbbusinesscommon.fa.model.VoucherTypeModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.other.tool.UploadAttachmentActivity;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.SoftKeyBroadManager;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.imagetool.AttachImageModel;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增凭证Activity
 */
public class VoucherActivity extends ActivitySupportParent {
    /**
     * 凭证功能号
     */
    private static final String voucherFunctionNo = "1213";
    /**
     * 软键盘显示隐藏Manager
     */
    private SoftKeyBroadManager softKeyBroadManager ;
    /**
     * UI
     */
    private LinearLayout llyt_addvoucher_root_view;
    private Button add_voucher_head_type, add_voucher_head_date;
    private ImageView add_voucher_head_annex;
    private Button add_voucher_additem;
    private EditText add_voucher_head_no, add_voucher_head_annexno;
    private TextView add_voucher_total_debittotal, add_voucher_total_lendtotal;
    private View add_voucher_head_divider;
    private Button btnSave;
    private RecyclerView recyclerAddVoucher;
    private VoucherItemAdapter addVoucherItemAdapter;

    /**
     * Kept parallel to voucherTypeList: both lists are cleared and refilled together, so picker
     * index i in this name list refers to voucherTypeList.get(i).
     */
    private ArrayList<String> voucherTypeNameList = new ArrayList<>();
    private ArrayList<VoucherTypeModel> voucherTypeList = new ArrayList<>();
    /**
     * Header model read from the "ndxmodel" intent extra in dealWithVoucherData; the pickers and
     * beforeSaveVoucher update it, and packageBillTitle serializes it.
     */
    private VoucherNdxModel ndxModel;

    /**
     * The screen's own copy of the detail lines; adapter callbacks write edited items back into it
     * by position, and the totals, validation and JSON are all built from it.
     */
    private ArrayList<VoucherDetailModel> detailModelList = new ArrayList<>(0);
    /**
     * Set once an attachment result arrives, and sent to the server as annexmodify.
     */
    private boolean hasEditAnnex = false;
    /**
     * True in modify mode so the attachment screen loads existing attachments; cleared after the
     * first attachment result so later launches pass false.
     */
    private boolean needLoadAnnex = false;

    /**
     * picnames, picnamesall, imgpath and filenopic are replaced together by each attachment
     * result; imgpath is also uploaded in submitBill, and its size becomes the attachment count.
     */
    private String picnames = "";
    private String picnamesall = "";
    private ArrayList<String> imgpath = new ArrayList<>(0);
    private ArrayList<AttachImageModel> filenopic = new ArrayList<>(0);

    /**
     * 新增
     *
     * @param activity 上下文
     */
    public static void addVoucher(Activity activity) {
        // Starts a blank "normal" voucher with two lines, a "d" line followed by an "l" line.
        Intent intent = new Intent(activity, VoucherActivity.class);
        VoucherNdxModel model = new VoucherNdxModel();
        model.set_type("normal");
        ArrayList<VoucherDetailModel> detailItemModels = new ArrayList<>(0);
        detailItemModels.add(new VoucherDetailModel("d", false));
        detailItemModels.add(new VoucherDetailModel("l", true));
        intent.putExtra("ndxmodel", model);
        // The detail list travels through the holder singleton rather than the intent;
        // dealWithVoucherData reads it back from there.
        VoucherDataHolder.getInstance().setDetailsVoucher(detailItemModels);
        activity.startActivityForResult(intent, ConstResult.TO_ADD_VOUCHER);
    }

    /**
     * 使用常用凭证新增
     * @param activity 上下文
     * @param ndxModel 凭证抬头
     * @param detailModels 凭证分录
     */
    public static void addUsedCommonVoucher(Activity activity, VoucherNdxModel ndxModel, ArrayList<VoucherDetailModel> detailModels) {
        // Reuses a common voucher as a new one; the passed models are changed in place before
        // being handed over.
        Intent intent = new Intent(activity, VoucherActivity.class);
        ndxModel.set_type("normal");
        intent.putExtra("ndxmodel", ndxModel);
        // The first line is set unfolded so the list opens with that row expanded.
        if (detailModels.size() > 0) {
            detailModels.get(0).setHasfold(false);
        }
        // Each line gets dlyorder "0", and its direction follows whichever amount is nonzero,
        // debit first. For example, debittotal "0" with lendtotal "150" gives "l". When both
        // amounts are zero, the direction is left as it was.
        for (VoucherDetailModel model : detailModels) {
            model.setDlyorder("0");
            if(DecimalUtils.stringToDouble(model.getDebittotal()) != 0){
                model.setDirection("d");
            }else if(DecimalUtils.stringToDouble(model.getLendtotal()) != 0){
                model.setDirection("l");
            }
        }
        VoucherDataHolder.getInstance().setDetailsVoucher(detailModels);
        activity.startActivityForResult(intent, ConstResult.TO_ADD_VOUCHER);
    }

    /**
     * 修改
     *
     * @param activity 上下文
     * @param ndxModel 凭证抬头
     * @param models   分录
     */
    public static void modifyVoucher(Activity activity, VoucherNdxModel ndxModel, ArrayList<VoucherDetailModel> models) {
        // Lines with quantity or foreign-currency checks block editing: only a toast is shown and
        // no screen is started.
        if (hasCheckQtyOrForeignAssign(models)) {
            WLBToast.showToast(activity, "不能操作,暂不支持涉及“数量\\外币辅助核算”的凭证");
            return;
        }
        Intent intent = new Intent(activity, VoucherActivity.class);
        // Marking the header "modify" makes getInitVoucherNo skip its request, so the existing
        // voucher number is kept. It also makes dealWithNdxData show that number and request
        // loading of the existing attachments.
        ndxModel.set_type("modify");
        intent.putExtra("ndxmodel", ndxModel);
        if (models.size() > 0) {
            models.get(0).setHasfold(false);
        }
        // Direction is derived the same way as for a common voucher, but dlyorder is left
        // untouched here.
        for (VoucherDetailModel model : models) {
            if(DecimalUtils.stringToDouble(model.getDebittotal()) != 0){
                model.setDirection("d");
            }else if(DecimalUtils.stringToDouble(model.getLendtotal()) != 0){
                model.setDirection("l");
            }
        }
        VoucherDataHolder.getInstance().setDetailsVoucher(models);
        activity.startActivityForResult(intent, ConstResult.TO_ADD_VOUCHER);
    }

    /**
     * 判断是否包含“数量、外币辅助核算”
     *
     * @param models 凭证分录
     * @return 结果
     */
    private static boolean hasCheckQtyOrForeignAssign(ArrayList<VoucherDetailModel> models) {
        // Returns true at the first line whose bcheckqty or bforeign equals "true" in any letter
        // case; an empty list gives false.
        for (VoucherDetailModel model : models) {
            if (model.getBcheckqty().toLowerCase().equals("true") || model.getBforeign().toLowerCase().equals("true")) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An optional "title" extra replaces the default title when it is non-empty.
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNullOrEmpty(title)) {
            getActionBar().setTitle("录凭证");
        }else{
            getActionBar().setTitle(title);
        }
        // initView must run before initEvent, because building the footer is what assigns
        // add_voucher_additem. getInitData only posts its request; its success handler reads
        // ndxModel, which dealWithVoucherData assigns afterwards in this method.
        setContentView(R.layout.activity_voucher);
        initView();
        getInitData();
        initEvent();
        dealWithVoucherData();
    }

    /**
     *初始化控件
     **/
    private void initView() {
        llyt_addvoucher_root_view = findViewById(R.id.llyt_addvoucher_root_view);
        add_voucher_head_type = findViewById(R.id.add_voucher_head_type);
        add_voucher_head_date = findViewById(R.id.add_voucher_head_date);
        // Today's date is shown by default; dealWithNdxData replaces it when the passed header
        // carries a date.
        add_voucher_head_date.setText(DateTimeUtils.getNowDateString());
        add_voucher_head_no = findViewById(R.id.add_voucher_head_no);
        add_voucher_head_annexno = findViewById(R.id.add_voucher_head_annexno);
        // Default count, which dealWithNdxData overwrites with the header's annexno.
        add_voucher_head_annexno.setText("0");
        add_voucher_head_annex = findViewById(R.id.add_voucher_head_annex);
        // The attachment icon shows only when both the rights check and the configuration allow
        // it.
        if (RightsCommon.checkDetailLimit(voucherFunctionNo, 148)
                && ConfigComm.showVoucherAnnex()) {
             add_voucher_head_annex.setVisibility(View.VISIBLE);
        }else{
            add_voucher_head_annex.setVisibility(View.GONE);
        }
        add_voucher_total_debittotal = findViewById(R.id.add_voucher_total_debittotal);
        add_voucher_total_lendtotal = findViewById(R.id.add_voucher_total_lendtotal);
        add_voucher_head_divider = findViewById(R.id.add_voucher_head_divider);
        btnSave = findViewById(R.id.btnSave);
        initRecycleView();
    }

    /**
     *初始化列表
     **/
    private void initRecycleView() {
        recyclerAddVoucher = findViewById(R.id.recycler_add_voucher);
        recyclerAddVoucher.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over the same list object that the callbacks below update, and the
        // footer must be added before setAdapter.
        addVoucherItemAdapter = new VoucherItemAdapter(mContext, detailModelList);
        addVoucherItemAdapter.addFooterView(addFooterView());
        recyclerAddVoucher.setAdapter(addVoucherItemAdapter);
        addVoucherItemAdapter.setOnValueChanged(new VoucherItemAdapter.OnValueChanged() {
            @Override
            public void onRowUnFole(int position, VoucherDetailModel item) {
                // After the item is stored, the first other row still unfolded is folded. For
                // example, if row 0 is open and the user expands row 1, findPrevUnFoldRowIndex(1)
                // returns 0 and row 0 is collapsed.
                detailModelList.set(position, item);
                int unFoldRowIndex = findPrevUnFoldRowIndex(position);
                if (unFoldRowIndex >= 0) {
                    VoucherDetailModel model = detailModelList.get(unFoldRowIndex);
                    model.setHasfold(true);
                    addVoucherItemAdapter.modifyData(model, unFoldRowIndex);
                }
            }

            @Override
            public void onTotalChanged(int position, VoucherDetailModel item) {
                // Amount edits store the item and recompute both totals.
                detailModelList.set(position, item);
                refreshSumValue();
            }

            @Override
            public void onValueChanged(int position, VoucherDetailModel item) {
                // Other field edits only store the item; the totals are left as they are.
                detailModelList.set(position, item);
            }
        });
        addVoucherItemAdapter.setOnItemEventListener(new VoucherItemAdapter.OnItemEventListener() {
            @Override
            public void onItemClick(int position, VoucherDetailModel item) {
            }

            @Override
            public void onItemDelete(int pos, VoucherDetailModel voucherDetailModel) {
                // Deleting a line removes it from this list and recomputes the totals and the
                // divider visibility.
                detailModelList.remove(pos);
                refreshSumValue();
            }

            @Override
            public void onItemLongClick(int position, VoucherDetailModel item) {
            }
        });
    }

    /**
     * 初始化点击
     **/
    private void initEvent() {
        add_voucher_head_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until the voucher types have loaded. Whenever the list is
                // non-empty, getInitData has already put an index in the button tag, which the
                // preselect below reads.
                ComFunc.hideKeyboard((Activity) mContext);
                if(voucherTypeList.size() == 0){
                    return;
                }
                OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View view) {
                        // options1 indexes voucherTypeList directly because the name list was
                        // built in the same order. The button shows the alias, while the picker
                        // lists full names.
                        VoucherTypeModel typeModel = voucherTypeList.get(options1);
                        ndxModel.setVouchertype(typeModel.getValue());
                        ndxModel.setVouchertypename(typeModel.getAliasname());
                        ndxModel.setVouchertypefullname(typeModel.getName());
                        add_voucher_head_type.setText(ndxModel.getVouchertypename());
                        add_voucher_head_type.setTag(options1);
                        // The voucher number depends on the type, so a new number is requested for
                        // the new type.
                        getInitVoucherNo(ndxModel.getVouchertype());
                    }
                }).setDividerColor(getResources().getColor(R.color.color_DDDDDD)).setSubmitColor(
                        getResources().getColor(R.color.color_333333)).setCancelColor(
                        getResources().getColor(R.color.color_333333)).build();
                optionsPickerView.setPicker(voucherTypeNameList);
                optionsPickerView.setTitleText("凭证类型");
                optionsPickerView.setSelectOptions(Integer.valueOf(add_voucher_head_type.getTag().toString()));
                optionsPickerView.show();
            }
        });
        add_voucher_head_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComFunc.hideKeyboard((Activity) mContext);
                // The picker range is fixed at 1989-12-30 to 2220-12-31. It opens on the date
                // currently shown, or on now when that text is empty or cannot be parsed.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar defaultData = Calendar.getInstance();
                Calendar startData = Calendar.getInstance();
                Calendar endData = Calendar.getInstance();
                try {
                    startData.setTime(format.parse("1989-12-30"));
                    endData.setTime(format.parse("2220-12-31"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!StringUtils.isNullOrEmpty(add_voucher_head_date.getText().toString())) {
                    try {
                        defaultData.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(add_voucher_head_date.getText().toString()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                TimePickerView pickView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date minDate = DateTimeUtils.minDate();
                        // Dates earlier than DateTimeUtils.minDate() are raised to that minimum
                        // before being shown and stored.
                        if (date.before(minDate)) {
                            date = minDate;
                        }
                        String result = dateFormat.format(date);
                        add_voucher_head_date.setText(result);
                        add_voucher_head_date.setTag(result);
                        ndxModel.setDate(result);
                        // The number request sends the date as well, so changing the date fetches
                        // a new number.
                        getInitVoucherNo(ndxModel.getVouchertype());
                    }
                }).setDate(defaultData)
                        .setDividerColor(getResources().getColor(R.color.color_DDDDDD))
                        .setSubmitColor(getResources().getColor(R.color.color_333333))
                        .setCancelColor(getResources().getColor(R.color.color_333333))
                        .setRangDate(startData, endData)
                        .build();
                pickView.setTitleText("凭证日期");
                pickView.show();
            }
        });
        add_voucher_head_annex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComFunc.hideKeyboard((Activity) mContext);
                // Passes the current image paths and non-picture files so that earlier selections
                // stay in place; the result comes back through onActivityResult.
                UploadAttachmentActivity.startForResult((Activity) mContext,
                        "125",
                        ndxModel.getVchcode(), imgpath,
                        filenopic, needLoadAnnex);
            }
        });
        add_voucher_additem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new line starts as a debit line. After it is appended to both the list and the
                // adapter, the first other unfolded row is folded, the new last index being
                // excluded from that search.
                VoucherDetailModel model = new VoucherDetailModel("d", false);
                detailModelList.add(model);
                addVoucherItemAdapter.addOneData(model);

                int unFoldRowIndex = findPrevUnFoldRowIndex(detailModelList.size() - 1);
                if (unFoldRowIndex >= 0) {
                    VoucherDetailModel foldUnFoldModel = detailModelList.get(unFoldRowIndex);
                    foldUnFoldModel.setHasfold(true);
                    addVoucherItemAdapter.modifyData(foldUnFoldModel, unFoldRowIndex);
                }
                refreshSumValue();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitVoucher();
            }
        });
        // Created only once; it hides the save button while the soft keyboard is open, and
        // onDestroy removes the listener.
        if (softKeyBroadManager == null) {
            softKeyBroadManager = new SoftKeyBroadManager(llyt_addvoucher_root_view);
            softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);
        }
    }

    private View addFooterView() {
        // Also assigns add_voucher_additem, which initEvent needs.
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_add_voucher_footer, null);
        add_voucher_additem = footerView.findViewById(R.id.add_voucher_additem);
        return footerView;
    }

    /**
     * 获取凭证类型列表
     **/
    private void getInitData() {
        LiteHttp.with(this).erpServer().method("getvouchertype").successListener(
                new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int errcode, String errmsg, String errinfo, JSONObject json)
                            throws JSONException {
                        // On a nonzero errcode the lists keep their old contents and only the
                        // message is shown.
                        if (errcode != 0) {
                            WLBToast.showToast(mContext, errmsg);
                            return;
                        }
                        voucherTypeNameList.clear();
                        voucherTypeList.clear();
                        voucherTypeList.addAll(ComFunc.parseJsonArrayWithGson(json.getJSONArray("json"), VoucherTypeModel.class));
                        for (VoucherTypeModel typeModel : voucherTypeList) {
                            voucherTypeNameList.add(typeModel.getName());
                        }
                        // If the header already names a type, that type is shown and its index
                        // stored, with index 0 when the value is not in the list. A new number is
                        // fetched except in modify mode.
                        if (!ndxModel.getVouchertype().equals("")) {
                            add_voucher_head_type.setText(ndxModel.getVouchertypename());
                            add_voucher_head_type.setTag(getVoucherTypeOption(ndxModel.getVouchertype()));
                            if (!ndxModel.get_type().equals("modify")) {
                                getInitVoucherNo(ndxModel.getVouchertype());
                            }
                        } else if (voucherTypeList.size() > 0 && ndxModel.getVouchertype().equals("")) {
                            VoucherTypeModel model = voucherTypeList.get(0);
                            ndxModel.setVouchertype(model.getValue());
                            ndxModel.setVouchertypename(model.getAliasname());
                            ndxModel.setVouchertypefullname(model.getName());
                            add_voucher_head_type.setText(ndxModel.getVouchertypename());
                            add_voucher_head_type.setTag(0);
                            getInitVoucherNo(ndxModel.getVouchertype());
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Emptying the lists on failure keeps the type picker inert.
                voucherTypeNameList.clear();
                voucherTypeList.clear();
            }
        }).post();
    }

    /**
     * 根据凭证分类获取选项
     *
     * @param vouchertype 凭证分类
     * @return position
     */
    private int getVoucherTypeOption(String vouchertype) {
        // Returns the index of the first type whose value matches, or 0 when none does. For
        // example, values ["1","2"] with "2" give 1, and with "9" give 0.
        int option = 0;
        for (int i = 0; i < voucherTypeList.size(); i++) {
            if (voucherTypeList.get(i).getValue().equals(vouchertype)) {
                option = i;
                break;
            }
        }
        return option;
    }

    /**
     * 获取新增凭证编号
     *
     * @param vouchertype 凭证类型
     */
    private void getInitVoucherNo(String vouchertype) {
        // In modify mode the original voucher number is kept and no request is sent; the check
        // ignores letter case.
        if (ndxModel.get_type().toLowerCase().equals("modify")) {
            return;
        }
        LiteHttp.with(this).erpServer().method("getvoucherno")
                .jsonParam("vouchertype", vouchertype)
                .jsonParam("date", add_voucher_head_date.getText().toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int errcode, String errmsg, String errinfo, JSONObject json) throws JSONException {
                        if (errcode != 0) {
                            WLBToast.showToast(mContext, errmsg);
                            return;
                        }
                        String voucherno = json.getJSONObject("json").getString("voucherno");
                        // The cursor is placed after the number so that typing appends to it.
                        add_voucher_head_no.setText(voucherno);
                        add_voucher_head_no.setSelection(voucherno.length());
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // When the request fails, the number falls back to "1".
                add_voucher_head_no.setText("1");
                add_voucher_head_no.setSelection(1);
            }
        }).post();
    }
    /**
     * 处理本地凭证数据
     **/
    private void dealWithVoucherData() {
        // The holder's list is copied into detailModelList, which is cleared first, so the adapter
        // and the totals work from that copy.
        ndxModel = (VoucherNdxModel) getIntent().getSerializableExtra("ndxmodel");
        dealWithNdxData();
        detailModelList.clear();
        detailModelList.addAll(VoucherDataHolder.getInstance().getDetailsVoucher());
        addVoucherItemAdapter.setDatas(detailModelList);
        refreshSumValue();
    }

    /**
     * 处理传递过来的抬头参数
     **/
    private void dealWithNdxData() {
        // Only modify mode shows the stored voucher number and turns on loading of existing
        // attachments.
        if (ndxModel.get_type().toLowerCase().equals("modify")) {
            add_voucher_head_no.setText(ndxModel.getVoucherno());
            add_voucher_head_no.setSelection(ndxModel.getVoucherno().length());
            needLoadAnnex = true;
        }
        // An empty date leaves today's date in place.
        if (!ndxModel.getDate().equals("")) {
            add_voucher_head_date.setText(ndxModel.getDate());
        }
        add_voucher_head_annexno.setText(ndxModel.getAnnexno());
        // A GUID is created only when the header has none, then sent with every submit from this
        // screen, including the retry with again "true".
        if (StringUtils.isNullOrEmpty(ndxModel.getGuid())) {
            ndxModel.setGuid(StringUtils.getGuid(mContext));
        }
    }

    /**
     * Scans from the first row and returns the first row that is not folded and is not the given
     * index, or -1 when there is none. For example, rows [folded, unfolded, unfolded] with index 1
     * give 2.
     */
    private int findPrevUnFoldRowIndex(int indexBeginPrev) {
        int index = -1;
        for (int i = 0; i < detailModelList.size(); i++) {
            VoucherDetailModel model = detailModelList.get(i);
            if (model.getHasfold()) {
                continue;
            }
            if (i == indexBeginPrev) {
                continue;
            }
            index = i;
            break;
        }
        return index;
    }

    /**
     * 刷新借贷合计信息
     **/
    private void refreshSumValue() {
		// The divider under the header shows only while at least one line exists.
		if (detailModelList.size() > 0) {
			add_voucher_head_divider.setVisibility(View.VISIBLE);
		} else {
			add_voucher_head_divider.setVisibility(View.GONE);
		}
		// Both sums start from "0" and add every line's amount through DecimalUtils, then are
		// formatted for display; an empty list shows zero totals.
		String debitSum = "0";
		String lendSum = "0";
		for (VoucherDetailModel model : detailModelList) {
			debitSum = DecimalUtils.Add(debitSum, model.getDebittotal());
			lendSum = DecimalUtils.Add(lendSum, model.getLendtotal());
		}
		add_voucher_total_debittotal
				.setText(DecimalUtils.FinanceTotalFormat(DecimalUtils
						.totalToZeroWithStr(debitSum)));
		add_voucher_total_lendtotal
				.setText(DecimalUtils.FinanceTotalFormat(DecimalUtils
						.totalToZeroWithStr(lendSum)));
	}

    /**
     * 附件返回结果
     *
     * @param requestCode 请求
     * @param resultCode  结果
     * @param data        附件信息
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful TO_SELECT_ANNEX result is treated as an attachment result. The
        // attachment count becomes the number of returned image paths.
        if(resultCode == RESULT_OK && requestCode == ConstResult.TO_SELECT_ANNEX){
            // Sets annexmodify to "true" on the next submit, and needLoadAnnex false so reopening
            // the attachment screen does not reload the server copies.
            hasEditAnnex = true;
            needLoadAnnex = false;
            picnames = data.getStringExtra("picnames");
            picnamesall = data.getStringExtra("picnamesall");
            imgpath = data.getStringArrayListExtra("imgpath");
            filenopic = (ArrayList<AttachImageModel>) data.getSerializableExtra("filenopic");
            // Three returned image paths, for example, set both the header and the visible count
            // to "3", replacing any number typed earlier.
            ndxModel.setAnnexno(String.valueOf(imgpath.size()));
            add_voucher_head_annexno.setText(String.valueOf(imgpath.size()));
            add_voucher_head_annexno.setSelection(add_voucher_head_annexno.getText().length());
        }
    }

    /**
     * 凭证保存之前处理额外的数据
     **/
    private void beforeSaveVoucher() {
        // Must run before checkValidity, which reads the voucher number from ndxModel rather than
        // from the view.
        ndxModel.setDate(add_voucher_head_date.getText().toString());
        ndxModel.setVoucherno(add_voucher_head_no.getText().toString());
        ndxModel.setAnnexno(add_voucher_head_annexno.getText().toString());
    }

    /**
     * 获取辅助核算信息
     *
     * @param model 凭证分录项
     * @return 未填写的项目
     */
    private String getAssignValidateInfo(VoucherDetailModel model) {
        // Collects every required auxiliary item that is empty, joined with "、". For example, a
        // missing employee and a missing department give "辅助核算信息【职员、部门】未填写". An empty string means
        // nothing is missing. The customer and supplier checks both look at bctypeid.
        String info = "";
        if (model.getBchecketype().toLowerCase().equals("true") && model.getEtypeid().equals("")) {
            info = "职员";
        }
        if (model.getBcheckctype().toLowerCase().equals("true") && model.getBctypeid().equals("")) {
            if (info.equals("")) {
                info = "客户";
            } else {
                info = String.format("%s、客户", info);
            }
        }
        if (model.getBcheckbtype().toLowerCase().equals("true") && model.getBctypeid().equals("")) {
            if (info.equals("")) {
                info = "供应商";
            } else {
                info = String.format("%s、供应商", info);
            }
        }
        if (model.getBcheckdtype().toLowerCase().equals("true") && model.getDtypeid().equals("")) {
            if (info.equals("")) {
                info = "部门";
            } else {
                info = String.format("%s、部门", info);
            }
        }
        if (model.getBcheckmtype().toLowerCase().equals("true") && model.getMtypeid().equals("")) {
            if (info.equals("")) {
                info = "项目";
            } else {
                info = String.format("%s、项目", info);
            }
        }
        if (!info.equals("")) {
            info = String.format("辅助核算信息【%s】未填写", info);
        }
        return info;
    }

    /**
     * 检测保存信息合法性
     *
     * @return 是否合法
     */
    private boolean checkValidity() {
        // Header checks stop at the first failure with a toast: the type must be set, and the
        // number must not convert to 0 through DecimalUtils.stringToInt.
        if (ndxModel.getVouchertype().equals("")) {
            WLBToast.showToast(this, "请选择凭证类型");
            return false;
        }
        if (DecimalUtils.stringToInt(ndxModel.getVoucherno()) == 0) {
            WLBToast.showToast(this, "请输入凭证号");
            return false;
        }
        // Line problems are gathered for all lines and shown together. lineIndex is 1-based, so
        // the third line is reported as 第3行.
        List<String> errors = new ArrayList<>(0);
        int lineIndex = 1;
		String debitSum = "0";
		String lendSum = "0";
        for (VoucherDetailModel model : detailModelList) {
            String errorInfo = "";
            if (model.getAtypeid().equals("")) {
                errorInfo = "科目未选择";
            }
            double debitTotal = DecimalUtils.totalToZeroReturnDouble(model.getDebittotal());
            double lendTotal = DecimalUtils.totalToZeroReturnDouble(model.getLendtotal());
            // When both amounts are zero, the message names the side from the line's direction:
            // "d" gives 借方, and anything else 贷方.
            if (debitTotal == 0 && lendTotal == 0) {
                if (errorInfo.equals("")) {
                    errorInfo = String.format("%s金额未录入", model.getDirection().toLowerCase().equals("d") ? "借方" : "贷方");
                } else {
                    errorInfo = String.format("%s、%s金额未录入", errorInfo, (model.getDirection().toLowerCase().equals("d") ? "借方" : "贷方"));
                }
            }
            String assignValidateInfo = getAssignValidateInfo(model);
            if (!assignValidateInfo.equals("")) {
                if (errorInfo.equals("")) {
                    errorInfo = assignValidateInfo;
                } else {
                    errorInfo = String.format("%s、%s", errorInfo, assignValidateInfo);
                }
            }
            if (!errorInfo.equals("")) {
                errors.add(String.format("第%d行分录%s", lineIndex, errorInfo));
            }
            // A line above 9999999999999.99 on either side adds a separate error entry, labelled
            // with the line's direction side.
            if (DecimalUtils.totalToZeroReturnDouble(model.getDebittotal()) > 9999999999999.99 || DecimalUtils.totalToZeroReturnDouble(model.getLendtotal()) > 9999999999999.99) {
                String info = String.format("第%d行%s金额超过系统允许值，不能保存", lineIndex, model.getDirection().toLowerCase().equals("d") ? "借方" : "贷方");
                errors.add(info);
            }
			// The sums accumulate in the same loop so that the total limit and the balance can be
			// checked once the line errors are clear.
			debitSum = DecimalUtils.Add(debitSum, model.getDebittotal());
			lendSum = DecimalUtils.Add(lendSum, model.getLendtotal());
            lineIndex++;
        }
        if (errors.size() > 0) {
            ListDialog.initStringListDialog(mContext, "提示", errors).setCancelText("确定").show();
            return false;
        }
		double debitDouble = DecimalUtils.totalToZeroReturnDouble(debitSum);
		double lendDouble = DecimalUtils.totalToZeroReturnDouble(lendSum);
		if(debitDouble > 9999999999999.99 || lendDouble > 9999999999999.99){
			WLBToast.showToast(this, "合计金额超过了系统允许的值，不能保存");
			return false;
		}
        // The debit and lend totals must be exactly equal as doubles. For example, debits 100 and
        // 50 against a lend of 150 pass, and against 140 fail. An empty list passes with 0 on both
        // sides.
        if (debitDouble != lendDouble) {
            WLBToast.showToast(this, "不能保存，借贷不平衡");
            return false;
        }
        return true;
    }

    /**
     * 保存凭证
     **/
    private void submitVoucher() {
        beforeSaveVoucher();
        if (checkValidity()) {
            // A first submit sends again as "false"; only the errcode 101 confirmation resends
            // with "true".
            submitBill("false");
        }
    }

    /**
     * Read and written only in submitBill and its callbacks.
     */
    private boolean isSubmit = false;

    /**
     * 上传凭证
     *
     * @param again 再次提交标示
     */
    private void submitBill(String again) {
    	// This guards against double submission while a request is in flight. The failure
    	// listener, the exception path and every errcode clear it again.
    	if (isSubmit) {
    		return;
		}
    	isSubmit = true;
        // The voucher JSON goes in the "json" parameter, and the attachment images at imgpath are
        // sent with the same request.
        LiteHttp.with(this).erpServer().method("submitvoucher")
                .useNewImageNames(false)
                .requestParams("json", getVoucherJSONString(again))
                .imgPath(imgpath)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int errcode, String errmsg,
                                          String errinfo, JSONObject json) {
                    	try {
							// errcode below 0, or equal to 100, is a plain error that is shown as
							// a toast.
							if (errcode < 0 || errcode == 100) {
								isSubmit = false;
								WLBToast.showToast(VoucherActivity.this, errmsg);
							} else {
								// errcode 101 asks for confirmation; confirming resubmits with
								// again "true", which passes the guard because the flag was
								// cleared just before.
								if (errcode == 101) {
									isSubmit = false;
									NormalDialog.initTwoBtnDiaog(mContext, "提示", errmsg, new NormalDialog.DialogButtonOnClick() {
										@Override
										public void onButtonClick(NormalDialog dialog, View view) {
											submitBill("true");
										}
									}, null).show();
								} else {
									// On success a blank errmsg is replaced by a message built
									// from the type alias and number. RESULT_OK is then returned
									// to the caller, which started this screen with
									// TO_ADD_VOUCHER.
									if (errcode == 0) {
										isSubmit = false;
										if (errmsg.trim().equals("")) {
											WLBToast.showToast(VoucherActivity.this, String.format("凭证【%s_%s】保存成功", ndxModel.getVouchertypename(), ndxModel.getVoucherno()));
										} else {
											WLBToast.showToast(VoucherActivity.this, errmsg);
										}
										setResult(RESULT_OK);
										finish();
									} else {
										isSubmit = false;
										WLBToast.showToast(VoucherActivity.this, errmsg);
									}
								}
							}
						} catch (Exception e) {
                    		isSubmit = false;
                    		e.printStackTrace();
						}
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        isSubmit = false;
                        e.printStackTrace();
                    }
                })
                .post();
    }

    /**
     * 组装凭证JSON
     *
     * @param again 再次提交标示
     * @return jsonString
     */
    private String getVoucherJSONString(String again) {
        // Produces {"billtitle": {...}, "billdetail": [...]}; if a put throws, the exception is
        // printed and whatever was built so far is returned.
        JSONObject json = new JSONObject();
        try {
            json.put("billtitle", packageBillTitle(again));
            json.put("billdetail", packageBillDetail());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 封装抬头信息
     *
     * @param again 再次提交标示
     * @return JSONObject
     */
    private JSONObject packageBillTitle(String again) {
        // The header fields are sent as stored on ndxModel, after beforeSaveVoucher has copied in
        // the view values. again and annexmodify are sent as the strings "true" or "false".
        JSONObject json = new JSONObject();
        try {
            json.put("sourcevchcode", ndxModel.getSourcevchcode());
            json.put("sourcevchtype", ndxModel.getSourcevchtype());
            json.put("vchcode", ndxModel.getVchcode());
            json.put("date", ndxModel.getDate());
            json.put("vouchertype", ndxModel.getVouchertype());
            json.put("vouchertypename", ndxModel.getVouchertypename());
            json.put("vouchertypefullname", ndxModel.getVouchertypefullname());
            json.put("voucherno", ndxModel.getVoucherno());
            json.put("annexno", ndxModel.getAnnexno());
            json.put("_type", ndxModel.get_type());
            json.put("guid", ndxModel.getGuid());
            json.put("timestamp", ndxModel.getTimestamp());
            json.put("picnames", picnames);
            json.put("picnamesall", picnamesall);
            json.put("auditor", ndxModel.getAuditor());
            json.put("again", again);
            if (hasEditAnnex) {
                json.put("annexmodify", "true");
            } else {
                json.put("annexmodify", "false");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 封装分录信息
     *
     * @return JSONArray
     */
    private JSONArray packageBillDetail() {
        // One object per line, in list order. A line whose puts throw is left out, because
        // array.put runs only after all of its fields succeed.
        JSONArray array = new JSONArray();
        for (VoucherDetailModel model : detailModelList) {
            JSONObject detailJson = new JSONObject();
            try {
                detailJson.put("dlyorder", model.getDlyorder());
                detailJson.put("atypeid", model.getAtypeid());
                detailJson.put("afullname", model.getAfullname());
                detailJson.put("bctypeid", model.getBctypeid());
                detailJson.put("etypeid", model.getEtypeid());
                detailJson.put("dtypeid", model.getDtypeid());
                detailJson.put("mtypeid", model.getMtypeid());
                detailJson.put("stypeid", model.getStypeid());
                detailJson.put("stypenumber", model.getStypenumber());
                detailJson.put("stypedate", model.getStypedate());
                detailJson.put("debittotal", model.getDebittotal());
                detailJson.put("lendtotal", model.getLendtotal());
                detailJson.put("comment", model.getComment());
                detailJson.put("readonly", model.getReadonly());
                detailJson.put("usedtype", model.getUsedtype());
                array.put(detailJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * 返回前提示用户是否保存
     **/
    private void showBackNotice() {
        // Leaving finishes without setting a result; the other button only closes the dialog.
        NormalDialog.initTwoBtnDiaog(this, "提示", "凭证未保存，确定离开？", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                VoucherActivity.this.finish();
            }
        }, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                dialog.dismiss();
            }
        }).show();
    }
    /**
     * 处理ActionBar点击返回的情形
     **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button shows the leave confirmation instead of finishing directly.
        switch (item.getItemId()) {
            case android.R.id.home:
                showBackNotice();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 点击返回键返回
     **/
    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
        // Back is intercepted for the same confirmation, and the default back handling is not
        // called.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showBackNotice();
            return false;
        } else {
            return super.onKeyDown(KeyCode, event);
        }
    }
    @Override
    protected void onResume() {
        // Page start and end are reported under the same name so that the statistics service can
        // pair them.
        super.onResume();
        //百度统计
        StatService.onPageStart(this, "新增凭证AddVoucherp");
    }
    @Override
    public void onPause() {
        super.onPause();
        //百度统计
        StatService.onPageEnd(this, "新增凭证AddVoucherp");
    }

    /**
     * Hides the save button while the keyboard is open and shows it again when it closes.
     */
    private SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            btnSave.setVisibility(View.GONE);
        }

        @Override
        public void onSoftKeyboardClosed() {
            btnSave.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the listener that initEvent registered, so no keyboard callback reaches this
        // finished screen.
        if(softKeyBroadManager != null){
            softKeyBroadManager.removeSoftKeyboardStateListener(softKeyboardStateListener);
        }
        super.onDestroy();
    }
}
