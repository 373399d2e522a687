package com.lorvevan.wukongim.msgmodel;

import android.os.Parcel;

/** Base of message bodies that carry a file: its local path and, once uploaded, its url. */
public class WKMediaMessageContent extends WKMessageContent {
    public String localPath;
    public String url;

    public WKMediaMessageContent() {
    }

    public WKMediaMessageContent(Parcel in) {
        super(in);
        this.localPath = in.readString();
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.localPath);
        dest.writeString(this.url);
    }
}
