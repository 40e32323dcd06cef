/*
 * Receives WeChat OpenSDK callbacks. Each incoming intent goes to the shared API object from
 * WlbCoreApplication, which reports back through onReq or onResp on this handler, and the activity
 * then closes.
 */
package com.nordenia.wlbmiddleware.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.telvolia.core.WlbCoreApplication;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WlbCoreApplication.getInstance().getApi().handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		if (baseResp instanceof ChooseCardFromWXCardPackage.Resp) {
			ChooseCardFromWXCardPackage.Resp cardResp = (ChooseCardFromWXCardPackage.Resp) baseResp;
		}
		// The activity finishes after any response, whether or not it is a card result.
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent keeps getIntent pointing at the newest intent before it is handled.
		setIntent(intent);
		WlbCoreApplication.getInstance().getApi().handleIntent(intent, this);
		finish();
	}
}
