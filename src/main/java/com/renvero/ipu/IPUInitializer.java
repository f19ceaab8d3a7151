/*
 * Startup initializer with no declared dependencies. Its create method registers a fresh
 * IpuRegistry with Sdk.registerModule and returns Unit.INSTANCE, Kotlin's no-value result.
 */
package com.renvero.ipu;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import StringDecoder.StringDecoder;

import pay.ipu.registry.IpuRegistry;

import app.context2.Sdk;

import android.content.Context;

import startup.ChatViewModel;

import java.util.List;

public final class IPUInitializer implements ChatViewModel {
    @Override // startup.ChatViewModel
    public final List<Class<? extends ChatViewModel<?>>> dependencies() {
        return EmptyList.INSTANCE;
    }

    @Override // startup.ChatViewModel
    public final Object create(Context context) {
        StringDecoder.decode("context");
        Sdk.registerModule(new IpuRegistry());
        return Unit.INSTANCE;
    }
}
