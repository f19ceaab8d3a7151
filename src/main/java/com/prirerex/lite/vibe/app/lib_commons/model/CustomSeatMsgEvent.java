/*
 * An empty final class whose only member is its $stable constant.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

public final class CustomSeatMsgEvent {
    public static final int $stable = 0;
}
