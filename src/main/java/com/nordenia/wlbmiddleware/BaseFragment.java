/*
 * Base fragment that passes each of its lifecycle events on to registered LifeCycleCallback
 * objects, in the order they were added. Most events reach the callbacks after super has run.
 * onCreateView calls the callbacks first and discards the Views they return, so the fragment's
 * view always comes from super. A callback sees only the events that happen after it is added, and
 * there is no way to remove one.
 */
package com.nordenia.wlbmiddleware;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础的Fragment
 * 控制Fragment的生命周期
 */

public class BaseFragment extends Fragment {

    /**
     * Package-private and in order of registration; adding the same callback twice makes it fire
     * twice.
     */
    List<LifeCycleCallback> mCallbacks = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A for-each loop over an ArrayList: adding a callback from inside a callback throws
        // ConcurrentModificationException.
        for (LifeCycleCallback callback:mCallbacks){
            callback.onAttach(context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (LifeCycleCallback callback:mCallbacks){
            callback.onCreate(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The View each callback returns is ignored.
        for (LifeCycleCallback callback:mCallbacks){
            callback.onCreateView(inflater,container,savedInstanceState);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        for (LifeCycleCallback callback:mCallbacks){
            callback.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (LifeCycleCallback callback:mCallbacks){
            callback.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (LifeCycleCallback callback:mCallbacks){
            callback.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (LifeCycleCallback callback:mCallbacks){
            callback.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifeCycleCallback callback:mCallbacks){
            callback.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (LifeCycleCallback callback:mCallbacks){
            callback.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (LifeCycleCallback callback:mCallbacks){
            callback.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        for (LifeCycleCallback callback:mCallbacks){
            callback.onDetach();
        }
    }

    /**
     * Every method is an empty default. The class is abstract, so a listener must subclass it and
     * override only the events it needs.
     */
    public abstract static class LifeCycleCallback{
        public void onAttach(Context context){}
        public void onCreate(@Nullable Bundle savedInstanceState){}
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState){return null;}
        public void onActivityCreated(@Nullable Bundle savedInstanceState){}
        public void onStart(){}
        public void onResume(){}
        public void onPause(){}
        public void onStop(){}
        public void onDestroyView(){}
        public void onDestroy(){}
        public void onDetach(){}
    }

    /**
     * 添加 Fragment 声明周期 监听
     */
    public void addLifeCycleCallback(LifeCycleCallback callback){
        // Nulls are rejected here, so the dispatch loops never meet a null entry.
        if (callback == null){
            throw new RuntimeException("callback can not be null");
        }
        mCallbacks.add(callback);
    }

}
