/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.impl;

import com.netease.nimlib.invoke.AttachmentParser;
import com.netease.nimlib.sdk.ai.NIMAIService;

/** The implementation InvocationDispatcher registers for NIMAIService, which has no calls here. */
public class NIMAIServiceImpl extends AttachmentParser implements NIMAIService {
}
