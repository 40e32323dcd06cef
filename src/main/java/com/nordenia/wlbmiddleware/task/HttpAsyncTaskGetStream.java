package com.nordenia.wlbmiddleware.task;

import android.content.Context;

import com.nordenia.wlbmiddleware.common.HttpRequestMethod;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * HTTP 异步任务操作对象<br>
 * 返回结果为InputStream
 */

@SuppressWarnings("deprecation")
public class HttpAsyncTaskGetStream extends HttpAsyncTaskBase<InputStream> {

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
	public HttpAsyncTaskGetStream(Context context, HttpRequestMethod method, String url,
			List<NameValuePair> nameValuePairs, int waitMsg, int errMsg,
			OnHttpSucessListener<InputStream> sucessListener, OnHttpProcessListener processListener,
			OnHttpErroListener errorListener, boolean showProgressbar) {
		super(context, method, url, nameValuePairs, waitMsg, errMsg, sucessListener, processListener, errorListener, showProgressbar);
	}

	/**
	 * 处理返回数据，子类处理返回值
	 */
	@Override
	protected InputStream doReturnResult(byte[] inputBytes) throws Exception {
		// The stream holds the body's bytes as read, so a binary or non-UTF-8 body is kept whole.
		return new ByteArrayInputStream(inputBytes);
	}
}
