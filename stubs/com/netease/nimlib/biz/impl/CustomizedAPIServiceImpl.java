/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.impl;

import com.netease.nimlib.invoke.AttachmentParser;
import com.netease.nimlib.sdk.generic.CustomizedAPIService;

/** The implementation InvocationDispatcher registers for CustomizedAPIService, which has no calls here. */
public class CustomizedAPIServiceImpl extends AttachmentParser implements CustomizedAPIService {
}
