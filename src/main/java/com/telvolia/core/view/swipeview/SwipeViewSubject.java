/*
 * Keeps groups of swipe-view observers keyed by an arbitrary tag, so that opening one view can
 * close the other open views in the same group. addObserver and removeObserver maintain the
 * per-tag lists. notifyClose and notifyAllClose walk one tag's list, asking each observer isOpened
 * before calling close. A process-wide instance is reachable through get(), though the public
 * constructor also allows separate registries.
 */
package com.telvolia.core.view.swipeview;

import java.util.ArrayList;
import java.util.HashMap;

public class SwipeViewSubject {
    private static SwipeViewSubject SUBJECT = new SwipeViewSubject();

    /**
     * Maps each tag to its observer list. ArrayList.add does not check for duplicates, so the same
     * observer added twice under one tag is held, and closed, twice.
     */
    private HashMap<Object, ArrayList<SwipeViewObserver>> observers;

    public static SwipeViewSubject get() {
        return SUBJECT;
    }

    public SwipeViewSubject() {
        observers = new HashMap<Object, ArrayList<SwipeViewObserver>>(0);
    }

    public void addObserver(Object tag, SwipeViewObserver observer) {
        ArrayList<SwipeViewObserver> objs = observers.get(tag);
        if (null == (objs)) {
            ArrayList<SwipeViewObserver> temp = new ArrayList<SwipeViewObserver>(0);
            temp.add(observer);
            observers.put(tag, temp);
        } else {
            objs.add(observer);
        }
    }

    public void removeObserver(Object tag, SwipeViewObserver observer) {
        ArrayList<SwipeViewObserver> objs = observers.get(tag);
        if (null != (objs)) {
            // Removes only the first matching entry. A tag whose list becomes empty stays in the
            // map until clear(tag) or clear().
            objs.remove(observer);
        }
    }

    public boolean notifyClose(Object tag, SwipeViewObserver observer) {
        boolean ret = false;
        // Matching here uses reference identity (==), while addObserver looks the tag up with
        // HashMap equality. A tag that is equal to a registered key but not the same object finds
        // no observers here.
        for (Object e : observers.keySet()) {
            if (e == tag) {
                ArrayList<SwipeViewObserver> objs = observers.get(tag);
                for (SwipeViewObserver where : objs) {
                    if (where.isOpened()) {
                        // The caller's own observer is skipped, so it stays open. Every other open
                        // view is closed with animation, and ret reports whether at least one was
                        // closed.
                        if (where != observer) {
                            where.close(true);
                            ret = true;
                        }
                    }
                }
            }
        }
        return ret;
    }

    public boolean notifyAllClose(Object tag, boolean animate) {
        boolean ret = false;
        for (Object e : observers.keySet()) {
            if (e == tag) {
                ArrayList<SwipeViewObserver> objs = observers.get(tag);
                for (SwipeViewObserver where : objs) {
                    // No observer is excluded here, and the caller's animate flag is passed
                    // through to each close.
                    if (where.isOpened()) {
                        where.close(animate);
                        ret = true;
                    }
                }
            }
        }
        return ret;
    }

    public void clear() {
        observers.clear();
    }

    public void clear(Object e) {
        observers.remove(e);
    }
}
