package com.netease.nimlib.biz.dispatch;

/**
 * HandlerRegistry's member that nothing calls and that cannot compile: its two registries
 * (ClientHandlerRegistry, ServerHandlerRegistry) are declared nowhere. Moved here unchanged from
 * HandlerRegistry; this file stays out of the build.
 */
final class HandlerRegistryInternals {

    public static HandlerRegistry forMode(boolean client) {
        // Each mode shares one registry instance held by its subclass.
        return client ? ClientHandlerRegistry.Holder.INSTANCE : ServerHandlerRegistry.Holder.INSTANCE;
    }
}
