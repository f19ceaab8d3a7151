package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd;

import com.google.gson.annotations.SerializedName;

/**
 * The coin-update notice: a balance changed; coinsType names which one (the main coins or another
 * coin type).
 */
public final class CoinUpdateCmd extends NotificationCmd {

    @SerializedName("coins_type")
    private String coinsType;

    public final String getCoinsType() {
        return coinsType;
    }
}
