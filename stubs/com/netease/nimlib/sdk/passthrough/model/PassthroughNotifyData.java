/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.passthrough.model;

/** Data the IM server passes through from the app's backend, handed as is to the passthrough observers; the app reads nothing of it. */
public class PassthroughNotifyData {
}
