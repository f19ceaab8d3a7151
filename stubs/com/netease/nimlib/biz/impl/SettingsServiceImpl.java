/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.impl;

import com.netease.nimlib.invoke.AttachmentParser;
import com.netease.nimlib.sdk.settings.SettingsService;

/** The implementation InvocationDispatcher registers for SettingsService, which has no calls here. */
public class SettingsServiceImpl extends AttachmentParser implements SettingsService {
}
