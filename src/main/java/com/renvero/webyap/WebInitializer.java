/*
 * Startup initializer with an empty dependency list. Its create method passes a new
 * TranTypeRegistry to Sdk.registerModule and returns Unit.INSTANCE, Kotlin's no-value result.
 */
package com.renvero.webyap;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import StringDecoder.StringDecoder;

import app.config4.TranTypeRegistry;

import app.context2.Sdk;

import android.content.Context;

import startup.ChatViewModel;

import java.util.List;

public final class WebInitializer implements ChatViewModel {
    @Override // startup.ChatViewModel
    public final List<Class<? extends ChatViewModel<?>>> dependencies() {
        return EmptyList.INSTANCE;
    }

    @Override // startup.ChatViewModel
    public final Object create(Context context) {
        StringDecoder.decode("context");
        Sdk.registerModule(new TranTypeRegistry());
        return Unit.INSTANCE;
    }
}
