/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.impl;

import com.netease.nimlib.invoke.AttachmentParser;
import com.netease.nimlib.sdk.msg.SystemMessageService;

/** The implementation InvocationDispatcher registers for SystemMessageService, which has no calls here. */
public class SystemMessageServiceImpl extends AttachmentParser implements SystemMessageService {
}
