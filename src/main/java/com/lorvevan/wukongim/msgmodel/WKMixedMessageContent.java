/*
 * Message content made of a title plus a list of media items. It is encoded to and decoded from
 * JSON under a "content" key and written to a Parcel for transfer between components. The setters
 * fill the shared MixedContent, encodeMsg and getArray turn it into JSON, and decodeMsg rebuilds
 * it from JSON. The nested MediaItem and MixedContent classes carry their own Parcel layouts,
 * whose read order must match the write order field for field.
 */
package com.lorvevan.wukongim.msgmodel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lorvevan.wukongim.R;
import com.lorvevan.wukongim.WKIMApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图文混合消息：标题加媒体列表
 */
public class WKMixedMessageContent extends WKMediaMessageContent {
    /**
     * Log tag used by decodeMsg.
     */
    private static final String TAG = "MsgDbManager";
    /**
     * Can be null after reading a Parcel that held none, which encodeMsg and getSearchableWord
     * check for.
     */
    public MixedContent content;

    /**
     * Rebuilds instances through the Parcel constructor, which expects the layout written by
     * writeToParcel.
     */
    public static final Parcelable.Creator<WKMixedMessageContent> CREATOR = new Parcelable.Creator<WKMixedMessageContent>() {
        @Override
        public WKMixedMessageContent createFromParcel(Parcel source) {
            return new WKMixedMessageContent(source);
        }

        @Override
        public WKMixedMessageContent[] newArray(int size) {
            return new WKMixedMessageContent[size];
        }
    };

    public WKMixedMessageContent(Parcel in) {
        super(in);
        // Base fields are read first by super, then content, mirroring writeToParcel; reordering
        // either side would misread the parcel.
        this.content = in.readParcelable(MixedContent.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.content, flags);
    }

    public WKMixedMessageContent() {
        // Only this constructor sets type to 17, and it starts with an empty MixedContent whose
        // title and items are null.
        type = 17;
        this.content = new MixedContent();
    }

    /**
     * 设置文章标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        this.content.title = title;
    }

    /**
     * 设置媒体列表
     *
     * @param medias 媒体列表
     */
    public void setMedias(List<MediaItem> medias) {
        // Stores the caller's list itself, not a copy, so later edits to that list appear in the
        // next encodeMsg.
        this.content.items = medias;
    }

