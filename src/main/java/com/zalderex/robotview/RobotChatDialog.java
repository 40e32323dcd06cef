/*
 * A dialog fragment that runs a spoken conversation with the user. show() removes any
 * RobotChatDialog already in the fragment manager and adds this one. It then builds the Unit chat
 * helper, prepares the recognizer parameters and starts the recognizer. Unit's chat callbacks put
 * text into tv_example and forward confirmations to the listener. When a spoken reply ends, a
 * complete reply restarts recognition and an interrupted one asks the listener to close the chat.
 * mContext is static, so every instance shares it; it is set through instance(Context) and used
 * for sizing, preferences and Unit. releaseAllInfo frees the recognizer and Unit on dismiss, close
 * and onDestroy.
 */
package com.zalderex.robotview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.zalderex.R;
import com.zalderex.speech.SpeakAdapter;
import com.zalderex.speechsynthesis.params.CommonRecogParams;
import com.zalderex.speechsynthesis.params.OfflineRecogParams;
import com.zalderex.speechsynthesis.params.OnlineRecogParams;
import com.nordenia.voiceandroid.core.recog.IStatus;
import com.nordenia.voiceandroid.core.recog.MyRecognizer;
import com.zalderex.unit.Unit;

import java.util.List;
import java.util.Map;

public class RobotChatDialog extends DialogFragment implements IStatus {
    private ImageView image_feedback;
    /**
     * Static, so the last instance(Context) call decides the context for every dialog. It is
     * cleared only in onDestroy, and only when it is a finishing Activity.
     */
    private static Context mContext;
    protected boolean enableOffline;
    protected MyRecognizer myRecognizer;
    /**
     * Online recognition parameters. show() sets their sample path before start(), and start()
     * reads them through fetchParams().
     */
    private final CommonRecogParams apiParams = new OnlineRecogParams();
    /**
     * Size last applied by scaleToBig or scaleToSmall, in pixels.
     */
    private int mWidth, mHeight;
    private TextView help_robot,tv_guide,tv_example;

    private OnRobotChatListener mOnRobotChatResultListener;

    public RobotChatDialog setOnRobotChatResultListener(OnRobotChatListener robotChatResultListener) {
        this.mOnRobotChatResultListener = robotChatResultListener;
        return this;
    }

    private Unit unit;

    public boolean isEnableOffline() {
        return enableOffline;
    }

    public RobotChatDialog setEnableOffline(boolean enableOffline) {
        this.enableOffline = enableOffline;
        return this;
    }

    /**
     * Leaves mContext as whatever an earlier instance(Context) call stored, which may be null.
     */
    public static RobotChatDialog instance(){
        return new RobotChatDialog();
    }

    /**
     * Overwrites the static context for all dialogs, including ones already open.
     */
    public static RobotChatDialog instance(Context context){
        mContext = context;
        return new RobotChatDialog();
    }

    /**
     * Runs after onCreateView, so tv_guide and tv_example exist when scaleToBig touches them.
     * setCancelable(false) stops back presses and outside touches from closing the dialog. A
     * message queued through setDefaultTalkMsg before showing is spoken here.
     */
    @Override
    public void onStart() {
        super.onStart();
        scaleToBig();
        setCancelable(false);
        if (!defaultTalkMsg.equals(""))
            sayTalk(defaultTalkMsg);
    }

    /**
     * An empty string means nothing is pending. sayTalk resets it to empty after speaking, so a
     * queued message plays only once.
     */
    private String defaultTalkMsg = "";

    public void setDefaultTalkMsg(String defaultTalkMsg) {
        this.defaultTalkMsg = defaultTalkMsg;
    }

    /**
     * Hides the guide text and shows the given text in the example view instead.
     */
    private void showResult(String s){
        tv_guide.setVisibility(View.GONE);
        tv_example.setText(getAnalysisText(s));
    }

    private String getAnalysisText(String s){

        return s;
    }

