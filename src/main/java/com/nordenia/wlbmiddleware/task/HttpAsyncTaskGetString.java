package com.nordenia.wlbmiddleware.task;

import android.content.Context;

import com.nordenia.wlbmiddleware.common.HttpRequestMethod;

import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.http.NameValuePair;

/**
 * HTTP 异步任务操作对象<br>
 * 返回结果为String
 */
@SuppressWarnings("deprecation")
public class HttpAsyncTaskGetString extends HttpAsyncTaskBase<String> {

	/**
	 * 构造函数
	 *
	 * @param context 上下文
	 * @param method 请求方式
	 * @param url 请求地址
	 * @param nameValuePairs 请求名值对参数
	 * @param waitMsg 显示什么等待信息
	 * @param errMsg 调用错误时显示的信息
	 * @param sucessListener 返回值监听器
	 * @param processListener 预处理监听器
	 * @param errorListener 服务器返回错误监听器
	 * @param showProgressbar 是否显示进度条
	 */
	public HttpAsyncTaskGetString(Context context, HttpRequestMethod method, String url,
			List<NameValuePair> nameValuePairs, int waitMsg, int errMsg,
			OnHttpSucessListener<String> sucessListener, OnHttpProcessListener processListener,
			OnHttpErroListener errorListener, boolean showProgressbar) {
		super(context, method, url, nameValuePairs, waitMsg, errMsg, sucessListener,
				processListener, errorListener, showProgressbar);
	}

	/**
	 * 处理返回数据，子类处理返回值
	 */
	@Override
	protected String doReturnResult(byte[] inputBytes) throws Exception {
		// Always decoded as UTF-8. An empty body never reaches this method, because the base class
		// returns null for it first.
		return IOUtils.toString(inputBytes, "UTF-8");
	}
}
