package com.chat.velmetix;

import androidx.databinding.DataBinderMapper;

import java.util.Collections;
import java.util.List;

/** The wallet module's mapper: no bound layouts; depends on the base adapters' mapper. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
