/*
 * Singleton that sends user text to a remote dialog service in one of two modes and turns each
 * reply into listener callbacks and speech. get() builds the instance once, filling a bot request
 * model and a service request model with fixed ids. The fluent setters then tune it. getAuth() has
 * to deliver a token before chat() does anything, and chat() then routes by mChatType to botChat
 * or serviceChat. Replies are parsed with Gson and errors go to OnChatResultListener.onError;
 * service replies pass through UnitDataUtils, whose callbacks store the answer with
 * RecordDataUtils, upload it on a background thread and speak it through Speaker.
 */
package com.zalderex.unit;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.zalderex.Http.HttpUtil;
import com.zalderex.speech.SpeakAdapter;
import com.zalderex.speech.Speaker;
import com.zalderex.unit.UnitData.UnitDataListenner;
import com.zalderex.unit.UnitData.UnitDataUtils;
import com.zalderex.unit.UnitData.UnitForChatStateListenner;
import com.zalderex.unit.bot_chat.UNITBotChatRequestModel;
import com.zalderex.unit.bot_chat.UNITBotChatResultModel;
import com.zalderex.unit.recodData.RecordDataModel;
import com.zalderex.unit.recodData.RecordDataUtils;
import com.zalderex.unit.service_chat.UNITServiceChatRequestModel;
import com.zalderex.unit.service_chat.UNITServiceChatResultModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Unit {
    /**
     * The instance is created lazily by get() and reset to null by destroy(), so the next get()
     * after destroy() builds a fresh one.
     */
    private static Unit UNIT;
    private UNITBotChatRequestModel botChatModel;
    private UNITServiceChatRequestModel serviceChatModel;
    /**
     * Held weakly so the singleton does not keep the context alive; every HttpUtil and Speaker
     * call dereferences it with get().
     */
    private WeakReference<Context> mContext;
    /**
     * Stays empty until getAuth's success callback stores a token; botChat and serviceChat treat
     * empty as not authorized and report CODE_UNAUTHORIZE_ERROR.
     */
    private String access_token = "";
    /**
     * Initial session for both request models; botChat resets it to empty after a one-slot intent,
     * and destroy() clears it.
     */
    private String session = "";
    private String mLogId = "123456789";
    private String mUserId = "123456789";
    /**
     * Decides which request model userId(), logId() and chat() act on.
     */
    private int mChatType = TYPE_BOT;
    /**
     * When false, say() still delivers text through onChat but skips speech, and doSayExternal
     * does nothing.
     */
    private boolean mAutoSay = true;
    private OnChatResultListener mChatListener;
    private SpeakAdapter mSpeakAdapter;
    private UnitForChatStateListenner unitForChatStateListenner;
    private UnitDataUtils dataUtils;
    private RecordDataUtils recordDataUtils;
    /**
     * Session id from the latest successful service reply, also handed to UnitDataUtils.
     */
    private String session_id = "";
    public final static int TYPE_BOT = 0;
    public final static int TYPE_SERVICE = 1;
    /**
     * These negative codes are local; onError also receives the nonzero error_code values returned
     * by the service.
     */
    public final static int CODE_UNAUTHORIZE_ERROR = -1;
    public final static int CODE_UNSUPPORTEDTYPE_ERROR = -2;

    /**
     * Shared by every HTTP call, so transport failures are reported as CODE_UNAUTHORIZE_ERROR with
     * the message HttpUtil maps from errno.
     */
    private HttpUtil.OnFailedListener onFailedListener = new HttpUtil.OnFailedListener() {
        @Override
        public void onFailed(int errno) {
            doError(CODE_UNAUTHORIZE_ERROR, "" + HttpUtil.msgFromCode(errno));
        }
    };
    private Activity activity;

    /**
     * Field initializers have already run, so both request models pick up the default user id, log
     * id and empty session.
     */
    private Unit(Context context, Activity activity) {
        mContext = new WeakReference<>(context);
        this.activity = activity;
        initBotChat();
        initServiceChat();
        initUnitDataUtils();
        initRecordDataUtils();
    }

    /**
     * Synchronized lazy creation: the arguments only take effect on the first call, or the first
     * after destroy(); later calls ignore them and return the existing instance.
     */
    public static synchronized Unit get(Context context, Activity activity) {
        if (UNIT == null) {
            UNIT = new Unit(context, activity);
        }
        return UNIT;
    }

    /*
     * 任务型对话请求初始化
     */
    private void initBotChat() {
        // Text query template with an empty candidate list; the query itself is filled in per call
        // by botChat.
        UNITBotChatRequestModel.RequestBean.QueryInfoBean queryInfoBean =
                new UNITBotChatRequestModel.RequestBean.QueryInfoBean();
        queryInfoBean.setAsr_candidates(new ArrayList<String>(0));
        queryInfoBean.setSource("ASR");
        queryInfoBean.setType("TEXT");
        UNITBotChatRequestModel.RequestBean request = new UNITBotChatRequestModel.RequestBean();
        request.setBernard_level(1);
        request.setUpdates("");
        request.setUser_id(mUserId);
        request.setQuery("");
        request.setQuery_info(queryInfoBean);
        this.botChatModel = new UNITBotChatRequestModel();
        // The fixed bot id and version go into every bot request; log id and user id can later be
        // replaced through logId() and userId().
        botChatModel.setBot_id("1059323");
        botChatModel.setBot_session(session);
        botChatModel.setVersion("2.0");
        botChatModel.setLog_id(mLogId);
        botChatModel.setRequest(request);
    }

    private void initServiceChat() {
        // The same literal id as the bot is placed in SYS_REMEMBERED_SKILLS of the dialog state
        // sent with each service request.
        List<String> skills = new ArrayList<>(0);
        skills.add("1059323");
        UNITServiceChatRequestModel.DialogStateBean.ContextsBean contextsBean
                = new UNITServiceChatRequestModel.DialogStateBean.ContextsBean();
        contextsBean.setSYS_REMEMBERED_SKILLS(skills);
        UNITServiceChatRequestModel.DialogStateBean dialogStateBean = new UNITServiceChatRequestModel.DialogStateBean();
        dialogStateBean.setContexts(contextsBean);
        UNITServiceChatRequestModel.RequestBean request
                = new UNITServiceChatRequestModel.RequestBean();
        request.setQuery("");
        request.setUser_id(mUserId);
        this.serviceChatModel = new UNITServiceChatRequestModel();
        serviceChatModel.setLog_id(mLogId);
        serviceChatModel.setVersion("2.0");
        serviceChatModel.setService_id("S22222");
        // Starts empty; serviceChat later sets it from askAgain for a follow-up turn and clears it
        // after success or fail.
        serviceChatModel.setSession_id(session);
        serviceChatModel.setRequest(request);
        serviceChatModel.setDialog_state(dialogStateBean);
    }

    /*
     * 单例初始化
     */
    private void initUnitDataUtils() {
        // Each construction passes the current weak context and the activity to the helper
        // returned by getInstance().
        dataUtils = UnitDataUtils.getInstance();
        dataUtils.setContext(mContext);
        dataUtils.setActivity(activity);
    }

    private void initRecordDataUtils() {
        recordDataUtils = RecordDataUtils.getInstance();
        // This helper receives the Activity rather than the weak context.
        recordDataUtils.setContext(activity);
    }


    /*
     * 设置对话状态监听
     */
    public void setUnitForChatStateListenner(UnitForChatStateListenner unitForChatStateListenner) {
        this.unitForChatStateListenner = unitForChatStateListenner;
    }


    public Unit type(int type) {
        this.mChatType = type;
        return this;
    }

    /**
     * Only the model of the current type is updated, so call type() first:
     * type(TYPE_SERVICE).userId("u1") changes the service request and leaves the bot request with
     * the old id.
     */
    public Unit userId(String userId) {
        this.mUserId = userId;
        if (this.mChatType == TYPE_BOT) {
            this.botChatModel.getRequest().setUser_id(this.mUserId);
        } else {
            this.serviceChatModel.getRequest().setUser_id(this.mUserId);
        }
        return this;
    }

    /**
     * Same rule as userId(): only the model selected by the current mChatType gets the new log id.
     */
    public Unit logId(String logId) {
        this.mLogId = logId;
        if (this.mChatType == TYPE_BOT) {
            this.botChatModel.setLog_id(mLogId);
        } else {
            this.serviceChatModel.setLog_id(mLogId);
        }
        return this;
    }

    public Unit onChat(OnChatResultListener onChat) {
        this.mChatListener = onChat;
        return this;
    }

    public Unit autoSay(boolean autoSay) {
        this.mAutoSay = autoSay;
        return this;
    }


    public Unit speakAdapter(SpeakAdapter adapter) {
        this.mSpeakAdapter = adapter;
        return this;
    }

    /*
     * 授权
     */
    public Unit getAuth() {
        // Asynchronous: this returns at once, and access_token is set only when the reply parses
        // and has no error key; an error key or an unparseable body goes to onError instead.
        HttpUtil.with(mContext.get()).
                onSuccess(new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject responseJson = new JSONObject(result);
                            if (responseJson.has("error")) {
                                doError(CODE_UNAUTHORIZE_ERROR,
                                        "对话系统授权认证失败: " + responseJson.getString("error_description"));
                            } else {
                                access_token = responseJson.getString("access_token");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            doError(CODE_UNAUTHORIZE_ERROR, "对话系统授权认证失败");
                        }
                    }
                }).onFailed(onFailedListener).
                getAuth();
        return this;
    }

    /**
     * Any mChatType other than the two constants yields CODE_UNSUPPORTEDTYPE_ERROR; query must be
     * non-null because both paths call trim() on it.
     */
    public void chat(String query) {
        if (mChatType == TYPE_BOT) {
            botChat(query);
        } else if (mChatType == TYPE_SERVICE) {
            serviceChat(query);
        } else {
            // 不支持的对话类型
            doError(CODE_UNSUPPORTEDTYPE_ERROR, "不支持的对话类型");
        }
    }

    /*
     * 任务型对话
     */
    private void botChat(final String query) {
        // Blank queries return silently without any callback.
        if (mChatType != TYPE_BOT || query.trim().equals("")) {
            return;
        }
        if (access_token.equals("")) {
            // 授权尚未获取到
            doError(CODE_UNAUTHORIZE_ERROR, "对话系统授权认证失败");
            return;
        }
        // The shared request model is changed in place and serialized at the end of this method,
        // so the JSON sent carries this query.
        botChatModel.getRequest().setQuery(query);
        // 请求UNIT
        String url = "https://aip.baidubce.com/rpc/2.0/unit/bot/chat?access_token=" + access_token;
        HttpUtil.with(mContext.get())
                .onSuccess(new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        UNITBotChatResultModel botChatModel = gson.fromJson(result, UNITBotChatResultModel.class);
                        // A nonzero error_code ends handling after onError; result is read only
                        // when the code is 0.
                        int errorCode = botChatModel.getError_code();
                        if (errorCode != 0) {
                            doError(errorCode, botChatModel.getError_msg());
                            return;
                        }
                        UNITBotChatResultModel.ResultBean.ResponseBean response = botChatModel
                                .getResult().getResponse();
                        int slots = response.getSchema().getSlots().size();
                        response.getAction_list().get(0).getSay();
                        // One slot counts as a complete intent: the session is cleared, each
                        // slot's original word is collected in order, and a progress message is
                        // spoken before onConfirm. For example, one slot with original word X
                        // gives onConfirm(intent, [X]). Any other slot count, including zero, only
                        // speaks a notice.
                        if (slots == 1) {
                            session = "";
                            List<String> paramsList = new ArrayList<>(0);
                            for (UNITBotChatResultModel.ResultBean.ResponseBean.SchemaBean.SlotsBean slotsBean : response
                                    .getSchema().getSlots()) {
                                paramsList.add(slotsBean.getOriginal_word());
                            }
                            // Unit.this is needed because the local botChatModel shadows the
                            // field.
                            Unit.this.botChatModel.setBot_session(session);
                            say("正在查询", true);
                            doConfirm(response.getSchema().getIntent(), paramsList);
                        } else {
                            say("其他功能正在提供中，请下月再试", true);

                        }
                    }
                })
                .onFailed(onFailedListener)
                .getUnitIntent(url, new Gson().toJson(botChatModel));

    }

    /*
     * 语义理解
     */
    private void serviceChat(final String query) {
        if (mChatType != TYPE_SERVICE || query.trim().equals("")) {
            return;
        }
        if (access_token.equals("")) {
            //授权尚未获取到
            doError(CODE_UNAUTHORIZE_ERROR, "对话系统授权认证失败");
            return;
        }
        // A fresh record is made per query, keyed by the user id, and re-registered with
        // RecordDataUtils before its answer is set and uploaded.
        final RecordDataModel recordDataModel = new RecordDataModel();
        recordDataModel.setUserlogid(mUserId);
        recordDataUtils.setRecordDataModel(recordDataModel);
        serviceChatModel.getRequest().setQuery(query);
        String url = "https://aip.baidubce.com/rpc/2.0/unit/service/chat?access_token=" + access_token;
        HttpUtil.with(mContext.get()).
                onSuccess(new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        UNITServiceChatResultModel serviceChatResultModel = gson.fromJson(result, UNITServiceChatResultModel.class);
                        // The raw result and query are recorded before the error check, so failed
                        // replies are recorded too.
                        recordDataUtils.setRecordDataModel(recordDataModel);
                        recordDataUtils.setRecordData(serviceChatResultModel, query);
                        int errorCode = serviceChatResultModel.getError_code();
                        // On a service error the state listener is still notified with workSuccess
                        // after onError.
                        if (errorCode != 0) {
                            doError(errorCode, serviceChatResultModel.getError_msg());
                            if (unitForChatStateListenner != null) {
                                unitForChatStateListenner.workSuccess();
                            }
                            return;
                        }
                        UNITServiceChatResultModel.ResultBean resultBean = serviceChatResultModel.getResult();
                        session_id = resultBean.getSession_id();
                        dataUtils.setSession_id(session_id);
                        // Only the first entry of response_list is passed to UnitDataUtils, which
                        // reports back through the callbacks below.
                        UNITServiceChatResultModel.ResultBean.ResponseListBean responseListBean = resultBean.getResponse_list().get(0);
                        dataUtils.resolveData(mContext, responseListBean, new UnitDataListenner() {
                            @Override
                            public void success(String answer) {
                                // success clears the session and uploads the answer, but it does
                                // not speak or notify the state listener; fail does the same and
                                // also speaks msg.
                                serviceChatModel.setSession_id("");
                                recordDataUtils.setRecordDataModel(recordDataModel);
                                recordDataModel.setModelanswer(answer);
                                http();
                            }

                            @Override
                            public void fail(String msg, boolean isAutoOpen) {
                                serviceChatModel.setSession_id("");
                                recordDataUtils.setRecordDataModel(recordDataModel);
                                recordDataModel.setModelanswer(msg);
                                http();
                                say(msg, isAutoOpen);
                                if (unitForChatStateListenner != null) {
                                    unitForChatStateListenner.workSuccess();
                                }
                            }

                            @Override
                            public void askAgain(String msg, String session_id) {
                                // askAgain keeps the dialog open: the returned session id goes
                                // into the next request, nothing is recorded, and the question is
                                // spoken.
                                serviceChatModel.setSession_id(session_id);
                                say(msg, true);
                                if (unitForChatStateListenner != null) {
                                    unitForChatStateListenner.workSuccess();
                                }
                            }

                            @Override
                            public void answer(String answer) {
                                // answer keeps the current session id, then records, uploads and
                                // speaks the answer.
                                recordDataUtils.setRecordDataModel(recordDataModel);
                                recordDataModel.setModelanswer(answer);
                                http();
                                say(answer, true);
                                if (unitForChatStateListenner != null) {
                                    unitForChatStateListenner.workSuccess();
                                }
                            }
                        });

                    }
                })
                .onFailed(onFailedListener)
                .getUnitIntent(url, new Gson().toJson(serviceChatModel));
    }


    /**
     * Each call starts a new thread that uploads whatever record RecordDataUtils currently holds,
     * which is why the callbacks set the record just before calling this.
     */
    public void http() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                recordDataUtils.http();
            }
        }).start();
    }

    /*
     * 销毁，成员变量置空
     */
    public void destroy() {
        // Stops HTTP work and speech before dropping the context, then clears tokens, models and
        // listeners and nulls the singleton. Afterwards this instance has null models and context,
        // so obtain a new one through get().
        if (UNIT != null) {
            if (mContext != null) {
                HttpUtil.with(this.mContext.get()).destroy();
                Speaker.get(this.mContext.get())
                        .shutUp();
                this.mContext.clear();
                this.mContext = null;
            }
            this.session = "";
            this.access_token = "";
            this.botChatModel = null;
            this.serviceChatModel = null;
            if (mChatListener != null) {
                mChatListener = null;
            }
            if (mSpeakAdapter != null) {
                mSpeakAdapter = null;
            }
            UNIT = null;
        }
    }

    /**
     * These dispatch helpers do nothing when no OnChatResultListener has been set.
     */
    private void doError(int code, String msg) {
        if (mChatListener != null) {
            mChatListener.onError(code, msg);
        }
    }

    private void doConfirm(String intent, List<String> confirmList) {
        if (mChatListener != null) {
            mChatListener.onConfirm(intent, confirmList);
        }
    }

    private void doChat(String answer) {
        if (mChatListener != null) {
            mChatListener.onChat(answer);
        }
    }

    /**
     * The text always reaches onChat first; speech follows only when mAutoSay is true, using the
     * current mSpeakAdapter.
     */
    private void say(String text, boolean isReOpenASR) {
        doChat(text);
        if (mAutoSay) {
            Speaker.get(mContext.get())
                    .setReOpenASR(isReOpenASR)
                    .adapter(mSpeakAdapter)
                    .say(text);
        }
    }

    /**
     * 供外部控制台扬声器
     */
    public void doSayExternal(String say) {
        // Unlike say(), nothing reaches onChat and no reopen flag is passed to Speaker.
        if (mAutoSay) {
            Speaker.get(mContext.get())
                    .adapter(mSpeakAdapter)
                    .say(say);
        }
    }

    /**
     * 供外部控制台扬声器
     */
    public void doSayStopExternal() {
        Speaker.get(mContext.get())
                .stop();
    }


    /**
     * onConfirm receives the slot words in slot order; onError receives both the local negative
     * codes and the service's error codes.
     */
    public interface OnChatResultListener {
        /**
         * Unit对话结果回调
         *
         * @param answer 机器人返回语句
         */
        void onChat(String answer);

        /**
         * 二次确认回调
         *
         * @param confirmList 参数
         */
        void onConfirm(String intent, List<String> confirmList);

        /**
         * 执行结果回调
         *
         * @param code 错误码，非0表示异常
         * @param msg  错误消息
         */
        void onError(int code, String msg);
    }

}
