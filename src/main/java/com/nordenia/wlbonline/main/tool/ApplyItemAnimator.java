package com.nordenia.wlbonline.main.tool;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the menu grids of the application editing screen. Adding or removing a menu
 * refreshes the rows of both grids in place, so change animations are turned off and a refreshed
 * row does not flash; moves, additions and removals keep the default animations.
 */
public class ApplyItemAnimator extends DefaultItemAnimator {

    public ApplyItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
