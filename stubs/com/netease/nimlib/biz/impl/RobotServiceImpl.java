/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.impl;

import com.netease.nimlib.invoke.AttachmentParser;
import com.netease.nimlib.sdk.robot.RobotService;

/** The implementation InvocationDispatcher registers for RobotService, which has no calls here. */
public class RobotServiceImpl extends AttachmentParser implements RobotService {
}