    /**
     * Stops the recognizer before speaking so recognition and speech do not run together. The text
     * must not be null. If unit does not exist yet (before show()) or the text is empty, nothing
     * is spoken and any pending defaultTalkMsg is kept.
     */
    public void sayTalk(String text){
        if (myRecognizer != null) stop();
        if (this.unit != null && !text.equals("")) {
            showResult(text);
            this.unit.doSayExternal(text);
            setDefaultTalkMsg("");
        }
    }

    /**
     * Loads the offline engine only when enableOffline is set, so setEnableOffline must be called
     * before show(). The context argument is not read.
     */
    private void initRecognizer(Context context) {
        if (this.enableOffline) {
            Map<String, Object> fetch = OfflineRecogParams.fetchOfflineParams();
            myRecognizer.loadOfflineEngine(fetch);
        }
    }

    /**
     * Reads the default SharedPreferences of the static mContext and lets apiParams turn them into
     * a recognizer parameter map.
     */
    protected Map<String, Object> fetchParams() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);

        Map<String, Object> params = apiParams.fetch(sp);
        return params;
    }

    protected void start() {
        Map<String, Object> params = fetchParams();
        myRecognizer.start(params);
    }

    protected void stop() {
        myRecognizer.stop();
    }

    protected void cancel() {
        myRecognizer.cancel();
    }

    /**
     * Does nothing until the dialog and its window exist.
     */
    private void setWindow(int width, int height) {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
        }
    }

    /**
     * 大屏幕
     *
     * @return RobotChatDialog
     */
    public RobotChatDialog scaleToBig() {
        // The width leaves a 20 dp total margin off the screen width, and the big mode is 150 dp
        // tall. It requires the view to be created, because the next lines touch tv_guide and
        // tv_example.
        mWidth = DimenUtil.getScreenWidth(mContext) - DimenUtil.dp2px(mContext, 20f);
        mHeight = DimenUtil.dp2px(mContext, 150f);
        setWindow(mWidth, mHeight);
        tv_guide.setVisibility(View.VISIBLE);
        tv_example.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 小屏幕
     *
     * @return RobotChatDialog
     */
    public RobotChatDialog scaleToSmall() {
        mWidth = DimenUtil.getScreenWidth(mContext) - DimenUtil.dp2px(mContext, 20f);
        // Same width as scaleToBig but only 80 dp tall; the guide and example texts are hidden to
        // fit.
        mHeight = DimenUtil.dp2px(mContext, 80f);
        setWindow(mWidth, mHeight);
        tv_guide.setVisibility(View.GONE);
        tv_example.setVisibility(View.GONE);
        return this;
    }

    /**
     * Builds a new Unit on every show(). The static mContext is cast to Activity, so it must be
     * one or a ClassCastException follows. The chat callbacks and the speech adapter registered
     * here drive the listen/speak loop.
     */
    private void initUnit() {
        unit = Unit.get(mContext, (Activity) mContext)
                .type(1)
                .onChat(new Unit.OnChatResultListener() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        // A chat error simply resumes listening.
                        start();
                    }

                    @Override
                    public void onConfirm(String key, List<String> list) {
                        if (mOnRobotChatResultListener != null) {
                            mOnRobotChatResultListener.onConfirm(key, list);
                        }
                    }

                    @Override
                    public void onChat(String chat) {
                        showResult(chat);
                    }
                })
                .getAuth()
                .speakAdapter(new SpeakAdapter() {

                    @Override
                    public void onSpeechStart(String utteranceId) {
                        super.onSpeechStart(utteranceId);
                    }

                    @Override
                    public void onSpeechProgressChanged(String utteranceId, int progress) {
                        super.onSpeechProgressChanged(utteranceId, progress);

                    }

                    @Override
                    public void onSpeechFinish(String utteranceId, boolean complete) {
                        super.onSpeechFinish(utteranceId, complete);
                        // A complete utterance resumes listening; an interrupted one asks the host
                        // to close the chat. Either way the host then gets onSpeechFinish with the
                        // utterance id, not the spoken text.
                        if (complete) start();
                        else {
                            if (mOnRobotChatResultListener != null) {
                                mOnRobotChatResultListener.onNeedCloseRobotChat();
                            }
                        }
                        if (mOnRobotChatResultListener != null) {
                            mOnRobotChatResultListener.onSpeechFinish(utteranceId);
                        }
                    }
                });
    }

    /**
     * The first transaction removes every added RobotChatDialog, this one included if present. The
     * second adds this one under a tag built from the current time in milliseconds. Both commits
     * allow state loss, so they run even after state is saved, but the change can be lost on
     * restore.
     */
    public RobotChatDialog show(FragmentManager fragmentManager) {
        // 检索所有在活动中的 Fragment
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null){
        // 移除已添加的 RobotChatDialog
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for(Fragment fragment : fragments){
                if(fragment != null && fragment.isAdded()){
                    if (fragment instanceof RobotChatDialog)
                        ft.remove(fragment);
                }
            }
            ft.commitAllowingStateLoss();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // 防止重复添加
        if (!isAdded() && !isVisible() && !isRemoving()) {
            ft.add(this, String.valueOf(System.currentTimeMillis()));
            ft.commitAllowingStateLoss();
        }
        // Set-up runs right after the commits, without waiting for the view. The sample path and
        // offline engine are prepared before start() fetches the parameters and starts the
        // recognizer.
        initUnit();
        apiParams.initSamplePath(mContext);
        initRecognizer(mContext);
        start();
        return this;
    }

    /**
     * Called from dismiss, close and onDestroy, so one dialog may pass through it more than once.
     */
    private void releaseAllInfo() {
        if (myRecognizer != null) {
            myRecognizer.release();
        }
        if (unit != null) unit.destroy();
    }

    /**
     * False before the dialog is created and after it is gone.
     */
    public boolean isShowing() {
        if (getDialog() != null) return getDialog().isShowing();
        return false;
    }

    @Override
    public void dismiss() {
        // Resources are released before the fragment is dismissed, so the close button also stops
        // recognition and Unit.
        releaseAllInfo();
        if (isShowing()) super.dismissAllowingStateLoss();
        super.dismiss();
    }

    public void close(FragmentManager fragmentManager){
        // Releases only this dialog's recognizer and Unit, but then removes every added
        // RobotChatDialog from the manager.
        releaseAllInfo();
        // 检索所有在活动中的 Fragment
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null){
            // 移除已添加的 RobotChatDialog
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for(Fragment fragment : fragments){
                if(fragment != null && fragment.isAdded()){
                    if (fragment instanceof RobotChatDialog)
                        ft.remove(fragment);
                }
            }
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        releaseAllInfo();
        // Only a finishing Activity is dropped from the static field; otherwise later dialogs keep
        // using it.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) mContext = null;
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and applies the app's base_dialog style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.base_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.robot_chatview_normal, container, false);
        view.requestFocus();
        initView(view);
        return view;
    }

    private void initView(View view) {
        image_feedback = view.findViewById(R.id.image_feedback);
        // Both feedback images must have an AnimationDrawable background, or the casts fail. Their
        // animations start as soon as the view is built.
        AnimationDrawable image_feedbackDrawable = (AnimationDrawable) image_feedback.getBackground();
        image_feedbackDrawable.start();
        ImageView robotListening = view.findViewById(R.id.robot_listening);
        AnimationDrawable animationDrawable = (AnimationDrawable) robotListening.getBackground();
        animationDrawable.start();
        Button btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden dismiss, which releases the recognizer and Unit
                // first.
                dismiss();
            }
        });
        tv_guide = view.findViewById(R.id.tv_guide);
        tv_example = view.findViewById(R.id.tv_example);
        help_robot = view.findViewById(R.id.help_robot);
        help_robot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a help dialog listing sample spoken queries; its single button only closes
                // that help dialog.
                NormalDialog.instance(mContext, "语音帮助",
                        "当前支持参考：\n\n您可以这样说\n1、查询西瓜的库存\n2、查询名称排序的西瓜库存\n3、查询5月份的销售记录\n4、查询重阳节的采购单",
                        3)
                        .addButton("确定", new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View v) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }
}
