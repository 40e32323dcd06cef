/*
 * Lets the user enter an amount against each account or expense type of one kind, then returns the
 * nonzero entries with their total. The caller passes in the amounts already entered. onCreate
 * merges them by stypeid, totals them and builds a request whose server method depends on the type
 * extra. Each page of types that loads gets the earlier amounts copied in by matching full name.
 * Editing a row's amount writes it back to that row and recomputes the shared total, and the save
 * menu item filters the rows, returns them with the total as the activity result, broadcasts them
 * and closes the screen.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListAtypeResonseModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorAtypeEditView;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.ShowImageDialog;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 费用类型选择
 */
 public class BaseListAtypeActivity_2 extends ActivitySupportParent {
    /**
     * Intent extra keys for the screen title and for the subtitle shown in the label view.
     */
    public final static String TITLE = "title";
    public final static String SUBTITLE = "subtitle";
    /**
     * Values of the TYPE extra; createLiteHttp maps each of the four to a different server method.
     */
    public final static int RECIVERATYPE = 1;//收款账户
    public final static int PAYATYPE = 2;//付款账户
    public final static int EXPANSETYPE = 3;//费用支出
    public final static int EXPANSEPAYACCOUNT = 4;//费用单的付款账户

    /**
     * Intent extra keys: TYPE selects the list to load, SHOULDBEPAID is the amount due shown at
     * the top, ATYPEINFOS carries the entries already entered, and RESULT_DATA carries the saved
     * rows back.
     */
    public final static String TYPE = "type";
    public final static String SHOULDBEPAID = "shouldbepaid";
    public final static String ATYPEINFOS = "atypeInfos";
    public static final String RESULT_DATA = "result";
    /***
     * 收/付/费 合计金额
     */
    public static final String RESULT_INPUTTOTAL = "inputtotal";
    /***
     * 显示二维码
     */
    public static final String SHOW_BARCODE = "showbarcode";
    /***
     * 支出金额可以录入负数
     */
    public static final String CAN_INPUT_MINUS = "caninputminus";
    protected RecyclerView mRecyclerView;
    protected LeptonLoadMoreAdapter mAdapter;
    /**
     * Request built by createLiteHttp and handed to the adapter, which loads the list pages with
     * it.
     */
    protected LiteHttp mLiteHttp;
    /***
     * 应付金额
     */
    private TextView tv_shouldbepayed;
    /***
     * 总计
     */
    private TextView tv_total;
    /***
     * 已输入数据
     */
    private ArrayList<BaseAtypeInfo> dataHasValue;

    /**
     * Formatted sum of the amounts, shared by onCreate, the amount edit callback and the save
     * action; at first it sums the merged incoming entries, and after any edit it sums the
     * adapter's rows.
     */
    private String total;

    private TextView label;

    /**
     * When true, rows whose item has a code image URL get a clickable icon that opens that image.
     */
    private boolean showbarcode = false;

    /**
     * Read from the intent and passed into every amount field's watcher config.
     */
    private boolean canInputMinus = false;

    /**
     * Starts the picker for a result under TO_SELECT_ATYPE, and the caller reads RESULT_DATA and
     * RESULT_INPUTTOTAL back. atypes holds the amounts already entered and must not be null,
     * because onCreate iterates it without a check.
     */
    public static void GetTCToReturn(Activity activity, String title, String subtitle, String shouldbepaid, ArrayList<BaseAtypeInfo> atypes, int type, boolean showbarcode, boolean canInputMinus) {
        Intent intent = new Intent(activity, BaseListAtypeActivity_2.class);
        intent.putExtra(BaseListAtypeActivity_2.TITLE, title);
        intent.putExtra(BaseListAtypeActivity_2.SUBTITLE, subtitle);
        intent.putExtra(BaseListAtypeActivity_2.SHOULDBEPAID, shouldbepaid);
        intent.putExtra(BaseListAtypeActivity_2.ATYPEINFOS, atypes);
        intent.putExtra(BaseListAtypeActivity_2.TYPE, type);
        intent.putExtra(BaseListAtypeActivity_2.SHOW_BARCODE, showbarcode);
        intent.putExtra(BaseListAtypeActivity_2.CAN_INPUT_MINUS, canInputMinus);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_ATYPE);
    }

    /**
     * Starts the picker as a plain screen with only a title and a type, so no result comes back to
     * the caller.
     */
    public static void GetTCToNext(Activity activity, String title, int type) {
        Intent intent = new Intent(activity, BaseListAtypeActivity_2.class);
        intent.putExtra(BaseListAtypeActivity_2.TITLE, title);
        intent.putExtra(BaseListAtypeActivity_2.TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_info_atype);

        mRecyclerView = (RecyclerView) findViewById(R.id.baseinfo_listview);
        label = (TextView) findViewById(R.id.label);
        String title = this.getIntent().getStringExtra(TITLE);
        // A missing or empty title falls back to the default title string.
        if (StringUtils.isNullOrEmpty(title)) {
            setTitle(getString(R.string.base_info_title_atype));
        } else {
            setTitle(title);
        }
        String subtitle = getIntent().getStringExtra(SUBTITLE);
        if (!TextUtils.isEmpty(subtitle))
            label.setText(subtitle);
        showbarcode = getIntent().getBooleanExtra(SHOW_BARCODE, false);

        canInputMinus = getIntent().getBooleanExtra(CAN_INPUT_MINUS, false);

        String shouldbepaid = getIntent().getStringExtra(SHOULDBEPAID);
        tv_shouldbepayed = (TextView) findViewById(R.id.tv_shouldbepayed);
        // The amount due is formatted by priceToZeroWithStr and prefixed with the currency symbol;
        // it is only displayed and takes no part in any total.
        tv_shouldbepayed.setText(getResources().getString(R.string.symbol_money) + DecimalUtils.priceToZeroWithStr(shouldbepaid));

        tv_total = ((TextView) findViewById(R.id.tv_total));
        dataHasValue = (ArrayList<BaseAtypeInfo>) getIntent().getSerializableExtra(ATYPEINFOS);

        // getDataDetail matches loaded rows by fullname, so each incoming entry gets its sfullname
        // copied there before any page arrives.
        for (int i = 0; i < dataHasValue.size(); i++) {
            final BaseAtypeInfo info = dataHasValue.get(i);
            //收款账号名称组装给界面上的Fullname显示
            info.setFullname(info.getSfullname());
        }

        //相同消费类型金额累加
        final int size3 = dataHasValue.size();
        // Entries that share a stypeid are folded into the first one: its amount becomes the sum,
        // and the later entries are collected in tempinfo and removed. For example, A(x, "10"),
        // B(y, "5"), C(x, "2.5") becomes A(x, 12.5), B(y, "5"). status counts the duplicates
        // found, which ends the outer loop once i would run past the
        // shortened list. Every stypeid must be non-null, because equals is called on it.
        ArrayList<BaseAtypeInfo> tempinfo = new ArrayList<>();
        int status = 0;
        for (int i = 0; i < size3; i++) {

            if (i + status >= size3) {
                break;
            }
            final BaseAtypeInfo atypeInfo1 = dataHasValue.get(i);
            for (int j = i + 1; j < dataHasValue.size(); j++) {
                final BaseAtypeInfo atypeInfo2 = dataHasValue.get(j);
                if (atypeInfo1.getStypeid().equals(atypeInfo2.getStypeid())) {
                    atypeInfo1.setSettletotal(DecimalUtils.totalToZeroWithDouble(DecimalUtils.totalToZeroReturnDouble(atypeInfo1.getSettletotal())
                            + DecimalUtils.totalToZeroReturnDouble(atypeInfo2.getSettletotal())));
                    tempinfo.add(atypeInfo2);
                    status++;
                }
            }
            // Removal waits until the inner scan ends so that its indexes stay valid; tempinfo
            // keeps growing, so each pass removes every duplicate found so far.
            dataHasValue.removeAll(tempinfo);
        }
        // The first total comes from the merged incoming entries, before any page has loaded.
        total = totalMoney(dataHasValue);
        tv_total.setText("总计:" + getResources().getString(R.string.symbol_money) + total);
        mLiteHttp = createLiteHttp();
        mAdapter = new BaseAtypeInfoListAdapter(mLiteHttp);
        mAdapter
                .setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListAtypeResonseModel>() {
                    @Override
                    public BaseListAtypeResonseModel convert(String jsonString) {
                        // Each page's JSON is parsed with Gson into the response model.
                        return new Gson().fromJson(jsonString, BaseListAtypeResonseModel.class);
                    }

                    @Override
                    public void bindDataToView(boolean isLoadMore, int isLastPage, String jsonString, BaseListAtypeResonseModel model, JSONObject outReserve) {

                        // A first load replaces the adapter's data, and a later page is appended
                        // to it.
                        ArrayList<BaseAtypeInfo> datas = getDataDetail(model.getDetail());
                        if (isLoadMore) {
                            mAdapter.loadMoreDatasSuccess(datas);
                        } else {
                            mAdapter.setDatas(datas);
                        }
                    }

                    // Copies settletotal and dlyorder from the first entered entry whose fullname
                    // equals the loaded row's; rows with no match keep the server's values. It
                    // changes and returns the same list, and each loaded row's fullname must be
                    // non-null. For example, a loaded row named "Cash" picks up "12.5" from an
                    // entered "Cash" entry.
                    private ArrayList<BaseAtypeInfo> getDataDetail(ArrayList<BaseAtypeInfo> dataFromNet) {

                        for (int i = 0; i < dataFromNet.size(); i++) {

                            final BaseAtypeInfo atypeInfoDataFromNet = dataFromNet.get(i);
                            for (int j = 0; j < dataHasValue.size(); j++) {
                                final BaseAtypeInfo atypeInfoHasValue = dataHasValue.get(j);
                                if (atypeInfoDataFromNet.getFullname().equals(atypeInfoHasValue.getFullname())) {
                                    atypeInfoDataFromNet.setSettletotal(atypeInfoHasValue.getSettletotal());

                                    atypeInfoDataFromNet.setDlyorder(atypeInfoHasValue.getDlyorder());
                                    break;
                                }
                            }
                        }
                        return dataFromNet;
                    }
                });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        // Called only after the listener, layout manager and adapter are all in place.
        mAdapter.start();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_baseinfo_atype, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_baseinfo_save) {
            // The launching intent is reused as the result, so the result also carries every
            // original extra.
            final Intent data = this.getIntent();

            final ArrayList<BaseAtypeInfo> tlist = (ArrayList<BaseAtypeInfo>) mAdapter
                    .getDatas();

            // Only rows whose amount is nonblank and does not format to "0" are returned.
            ArrayList<BaseAtypeInfo> temp = new ArrayList<>();
            if (tlist != null) {
                for (int i = 0; i < tlist.size(); i++) {
                    final BaseAtypeInfo info = tlist.get(i);
                    if (StringUtils.isNullOrEmpty(info.getSfullname())) {
                        //没有名称时用Fullname补全
                        info.setSfullname(info.getFullname());
                    }
                    // These name and id fallbacks run before the amount checks, so they also
                    // change rows that are then skipped.
                    if (StringUtils.isNullOrEmpty(info.getStypeid())) {
                        info.setStypeid(info.getTypeid());
                    }
                    if (TextUtils.isEmpty(info.getSettletotal())) {
                        continue;
                    }
                    // An amount that priceToZeroWithStr renders as exactly "0" is treated the same
                    // as an empty one.
                    final String settle = DecimalUtils.priceToZeroWithStr(info.getSettletotal());
                    if (settle.equals("0")) {
                        continue;
                    }
                    temp.add(info);
                }
            }
            data.putExtra(RESULT_DATA, temp);
            // total is the value last computed, by onCreate or by the latest amount edit, and is
            // not recomputed from temp here.
            data.putExtra(RESULT_INPUTTOTAL, total);
            setResult(Activity.RESULT_OK, data);

            // The same total and rows also go out through BaseInfoSelectorAtypeEditView's
            // broadcast before the keyboard closes and the screen finishes.
            BaseInfoSelectorAtypeEditView.sendBroadcast(this, total, temp);
            closeKeyboard();
            finish();

        }

        return super.onOptionsItemSelected(item);
    }

    protected LiteHttp createLiteHttp() {
        final LiteHttp liteHttp = LiteHttp.with(this).erpServer();
        // A missing TYPE extra reads as RECIVERATYPE; a value outside the four constants leaves
        // the method unset.
        final int type = getIntent().getIntExtra(TYPE, RECIVERATYPE);
        if (type == PAYATYPE) {
            //付款账户
            liteHttp.method("getbaseatypeapinfo");
        } else if (type == EXPANSETYPE) {
            //费用支出
            liteHttp.method("getbaseexpensesinfo");
        } else if (type == RECIVERATYPE) {
            //收款
            liteHttp.method("getbaseatypeinfo");
        } else if (type == EXPANSEPAYACCOUNT) {
            //费用的付款账号
            liteHttp.method("getbaseexpensesapinfo");
        }

        return liteHttp;
    }

    private class BaseAtypeInfoListAdapter extends
            LeptonLoadMoreAdapter<BaseAtypeInfo> {
        public BaseAtypeInfoListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater,
                                              ViewGroup parent, int viewType) {
            final View view = layoutInflater.inflate(R.layout.baseinfo_listitem_atype,
                    parent, false);
            return new BaseAtypeInfoListHolder(view);
        }
    }

    /**
     * One watcher is shared by every row, and each bind registers that row's amount field with a
     * fresh config tied to the row's item.
     */
    private DecimalTextWhatcher watcher = new DecimalTextWhatcher();

    private class BaseAtypeInfoListHolder extends
            LeptonViewHolder<BaseAtypeInfo> {
        private EditText tvMoney;
        private EllipsizeTextView tvFullName;
        private Button btn_name;

        public BaseAtypeInfoListHolder(View itemView) {
            super(itemView);
            tvMoney = (EditText) itemView
                    .findViewById(R.id.tvMoney);
            btn_name = (Button) itemView.findViewById(R.id.btn_name);
        }

        @Override
        protected void bindDataToViewHolder(final BaseAtypeInfo baseAtypeInfo,
                                            int position) {

            // The callback keeps this bind's item, writes the edited text into it and re-sums all
            // adapter rows, so the total label and the saved total follow every edit.
            final DecimalTextWhatcher.WatcherConfig watcherConfig = new DecimalTextWhatcher.WatcherConfig(true, 2, canInputMinus, true,
                    new DecimalTextWhatcher.Callback() {
                        @Override
                        public void onChangeFinished(EditText editText, String text) {
                            baseAtypeInfo.setSettletotal(text);
                            total = totalMoney((ArrayList<BaseAtypeInfo>) mAdapter.getDatas());
                            tv_total.setText("总计:" + getResources().getString(R.string.symbol_money) + total);
                        }
                    });


            String btnName = baseAtypeInfo.getFullname();

            btn_name.setText(btnName, TextView.BufferType.NORMAL);

            // Both branches set the icon and enabled state because holders are reused for other
            // rows. A disabled button gets no clicks, so the dialog opens only when showbarcode is
            // on and a URL exists.
            if (showbarcode && !TextUtils.isEmpty(baseAtypeInfo.getArcodeurl())) {
                Drawable drawable = getResources().getDrawable(R.drawable.qrcode);
                // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the
                // bounds already set, so they are given explicitly.
                drawable.setBounds(0, 0, 50, 50);
                btn_name.setCompoundDrawables(null, null, drawable, null);
                btn_name.setEnabled(true);
            } else {
                btn_name.setEnabled(false);
                btn_name.setCompoundDrawables(null, null, null, null);
            }

            watcher.addTarget(tvMoney, watcherConfig);
            tvMoney.setText(baseAtypeInfo.getSettletotal());
            // Puts the cursor after the amount; settletotal must be non-null here because its
            // length is read.
            tvMoney.setSelection(baseAtypeInfo.getSettletotal().length());
            btn_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowImageDialog.init(BaseListAtypeActivity_2.this, baseAtypeInfo.getArcodeurl()).show();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause pass the same page name, so the statistics service can pair the
        // start and end calls.
        StatService.onPageStart(this, "BaseAtypeInfoActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseAtypeInfoActivityp");
    }

    /**
     * Sums each row's settletotal as a double via stringToDouble, then formats the sum. For "10"
     * and "2.5" it returns 12.5 in priceToZeroWithDouble's format, and an empty list gives the
     * formatted zero.
     */
    private String totalMoney(ArrayList<BaseAtypeInfo> datas) {
        double total = 0;

        for (int i = 0; i < datas.size(); i++) {
            total += DecimalUtils.stringToDouble(datas.get(i).getSettletotal());
        }
        return DecimalUtils.priceToZeroWithDouble(total);
    }

}
