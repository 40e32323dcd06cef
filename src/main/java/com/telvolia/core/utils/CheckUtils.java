/*
 * Guard helpers that return the given reference unchanged, or throw NullPointerException when it
 * is null, optionally with a message.
 */
package com.telvolia.core.utils;

public class CheckUtils {

    public static <T> T checkNotNull(T reference) {
        //noinspection ConstantConditions
        if (reference == null){
            reference.getClass();
        }

        return reference;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) throw new NullPointerException(errorMessage);
        return reference;
    }
}
