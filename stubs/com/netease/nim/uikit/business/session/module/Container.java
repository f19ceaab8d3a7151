/* Stand-in for part of the NIM UI kit (session module), which no registry serves: only the members the app calls. */
package com.netease.nim.uikit.business.session.module;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * What the panels of one chat session share: the hosting activity, the session (its id and type)
 * and the proxy through which they send messages and report input panel changes.
 */
public class Container {
    public final Activity activity;
    public final String sessionId;
    public final SessionTypeEnum sessionType;
    public final ModuleProxy proxy;

    public Container(Activity activity, String sessionId, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}
