package com.prirerex.lib.downloader.db;

import app.device2.JsonUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.util.List;

/**
 * Suspend block the 3→4 download migration launches: writes the chunk rows it gathered to the
 * journal file as a JSON list, so a migration cut short can read them back on its next run.
 */
public final class WriteListToFile extends SuspendLambda implements Function2<Object, Object, Object> {

    public final File file;
    public final List list;

    public WriteListToFile(File file, List list, Continuation completion) {
        super(2, completion);
        this.file = file;
        this.list = list;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FilesKt.writeText(file, JsonUtils.toJson(list), kotlin.text.Charsets.UTF_8);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WriteListToFile(file, list, continuation);
    }

    @Override
    public final Object invoke(Object arg, Object cont) {
        return ((WriteListToFile) (Continuation) create(arg, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }
}
