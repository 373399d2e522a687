/*
 * The kind of a picked media item: image or video.
 */
package com.chat.base.glide;

public enum ChooseResultModel {
    image, video
}
