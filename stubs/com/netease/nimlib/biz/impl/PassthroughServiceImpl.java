/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.impl;

import com.netease.nimlib.invoke.AttachmentParser;
import com.netease.nimlib.sdk.passthrough.PassthroughService;

/** The implementation InvocationDispatcher registers for PassthroughService, which has no calls here. */
public class PassthroughServiceImpl extends AttachmentParser implements PassthroughService {
}
