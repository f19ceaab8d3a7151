/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.apm.callback;

/** Listener of the APM event reporter (apm.EventReporter.setListener); the app calls nothing on it. */
public interface ApmListener {
}
