/*
 * Holds one shared instance in INSTANCE; the class declares no other members.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
