/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.settings;

/** The SDK's settings service; InvocationDispatcher registers it, the app calls none of it. */
public interface SettingsService {
}
