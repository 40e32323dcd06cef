/*
 * Base activity that pairs each screen with a presenter and runs a blocking loading dialog during
 * network calls. onCreate builds the presenter through createPresenter and attaches this activity
 * as its view, so a subclass must implement V for that cast to hold. onDestroy detaches the view
 * before the activity is torn down. showLoading opens the dialog, and showSucceed or showFailed
 * close it.
 */
package com.nordenia.wlbbusinesscommon.login.base;

import android.os.Bundle;
import android.util.Log;

import com.telvolia.core.view.dialog.BaseDialog;
import com.telvolia.core.view.dialog.PaoPaoDialog;

public abstract class MVPBaseActivity<V, P extends BasePresenter<V>> extends BaseLoginActivity {


    protected P mPresenter;


    private BaseDialog loading;

    protected abstract P createPresenter();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();

    }


    /**
     * 请求完成后，关闭dialog
     */
    public void showSucceed() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * 请求失败后，关闭dialog并提示信息
     *
     */
    public void showFailed(String msg) {
        if (loading != null) {
            Log.e("msg", "loading" + loading);
            loading.dismiss();
        }
        showToast(msg);
    }

    /**
     * 在访问网络时显示dialog提示
     */
    public void showLoading(String msg) {
        loading = new PaoPaoDialog();
        loading.setCancelable(false);
        loading.outCancel(false);
        loading.show(getSupportFragmentManager());
        // Runs the show transaction at once, so the dialog is already attached if showSucceed or
        // showFailed dismiss it right after.
        getSupportFragmentManager().executePendingTransactions();
    }

}
