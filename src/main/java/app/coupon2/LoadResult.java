/*
 * Holds a RouteService together with the user-action RPC reason value.
 */
package app.coupon2;

import app.coupon.RouteService;

import com.prirerex.lib.scommon.RPCReason;

public final class LoadResult {
    public final int reason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    public final RouteService result;

    public LoadResult(RouteService coupon) {
        this.result = coupon;
    }
}
