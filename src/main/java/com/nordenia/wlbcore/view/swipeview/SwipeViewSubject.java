/*
 * Keeps one shared registry of swipe-view observers grouped by an owner object, so that opening
 * one view can close the others in its group. Views register under an owner with addObserver.
 * notifyClose and notifyAllClose then visit only that owner's list and call close on each observer
 * whose isOpened is true. clear(owner) drops a whole group at once.
 */
package com.nordenia.wlbcore.view.swipeview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class SwipeViewSubject {
    private HashMap<Object, ArrayList<SwipeViewObserver>> observers = new HashMap<>(0);
    /**
     * Eagerly created instance returned by get().
     */
    private static SwipeViewSubject SUBJECT = new SwipeViewSubject();

    public static SwipeViewSubject get() {
        return SUBJECT;
    }

    /**
     * The first observer for an owner creates its list and later ones are appended; adding the
     * same observer twice keeps both entries.
     */
    public void addObserver(Object owner, SwipeViewObserver observer) {
        ArrayList<SwipeViewObserver> group;
        if ((group = observers.get(owner)) == null) {
            group = new ArrayList<>(0);
            group.add(observer);
            observers.put(owner, group);
        } else {
            group.add(observer);
        }
    }

    /**
     * An emptied list stays in the map until clear(owner) or clear() is called.
     */
    public void removeObserver(Object owner, SwipeViewObserver observer) {
        ArrayList<SwipeViewObserver> group = observers.get(owner);
        if (group != null) {
            group.remove(observer);
        }
    }

    /**
     * Closes every open observer in owner's group except who, using close(true); with A open, B
     * closed, C open and who A, only C is closed and the result is true.
     */
    public boolean notifyClose(Object owner, SwipeViewObserver who) {
        Set<Object> keys = observers.keySet();
        boolean isOpened = false;
        for (Object item : keys) {
            if (item == owner) {
                ArrayList<SwipeViewObserver> list = observers.get(owner);
                for (SwipeViewObserver observer : list) {
                    if (observer.isOpened() && observer != who) {
                        observer.close(true);
                        isOpened = true;
                    }
                }
            }
        }
        return isOpened;
    }

    public boolean notifyAllClose(Object owner, boolean isCancel) {
        Set<Object> keys = observers.keySet();
        boolean isOpened = false;
        for (Object item : keys) {
            if (item == owner) {
                ArrayList<SwipeViewObserver> list = observers.get(owner);
                for (SwipeViewObserver observer : list) {
                    if (observer.isOpened()) {
                        observer.close(isCancel);
                        isOpened = true;
                    }
                }
            }
        }
        return isOpened;
    }

    public void clear() {
        observers.clear();
    }

    public void clear(Object owner) {
        observers.remove(owner);
    }
}
