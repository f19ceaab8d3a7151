/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

/** Which link the SDK runs: not yet chosen, the IM link, or a chat room on its own. */
public enum ModeCode {
    INIT,
    IM,
    INDEPENDENT
}
