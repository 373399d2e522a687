package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

/** true: send with the remote URLs; false: mark failed. */
public interface IUploadAttacResultListener {
    void onUploadResult(boolean isSuccess, WKMessageContent messageContent);
}
