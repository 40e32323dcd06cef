/*
 * Looks up providers of a service interface through java.util.ServiceLoader and returns the first
 * one found, or null if none is found.
 */
package com.nordenia.wlbcore.tools;

import java.util.Iterator;
import java.util.ServiceLoader;

public class GoogleServiceLoader {

    private GoogleServiceLoader() {
        super();
    }

    public static <S> S load(Class<S> clazz) {
        try {
            ServiceLoader<S> loader = ServiceLoader.load(clazz);
            Iterator<S> iterator = loader.iterator();
            // 只支持一种实现
            S provider = iterator.next();
            return provider;
        } catch (Exception e) {
            return null;
        }
    }
}
