/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.robot.model;

/** A change of the robot accounts, handed as is to the robot observers; the app reads nothing of it. */
public class RobotChangedNotify {
}
