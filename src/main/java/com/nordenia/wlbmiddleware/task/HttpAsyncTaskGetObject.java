/*
 * Decodes the response body as UTF-8 text and parses it as one JSON object, passing every
 * constructor argument to the base task unchanged.
 */
package com.nordenia.wlbmiddleware.task;

import android.content.Context;

import com.nordenia.wlbmiddleware.common.HttpRequestMethod;

import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * HTTP 异步任务操作对象<br>
 * 返回结果为JSONObject
 */
@SuppressWarnings("deprecation")
public class HttpAsyncTaskGetObject extends HttpAsyncTaskBase<JSONObject> {

	/**
	 * 构造函数
	 *
	 * @param context 上下文
	 * @param method 请求方式
	 * @param waitMsg 显示什么等待信息
	 * @param sucessListener 返回值监听器
	 * @param processListener 预处理监听器
	 * @param showProgressbar 是否显示进度条
	 */
	public HttpAsyncTaskGetObject(Context context, HttpRequestMethod method, String url,
			List<NameValuePair> nameValuePairs, int waitMsg, int errMsg,
			OnHttpSucessListener<JSONObject> sucessListener, OnHttpProcessListener processListener,
			OnHttpErroListener errorListener, boolean showProgressbar) {
		super(context, method, url, nameValuePairs, waitMsg, errMsg, sucessListener, processListener, errorListener, showProgressbar);
	}

	@Override
	protected JSONObject doReturnResult(byte[] inputBytes) throws Exception {
		String tempResult = IOUtils.toString(inputBytes, "UTF-8");

		// A body that is not a JSON object makes this throw; the base catches it, switches to the
		// receive-package error message and reports a null result. Example: a body of [1,2] fails
		// here.
		return new JSONObject(tempResult);
	}
}
