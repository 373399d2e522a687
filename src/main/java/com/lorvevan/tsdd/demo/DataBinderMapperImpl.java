/*
 * Maps data-binding layout and BR ids for this module. It names three other mappers as
 * dependencies and translates ids and layout tags through the BrIdLookup and LayoutIdLookup
 * tables. It also demands a view tag for layouts marked in tagRequiredIds. Both getDataBinder
 * overloads only return null or throw, so no binding object is created here.
 */
package com.lorvevan.tsdd.demo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import bindings.BrIdLookup;
import bindings.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so only a layout mapped to a positive value
     * requires a tagged root view.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        // A new list with fresh mapper instances is built on each call.
        ArrayList list = new ArrayList(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.chat.velmetix.DataBinderMapperImpl());
        list.add(new com.chat.uikit.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final String convertBrIdToString(int id) {
        return (String) BrIdLookup.keys.get(id);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || tagRequiredIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null string and a string missing from LayoutIdLookup both yield 0.
        if (str == null || (num = (Integer) LayoutIdLookup.keys.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
