/*
 * Runs a screen for creating or editing an accounting voucher: a header (type, date, number,
 * attachment count) above a list of debit and credit detail rows. The static launchers put the
 * header model in the intent under "ndxmodel" and park the rows in the VoucherDataHolder
 * singleton. onCreate builds the views, requests voucher types, wires listeners and then reads
 * both back. For new vouchers the next number is fetched from the server whenever type or date
 * changes; modify mode keeps the stored number. Saving copies the header fields into the model,
 * validates rows and balance, and posts JSON plus image paths, with server codes deciding between
 * a toast, a confirm-and-resubmit, or finishing with RESULT_OK.
 */
package com.nordenia.wlbaifinance.voucher.activity;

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
import com.nordenia.wlbaifinance.R;
import com.nordenia.wlbaifinance.voucher.VoucherDataHolder;
import com.nordenia.wlbaifinance.voucher.adapter.AddVoucherItemAdapter;
import com.nordenia.wlbbusinesscommon.fa.model.VoucherDetailModel;
import com.nordenia.wlbbusinesscommon.fa.model.VoucherNdxModel;
import com.nordenia.wlbbusinesscommon.fa.model.VoucherTypeModel;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.ABillAdapter;
import com.nordenia.wlbbusinesscommon.bills.billinterface.UploadBillAttachmentActivity;
import com.nordenia.wlbbusinesscommon.constants.BillType;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.tools.SoftKeyBroadManager;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.photochooser.LCCImageModel;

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
 * 功能描述：新增\修改凭证
 */

public class AddVoucherActivity extends ActivitySupportParent {

    /**
     * Header model, assigned from the intent in dealWithVoucherData. Its _type of "normal" or
     * "modify" decides whether voucher numbers are fetched and whether existing attachments must
     * be loaded.
     */
    private VoucherNdxModel ndxModel;

    private LinearLayout llyt_addvoucher_root_view;//用于键盘监听，控制btnsave的显示与隐藏

    //head视图
    private Button add_voucher_head_type;//凭证类型
    private Button add_voucher_head_date;//凭证日期
    /**
     * Read back into ndxModel by beforeSaveVoucher. checkValidity rejects it when stringToInt
     * yields 0.
     */
    private EditText add_voucher_head_no;//凭证字号
    /**
     * Starts at "0" in initView, then takes ndxModel's annexno and later the attachment count from
     * onActivityResult. The user can also edit it, and beforeSaveVoucher saves whatever it shows.
     */
    private EditText add_voucher_head_annexno;//凭证附件数
    private ImageView add_voucher_head_annex;//添加附件

    //detail视图
    private RecyclerView recyclerAddVoucher;
    /**
     * Built over detailModelList. Its callbacks write edited rows back into that list by position,
     * so list and adapter indexes must stay aligned.
     */
    private AddVoucherItemAdapter addVoucherItemAdapter;
    /**
     * Lives in the list footer and is assigned by addFooterView, so it stays null until
     * initRecycleView has run.
     */
    private Button add_voucher_additem;
    private TextView add_voucher_total_debittotal;//借方合计
    private TextView add_voucher_total_lendtotal;//贷方合计
    private View add_voucher_head_divider;//详细列表部分的分割线

    private Button btnSave;//保存按钮

    //凭证类型数据相关
    private ArrayList<String> voucherTypeNameList = new ArrayList<>();//凭证类型选项
    /**
     * Parallel to voucherTypeNameList: the picker shows names and returns an index that is used
     * directly on this list, so both must be filled in the same order.
     */
    private ArrayList<VoucherTypeModel> voucherTypeList = new ArrayList<>();//凭证类型列表
    /**
     * The row list that is totalled, validated and serialized. It is filled from VoucherDataHolder
     * at startup and kept in step with the adapter through its callbacks.
     */
    private ArrayList<VoucherDetailModel> detailModelList = new ArrayList<>(0);

    private boolean hasEditAnnex = false;//是否编辑附件
    private boolean needLoadAnnex = false;//是否需要重新加载附件（修改凭证时）
    /**
     * picnames, picnamesall, imgpath and filenopic come back from the attachment screen. The name
     * strings go into the bill title, imgpath files are uploaded with the submission, and all four
     * are handed back to that screen on the next visit.
     */
    private String picnames = "";
    private String picnamesall = "";
    private ArrayList<String> imgpath = new ArrayList<>(0);
    private ArrayList<LCCImageModel> filenopic = new ArrayList<>(0);

    private SoftKeyBroadManager softKeyBroadManager;//软键盘监听
    /**
     * Set when a submission is posted and cleared in the handled success branches, in the catch
     * and on failure, so repeated taps cannot post the same voucher twice.
     */
    private boolean isSubmit = false;

