/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.mixpush.platform;

/**
 * Makes the vendor push handler for a push type. No vendor push SDK is part of this build (the
 * tree has no AbstractPushSupport subclass), so there is none for any type: PushSupportRegistry
 * then records the type as unsupported.
 */
public final class PushSupportFactory {

    private PushSupportFactory() {
    }

    public static AbstractPushSupport create(int pushType) {
        return null;
    }
}
