package com.chat.base.entity;

/** The app's info as the server sends it (no field read). */
public class AppInfo {
}
