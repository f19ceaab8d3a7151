package com.squareup.wire;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Stand-in for wire-gson-support's WireTypeAdapterFactory (served only at an unusable version):
 * it supplies no adapters of its own, so Gson keeps its reflective handling of every type.
 */
public final class WireTypeAdapterFactory implements TypeAdapterFactory {
    public WireTypeAdapterFactory() {
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return null;
    }
}
