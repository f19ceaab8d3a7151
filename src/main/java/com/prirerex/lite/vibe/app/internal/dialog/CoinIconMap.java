/*
 * Maps one decoded icon key to its drawable resource id, in a one-entry map built once when the
 * class loads.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import com.prirerex.lite.vibe.app.R;

import java.util.Map;

public final class CoinIconMap {

    public static final Map<String, Integer> COIN_ICONS;

    static {
        String key = StringDecoder.StringDecoder.decode("ic_coin");
        Integer icon = R.mipmap.lcv;
        COIN_ICONS = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(key, icon));
    }
}
