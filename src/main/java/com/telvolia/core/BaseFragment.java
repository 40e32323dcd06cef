/*
 * Base fragment that relays each of its lifecycle events to a list of registered callback objects,
 * so reusable behavior can attach to any fragment. Callbacks run after the superclass, except in
 * onCreateView, where they run first. Callbacks are notified in registration order. Because a list
 * is used, registering one instance twice makes it run twice per event. Only events reached after
 * registration are delivered, so a callback added in onCreate misses onAttach.
 */
package com.telvolia.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {
    /**
     * Package-private, so classes in this package can change it directly; addLifeCycleCallback is
     * the path that rejects null.
     */
    List<LifeCycleCallback> mCallbacks = new ArrayList<>();

    /**
     * No-op defaults, so a callback overrides only the events it cares about.
     */
    public abstract static class LifeCycleCallback {
        public void onAttach(Context context) {
        }

        public void onCreate(@Nullable Bundle savedInstanceState) {
        }

        /**
         * Any view returned here is ignored by BaseFragment.
         */
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            return null;
        }

        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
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
        for (LifeCycleCallback callback : mCallbacks
                ) {
            callback.onAttach(context);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (LifeCycleCallback callback : mCallbacks
                ) {
            callback.onCreate(savedInstanceState);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Callbacks run before the view exists, and their returned views are discarded; the
        // fragment's view is whatever super.onCreateView returns.
        for (LifeCycleCallback callback : mCallbacks
                ) {
            callback.onCreateView(inflater, container, savedInstanceState);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        for (LifeCycleCallback callback : mCallbacks
                ) {
            callback.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (LifeCycleCallback callback : mCallbacks
                ) {
            callback.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (LifeCycleCallback callback : mCallbacks
                ) {
            callback.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (LifeCycleCallback callback : mCallbacks
                ) {
            callback.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifeCycleCallback callback : mCallbacks
                ) {
            callback.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (LifeCycleCallback callback : mCallbacks
                ) {
            callback.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (LifeCycleCallback callback : mCallbacks
                ) {
            callback.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        for (LifeCycleCallback callback : mCallbacks
                ) {
            callback.onDetach();
        }
    }

    /**
     * Rejects null so the dispatch loops never dereference a null entry; duplicates are allowed.
     * Register before the fragment reaches the events the callback needs.
     */
    public void addLifeCycleCallback(LifeCycleCallback callback) {
        if (callback == null) {
            throw new RuntimeException("callback can not be null");
        }

        mCallbacks.add(callback);
    }
}
