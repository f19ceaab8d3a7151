/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.common;

import com.netease.nimlib.net.connect.NetException2;
import com.netease.nimlib.push.net.lbs.LbsAddress;

/** A link failure (the websocket link's), with the kind of address the link was using. */
public class NetException extends NetException2 {
    private final LbsAddress.AddressType addressType;

    public NetException(LbsAddress.AddressType addressType, String message) {
        super(message);
        this.addressType = addressType;
    }

    public NetException(LbsAddress.AddressType addressType, String message, Throwable cause) {
        super(message, cause);
        this.addressType = addressType;
    }
}
