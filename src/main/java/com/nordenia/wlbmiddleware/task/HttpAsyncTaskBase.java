/*
 * Runs one HTTP call on a background thread and hands the converted result to listener callbacks
 * on the UI thread. onPreExecute may show a progress dialog, and cancelling that dialog aborts the
 * request. doInBackground checks the network, runs the optional pre-processing listener and
 * executes the request. It then reads the body, publishing byte counts when a horizontal bar is
 * enabled, and passes the bytes to doReturnResult, which subclasses override. onPostExecute closes
 * the dialog and sends a non-null result to the success listener, while a null result goes to the
 * error listener or a toast.
 */
package com.nordenia.wlbmiddleware.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.HttpConnectionHelper;
import com.nordenia.wlbmiddleware.common.HttpRequestMethod;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.util.CompressUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpUriRequest;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP 异步任务基类<br>
 * 子类通过重写doReturnResult()将返回的数据转换为所需的结果类型
 */
public class HttpAsyncTaskBase<Result> extends AsyncTask<String, Integer, Result> {
	/**
	 * Held weakly so the task does not by itself keep the caller's context reachable.
	 */
	private WeakReference<Context> mContext;
	/**
	 * Created in onPreExecute only when mWaitMsg is not -1 and set back to null in onPostExecute;
	 * doInBackground checks it to choose between streaming with progress and a single read.
	 */
	private ProgressDialog mProgressDialog;
	// 显示什么信息的等待进度条
	private int mWaitMsg;
	// 调用错误时显示什么信息
	private int mErrMsg;
	// WEB SERVICE地址
	private String mUrl;
	// 调用WEB SERVICE的参数
	private List<NameValuePair> mNameValuePairs;
	// HTTP调用方式
	private HttpRequestMethod mMethod;
	// 返回成功的监听类
	private OnHttpSucessListener<Result> mSucessListener;
	// 调用之前的预处理监听类
	private OnHttpProcessListener mProcessListener;
	// 返回结果为空时的监听类
	private OnHttpErroListener mErroListener;
	// 是否显示进度条
	private boolean mShowProgressbar = false;
	// 是否已经取消
	private boolean mIsCancel = false;
	// 错误信息对象
	private JSONObject mErrObject = null;
	// 请求对象
	private HttpUriRequest mRequest = null;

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
	public HttpAsyncTaskBase(Context context, HttpRequestMethod method, String url,
			List<NameValuePair> nameValuePairs, int waitMsg, int errMsg,
			OnHttpSucessListener<Result> sucessListener, OnHttpProcessListener processListener,
			OnHttpErroListener errorListener, boolean showProgressbar) {
		// Only the context is wrapped; the list and listeners are stored as the same references
		// and read later by the lifecycle callbacks.
		mContext = new WeakReference<Context>(context);
		mUrl = url;
		mNameValuePairs = nameValuePairs;
		mMethod = method;
		mWaitMsg = waitMsg;
		mErrMsg = errMsg;
		mSucessListener = sucessListener;
		mProcessListener = processListener;
		mErroListener = errorListener;
		mShowProgressbar = showProgressbar;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// 如果不显示进度条，则直接返回
		if (mWaitMsg == -1) {
			// -1 means no dialog, so mProgressDialog stays null and the body is later read in one
			// piece without progress.
			return;
		}

		// 关闭可能会出现的进度框，以防一个界面出现多个进度框
		if(mProgressDialog != null){
			mProgressDialog.dismiss();
		}

		// 不显示进度条时，使用圆形进度条，显示进度条时使用横条进度条
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(mContext.get());
		}

		// A spinner with a request message unless a horizontal bar was asked for; in both styles a
		// non-zero mWaitMsg replaces the default text.
		if (!mShowProgressbar) {
			if (mWaitMsg != 0) {
				mProgressDialog.setMessage(mContext.get().getResources().getString(mWaitMsg).toString());
			} else {
				mProgressDialog.setMessage(mContext.get().getResources().getString(R.string.sending_request).toString());
			}
		} else {
			if (mWaitMsg != 0) {
				mProgressDialog.setMessage(mContext.get().getResources().getString(mWaitMsg).toString());
			} else {
				mProgressDialog.setMessage(mContext.get().getResources().getString(R.string.download_preparing).toString());
			}
			// Starts indeterminate because the length is unknown until the response arrives; the
			// -1 progress message switches it to determinate.
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		}

