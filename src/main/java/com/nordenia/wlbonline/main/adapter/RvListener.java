/*
 * Callback receiving a tapped row's view id and its adapter position.
 */
package com.nordenia.wlbonline.main.adapter;

public interface RvListener {

    void onItemClick(int id, int position);
}
