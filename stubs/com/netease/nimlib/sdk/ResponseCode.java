/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

/** Result codes handed to callbacks. */
public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EUNKNOWN = 400;
    int RES_ETIMEOUT = 408;
    int RES_EXCEPTION = 1000;
}
