/*
 * Data binding mapper for a module with no layouts of its own. Every lookup here yields 0 or null.
 * collectDependencies gives the framework two other mappers that can answer those lookups.
 */
package com.prirerex.lib.statistics;

import StringDecoder.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // This module has no layouts and no binding ids: no tag names a layout and no id names a
    // variable.
    @Override
    public final int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Built with capacity 0 and never filled here, so get returns the default 0 for every layout
     * id.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Since the map is empty, this test is false for any layoutId, and the method goes
        // straight to returning null.
        if (layoutIdMap.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException(StringDecoder.decode("vt m  asgv weuaathie"));
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns before views[0] is read, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        if (layoutIdMap.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode("vt m  asgv weuaathie"));
            }
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added. The framework walks this list to reach the
        // mappers of the base adapters library and of the appjoint module.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.prirerex.lib.appjoint.DataBinderMapperImpl());
        return result;
    }
}