    /**
     * 将媒体列表转换为 JSON 数组
     */
    @NonNull
    private JSONArray getArray() throws JSONException {
        JSONArray array = new JSONArray();
        // Called only from encodeMsg, after it checks that items is non-null and non-empty.
        for (MediaItem item : this.content.items) {
            JSONObject jsonMedia = new JSONObject();

            // String fields are written only when non-null, but numeric fields always appear, as 0
            // when unset. displayWidth and displayHeight are not written, so they survive a Parcel
            // round trip but not a JSON one.
            if (item.mediaType != null) jsonMedia.put("mediaType", item.mediaType);
            if (item.url != null) jsonMedia.put("url", item.url);
            jsonMedia.put("width", item.width);
            jsonMedia.put("height", item.height);
            jsonMedia.put("duration", item.duration);
            if (item.cover != null) jsonMedia.put("cover", item.cover);
            jsonMedia.put("size", item.size);
            if (item.extension != null) jsonMedia.put("extension", item.extension);
            if (item.localCoverPath != null)
                jsonMedia.put("localCoverPath", item.localCoverPath);
            if (item.localPath != null) jsonMedia.put("localPath", item.localPath);
            array.put(jsonMedia);
        }
        return array;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        // 1. 检查是否存在 "content" 字段
        if (jsonObject.has("content")) {
            // 2. 安全地获取 JSONObject
            JSONObject contentObject = jsonObject.optJSONObject("content");
            Log.d(TAG, "decodeMsg: 解析出来的contentObject=" + contentObject);
            // The earlier title and items are replaced as soon as a "content" key exists, even if
            // its value is not an object. Without the key, the current content is left unchanged.
            this.content = new MixedContent();
            if (contentObject == null) {
                Log.e(TAG, "decodeMsg: 数据解析异常了  contentObject == null");
                return this;
            }

            // 3. 解析 "title" 字段
            if (contentObject.has("title")) {
                this.content.title = contentObject.optString("title");
            }

            // 4. 解析 "items" 数组
            if (contentObject.has("items")) {
                ArrayList<MediaItem> items = new ArrayList<>();
                JSONArray array = contentObject.optJSONArray("items");
                // If items is present but not an array, decoding stops here with the title already
                // set and items left null.
                if (array == null) {
                    return this;
                }
                // Entries that are not objects are skipped, so for items [{"url":"u","width":100},
                // 5] the list holds one item with url u, width 100 and every other number 0.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject itemObj = array.optJSONObject(i);
                    if (itemObj != null) {
                        MediaItem item = new MediaItem();


                        // Each key is read only if present, so absent keys keep the defaults of a
                        // new MediaItem: null strings and zero numbers.
                        if (itemObj.has("mediaType"))
                            item.mediaType = itemObj.optString("mediaType");
                        if (itemObj.has("url")) item.url = itemObj.optString("url");
                        if (itemObj.has("width")) item.width = itemObj.optInt("width");
                        if (itemObj.has("height")) item.height = itemObj.optInt("height");
                        if (itemObj.has("duration"))
                            item.duration = itemObj.optLong("duration");
                        if (itemObj.has("cover")) item.cover = itemObj.optString("cover");
                        if (itemObj.has("size")) item.size = itemObj.optLong("size");
                        if (itemObj.has("extension"))
                            item.extension = itemObj.optString("extension");
                        if (itemObj.has("localCoverPath"))
                            item.localCoverPath = itemObj.optString("localCoverPath");
                        if (itemObj.has("localPath"))
                            item.localPath = itemObj.optString("localPath");

                        items.add(item);
                    }
                }
                // Items is replaced only when the items key exists; a content object with just a
                // title leaves items null.
                this.content.items = items;
            }
            Log.d(TAG, "decodeMsg: 全部解析完的数据：" + this.content);
        }
        return this;
    }


    /**
     * 媒体条目
     */
    public static class MediaItem implements Parcelable {
        public String mediaType;
        public String url;
        public int width, height, displayWidth, displayHeight;
        public long duration;
        public String cover;
        public long size;
        public String extension;
        public String localCoverPath;
        public String localPath;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is mediaType, url, width, height, duration, cover, size, extension,
            // localCoverPath, localPath, then displayWidth and displayHeight last. The Parcel
            // constructor reads in exactly this order, so a change on one side must be made on the
            // other.
            dest.writeString(this.mediaType);
            dest.writeString(this.url);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeLong(this.duration);
            dest.writeString(this.cover);
            dest.writeLong(this.size);
            dest.writeString(this.extension);
            dest.writeString(this.localCoverPath);
            dest.writeString(this.localPath);
            dest.writeInt(this.displayWidth);
            dest.writeInt(this.displayHeight);
        }

        public MediaItem() {
        }


        public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
            @Override
            public MediaItem createFromParcel(Parcel source) {
                return new MediaItem(source);
            }

            @Override
            public MediaItem[] newArray(int size) {
                return new MediaItem[size];
            }
        };

        public MediaItem(Parcel in) {
            this.mediaType = in.readString();
            this.url = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
            this.duration = in.readLong();
            this.cover = in.readString();
            this.size = in.readLong();
            this.extension = in.readString();

            this.localCoverPath = in.readString();
            this.localPath = in.readString();

            // The display sizes come last, matching their position at the end of writeToParcel.
            this.displayWidth = in.readInt();
            this.displayHeight = in.readInt();
        }

        @Override
        public String toString() {
            return "MediaItem{" + "mediaType='" + mediaType + '\'' + ", url='" + url + '\'' + ", width=" + width + ", height=" + height + ", duration=" + duration + ", cover='" + cover + '\'' + ", size=" + size + ", extension='" + extension + '\'' + ", localCoverPath='" + localCoverPath + '\'' + ", localPath='" + localPath + '\'' + ", displayWidth=" + displayWidth + ", displayHeight=" + displayHeight + '}';
        }
    }

    /**
     * 混合内容实体
     */
    public static class MixedContent implements Parcelable {
        public String title;
        public List<MediaItem> items;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            // writeTypedList and createTypedArrayList pair up, and a null items list comes back as
            // null rather than as an empty list.
            dest.writeTypedList(this.items);
        }

        public MixedContent() {
        }


        public static final Creator<MixedContent> CREATOR = new Creator<MixedContent>() {
            @Override
            public MixedContent createFromParcel(Parcel source) {
                return new MixedContent(source);
            }

            @Override
            public MixedContent[] newArray(int size) {
                return new MixedContent[size];
            }
        };

        public MixedContent(Parcel in) {
            this.title = in.readString();
            this.items = in.createTypedArrayList(MediaItem.CREATOR);
        }

        @Override
        public String toString() {
            return "MixedContent{" + "title='" + title + '\'' + ", items=" + items + '}';
        }
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            // When content is null, the result is an empty object with no "content" key.
            if (content != null) {
                JSONObject contentJson = new JSONObject();
                // 添加标题
                if (!TextUtils.isEmpty(this.content.title)) {
                    // A null or empty title is left out, and empty items are left out too, so
                    // title "" with no items encodes as {"content":{}}.
                    contentJson.put("title", this.content.title);
                }

                // 添加媒体列表
                if (this.content.items != null && !this.content.items.isEmpty()) {
                    contentJson.put("items", getArray());
                }
                json.put("content", contentJson);
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the object built so far is returned.
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String getDisplayContent() {
        // The fixed "[媒体]" text is used when no Context is available; otherwise the localized
        // mix_msg_display string is returned.
        Context context = WKIMApplication.getInstance().getContext();
        if (context == null) {
            return "[媒体]";
        }
        return context.getString(R.string.mix_msg_display);
    }

    @Override
    public String getSearchableWord() {
        // 针对搜索，优先使用标题，否则返回展示文本
        if (this.content != null && !TextUtils.isEmpty(this.content.title)) {
            return this.content.title;
        }
        Context context = WKIMApplication.getInstance().getContext();
        if (context == null) {
            return "[媒体]";
        }
        return context.getString(R.string.mix_msg_display);
    }


    @Override
    public String toString() {
        return "WKMixedMessageContent{" + "content=" + content + "}";
    }
}
