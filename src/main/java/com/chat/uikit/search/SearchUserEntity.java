package com.chat.uikit.search;

import com.chat.uikit.enity.UserInfo;

/** A found user; status 1 = a friend request was sent. */
public class SearchUserEntity {
    public int status;
    public UserInfo data;
}
