// Stand-in: media picker's screen (UI, not rebuilt); the items chosen go to its listener.
package com.luck.picture.lib;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public final class MediaPickerScreen {
    private final OnResultCallbackListener<LocalMedia> listener;

    public MediaPickerScreen(OnResultCallbackListener<LocalMedia> listener) { this.listener = listener; }

    /** The items chosen; none: the picker was closed. */
    public void deliver(ArrayList<LocalMedia> picked) {
        if (picked.isEmpty()) listener.onCancel();
        else listener.onResult(picked);
    }
}
