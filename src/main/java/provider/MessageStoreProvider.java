/*
 * Holds one shared StickerStore that writes sticker lists through the IM SDK's database helper.
 */
package provider;

import com.lorvevan.wukongim.WKDBHelper;
import com.lorvevan.wukongim.WKIM;

import java.util.List;

public final class MessageStoreProvider {
    public static final StickerStore stickerStore = new StickerStore();

    /** Favourite stickers, in the IM store's sticker table. */
    public static final class StickerStore {
        public void saveAll(List<?> stickers, boolean keepStored) {
            WKDBHelper db = WKIM.getInstance().getDbHelper();
            // Created on demand so the first save finds the table; UNIQUE(path) allows one row per
            // path.
            db.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS sticker(path TEXT, format TEXT, UNIQUE(path))");
            db.save("sticker", stickers, keepStored);
        }
    }
}
