package com.chat.base.entity;

/** A sticker: its path on the server and its format. */
public class StickerEntity {
    public String path, format;
}
