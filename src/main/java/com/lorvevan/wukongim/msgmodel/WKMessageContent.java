/*
 * Parcels only type, as one int, so a subclass must read its own fields after super(in), in the
 * order its writeToParcel writes them. By default the hooks do nothing: decodeMsg returns this
 * with type untouched, encodeMsg returns an empty object, and the searchable word is the display
 * text.
 */
package com.lorvevan.wukongim.msgmodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/** Base of every message body; type picks the body's class. */
public class WKMessageContent implements Parcelable {
    public int type;

    public WKMessageContent() {
    }

    public WKMessageContent(Parcel in) {
        this.type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        return this;
    }

    public JSONObject encodeMsg() {
        return new JSONObject();
    }

    public String getDisplayContent() {
        return "";
    }

    public String getSearchableWord() {
        return getDisplayContent();
    }

    @Override
    public String toString() {
        return "WKMessageContent{type=" + type + "}";
    }
}
