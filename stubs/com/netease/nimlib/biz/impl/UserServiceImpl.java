/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.impl;

import com.netease.nimlib.invoke.AttachmentParser;
import com.netease.nimlib.sdk.uinfo.UserService;

/** The implementation InvocationDispatcher registers for UserService, which has no calls here. */
public class UserServiceImpl extends AttachmentParser implements UserService {
}
