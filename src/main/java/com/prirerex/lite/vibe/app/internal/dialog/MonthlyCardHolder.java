/*
 * Event payload carrying the monthly card list that MonthlyCardExpiryCoroutine posts on the event
 * bus.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import com.prirerex.lite.vibe.app.lib_commons.model.MonthlyCardList;

public final class MonthlyCardHolder {
    public final MonthlyCardList cards;

    public MonthlyCardHolder(MonthlyCardList cards) {
        this.cards = cards;
    }
}
