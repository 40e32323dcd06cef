/*
 * Declares both sides of the main screen's view-presenter pair. MainView, which MainActivity
 * implements, receives the callbacks, and MainPresent lists the requests a presenter makes with
 * the hosting activity.
 */
package com.nordenia.business.main.home;

import android.app.Activity;

public class MainContract {


    interface MainView {
        void noWantReLogin();

        /**
         * @Description:获取服务器的询问版本结束
         */
        void getInquiryVersionEnd();

    }

    interface MainPresent {
        void addBatteryOptimizations(final Activity mContext);

        void getDataFormAppSetting(final Activity mContext);

        /*
         * @Description:获取注册信息
         */
        void getRegisterInfo(final Activity mContext);

        /*
         * @Description:获取服务器询问版本
         */
        void getInquiryVersion(final Activity mContext);

    }

}
