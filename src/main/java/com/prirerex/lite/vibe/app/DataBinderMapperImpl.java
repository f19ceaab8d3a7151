/*
 * Acts as the app module's data-binding mapper, but it resolves no layouts, binding ids or
 * bindings itself. Both getDataBinder overloads end by returning null, after a tag check that runs
 * only for layout ids marked in layoutIds. The real binding work is delegated through
 * collectDependencies, which hands the data-binding runtime seven mappers from the modules the app
 * depends on, so lookups can fall through to them.
 */
package com.prirerex.lite.vibe.app;

import StringDecoder.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Starts empty and no shown code adds entries; SparseIntArray.get returns 0 for an absent key,
     * so the tag checks below run only for ids mapped to a positive value.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    // The app module binds no layout of its own and declares no binding ids (its bindings come from
    // the mappers it collects below): no tag names a layout and no id names a variable.
    @Override
    public final int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {

        if (layoutIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException(StringDecoder.decode("vt m  asgv weuaathie"));
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId) {
        // An empty array returns null before view[0] is read, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if (view.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode("vt m  asgv weuaathie"));
            }
        }
        return null;

    }


    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below, and each call builds a fresh
        // list with new mapper instances.
        List<DataBinderMapper> _bindables = new ArrayList<>(7);

        _bindables.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        _bindables.add(new com.prirerex.lite.vibe.app.live.DataBinderMapperImpl());
        _bindables.add(new com.prirerex.lib.appjoint.DataBinderMapperImpl());
        _bindables.add(new com.prirerex.lib.frame_base.DataBinderMapperImpl());
        _bindables.add(new com.prirerex.lib.frame_network.DataBinderMapperImpl());
        _bindables.add(new com.prirerex.lib.perfreport.DataBinderMapperImpl());
        _bindables.add(new com.prirerex.lib.statistics.DataBinderMapperImpl());
        return _bindables;

    }

}
