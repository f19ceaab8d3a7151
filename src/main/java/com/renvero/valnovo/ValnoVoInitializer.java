/*
 * Startup initializer with no declared dependencies. Its create method registers a new MtpRegistry
 * through Sdk.registerModule and returns Unit.INSTANCE, Kotlin's no-value result.
 */
package com.renvero.valnovo;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import StringDecoder.StringDecoder;

import pay.mtp.registry.MtpRegistry;

import app.context2.Sdk;

import android.content.Context;

import startup.ChatViewModel;

import java.util.List;

public final class ValnoVoInitializer implements ChatViewModel {
    @Override // startup.ChatViewModel
    public final List<Class<? extends ChatViewModel<?>>> dependencies() {
        return EmptyList.INSTANCE;
    }

    @Override // startup.ChatViewModel
    public final Object create(Context context) {
        StringDecoder.decode("context");
        Sdk.registerModule(new MtpRegistry());
        return Unit.INSTANCE;
    }
}
