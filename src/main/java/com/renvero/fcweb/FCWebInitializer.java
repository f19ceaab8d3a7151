/*
 * Startup initializer that declares an empty dependency list. Its create method registers a new
 * WebChannelRegistry through Sdk.registerModule and returns Unit.INSTANCE, the Kotlin no-value
 * result.
 */
package com.renvero.fcweb;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import StringDecoder.StringDecoder;

import payment.channel.WebChannelRegistry;

import app.context2.Sdk;

import android.content.Context;

import startup.ChatViewModel;

import java.util.List;

public final class FCWebInitializer implements ChatViewModel {
    @Override // startup.ChatViewModel
    public final List<Class<? extends ChatViewModel<?>>> dependencies() {
        return EmptyList.INSTANCE;
    }

    @Override // startup.ChatViewModel
    public final Object create(Context context) {
        StringDecoder.decode("context");
        Sdk.registerModule(new WebChannelRegistry());
        return Unit.INSTANCE;
    }
}
