package sticker;

import com.chat.base.entity.StickerEntity;

/** A sticker request's reply; sticker is null on failure. */
public interface StickerCallback {
    void onSticker(int code, String msg, StickerEntity sticker);
}
