/*
 * Supplies an androidx data binding mapper for a module whose layout table is empty, so lookups
 * return 0, the tag check is skipped and both getDataBinder overloads return null.
 * collectDependencies hands the binding framework three other modules' mappers to consult instead.
 */
package com.prirerex.lib.perfreport;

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
   * Built with capacity zero and never filled in this class, so get returns its default of 0 for
   * every id.
   */
  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(0);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("vt m  asgv weuaathie"));
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array has no first view whose tag could be read, so null is returned before
    // views[0] is indexed.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("vt m  asgv weuaathie"));
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prirerex.lib.appjoint.DataBinderMapperImpl());
    result.add(new com.prirerex.lib.statistics.DataBinderMapperImpl());
    return result;
  }
}
