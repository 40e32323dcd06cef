/*
 * Uploads a picked image as a multipart POST and reports the decoded JSON reply. onPreExecute
 * shows a progress dialog. doInBackground checks the network, recompresses each path in
 * imagePathList into the photo directory through disposeIamgeFile, which fills filepathlist, and
 * posts only the first entry of that list. onPostExecute or onCancelled dismisses the dialog. On
 * success the listener gets the JSON; otherwise a toast shows either the server message from
 * mErrObject, filled on a 500 reply, or a generic failure text.
 */
package com.nordenia.wlbmiddleware.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.util.CompressUtils;
import com.nordenia.wlbmiddleware.util.ImageTools;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;
import com.telvolia.core.utils.ZipUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadImageTask extends AsyncTask<Integer, Integer, JSONObject> {
	private Context mContext;
	private String funcType;
	private ArrayList<String> imagePathList;
	/**
	 * Holds the saved, compressed copies; this is the list that is uploaded and zipped, while
	 * imagePathList keeps the source paths.
	 */
	private ArrayList<String> filepathlist;
	private String zipPath = "";
	private File zipFile;
	private SharePreferenceUtil util;

	private HttpAsyncTaskBase.OnHttpSucessListener<JSONObject> mSucessListener;
	private ProgressDialog mProgressDialog = null;
	/**
	 * Set in doInBackground from a 500 reply body and read in onPostExecute, where AsyncTask makes
	 * the background write visible.
	 */
	private JSONObject mErrObject = null;

	public UploadImageTask(Context context,String funcType,ArrayList<String> imagePathList,HttpAsyncTaskBase.OnHttpSucessListener<JSONObject> sucessListener) {
		mContext = context;
		this.funcType = funcType;
		mSucessListener = sucessListener;
		this.imagePathList = imagePathList;
		filepathlist=new ArrayList<String>();
		util= new SharePreferenceUtil(mContext, WlbMiddlewareApplication.SAVE_FILENAME);

	}
	/**
	 * 处理上传头像图片
	 */
	private boolean disposeIamgeFile(){
		boolean success=false;
		// Every image is saved under this one name, so with two paths the second overwrites the
		// first and filepathlist holds the same path twice.
		String saveImgName = "avatar_"+util.OPERATORID()+".jpg";
		try {
			//图片保存路径
			String saveImgPath=ImageTools.getPhotoPath(mContext);
			File dir=new File(saveImgPath);
			// mkdir creates only the last directory level.
			if(!dir.exists())
				dir.mkdir();

	        //对每一个图片进行压缩并保存到SDCard
	        StringBuilder strBuilder = new StringBuilder("");
	    	
	        for(int i=0;i<imagePathList.size();i++){
	        	String oldpath = imagePathList.get(i);
	        	Bitmap bitmap = ImageTools.compressBySize(oldpath);
	        	if(bitmap == null){
	        		// A null bitmap returns false at once, leaving the paths of images already
	        		// saved in filepathlist.
	        		return success;
	        	}
	        	//将图片保存到SDCard
	        	ImageTools.savePhotoToSDCard(bitmap, saveImgPath, saveImgName);
	        	
				filepathlist.add(saveImgPath+saveImgName);
				strBuilder.append(saveImgName+",");
				// Recycling frees the pixel memory before the next image is decoded.
				bitmap.recycle();
							
			}
	        // An empty imagePathList also returns true, with filepathlist left empty.
	        return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return success;
	}
	/**
	 * Zips every path in filepathlist into piczip.zip in the photo directory and keeps its
	 * location in zipPath and zipFile; with an empty list nothing is zipped, but true is still
	 * returned.
	 */
	private boolean packageIamgeFile(){
		boolean success= false;
		try {
			List<File> resFileList=new ArrayList<File>();
			for(int i=0;i<filepathlist.size();i++){
				File photo = new File(filepathlist.get(i));
				resFileList.add(photo);
			}
			if(filepathlist.size()>0){
				zipPath=ImageTools.getPhotoPath(mContext)+"piczip.zip";
				zipFile=new File(zipPath);
				ZipUtils.zipFiles(resFileList, zipFile);		
			}
			success = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return success;
	}
	@Override
	protected JSONObject doInBackground(Integer... params) {
		JSONObject result = null;
		// Returning null from an early check leads onPostExecute to show the generic submit_fail
		// toast.
		if (!ActivitySupportParent.isNetworkAvailable(mContext))
			return null;

		if (isCancelled()) {
			return null;
		}
		//开始进行图片上传
		if(!disposeIamgeFile()){
			return null;
		}

		//开始上传
		
		InputStream input = null;
		HttpClient httpClient=new DefaultHttpClient();
		int statusCode = 200;
		try {
			
			String urlStr = getUploadUrlAddress(funcType);
			HttpPost httpPost = new HttpPost(urlStr);
			httpClient.getParams().setParameter( CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
			httpClient.getParams().setParameter( "http.protocol.content-charset", "utf-8");
			
			//具体的文件路径.图片路径
			//-------------------------------------------------------
			//单个文件上传
			//-------------------------------------------------------
			File file =new File(filepathlist.get(0));
			// With an empty filepathlist, get(0) throws and the generic catch returns null.
			System.out.println( "file path "+filepathlist.get(0));
			// The file goes in a part named file, and its name is also sent, URL-encoded, in a
			// filename header.
			MultipartEntity mpEntity = new MultipartEntity();
			ContentBody fileb=new FileBody(file);
			//将文件放到请求实体里面，每个ContentBody必须有一个标识名称，这样服务器才能解析。
			mpEntity.addPart("file",fileb);
			//-------------------------------------------------------
			//添加文件标识和文件名。
			httpPost.setHeader("filename", URLEncoder.encode(file.getName(),"UTF-8"));
			httpPost.setEntity(mpEntity);
			HttpResponse response = httpClient.execute(httpPost);
			
			// If the task was cancelled, AsyncTask calls onCancelled instead of onPostExecute.
			if(response == null || isCancelled()) return null;
				statusCode = response.getStatusLine().getStatusCode();			
				input = response.getEntity().getContent();
			System.out.println("status code "+ statusCode);
			// A 500 body is compressed JSON; it is decoded into mErrObject so onPostExecute can
			// show its message when its code is -1.
			if (statusCode == 500) {

					mErrObject = new JSONObject(CompressUtils
							.decompressToString(new ByteArrayInputStream(
									IOUtils.toByteArray(input))));
					return null;
				}
			// Any other non-200 status returns null without reading the body.
			if (statusCode != 200) {
					return null;
				}
			// The body is read fully and the stream closed before decoding, so the finally block
			// then finds input null.
			byte[] finalBuf = IOUtils.toByteArray(input);
			if (input != null) {
                        input.close();
                        input=null;
            }
			if(isCancelled()) return null;
			// An empty 200 body leaves result null, which is reported as a failure.
			if (finalBuf.length > 0) {
				    result = doReturnResult(new ByteArrayInputStream(finalBuf));
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {

			// Other exceptions, including request or decompression failures, return null without
			// logging.
			return null;
		}
		finally{
			if(input != null){
			try {
				input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			}
			// A new DefaultHttpClient is built per call, so its connection manager is shut down on
			// every path.
			httpClient.getConnectionManager().shutdown();
		}
	
		return result;
	
	}
	private String getUploadUrlAddress(String func){
		return "";
	}
	/**
	 * 处理httprequest返回的数据
	 * @param input
	 * @return
	 * @throws Exception
	 */
	protected JSONObject doReturnResult(InputStream input) throws Exception{
		// The reply body is compressed; CompressUtils turns it back into a JSON string before
		// parsing.
		String dec = CompressUtils.decompressToString(input);
		JSONObject masterOb = new JSONObject(dec);
		return masterOb;
	}
	protected void onPostExecute(JSONObject result) {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
			
		}
		if (result != null) {
			if (mSucessListener != null) {
				mSucessListener.doHttpSucess(result);
			}
		} else {
			try {
				// getInt throws JSONException when code is missing or not a number, which falls
				// back to the generic toast.
				if (mErrObject != null && mErrObject.getInt("code") == -1) {
					ToastUtil.showMessage(mContext,WlbMiddlewareApplication.getInstance().getString(R.string.HttpAsyncTaskBase_sub_wrongback) +  ":" + mErrObject.getString("message"));
				}else{
					ToastUtil.showMessage(mContext, mContext.getResources().getString(R.string.submit_fail));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showMessage(mContext, mContext.getResources().getString(R.string.submit_fail));
			}
		}
	}

	protected void onPreExecute() {
		super.onPreExecute();
		if(mProgressDialog == null){
			// The four-argument ProgressDialog.show creates an indeterminate dialog that the user
			// cannot cancel.
			mProgressDialog = ProgressDialog.show(mContext, "请等待...", WlbMiddlewareApplication.getInstance().getString(R.string.submiting) + "...", true);
			mProgressDialog.show();
		}
	}

	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// onPostExecute is not called after a cancel, so the dialog is dismissed here instead.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}
	
}
