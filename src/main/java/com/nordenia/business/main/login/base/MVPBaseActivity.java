/*
 * Activity base that creates its presenter in onCreate, attaches itself as that presenter's view,
 * and detaches it in onDestroy before the activity's own teardown. It also shows a non-cancellable
 * loading dialog and dismisses it when showSucceed or showFailed is called.
 */
package com.nordenia.business.main.login.base;

import android.os.Bundle;
import android.util.Log;

import com.nordenia.wlbmiddleware.view.BaseDialog;
import com.nordenia.wlbmiddleware.view.DefaultDialog;

/**
 * Function：mvp的acticity的基类
 */
public abstract class MVPBaseActivity<V, P extends BasePresenter<V>> extends BaseActivity {
    protected P mPresenter;

    private BaseDialog loading;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();

        // createPresenter must not return null, and the subclass must implement V, because this is
        // cast to V unchecked.
        mPresenter.attachView((V) this);

    }
    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }



    protected abstract P createPresenter();




    /**
     * 调用尾+中+首，成功
     */
    public void showSucceed() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * 调用尾+中+首，失败
     */
    public void showFailed(String msg) {
        if (loading != null) {
            Log.e("msg", "loading" + loading);
            loading.dismiss();
        }
        showToast(msg);
    }

    /**
     * 1.请求开始时调用,首
     */

    public void showLoading(String msg) {
        loading = new DefaultDialog();
        loading.setCancelable(false);
        loading.outCancel(false);
        loading.show(getSupportFragmentManager());
    }


}
