// Stand-in: media picker's preview player listener.
package com.luck.picture.lib.interfaces;

public interface OnPlayerListener {
    void onPlayerError();

    void onPlayerReady(long duration);

    void onPlayerLoading();

    void onPlayerEnd();
}
