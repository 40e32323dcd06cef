/*
 * Single callback fired when the robot button view is tapped.
 */
package com.zalderex.robotview;

public interface OnRobotViewListener {
    void onClick();
}