    /**
     * 静态方法,用于新增凭证
     *
     * @param activity
     */
    public static void addVoucher(Activity activity) {
        // Builds a fresh voucher of type "normal" with two blank rows: a debit row built with
        // false and a credit row built with true.
        Intent intent = new Intent(activity, AddVoucherActivity.class);
        VoucherNdxModel ndxModel = new VoucherNdxModel();
        ndxModel.set_type("normal");
        ArrayList<VoucherDetailModel> detailList = new ArrayList<>(0);
        VoucherDetailModel default1 = new VoucherDetailModel("d", false);
        VoucherDetailModel default2 = new VoucherDetailModel("l", true);
        detailList.add(default1);
        detailList.add(default2);
        intent.putExtra("ndxmodel", ndxModel);
        // Rows travel through the VoucherDataHolder singleton instead of the intent.
        // dealWithVoucherData reads them back in onCreate, so the holder is filled before launch.
        VoucherDataHolder.getInstance().setDetailsVoucher(detailList);
        // The caller receives TO_ADD_VOUCHER. RESULT_OK is set only after the server confirms the
        // save.
        activity.startActivityForResult(intent, ConstResult.TO_ADD_VOUCHER);
    }

    /**
     * 按传入的凭证和分录信息启动新增凭证页面<br/>
     * 一般作为常用凭证新增凭证使用
     *
     * @param activity
     * @param ndxModel   凭证信息
     * @param detailList 分录信息
     */
    public static void addUsedCommonVoucher(Activity activity,
                                            VoucherNdxModel ndxModel,
                                            ArrayList<VoucherDetailModel> detailList) {
        Intent intent = new Intent(activity, AddVoucherActivity.class);
        // Changes the caller's own model to "normal", so the screen treats it as new: it fetches a
        // fresh voucher number and does not load attachments.
        ndxModel.set_type("normal");//修改为新增类型
        intent.putExtra("ndxmodel", ndxModel);
        // Only the first row is explicitly set unfolded; the others keep their stored fold flag.
        if (detailList.size() > 0) {
            detailList.get(0).setHasfold(false);
        }
        for (VoucherDetailModel model : detailList) {
            // Every row gets dlyorder "0", and that value is sent in the detail JSON.
            model.setDlyorder("0");//取消分录排序顺序

            // Direction follows the amounts: a nonzero debit gives "d", otherwise a nonzero credit
            // gives "l". When both are zero the existing direction stays. Example: debit "0" and
            // credit "250.00" give "l". The caller's models are changed in place.
            if (DecimalUtils.stringToDouble(model.getDebittotal()) != 0) {
                model.setDirection("d");
            } else if (DecimalUtils.stringToDouble(model.getLendtotal()) != 0) {
                model.setDirection("l");
            }
        }
        VoucherDataHolder.getInstance().setDetailsVoucher(detailList);
        activity.startActivityForResult(intent, ConstResult.TO_ADD_VOUCHER);
    }

    /**
     * 静态方法，用于修改凭证
     *
     * @param activity
     * @param ndxModel
     * @param detailList
     */
    public static void modifyVoucher(Activity activity,
                                     VoucherNdxModel ndxModel,
                                     ArrayList<VoucherDetailModel> detailList) {
        // Any row flagged for quantity or foreign-currency accounting stops the launch with a
        // toast, and nothing is started.
        if (hasCheckQtyOrForeignAssign(detailList)) {
            ToastUtils.getInstance().show(activity, "不能操作,暂不支持涉及“数量\\外币辅助核算”的凭证");
            return;
        }

        Intent intent = new Intent(activity, AddVoucherActivity.class);
        // "modify" makes dealWithNdxData show the stored number and set needLoadAnnex, and makes
        // getInitVoucherNo return without a request. Unlike the common-voucher path, rows keep
        // their dlyorder.
        ndxModel.set_type("modify");
        intent.putExtra("ndxmodel", ndxModel);

        if (detailList.size() > 0) {
            detailList.get(0).setHasfold(false);
        }
        for (VoucherDetailModel model : detailList) {
            if (DecimalUtils.stringToDouble(model.getDebittotal()) != 0) {
                model.setDirection("d");
            } else if (DecimalUtils.stringToDouble(model.getLendtotal()) != 0) {
                model.setDirection("l");
            }
        }
        VoucherDataHolder.getInstance().setDetailsVoucher(detailList);
        activity.startActivityForResult(intent, ConstResult.TO_ADD_VOUCHER);
    }

