/*
 * Fetches the auto sign-in times from the ERP server, replaces the rows of t_store_signintimer
 * with them, and reports the outcome to an optional listener. getInstance returns one shared
 * helper and rebinds the static context on each call. Callers chain setGetTimeListListener before
 * getSignTimeFromServer.
 */
package com.nordenia.wlbonline.main.activity;

import android.content.ContentValues;
import android.util.Log;

import com.nordenia.wlbcore.database.SQLiteTemplate;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoSignServiceHelper 
{
    private static AutoSignServiceHelper helper;
    /**
     * Static, so all instances share the most recently bound context; the constructor also
     * overwrites it.
     */
    private static ActivitySupportParent mContext;
    private GetTimeListListener mGetTimeListListener;

    public AutoSignServiceHelper(ActivitySupportParent context) 
    {
    	mContext = context;
	}
	
    /**
     * Lazy singleton: each call rebinds the context to the caller's.
     */
    public static AutoSignServiceHelper getInstance(ActivitySupportParent context) 
    {
        if (helper == null) 
        {
        	helper = new AutoSignServiceHelper(context);
        }
        mContext = context;
        return helper;
    }
    
    public GetTimeListListener getGetTimeListListener() {
		return mGetTimeListListener;
	}

	public AutoSignServiceHelper setGetTimeListListener(GetTimeListListener getTimeListListener) {
		this.mGetTimeListListener = getTimeListListener;
		return this;
	}
    
	 /**
	  * Success requires state 0 and an fData "json" array of objects with "signtime". The table is
	  * rewritten before the listener hears of it. A non-zero state, a transport failure or a parse
	  * error each call onGetTimeListFail instead.
	  */
	 public void getSignTimeFromServer() 
	 {
		 LiteHttp liteHttp = null;
		 liteHttp = LiteHttp.with(mContext).erpServer();
		 

		 liteHttp.method("getautosigntime").successListener(
				 new LiteHttp.SuccessListener() 
				 {
		           
					@Override
					public void onSuccess(int state, String msg, String json,
							JSONObject fData) 
					{

						if (state == 0) 
						{
							try {
								JSONArray array = fData.getJSONArray("json");
								ArrayList<String> timeList = new ArrayList<String>();
								for (int i = 0; i < array.length(); i++) 
								{
									JSONObject jsonObject = array.getJSONObject(i);
									timeList.add(jsonObject.getString("signtime"));
									Log.i("====获取签到列表成功=====", jsonObject.getString("signtime"));
								}
								saveTimeListToDB(timeList);
								if(mGetTimeListListener != null)
								{
									mGetTimeListListener.onGetTimeListSuccess(timeList);
								}
							} 
							catch (JSONException e)
							{
								// A malformed reply is logged and reported to the listener as a
								// failure; the table keeps its old rows.
								e.printStackTrace();
								if(mGetTimeListListener != null)
								{
									mGetTimeListListener.onGetTimeListFail();
								}
							}
						}
						else
						{
							if(mGetTimeListListener != null)
							{
								mGetTimeListListener.onGetTimeListFail();
							}
					
						}
					}
				}).failureListener(new LiteHttp.FailureListener()
				{

					@Override
					public void onFailure(Exception e) 
					{

						if(mGetTimeListListener != null)
						{
							mGetTimeListListener.onGetTimeListFail();
						}
					
						Log.e("====获取签到列表失败=====", "");
					}

				}).post();


	 }
	 
	 /**
	  * Empties the table without contacting the server.
	  */
	 public void deleteTimeListTODB() 
	 {
		 SQLiteTemplate db = SQLiteTemplate.getSysDBInstance();
		 String sql ="delete from t_store_signintimer; ";
		 db.execSQL(sql);
	 }
	 
	 /**
	  * Replaces the table in full: every row is deleted, then one row per time is inserted in list
	  * order. An empty list leaves the table empty.
	  */
	 private void saveTimeListToDB(ArrayList<String> data) 
	 {
		 SQLiteTemplate db = SQLiteTemplate.getSysDBInstance();
		 String sql ="delete from t_store_signintimer; ";
		 db.execSQL(sql);
		 for(int i = 0 ; i < data.size(); i ++)
		 {
			 String time = data.get(i);
			 
			 ContentValues cv = new ContentValues();
	         cv.put("autosigntime", time);

	         db.insert("t_store_signintimer", cv);
		 }
		 
	}

	public interface GetTimeListListener 
	{
		public void onGetTimeListSuccess(ArrayList<String> timeList);
		public void onGetTimeListFail();
	}
}
