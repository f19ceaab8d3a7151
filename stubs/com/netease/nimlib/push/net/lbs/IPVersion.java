/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.net.lbs;

/** IP protocol the IM link may use. */
public enum IPVersion {
    IPV4,
    IPV6,
    ANY
}
