// Stand-in for a class of the billing library's package that the library as served (billing 7.1.1)
// does not have: the web page's typed upload request the game bridge hands to
// UserRepository.verifyPurchase (TypedRequestHandler, BridgeCommandDispatcher, JsBridgeHandler).
package com.android.billingclient.api;

import java.util.Map;

/** The request's non-empty type as the page sent it and the call's optional extra map. */
public final class an0 {
    public final String type;
    public final Map extra;

    public an0(String type, Map extra) {
        this.type = type;
        this.extra = extra;
    }
}