    /**
     * 校验凭证列表数据是否涉及“数量\外币辅助核算”<br/>
     * 当前版本不支持修改“数量\外币辅助核算”的凭证
     *
     * @param detailList
     * @return
     */
    private static boolean hasCheckQtyOrForeignAssign(ArrayList<VoucherDetailModel> detailList) {
        // Compares each flag case-insensitively against "true"; both getters must return non-null
        // strings, since toLowerCase is called on them. An empty list returns false.
        for (VoucherDetailModel model : detailList) {
            if (model.getBcheckqty().toLowerCase().equals("true")
                    || model.getBforeign().toLowerCase().equals("true")) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An optional "title" extra replaces the default title; null or empty falls back to
        // R.string.addvoucher.
        String str_title = getIntent().getStringExtra("title");
        if (StringUtils.isNullOrEmpty(str_title)) {
            getActionBar().setTitle(R.string.addvoucher);
        } else {
            getActionBar().setTitle(str_title);
        }

        //设置bodyView
        setContentView(R.layout.activity_add_voucher);
        // Order matters. initView creates the footer button that initEvent uses.
        // dealWithVoucherData assigns ndxModel, which the voucher-type callback started by
        // getInitData reads, so that reply is expected after onCreate returns.
        initView();
        getInitData();
        initEvent();
        dealWithVoucherData();
    }

    /**
     * 视图初始化
     */
    private void initView() {
        llyt_addvoucher_root_view = (LinearLayout) findViewById(R.id.llyt_addvoucher_root_view);
        add_voucher_head_type = (Button) findViewById(R.id.add_voucher_head_type);
        add_voucher_head_date = (Button) findViewById(R.id.add_voucher_head_date);
        // Defaults to today; dealWithNdxData replaces it when the model carries a non-empty date.
        add_voucher_head_date.setText(DateTimeUtils.getNowDateString());
        add_voucher_head_no = (EditText) findViewById(R.id.add_voucher_head_no);
        add_voucher_head_annexno = (EditText) findViewById(R.id.add_voucher_head_annexno);
        add_voucher_head_annexno.setText("0");
        add_voucher_head_annex = (ImageView) findViewById(R.id.add_voucher_head_annex);
        // The attachment icon appears only when both the voucher attachment permission and the app
        // setting allow it.
        if (RecheckMenuJur.getBillAnnexJur("voucher") && AppSetting.getAppSetting().getShowvoucherannexBool()) {
            add_voucher_head_annex.setVisibility(View.VISIBLE);
        } else {
            add_voucher_head_annex.setVisibility(View.GONE);
        }

        add_voucher_total_debittotal = (TextView) findViewById(R.id.add_voucher_total_debittotal);
        add_voucher_total_lendtotal = (TextView) findViewById(R.id.add_voucher_total_lendtotal);
        add_voucher_head_divider = findViewById(R.id.add_voucher_head_divider);

        btnSave = (Button) findViewById(R.id.btnSave);
        initRecycleView();
    }

    /**
     * 初始化recycleView
     */
    private void initRecycleView() {
        recyclerAddVoucher = (RecyclerView) findViewById(R.id.recycler_add_voucher);
        recyclerAddVoucher.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the same list object; dealWithVoucherData later calls setDatas with it
        // once the rows are loaded.
        addVoucherItemAdapter = new AddVoucherItemAdapter(mContext, detailModelList);
        addVoucherItemAdapter.addFooterView(addFooterView());
        recyclerAddVoucher.setAdapter(addVoucherItemAdapter);
        addVoucherItemAdapter.setOnValueChanged(new AddVoucherItemAdapter.OnValueChanged() {
            @Override
            public void onRowUnFole(int position, VoucherDetailModel model) {

                // After storing the unfolded row, the first other row that is still unfolded gets
                // folded. Example: row 0 is open and the user opens row 2, so index 0 is folded
                // and redrawn.
                detailModelList.set(position, model);

                //折叠上一条数据
                int index = findPrevUnFoldRowIndex(position);
                if (index >= 0) {
                    VoucherDetailModel prevModel = detailModelList.get(index);
                    prevModel.setHasfold(true);
                    addVoucherItemAdapter.modifyData(prevModel, index);
                }
            }

            /**
             * 修改金额，重新计算总计
             * @param position 行号
             * @param model 分录数据实体
             */
            @Override
            public void onTotalChanged(int position, VoucherDetailModel model) {
                detailModelList.set(position, model);
                // Totals are recomputed here, on delete, on add and at first load; plain value
                // edits through onValueChanged leave them unchanged.
                refreshSumValue();
            }

            /**
             * 分录数据改变时，更新列表数据
             * @param position 行号
             * @param model 分录数据实体
             */
            @Override
            public void onValueChanged(int position, VoucherDetailModel model) {
                detailModelList.set(position, model);
            }
        });
        addVoucherItemAdapter.setOnItemEventListener(new ABillAdapter.OnItemEventListener() {
            @Override
            public void onItemDelete(int position, Object data) {

                // Removes by the adapter's position, relying on adapter and list indexes matching,
                // then refreshes totals and the divider.
                detailModelList.remove(position);
                refreshSumValue();
            }

            @Override
            public void onItemClick(int position, Object data) {

            }

            @Override
            public void onItemLongClick(int position, Object data) {

            }
        });
    }

    /**
     * 事件监听初始化
     */
    private void initEvent() {

        //选择凭证类型
        add_voucher_head_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComFunc.hideKeyboard((Activity) mContext);
                // Until voucher types have loaded the picker is not shown.
                if (voucherTypeList.size() == 0) {
                    return;
                }

                OptionsPickerView pickerVoucherType = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes voucherTypeList directly, because voucherTypeNameList
                        // was built from it in the same order.
                        VoucherTypeModel model = voucherTypeList.get(options1);
                        ndxModel.setVouchertype(model.getValue());
                        ndxModel.setVouchertypename(model.getAliasname());
                        ndxModel.setVouchertypefullname(model.getName());
                        add_voucher_head_type.setText(ndxModel.getVouchertypename());
                        // The tag holds the chosen index so the next opening of the picker can
                        // preselect it.
                        add_voucher_head_type.setTag(options1);

                        // A different type can have a different sequence, so a new number is
                        // requested (skipped in modify mode).
                        getInitVoucherNo(ndxModel.getVouchertype());
                    }
                })
                        .setDividerColor(getResources().getColor(com.telvolia.core.R.color.color_DDDDDD))
                        .setSubmitColor(getResources().getColor(com.telvolia.core.R.color.color_333333))
                        .setCancelColor(getResources().getColor(com.telvolia.core.R.color.color_333333))
                        .build();
                pickerVoucherType.setPicker(voucherTypeNameList);
                pickerVoucherType.setTitleText("凭证类型");
                // The tag is set whenever voucherTypeList is non-empty, since both branches of the
                // getInitData success handler set it, so the size check above keeps this parse
                // from seeing a null tag.
                pickerVoucherType.setSelectOptions(Integer.valueOf(add_voucher_head_type.getTag().toString()));
                pickerVoucherType.show();
            }
        });

        //选择凭证类型-日期
        add_voucher_head_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ComFunc.hideKeyboard((Activity) mContext);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                //时间选择器
                Calendar currentDate = Calendar.getInstance();
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                try {
                    // Fixed selectable range for the picker; a parse failure only logs and leaves
                    // that bound at now.
                    start.setTime(sdf.parse("1989-12-30"));
                    end.setTime(sdf.parse("2220-12-31"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The picker opens on the date currently shown; an unparseable text leaves it at
                // today.
                if (!StringUtils.isNullOrEmpty(add_voucher_head_date.getText().toString())) {
                    try {
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                        currentDate.setTime(sdf2.parse(add_voucher_head_date.getText().toString()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date minDate = DateTimeUtils.minDate();
                        // Dates earlier than DateTimeUtils.minDate() are raised to that minimum
                        // before being shown, tagged and stored.
                        String time = sdf.format(date.before(minDate) ? minDate : date);
                        add_voucher_head_date.setText(time);
                        add_voucher_head_date.setTag(time);
                        ndxModel.setDate(time);
                        // The number request sends the date, so changing it refetches the number
                        // for new vouchers.
                        getInitVoucherNo(ndxModel.getVouchertype());
                    }
                })
                        .setDate(currentDate)
                        .setDividerColor(getResources().getColor(com.telvolia.core.R.color.color_DDDDDD))
                        .setSubmitColor(getResources().getColor(com.telvolia.core.R.color.color_333333))
                        .setCancelColor(getResources().getColor(com.telvolia.core.R.color.color_333333))
                        .setRangDate(start, end)
                        .build();
                pvTime.setTitleText("凭证日期");
                pvTime.show();
            }
        });

        //添加凭证附件
        add_voucher_head_annex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // needLoadAnnex is true only in modify mode until the first attachment result
                // arrives, which clears it.
                ComFunc.hideKeyboard((Activity) mContext);
                // Passes the current image lists and needLoadAnnex. The result comes back through
                // onActivityResult with TO_SELECT_ANNEX.
                UploadBillAttachmentActivity.startForResult((Activity) mContext,
                        BillType.BillTypeComFunc.billTypeConvertToVchtype("voucher"),
                        ndxModel.getVchcode(),
                        imgpath,
                        filenopic,
                        needLoadAnnex);
            }
        });

        //新增分录
        add_voucher_additem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New rows start as debit rows and are appended to both the list and the adapter
                // so their positions stay matched.
                VoucherDetailModel newDetail = new VoucherDetailModel("d", false);
                detailModelList.add(newDetail);
                addVoucherItemAdapter.addOneData(newDetail);

                //对上一行数据进行折叠操作
                int index = findPrevUnFoldRowIndex(detailModelList.size() - 1);
                if (index >= 0) {
                    VoucherDetailModel prevModel = detailModelList.get(index);
                    prevModel.setHasfold(true);
                    addVoucherItemAdapter.modifyData(prevModel, index);
                }
                refreshSumValue();
            }
        });

        //保存凭证
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitVoucher();
            }
        });

        //键盘监听，控制保存按钮的显示与隐藏
        if (softKeyBroadManager == null) {
            // Created once; the listener is removed again in onDestroy.
            softKeyBroadManager = new SoftKeyBroadManager(llyt_addvoucher_root_view);
            softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);
        }
    }

    /**
     * 软键盘监听回调，用于控制“保存”按钮的显示与隐藏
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

    /**
     * recycleView的footView视图
     *
     * @return
     */
    private View addFooterView() {
        // As a side effect this assigns add_voucher_additem, which initEvent needs.
        View detailFoot = LayoutInflater.from(this).inflate(R.layout.layout_add_voucher_footer, null);
        add_voucher_additem = (Button) detailFoot.findViewById(R.id.add_voucher_additem);
        return detailFoot;
    }

    /**
     * 获取网络初始化数据<br/>
     * 1、凭证类型
     */
    private void getInitData() {
        LiteHttp.with(this)
                .method("getvouchertype")
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int total, String message, String currency, JSONObject objMessage) throws JSONException {
                        // A total of 0 means success; any other value shows the server message.
                        if (total == 0) {
                            voucherTypeNameList.clear();
                            voucherTypeList.clear();
                            // Both lists are rebuilt together from the "json" array, so a name and
                            // a type at the same index always belong together.
                            voucherTypeList.addAll(ComFunc.parseJsonArrayWithGson(objMessage.getJSONArray("json"), VoucherTypeModel.class));
                            for (VoucherTypeModel model : voucherTypeList) {
                                voucherTypeNameList.add(model.getName());
                            }

                            // A preset type, from a common voucher or an edited one, keeps its
                            // name and gets its picker index; only non-modify vouchers also fetch
                            // a number.
                            if (!ndxModel.getVouchertype().equals("")) {
                                add_voucher_head_type.setText(ndxModel.getVouchertypename());
                                add_voucher_head_type.setTag(getVoucherTypeOption(ndxModel.getVouchertype()));
                                if (!ndxModel.get_type().equals("modify")) {
                                    getInitVoucherNo(ndxModel.getVouchertype());
                                }
                            } else if (voucherTypeList.size() > 0 && ndxModel.getVouchertype().equals("")) {
                                //选取第一个凭证类型为默认凭证类型
                                VoucherTypeModel model = voucherTypeList.get(0);
                                ndxModel.setVouchertype(model.getValue());
                                ndxModel.setVouchertypename(model.getAliasname());
                                ndxModel.setVouchertypefullname(model.getName());
                                add_voucher_head_type.setText(ndxModel.getVouchertypename());
                                add_voucher_head_type.setTag(0);
                                getInitVoucherNo(ndxModel.getVouchertype());
                            }
                        } else {
                            ToastUtils.getInstance().show(mContext, message);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception ex) {
                        // On failure both lists are emptied, which keeps the type picker disabled.
                        voucherTypeNameList.clear();
                        voucherTypeList.clear();
                    }
                })
                .post();
    }

    /**
     * Linear search for the first type whose value matches. It returns 0 when none matches, so a
     * type missing from the list preselects the first entry.
     */
    private int getVoucherTypeOption(String vouchertype) {
        int option = 0;
        for (int i = 0; i < voucherTypeList.size(); i++) {
            VoucherTypeModel model = voucherTypeList.get(i);
            if (model.getValue().equals(vouchertype)) {
                option = i;
                break;
            }
        }
        return option;
    }

    /**
     * 获取凭证初始字号
     *
     * @param vouchertype  凭证类型
     */
    private void getInitVoucherNo(String vouchertype) {
        // Edited vouchers keep their original number.
        if (ndxModel.get_type().toLowerCase().equals("modify")) {
            return;
        }
        LiteHttp.with(this)
                .method("getvoucherno")
                .jsonParam("vouchertype", vouchertype)
                .jsonParam("date", add_voucher_head_date.getText().toString())
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int total, String message, String currency, JSONObject objMessage) throws JSONException {
                        if (total == 0) {
                            JSONObject json = objMessage.getJSONObject("json");
                            String strVoucherno = json.getString("voucherno");
                            add_voucher_head_no.setText(strVoucherno);
                            // Puts the cursor after the returned number.
                            add_voucher_head_no.setSelection(strVoucherno.length());
                        } else {
                            ToastUtils.getInstance().show(mContext, message);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception ex) {
                        // When the request fails the number falls back to "1".
                        add_voucher_head_no.setText("1");
                        add_voucher_head_no.setSelection(1);
                    }
                })
                .post();
    }

    /**
     * 处理凭证附单数、凭证日期、凭证号
     */
    private void dealWithVoucherData() {
        // The first assignment of ndxModel; earlier code that reads it runs only after this point
        // or in later callbacks.
        ndxModel = (VoucherNdxModel) getIntent().getSerializableExtra("ndxmodel");
        dealWithNdxData();
        detailModelList.clear();
        // addAll copies the holder's element references into this screen's own list, so removals
        // here do not change the holder's list, although row objects are shared.
        detailModelList.addAll(VoucherDataHolder.getInstance().getDetailsVoucher());
        addVoucherItemAdapter.setDatas(detailModelList);
        refreshSumValue();
    }

    /**
     * 显示NDX数据
     */
    private void dealWithNdxData() {

        // In modify mode the stored number is shown and needLoadAnnex is set so the attachment
        // screen loads existing files.
        if (ndxModel.get_type().toLowerCase().equals("modify")) {//修改凭证
            add_voucher_head_no.setText(ndxModel.getVoucherno());
            add_voucher_head_no.setSelection(ndxModel.getVoucherno().length());
            //修改时需加载已有附件
            needLoadAnnex = true;

        }

        // getDate must not return null here; an empty date keeps today.
        if (!ndxModel.getDate().equals("")) {//凭证日期
            add_voucher_head_date.setText(ndxModel.getDate());
        }

        // Replaces the initial "0" with the model's attachment count.
        add_voucher_head_annexno.setText(ndxModel.getAnnexno());
        // A GUID is generated once when missing and sent in the bill title on every submission,
        // including resubmits.
        if (StringUtils.isNullOrEmpty(ndxModel.getGuid())) {
            ndxModel.setGuid(StringUtils.getGuid(mContext));
        }
    }

    /**
     * 获取position之外第一条折叠标识为false的行号
     *
     * @param position
     * @return
     */
    private int findPrevUnFoldRowIndex(int position) {
        // Scans from index 0, not backwards from position, returning the lowest index other than
        // position whose row is unfolded, or -1. Example: fold flags [true, false, false] with
        // position 2 give 1.
        int currentIndex = -1;
        for (int i = 0; i < detailModelList.size(); i++) {
            VoucherDetailModel model = detailModelList.get(i);
            if (!model.getHasfold() && i != position) {
                currentIndex = i;
                break;
            }
        }
        return currentIndex;
    }

    /**
     * 重新计算分录总计金额
     */
    private void refreshSumValue() {
        // The divider shows only when at least one row exists.
        if (detailModelList.size() > 0) {
            add_voucher_head_divider.setVisibility(View.VISIBLE);
        } else {
            add_voucher_head_divider.setVisibility(View.GONE);
        }
        // Sums are built as strings with ComFunc.Add starting from "0", so an empty list shows
        // zero totals.
        String strDebitSum = "0";
        String strLendSum = "0";
        for (VoucherDetailModel model : detailModelList) {
            strDebitSum = ComFunc.Add(strDebitSum, model.getDebittotal());
            strLendSum = ComFunc.Add(strLendSum, model.getLendtotal());
        }
        add_voucher_total_debittotal.setText(ComFunc.FinanceTotalFormat(DecimalUtils.totalToZeroWithStr(strDebitSum)));
        add_voucher_total_lendtotal.setText(ComFunc.FinanceTotalFormat(DecimalUtils.totalToZeroWithStr(strLendSum)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled attachment screen changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == ConstResult.TO_SELECT_ANNEX) {//附件选择
                //初始化参数
                hasEditAnnex = true;
                needLoadAnnex = false;

                picnames = data.getStringExtra("picnames");
                picnamesall = data.getStringExtra("picnamesall");
                imgpath = data.getStringArrayListExtra("imgpath");
                filenopic = (ArrayList<LCCImageModel>) data.getSerializableExtra("filenopic");

                // The attachment count becomes the number of returned image paths; for example
                // three images set annexno to "3" in both model and field.
                ndxModel.setAnnexno(String.valueOf(imgpath.size()));
                add_voucher_head_annexno.setText(String.valueOf(imgpath.size()));
                add_voucher_head_annexno.setSelection(add_voucher_head_annexno.getText().length());
            }
        }
    }

    /**
     * 提交凭证前的单据数据刷新<br/>
     * 主要针对会随用户操作改变的变量进行更新
     */
    private void beforeSaveVoucher() {
        // Copies the visible header fields into the model so that validation and JSON see the
        // user's latest edits.
        ndxModel.setDate(add_voucher_head_date.getText().toString());
        ndxModel.setVoucherno(add_voucher_head_no.getText().toString());
        ndxModel.setAnnexno(add_voucher_head_annexno.getText().toString());
    }


    /**
     * 核算类型字段校验
     *
     * @param model
     * @return "" 检验通过     其他   校验不通过
     */
    private String getAssignValidateInfo(VoucherDetailModel model) {
        // Collects the missing auxiliary items joined by "、". Customer and supplier both test
        // bctypeid. Example: employee and department missing give "辅助核算信息【职员、部门】未填写"; nothing
        // missing returns "".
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
     * 保存凭证之前校验
     *
     * @return
     */
    private boolean checkValidity() {
        if (ndxModel.getVouchertype().equals("")) {
            showToast("请选择凭证类型");
            return false;
        }


        // An empty or "0" number both yield 0 here and are rejected.
        if (DecimalUtils.stringToInt(ndxModel.getVoucherno()) == 0) {
            showToast("请输入凭证号");
            return false;
        }

        String strErrorInfo;
        List<String> rowErrorList = new ArrayList<>(0);

        // Row numbers in messages start at 1.
        int row = 1;
        String strDebitSum = "0";
        String strLendSum = "0";
        for (VoucherDetailModel model : detailModelList) {
            strErrorInfo = "";
            if (model.getAtypeid().equals("")) {
                strErrorInfo = "科目未选择";
            }
            // A row with both amounts zero is reported as missing the amount on the side named by
            // its direction.
            if (DecimalUtils.totalToZeroReturnDouble(model.getDebittotal()).doubleValue() == 0 && DecimalUtils.totalToZeroReturnDouble(model.getLendtotal()).doubleValue() == 0) {
                if (strErrorInfo.equals("")) {
                    strErrorInfo = String.format("%s金额未录入", model.getDirection().toLowerCase().equals("d") ? "借方" : "贷方");
                } else {
                    strErrorInfo = String.format("%s、%s金额未录入", strErrorInfo, model.getDirection().toLowerCase().equals("d") ? "借方" : "贷方");
                }
            }

            String assignValidateInfo = getAssignValidateInfo(model);
            if (!assignValidateInfo.equals("")) {
                if (strErrorInfo.equals("")) {
                    strErrorInfo = assignValidateInfo;
                } else {
                    strErrorInfo = String.format("%s、%s", strErrorInfo, assignValidateInfo);
                }
            }

            if (!strErrorInfo.equals("")) {
                rowErrorList.add(String.format("第%d行分录%s", row, strErrorInfo));
            }

            // Sums build up even for rows with errors; they are used only after every row has
            // passed.
            strDebitSum = ComFunc.Add(strDebitSum, model.getDebittotal());
            strLendSum = ComFunc.Add(strLendSum, model.getLendtotal());
            row += 1;
        }
        //判断是否打印详细错误信息
        if (rowErrorList.size() > 0) {
            // All row errors appear together in one list dialog, and the save stops.
            CommonViewAndDialog.initStringListDialog(mContext, "提示", rowErrorList)
                    .setCancelText("确定")
                    .show();
            return false;
        }

        // Balance is compared as doubles after totalToZero. Example: debits 100 and 50 against a
        // credit of 150 pass. An empty row list passes too, since both sums stay 0.
        if (DecimalUtils.totalToZeroReturnDouble(strDebitSum).doubleValue() != DecimalUtils.totalToZeroReturnDouble(strLendSum).doubleValue()) {
            showToast("不能保存，借贷不平衡");
            return false;
        }

        return true;
    }

    /**
     * 提交凭证
     */
    private void submitVoucher() {
        // beforeSaveVoucher must run first so the checks see the current field values.
        beforeSaveVoucher();
        if (!checkValidity()) {
            return;
        }
        submitBill("false");
    }

    /**
     * 提交单据至服务器
     * @param again 是否在服务器提示后继续提交
     */
    private void submitBill(String again) {
        // Drops repeat calls while a request is still in progress.
        if (isSubmit) return;
        isSubmit = true;

        // The voucher JSON goes as the "json" parameter and imgpath files are uploaded with the
        // same request.
        LiteHttp.with(this)
                .erpServer()
                .method("submitvoucher")
                .useNewImageNames(false)
                .requestParams("json", getVoucherJSONString(again))
                .imgPath(imgpath)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int total, String message, String currency, JSONObject objMessage) {
                        try {
                            // A negative total or 100 is an error: the message is shown and the
                            // user stays on the screen.
                            if (total < 0 || total == 100) {
                                isSubmit = false;
                                showToast(message);
                            } else if (total == 101) {
                                isSubmit = false;
                                // 101 is a warning the user can override. isSubmit is cleared
                                // first so that confirming can resubmit with again "true".
                                NormalDialog.initContinueDialog(mContext, "提示", message, new NormalDialog.DialogButtonOnClick() {
                                    @Override
                                    public void onButtonClick(NormalDialog dlg, View view) {
                                        submitBill("true");
                                    }
                                }).show();
                            } else if (total == 0) {
                                // 0 is success. An empty message is replaced by one built from
                                // type name and number, and the caller gets RESULT_OK.
                                isSubmit = false;
                                if (message.trim().equals("")) {
                                    showToast(String.format("凭证【%s_%s】保存成功", ndxModel.getVouchertypename(), ndxModel.getVoucherno()));
                                } else {
                                    showToast(message);
                                }
                                setResult(Activity.RESULT_OK);
                                finish();

                            }
                        } catch (Exception e) {
                            isSubmit = false;
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception ex) {
                        isSubmit = false;
                        ex.printStackTrace();
                    }
                })
                .post();
    }

    /**
     * 打包凭证json数据
     *
     * @param again
     * @return
     */
    private String getVoucherJSONString(String again) {

        // Payload shape is an object with "billtitle" and "billdetail". A JSONException is only
        // logged, so a failed field is left out of the string.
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
     * Header fields come from ndxModel as updated by beforeSaveVoucher. The attachment names come
     * from the last attachment result, and annexmodify follows hasEditAnnex.
     */
    private JSONObject packageBillTitle(String again) {
        JSONObject title = new JSONObject();
        try {
            title.put("sourcevchcode", ndxModel.getSourcevchcode());
            title.put("sourcevchtype", ndxModel.getSourcevchtype());
            title.put("vchcode", ndxModel.getVchcode());
            title.put("date", ndxModel.getDate());
            title.put("vouchertype", ndxModel.getVouchertype());
            title.put("vouchertypename", ndxModel.getVouchertypename());
            title.put("vouchertypefullname", ndxModel.getVouchertypefullname());
            title.put("voucherno", ndxModel.getVoucherno());
            title.put("annexno", ndxModel.getAnnexno());
            title.put("_type", ndxModel.get_type());
            title.put("guid", ndxModel.getGuid());
            title.put("timestamp", ndxModel.getTimestamp());
            title.put("picnames", picnames);
            title.put("picnamesall", picnamesall);
            title.put("auditor", ndxModel.getAuditor());
            title.put("again", again);

            if (hasEditAnnex) {
                title.put("annexmodify", "true");
            } else {
                title.put("annexmodify", "false");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return title;
    }

    /**
     * One object per row in list order. Direction is not sent; the debittotal and lendtotal values
     * carry the side.
     */
    private JSONArray packageBillDetail() {
        JSONArray details = new JSONArray();
        for (VoucherDetailModel model : detailModelList) {
            JSONObject detail = new JSONObject();
            try {
                detail.put("dlyorder", model.getDlyorder());
                detail.put("atypeid", model.getAtypeid());
                detail.put("afullname", model.getAfullname());
                detail.put("bctypeid", model.getBctypeid());
                detail.put("etypeid", model.getEtypeid());
                detail.put("dtypeid", model.getDtypeid());
                detail.put("mtypeid", model.getMtypeid());
                detail.put("stypeid", model.getStypeid());
                detail.put("stypenumber", model.getStypenumber());
                detail.put("stypedate", model.getStypedate());
                detail.put("debittotal", model.getDebittotal());
                detail.put("lendtotal", model.getLendtotal());
                detail.put("comment", model.getComment());
                detail.put("readonly", model.getReadonly());
                detail.put("usedtype", model.getUsedtype());
                details.put(detail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return details;
    }

    //点击返回键提示用户数据未保存
    private void showBackNotice() {
        // Confirming finishes without a result, so the caller sees no RESULT_OK; cancelling only
        // closes the dialog.
        NormalDialog.initBackAndCancelDialog(this, "提示", "凭证未保存，确定离开？",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dlg, View view) {
                        finish();
                    }
                },
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dlg, View view) {
                        dlg.dismiss();
                    }
                }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button opens the unsaved-data dialog instead of closing the screen.
        switch (item.getItemId()) {
            // 导航栏返回按钮事件
            case android.R.id.home:
                showBackNotice();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the same confirmation dialog instead of the superclass handler;
        // other keys keep their default handling.
        switch (event.getKeyCode()) {
            // 拦截返回按钮事件
            case KeyEvent.KEYCODE_BACK:
                showBackNotice();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same page name so the analytics service can pair them.
        StatService.onPageStart(this, "新增凭证AddVoucherp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "新增凭证AddVoucherp");
    }

    @Override
    protected void onDestroy() {
        // Unregisters the keyboard listener registered in initEvent before the activity is
        // destroyed.
        if (softKeyBroadManager != null) {
            softKeyBroadManager.removeSoftKeyboardStateListener(softKeyboardStateListener);
        }
        super.onDestroy();
    }
}
