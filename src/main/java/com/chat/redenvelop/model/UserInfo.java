package com.chat.redenvelop.model;

/** A wallet user's info as the server sends it (no field read). */
public class UserInfo {
}
