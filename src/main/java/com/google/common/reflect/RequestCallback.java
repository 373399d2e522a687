package com.google.common.reflect;

import androidx.annotation.Nullable;

/** App logic: a request's (code, msg); msg may be null (this package's default is non-null). */
public interface RequestCallback {
    void onResult(int code, @Nullable String msg);
}
