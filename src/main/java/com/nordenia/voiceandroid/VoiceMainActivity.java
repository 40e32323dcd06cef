package com.nordenia.voiceandroid;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.voiceandroid.baiduapp.ActivityAbstractRecog;
import com.nordenia.voiceandroid.buisess.activity.ReportActivity;
import com.nordenia.voiceandroid.buisess.model.APassageResponse;
import com.nordenia.wlbcore.autoflowlayout.AutoFlowLayout;
import com.nordenia.wlbcore.autoflowlayout.FlowAdapter;
import com.nordenia.voiceandroid.core.recog.listener.ChainRecogListener;
import com.nordenia.voiceandroid.core.recog.listener.MessageStatusRecogListener;
import com.nordenia.voiceandroid.core.util.MyLogger;
import com.nordenia.voiceandroid.uidialog.BaiduASRDigitalDialog;
import com.nordenia.voiceandroid.uidialog.DigitalDialogInput;
import com.nordenia.voiceandroid.util.HttpFileUtil;
import com.nordenia.voiceandroid.util.HttpResponseListenner;
import com.nordenia.voiceandroid.util.HttpUtil;
import com.nordenia.voiceandroid.util.NoDoubleClick;
import com.nordenia.voiceandroid.util.ReportHttpListener;
import com.nordenia.voiceandroid.util.SignHelper;
import com.nordenia.voiceandroid.util.ToReportListener;
import com.nordenia.voiceandroid.util.Url;
import com.nordenia.voiceandroid.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 录音
 */

public class VoiceMainActivity extends ActivityAbstractRecog {
    private static String TAG = "VoiceMainActivity";
    /**
     * Shared by every instance and read by each request; startActivity must set them first.
     */
    public static String account;
    public static String company;
    public static String operatorname;
    /**
     * When false, the keyboard-scroll padding is never applied.
     */
    public static boolean flag = true;

    RelativeLayout mRootView;
    RelativeLayout relative;
    public static ReportHttpListener mReportHttpListener;
    static ToReportListener mToReportListener;
    Context context = this;

    EditText et_search;
    Button btn_clean, btn_search;
    NoDoubleClick noDoubleClick = new NoDoubleClick();
    List<String> list = new ArrayList<String>();
    AutoFlowLayout fl_voucher;
    private TextView find_content;

    private DigitalDialogInput input;
    private ChainRecogListener chainRecogListener;
    TextView tv_flow_title;

    public VoiceMainActivity() {
        super(R.raw.uidialog_recog, false);
    }

    /**
     * Only the listener passed in is replaced; the other static listener keeps whatever an earlier
     * call stored. The statics are set before startActivity so they exist when onCreate runs.
     */
    public static void startActivity(String company, String account, String operatorname, Activity activity, ToReportListener toReportListener) {
        mToReportListener = toReportListener;
        Intent intent = new Intent(activity, VoiceMainActivity.class);
        VoiceMainActivity.company = company;
        VoiceMainActivity.account = account;
        VoiceMainActivity.operatorname = operatorname;
        activity.startActivity(intent);
    }

    public static void startActivity(String company, String account, String operatorname, Activity activity, ReportHttpListener reportHttpListener) {
        mReportHttpListener = reportHttpListener;
        Intent intent = new Intent(activity, VoiceMainActivity.class);
        VoiceMainActivity.company = company;
        VoiceMainActivity.account = account;
        VoiceMainActivity.operatorname = operatorname;
        activity.startActivity(intent);
    }

