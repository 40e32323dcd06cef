package com.zalderex.speechsynthesis.wakeup;

/**
 * The wake-word engine of the robot. RobotWakeUpService keeps one; wake-up itself is off
 * (RobotWakeUpService.initWakeUp and startWakeUp do nothing).
 */
public class MyWakeup {
}
