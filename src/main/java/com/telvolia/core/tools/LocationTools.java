/*
 * Gets one Baidu location fix and passes it to a listener supplied by the caller. instance()
 * creates an object whose constructor checks the permission, creates a LocationClient on the
 * application context, registers mBDLocationListener, applies initLocation's options and starts
 * the client. The listener turns the first BDLocation into a LocationModel, reports it and stops
 * the client. Each fix therefore needs a new instance() call.
 */
package com.telvolia.core.tools;

import android.content.Context;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.telvolia.core.ComFunc;

import java.util.List;

/**
 * 百度定位工具类
 * 使用百度SDK进行定位
 * BDLocation定位结果类型：161:网络定位结果;61:GPS定位结果;66:离线定位结果;68:网络连接失败时，查找本地离线;167:服务端网络定位失败
 */
public class LocationTools {
	private LocationClient mBDLocationClient;
	private OnLocateCompletedListener mOnLocateCompletedListener;

	// 初始化 设置参数
	private void initLocation() {
		// Address, location description and POI output are switched on because the listener builds
		// the model from address parts and the first POI.
		LocationClientOption option = new LocationClientOption();
		// 设置定位模式
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// 可选，设置定位模式，默认高精度
		option.setCoorType("bd09ll");
		// 可选，设置返回经纬度坐标类型，默认gcj02
		option.setScanSpan(0);
		// 可选，设置发起定位请求的间隔，int类型，单位ms
		option.setIsNeedAddress(true);
		// 可选，设置是否需要地址信息，默认不需要
		option.setOpenGps(true);
		// 可选，默认false,设置是否使用gps
		option.setLocationNotify(true);
		// 可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
		option.setIsNeedLocationDescribe(true);
		// 可选，默认false，设置是否需要位置语义化结果，可以在BDLocation
		// .getLocationDescribe里得到，结果类似于“在北京天安门附近”
		option.setIsNeedLocationPoiList(true);
		// 可选，默认false，设置是否需要POI结果，可以在BDLocation
		// .getPoiList里得到
		option.setIgnoreKillProcess(false);
		// 可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，
		// 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
		option.SetIgnoreCacheException(false);
		// 可选，默认false，设置是否收集CRASH信息，默认收集
		option.setEnableSimulateGps(false);
		// 可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
		mBDLocationClient.setLocOption(option);
	}

	/**
	 * 定位（非宿主Activity）
	 * 若未获取到权限，就会直接回调onLocateCompleted方法（isSuccess=false）
	 * @param context Context(在宿主Activity中使用，传递Activity)
	 * @param onLocateCompletedListener 定位完成回调
	 */
	public static void instance(Context context, OnLocateCompletedListener onLocateCompletedListener)
	{
		new LocationTools(context, onLocateCompletedListener);
	}

	/**
	 * 实例化一个定位对象（建议传递Activity）
	 * 若未获取到权限，就会直接回调onLocateCompleted方法（isSuccess=false）
	 * @param context
	 * @param onLocateCompletedListener
	 */
	private LocationTools(Context context, OnLocateCompletedListener onLocateCompletedListener) {
		mOnLocateCompletedListener = onLocateCompletedListener;
		// With a null listener no client is created, so nothing starts and no callback is made.
		if (mOnLocateCompletedListener == null) {
			return;
		}
		// Without permission the listener is called synchronously, still inside instance(), with a
		// null model and isSuccess false.
		if(!ComFunc.hasLocationPermission(context)){
			mOnLocateCompletedListener.onLocateCompleted(null, false, "请开启定位权限");
			return;
		}
		mBDLocationClient = new LocationClient(context.getApplicationContext());
		// Field initialisers run before the constructor body, so mBDLocationListener is already
		// non-null here.
		mBDLocationClient.registerLocationListener(mBDLocationListener);
		initLocation();
		mBDLocationClient.start();
	}

	// 	定位结果监听
	private BDLocationListener mBDLocationListener = new BDLocationListener() {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// A latitude equal to Double.MIN_VALUE counts as no fix. Failure is reported, the
			// client is stopped and no model is built.
			if (location.getLatitude() == Double.MIN_VALUE) {
				mOnLocateCompletedListener.onLocateCompleted(null, false, "定位失败");
				mBDLocationClient.stop();
				return;
			}
			LocationModel locationModel = new LocationModel();
			locationModel.province = location.getProvince();
			locationModel.city = location.getCity();
			locationModel.district = location.getDistrict();
			Address addressJsonObject = location.getAddress();
			locationModel.street = addressJsonObject.street;
			locationModel.streetNumber = addressJsonObject.streetNumber;
			List<Poi> poiList = location.getPoiList();
			// position keeps its empty default when the POI list is null or empty.
			if (poiList != null && poiList.size() > 0) {
				locationModel.position = poiList.get(0).getName();
			}
			// The parts are joined without separators. For example, province A, city B, district
			// C, street D, number 5 and POI E give "ABCD5E".
			locationModel.address = locationModel.province
					+ locationModel.city + locationModel.district
					+ locationModel.street + locationModel.streetNumber
					+ locationModel.position;
			mOnLocateCompletedListener.onLocateCompleted(locationModel, true,"");
			mBDLocationClient.stop();
		}
	};

	/**
	 * 定位完成事件
	 */
	public interface OnLocateCompletedListener {
		/**
		 * locationModel is null whenever isSuccess is false, and errMsg is "" on success.
		 */
		void onLocateCompleted(LocationModel locationModel, boolean isSuccess, String errMsg);
	}

}