		mProgressDialog.setCancelable(true);

		// 在去掉进度条时，将请求也去掉
		mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// Sets the flag, aborts any request already built so a blocking read ends, and
				// cancels the task so the worker's isCancelled checks return null.
				mIsCancel = true;
				if (mRequest != null) {
					mRequest.abort();
				}
				cancel(true);
			}
		});
		mProgressDialog.show();
	}

	@Override
	protected void onPostExecute(Result result) {
		super.onPostExecute(result);

		// Dismissed first so the dialog closes even when the result is then discarded.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}

		// 如果调用进度条被取消，则返回空
		if (mIsCancel) {
			// A dialog cancel discards the result, so no listener runs and no toast is shown.
			return;
		}

		// 处理返回结果
		processResult(result);
	}

	/**
	 * 当返回结果为空时，显示出错提示信息
	 */
	private void showErrMsg() {
		// Both -1 and 0 mean no error message, so the toast is skipped.
		if (mErrMsg != -1 && mErrMsg != 0) {
			ToastUtil.showMessage(mContext.get(), mErrMsg);
		}
	}

	/**
	 * 处理返回结果<br>
	 * 如果返回结果(Result result)参数为空,则使用用户指定的处理机制(mErroListener),若没有注册该函数,则显示错误信息<br>
	 * 若返回结果为非空,则用户注册了返回结果处理函数(mSucessListener),则使用该函数处理返回结果<br>
	 *
	 * @param result 返回的结果
	 */
	private void processResult(Result result) {
		// A non-null result goes only to the success listener; a null one goes to the error
		// listener if set, otherwise to a toast.
		if (result != null) {
			if (mSucessListener != null) {
				mSucessListener.doHttpSucess(result);
			}
		} else {
			if (mErroListener != null) {
				mErroListener.doHttpError();
			} else {
				try {
					// 显示错误信息
					if (mErrObject != null && mErrObject.getInt("code") == -1) {
						// Example: a 500 body that decompresses to {"code":-1,"message":"timeout"}
						// shows the prefix string, a colon, then timeout.
						ToastUtil.showMessage(mContext.get(), WlbMiddlewareApplication.getInstance().getString(R.string.HttpAsyncTaskBase_sub_wrongback)
								+ ":" + mErrObject.getString("message"));
					} else {
						showErrMsg();
					}
				} catch (JSONException e) {
					// A missing or non-integer code lands here and falls back to the generic
					// message.
					e.printStackTrace();

					showErrMsg();
				}
			}
		}
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	protected Result doInBackground(String... params) {
		try {
			// Each early null return reaches processResult's error path with mErrObject still
			// unset, so only the generic message can show.
			if (!WlbMiddlewareApplication.getInstance().isNetworkAvailable()) {
				return null;
			}

			// 调用WEB SERVICE前，先进行预处理：预先分析参数是否合订或进行参数的预处理
			if (mProcessListener != null && !mProcessListener.doHttpProcess(mNameValuePairs)) {
				// The listener may edit the pairs before the request is built from them, or return
				// false to skip the call.
				return null;
			}

			if (isCancelled()) {
				return null;
			}

			// 调用HTTP
			HttpConnectionHelper helper = HttpConnectionHelper.getInstance();
			// Kept in a field so the dialog's cancel listener on the UI thread can abort it
			// mid-flight.
			mRequest = helper.obtainHttpRequest(mMethod, mUrl, mNameValuePairs);
			HttpResponse response = helper.execute(mRequest);

			if (response == null || mSucessListener == null || isCancelled()) {
				// 如果以下三个条件中的一个成立,则中止请求并返回空:
				// 1.response为空
				// 2.没有定义返回值监听器
				// 3.该线程已被关闭
				if (!mRequest.isAborted()){
					mRequest.abort();
				}
				return null;
			}

			try {
				InputStream inputStream = null;
				byte[] inputBytes = null;
				try {
					// 读取返回的HTTP消息,服务器错误(500)时对错误信息进行解压处理
					int retCode = response.getStatusLine().getStatusCode();
					inputStream = response.getEntity().getContent();

					// A 500 body is decompressed and parsed into mErrObject for processResult; any
					// status other than 200 or 500 just returns null.
					if (retCode == 500) {
						mErrObject = new JSONObject(CompressUtils.decompressByte(IOUtils.toByteArray(inputStream)));
						return null;
					} else if (retCode == 200) {
						// Streams in 1 KB chunks only when a horizontal dialog exists. Example: a
						// 3000-byte body publishes -1,3000 and then -2,1024, -2,2048 and -2,3000.
						if (mShowProgressbar && mProgressDialog != null) {
							// 获取数据流的总长度
							int contentLength = (int) response.getEntity().getContentLength();
							// 先传回进度条的最大长度
							publishProgress(-1, contentLength);

							// 每次从流中读取的数据大小(1K)
							byte[] buffer = new byte[1024];
							int readLen = 0;
							int curReadedLen = 0;
							ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
							// Checking isCancelled before each read stops the loop right after a
							// cancel; the partial bytes are then rejected below.
							while (!isCancelled() && (readLen = inputStream.read(buffer)) != -1) {
								// 将buffer中的readLen数据追加到已读取的数据之后
								outputStream.write(buffer, 0, readLen);
								curReadedLen += readLen;

								// 传回当前下载到的byte数组长度
								publishProgress(-2, curReadedLen);
							}
							inputBytes = outputStream.toByteArray();
						} else {
							// Without the bar the whole body is read at once, with no progress
							// messages.
							inputBytes = IOUtils.toByteArray(inputStream);
						}
					} else {
						return null;
					}
				} finally {
					if (inputStream != null) {
						inputStream.close();
					}
				}

				//执行到该句,说明网络请求已完成,若线程已被关闭或在返回结果长度<=0,则本次请求无效
				if (isCancelled() || inputBytes.length <= 0) {
					return null;
				}

				// 处理返回数据,子类处理返回值
				try {
					return doReturnResult(inputBytes);
				} catch (Exception e) {
					e.printStackTrace();
					// Swapping mErrMsg makes the null result toast the receive-package error
					// instead of the caller's message, unless an error listener handles it.
					mErrMsg = R.string.receive_package_error;
					return null;
				}
			} finally {
				// 读取响应结束后中止请求
				if (!mRequest.isAborted()){
					// Runs on every way out of the inner try, including the 500 and other non-200
					// returns.
					mRequest.abort();
				}
			}
		} catch (Exception e) {
			// Network, parsing and IO failures all end as a null result, which drives the error
			// path.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据进度条的不同状态,更新进度条的显示内容
	 * -1:设置进度条的最大值为数据流的总长度
	 * -2:更新当前已读取的长度
	 */
	@Override
	protected void onProgressUpdate(Integer... progress) {
		// Runs on the UI thread; these messages are only published when the dialog existed at read
		// time.
		if (progress[0] == -1) {
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.setMax(progress[1]);
			if (mWaitMsg != 0) {
				mProgressDialog.setMessage(mContext.get().getResources().getString(mWaitMsg).toString());
			} else {
				mProgressDialog.setMessage(mContext.get().getResources().getString(R.string.download_downloading).toString());
			}
		} else if (!isCancelled() && progress[0] == -2) {
			// Updates that arrive after a cancel are ignored.
			mProgressDialog.setProgress(progress[1]);
		}
	}

	/**
	 * interface:Http Post调用结果的监听类
	 */
	public interface OnHttpSucessListener<T> {
		/**
		 * Called on the UI thread, only with a non-null result.
		 */
		public void doHttpSucess(T result);
	}

	/**
	 * interface:调用webservice前的预处理监听类
	 */
	public interface OnHttpProcessListener {
		/**
		 * Returning false stops the task before any request is made and yields a null result.
		 */
		public boolean doHttpProcess(List<NameValuePair> nvps);
	}

	/**
	 * interface:处理返回结果为空的监听类
	 */
	public interface OnHttpErroListener {
		/**
		 * When set, it runs instead of the toast for a null result, unless the dialog was
		 * cancelled.
		 */
		public void doHttpError();
	}

	/**
	 * 处理返回数据，子类重写该函数以返回所需类型的结果<br>
	 * 基类不做转换,返回空
	 */
	protected Result doReturnResult(byte[] inputBytes) throws Exception {
		// The base gives null for any body, so a body that reaches this point still takes the
		// error path.
		return null;
	}
}
