// Stand-in: media picker's MIME helpers.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static boolean isHasVideo(String mimeType) { return mimeType != null && mimeType.startsWith("video"); }

    public static boolean isContent(String path) { return path != null && path.startsWith("content://"); }
}
