/*
 * Base fragment that forwards each lifecycle event to registered LifeCycleCallback objects and
 * reports page views to Baidu Mobile Statistics. onResume starts a page and onPause ends it. Both
 * use the same label, built from the class and an optional BaiduStatistics annotation, so each
 * start has a matching end. Subclasses register helpers through addLifeCycleCallback.
 */
package com.nordenia.wlbcore.parentclass;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbcore.tools.BaiduStatistics;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {
    /**
     * An ArrayList: callbacks run in registration order, and one added twice runs twice. A
     * callback added after an event has passed does not receive it.
     */
    List<LifeCycleCallback> mCallbacks = new ArrayList<>();

    /**
     * Every hook is an empty default, and the fragment discards the View that a callback's
     * onCreateView returns.
     */
    public abstract static class LifeCycleCallback {
        public void onAttach(Context context) {

        }

        public void onCreate(Bundle savedInstanceState) {

        }

        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return null;
        }

        public void onActivityCreated(Bundle savedInstanceState) {

        }

        public void onStart() {
        }

        public void onResume() {

        }

        public void onPause() {

        }

        public void onStop() {

        }

        public void onDestroyView() {

        }

        public void onDestroy() {

        }

        public void onDetach() {

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onAttach(context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the other events, callbacks see onCreateView before super does. Their returned
        // views are ignored, and the fragment's view is whatever super returns.
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onCreateView(inflater, container, savedInstanceState);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        for (LifeCycleCallback callback : mCallbacks) {
            callback.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onStart();
        }
    }

    /**
     * 获取百度统计的显示文本
     */
    private String getBaiduStatisticsDiisplay() {
        Class clz = this.getClass();
        if (clz == null) {
            return "";
        }
        // The label is "<annotation value>-<class>-fragment". A class com.x.HomeFragment annotated
        // with value "Home" gives "Home-class com.x.HomeFragment-fragment"; without the annotation
        // the label starts with "-".
        return String.format("%s-%s-fragment", clz.isAnnotationPresent(BaiduStatistics.class) ? ((BaiduStatistics) clz.getAnnotation(BaiduStatistics.class)).value() : "",
                clz.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start is logged before callbacks run, and onPause logs the end under the same
        // label before its callbacks.
        StatService.onPageStart(this.getContext(), getBaiduStatisticsDiisplay());
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this.getContext(), getBaiduStatisticsDiisplay());
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onDetach();
        }
    }

    public void addLifeCycleCallback(LifeCycleCallback callback) {
        // Null is rejected here so the forwarding loops never meet a null entry.
        if (callback == null) {
            throw new RuntimeException("callback can not be null");
        }

        mCallbacks.add(callback);
    }
}
