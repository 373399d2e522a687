/*
 * One picked media item: its kind and its file path.
 */
package com.chat.base.glide;

public class ChooseResult {
    public ChooseResultModel model;
    public String path;
}