    protected void setStatusBar() {
        // The light status bar flag needs API 23, so both calls sit behind the M check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));

            //设置状态栏字体黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 获取导航栏高度（像素）
     */
    private static int getNavigationBarHeight(Context context) {
        Resources rs = context.getResources();
        // The nav bar height is looked up by name from the platform's own resources.
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        int res = rs.getDimensionPixelSize(id);

        return res;
    }


    public static void controlKeyboardLayout(Context context, final View root, final View scrollToView) {
        int h = getNavigationBarHeight(context);
        // The listener is added on every call and never removed, so call this once per root. The
        // nav bar alone can hide the bottom of the window, so only a hidden height above its
        // height counts as the keyboard being up. For example, a root 2340 px tall whose visible
        // frame ends at 1500 hides 840 px, which is more than a 126 px bar, so the keyboard is up.
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            //获取root在窗体的可视区域
            root.getWindowVisibleDisplayFrame(rect);
            //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
            int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
            //若不可视区域高度大于navigationBar的高度，说明软件盘弹出
            if (rootInvisibleHeight > h && flag) {
                //获取scrollToView在窗体的坐标,location[0]为x坐标，location[1]为y坐标
                int[] location = new int[2];
                scrollToView.getLocationInWindow(location);
                //计算scrollToView底部在屏幕中的距离
                int srollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
                //让scrollView滚动到scrollToView底部，
                int padding = root.getScrollY() != 0 ? srollHeight + root.getScrollY() : srollHeight;
                // With the keyboard up, the padding pushes scrollToView's bottom above the
                // keyboard, plus the root's scroll offset if it has one. Example: bottom at y 1700
                // and frame bottom 1500 give 200 px of padding. With the keyboard down, or flag
                // false, the padding falls back to half the view's height.
                scrollToView.setPadding(0, 0, 0, padding);
            } else {
                //软键盘没有弹出
                scrollToView.setPadding(0, 0, 0, scrollToView.getHeight() / 2);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = findViewById(R.id.root_view);
        relative = findViewById(R.id.relative);
        controlKeyboardLayout(this, mRootView, relative);
        setStatusBar();

        // The same chain is handed to the recognition dialog in start(), so its events also reach
        // handler.
        chainRecogListener = new ChainRecogListener();
        chainRecogListener.addListener(new MessageStatusRecogListener(handler));
        myRecognizer.setEventListener(chainRecogListener);

        tv_flow_title = findViewById(R.id.tv_flow_title);
        fl_voucher = findViewById(R.id.fl_voucher);
        et_search = findViewById(R.id.et_search);
        btn_clean = findViewById(R.id.btn_clean);
        find_content = findViewById(R.id.no_find_content);
        showDeleteButton(false);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String txt = s.toString();
                showDeleteButton(!txt.equals("") && txt.length() != 0);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String txt = s.toString();
                showDeleteButton(!txt.equals("") && txt.length() != 0);
                et_search.requestFocus();
                // Puts the cursor at the end of the inserted text. Typing one character at index 2
                // gives start 2, count 1, so the cursor goes to 3.
                et_search.setSelection(start + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString();
                showDeleteButton(!txt.equals("") && txt.length() != 0);
            }
        });

        // Clearing also resets the result text and hides both empty-state views.
        btn_clean.setOnClickListener(v -> {
            et_search.setText("");
            find_content.setText("");
            findViewById(R.id.val_nothing).setVisibility(View.GONE);
            findViewById(R.id.val_nothing1).setVisibility(View.GONE);
        });
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-up event on the "enter" button
                if (keyCode == KeyEvent.KEYCODE_ENTER && (event.getAction() == KeyEvent.ACTION_UP)) {
                    // Perform action on key press
                    try {
                        // getCurrentFocus() can be null; the catch lets the search run anyway.
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                    }
                    getMsgHandle(et_search.getText().toString());
                    // Key-down returns false, so the search runs once per Enter press, on release.
                    return true;
                }
                return false;
            }

        });
        et_search.setOnTouchListener((v, motionEvent) -> {
            int action = motionEvent.getAction();
            return false;
        });
        btn_search = findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //两次点击时间差，结果为boolean
                if (!noDoubleClick.isDoubleClick()) {
                    // NoDoubleClick drops taps that follow one another too closely.
                    getMsgHandle(et_search.getText().toString());
                }
            }
        });

        ImageButton img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }
                finish();
            }
        });
        ImageButton img_delete = findViewById(R.id.img_delete);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteHistory();
            }
        });

    }

    private void deleteHistory() {
        Map<String, String> paramHashMap = new HashMap<>();
        paramHashMap.put("operatorname", operatorname);
        paramHashMap.put("account", account);
        paramHashMap.put("company", company);
        // Sign before putting "sign" so the signature never covers itself.
        paramHashMap.put("sign", SignHelper.signTopRequest(paramHashMap, ""));
        Gson gson1 = new Gson();
        String param = gson1.toJson(paramHashMap);
        HttpUtil.with(this).url(Url.deleteHistory).
                stringParam(param).
                onSuccess((String result) -> {
                    // The history is reloaded only after the server confirms the delete.
                    demoHistoryListData();
                }).
                onFailed((int errorCode) -> {
                         }
                ).post();

                }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // History reloads each time the activity becomes visible, including the return from the
        // dialog or the report screen.
        demoHistoryListData();
    }

    @Override
    protected void start() {
        Map<String, Object> params = fetchParams();
        input = new DigitalDialogInput(myRecognizer, chainRecogListener, params);
        BaiduASRDigitalDialog.setInput(input);
        Intent intent = new Intent(this, BaiduASRDigitalDialog.class);
        // Set running before launching the dialog, so onPause and onDestroy leave the recognizer
        // alone while the dialog is using it. Request code 2 is the one onActivityResult matches.
        running = true;
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog has returned, so onPause and onDestroy may stop or release the recognizer
        // again.
        running = false;
        Log.i(TAG, "requestCode" + requestCode);
        if (requestCode == 2) {
            String str = "";
            // Only the first recognition result is used. If RESULT_OK comes with no results, str
            // stays "" and an empty search is still sent.
            if (resultCode == RESULT_OK) {
                ArrayList results = data.getStringArrayListExtra("results");
                if (results != null && results.size() > 0) {
                    str += results.get(0);
                }
            } else {
                find_content.setText(Utils.getNotDistinguish());
                // This marker makes getMsgHandle skip the server request and show the
                // not-recognized text instead.
                str += "没有结果";
            }
            if (!str.equals("没有结果")) {
                et_search.setText(str);
            }
            MyLogger.info(str);
            getMsgHandle(str);
            et_search.requestFocus();
            // Puts the cursor after the recognized text.
            et_search.setSelection(et_search.length());
        }
    }

    private void getMsgHandle(String text) {
        String apassage = text.replace("", "");
        if (apassage.equals("没有结果")) {
            find_content.setText(Utils.getNotDistinguish());
        } else {
            Map<String, String> paramHashMap = new HashMap<>();
            paramHashMap.put("apassage", apassage);
            paramHashMap.put("company", company);
            paramHashMap.put("account", account);
            paramHashMap.put("operatorname", operatorname);
            paramHashMap.put("voice", "记录的语音信息 转成string");
            paramHashMap.put("product", "管家婆物联宝");
            paramHashMap.put("sign", SignHelper.signTopRequest(paramHashMap, ""));
            Gson gson = new Gson();
            String param = gson.toJson(paramHashMap);
            HttpUtil.with(this).url(Url.search).
                    stringParam(param).onSuccess(new HttpUtil.OnSuccessListener() {
                @Override
                public void onSuccess(String body) {
                    Gson gson = new Gson();
                    // An empty body only shows a toast; nothing is routed.
                    if (body.equals("")) {
                        Toast.makeText(getApplicationContext(), "解析异常", Toast.LENGTH_LONG).show();
                    } else {
                        APassageResponse aPassageResponse = gson.fromJson(body, APassageResponse.class);
                        // Copied from the request map so the report and history calls carry the
                        // same values.
                        aPassageResponse.company = paramHashMap.get("company");
                        aPassageResponse.account = paramHashMap.get("account");
                        aPassageResponse.product = paramHashMap.get("product");
                        et_search.setText(aPassageResponse.apassage);
                        // Keyword count decides the route: none shows not-recognized plus popular
                        // searches, one goes straight to the report, and more lets the user pick
                        // one.
                        if (aPassageResponse.keyword.size() < 1) {
                            find_content.setText(Utils.getNotDistinguish());
                            demoPeopoSearchListData(aPassageResponse);
                        } else if (aPassageResponse.keyword.size() == 1) {
                            toReport(aPassageResponse);
                        } else {
                            showList(aPassageResponse);
                        }
                    }
                }
            }).onFailed(new HttpUtil.OnFailedListener() {
                @Override
                public void onFailed(int errorCode) {
                    // A failed search shows popular searches but passes null, so no audio upload
                    // follows.
                    demoPeopoSearchListData(null);
                }
            }).post();
        }
    }

    private AlertDialog alertDialog;

    public void showList(APassageResponse aPassageResponse) {
        String[] items;//创建item
        List listmap = aPassageResponse.keyword;
        List items1 = new ArrayList();
        for (int i = 0; i < listmap.size(); i++) {
            // Each keyword entry is expected to be a map holding a "name" value.
            items1.add(((Map) listmap.get(i)).get("name").toString());
        }
        items = (String[]) items1.toArray(new String[items1.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//定义一个弹出框对象
        builder.setTitle("选择");//标题
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {//添加列表
                List<Map> keywordlist = new ArrayList<>();
                Map map = new HashMap();
                map.put("name", items[which]);
                keywordlist.add(map);
                // The keyword list is reduced to the chosen entry, because toReportBusiness reads
                // index 0.
                aPassageResponse.keyword = keywordlist;
                toReport(aPassageResponse);
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();//显示弹出框

    }

    private void recordPcm(APassageResponse aPassageResponse) {
        Map<String, String> paramHashMap = new HashMap<>();
        paramHashMap.put("operatorname", aPassageResponse.operatorname);
        paramHashMap.put("groupid", aPassageResponse.groupid.toString());
        paramHashMap.put("word", aPassageResponse.apassage);
        // The signature is computed before "sign" and "pcm" are put, so neither is part of the
        // signed fields.
        paramHashMap.put("sign", SignHelper.signTopRequest(paramHashMap, ""));
        paramHashMap.put("pcm", HttpFileUtil.fileToBase64(new File(getApplicationContext().getFilesDir() + "/outfile.pcm")));
        Gson gson = new Gson();
        String param = gson.toJson(paramHashMap);
        HttpUtil.with(this).url(Url.uploadFile).
                stringParam(param).
                onSuccess((String result) -> {
                }).
                onFailed((int errorCode) -> {
                        }
                ).post();
    }

    private void youCanSay() {
        HttpUtil.with(this).url(Url.youCanSay).
                onSuccess(new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String body) {
                    }
                }).
                onFailed((int errorCode) -> {
                        }
                ).post();
    }

    private void reportJudge(APassageResponse aPassageResponse) {
        // Without a ReportHttpListener, for example when started through the ToReportListener
        // overload, no report is made.
        if (mReportHttpListener != null) {
            mReportHttpListener.reportHttpDeal(0, aPassageResponse, new HttpResponseListenner() {
                @Override
                public void onSucess(String str) {
                    find_content.setText("");
                    toReportBusiness(aPassageResponse);

                }

                @Override
                public void onFailer(String str) {
                    // Only this exact failure text falls back to popular searches and an audio
                    // upload. Any other text is just shown as a toast.
                    if (str.equals("无对应接口存储过程")) {
                        find_content.setText(Utils.getNotDistinguish());
                        demoPeopoSearchListData(aPassageResponse);
                    } else {
                        Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG).show();
                    }
                }
            });

        }
    }

    private void toReport(APassageResponse aPassageResponse) {
        reportJudge(aPassageResponse);
    }

    private void toReportBusiness(APassageResponse aPassageResponse) {
            // History is posted after the report screen opens, and the audio is uploaded only once
            // the history post succeeds.
            ReportActivity.startActivity(aPassageResponse.keyword.get(0).get("name").toString(), aPassageResponse.apassage, aPassageResponse,this, mReportHttpListener);
            Map<String, String> paramHashMap = new HashMap<>();
            paramHashMap.put("operatorname", aPassageResponse.operatorname);
            paramHashMap.put("groupid", aPassageResponse.groupid.toString());
            paramHashMap.put("word", aPassageResponse.apassage);
            paramHashMap.put("sign", SignHelper.signTopRequest(paramHashMap, ""));
            Gson gson1 = new Gson();
            String param = gson1.toJson(paramHashMap);
            HttpUtil.with(this).url(Url.postHistory).
                    stringParam(param).
                    onSuccess((String result) -> recordPcm(aPassageResponse)).
                    onFailed((int errorCode) -> {
                            }
                    ).post();

    }

    @Override
    protected void onPause() {
        Log.i(TAG, "onPause");
        super.onPause();
        // The recognizer is stopped only while no dialog is using it.
        if (!running) {
            myRecognizer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recognizer is released only when no dialog is using it.
        if (!running) {
            if (myRecognizer != null) {
                myRecognizer.release();
            }
            finish();
        }
    }

    private void demoHistoryListData() {
        tv_flow_title.setText("搜索历史");
        list.clear();
        Map<String, String> paramHashMap = new HashMap<>();
        paramHashMap.put("operatorname", operatorname);
        paramHashMap.put("account", account);
        paramHashMap.put("company", company);
        paramHashMap.put("product", "管家婆物联宝");
        paramHashMap.put("sign", SignHelper.signTopRequest(paramHashMap, ""));
        Gson gson = new Gson();
        String param = gson.toJson(paramHashMap);
        HttpUtil.with(this).url(Url.history).
                stringParam(param).
                onSuccess(new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            List<Map<String, String>> history = gson.fromJson(body, new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            for (int vm = 0; vm < history.size(); vm++) {
                                list.add(history.get(vm).get("word"));
                            }
                            // The flow is rebuilt only after the whole list parses. A parse error
                            // or a null list is logged and leaves the flow empty.
                            initFlowData();
                        } catch (Exception e) {
                            Log.e(TAG, "history parse failed", e);
                            list.clear();
                            initFlowData();
                        }
                    }
                }).
                onFailed(new HttpUtil.OnFailedListener() {
                    @Override
                    public void onFailed(int errorCode) {
                    }
                }).post();
    }


    private void demoPeopoSearchListData(APassageResponse aPassageResponse) {
        tv_flow_title.setText("大家都在搜索");
        list.clear();
        Map<String, String> paramHashMap = new HashMap<>();
        paramHashMap.put("product", "管家婆物联宝");
        paramHashMap.put("sign", SignHelper.signTopRequest(paramHashMap, ""));
        Gson gson = new Gson();
        String param = gson.toJson(paramHashMap);
        HttpUtil.with(this).url(Url.allUse).
                stringParam(param).
                onSuccess(new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            List<Map<String, String>> history = gson.fromJson(body, new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            for (int vm = 0; vm < history.size(); vm++) {
                                list.add(history.get(vm).get("word"));
                            }
                            initFlowData();
                            // Audio is uploaded only when a response was passed in, i.e. on the
                            // no-keyword and missing-procedure paths.
                            if (aPassageResponse != null) {
                                recordPcm(aPassageResponse);
                            }
                        } catch (Exception e) {
                            initFlowData();
                        }
                    }
                }).
                onFailed(new HttpUtil.OnFailedListener() {
                    @Override
                    public void onFailed(int errorCode) {
                    }
                }).post();


    }

    private void initFlowData() {
        //若适配器中数据源数据发生变化，fl_voucher.clearViews();然后重新 fl_voucher.setAdapter 即可
        fl_voucher.clearViews();
        fl_voucher.setAdapter(new FlowAdapter(list) {
            @Override
            public View getView(int position) {
                View view_fl = LayoutInflater.from(VoiceMainActivity.this).inflate(R.layout.item_flow_voice, null);
                TextView tv_flow = view_fl.findViewById(R.id.tv_flow);
                tv_flow.setText(list.get(position));
                return view_fl;
            }
        });
        //设置item点击事件
        fl_voucher.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                try {
                    // Tapping a chip runs the same search with its text.
                    getMsgHandle(list.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void showDeleteButton(Boolean isshow) {
        btn_clean.setVisibility(isshow ? View.VISIBLE : View.GONE);
    }

    public void showSearchView(Boolean isshow) {
        btn_search.setVisibility(isshow ? View.VISIBLE : View.GONE);

    }

    public static int px2dip(Context context, float pxValue) {

        final float scale = context.getResources().getDisplayMetrics().density;

        // Rounds to the nearest dp. At density 2.0, 301 px gives 150.5 plus 0.5, which is 151.
        return (int) (pxValue / scale + 0.5f);

    }


}
