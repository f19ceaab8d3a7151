/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.impl;

import com.netease.nimlib.invoke.AttachmentParser;
import com.netease.nimlib.sdk.redpacket.RedPacketService;

/** The implementation InvocationDispatcher registers for RedPacketService, which has no calls here. */
public class RedPacketServiceImpl extends AttachmentParser implements RedPacketService {
}
