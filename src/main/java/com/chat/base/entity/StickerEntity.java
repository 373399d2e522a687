package com.chat.base.entity;

/** A sticker: its file path on the server, format and category. */
public class StickerEntity {
    public String path, format, category;
}
