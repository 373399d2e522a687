package com.chat.base.entity;

/** The latest app version: is_force 1 = the update cannot be skipped; download_url = its file. */
public class AppVersion {
    public int is_force;
    public String update_desc, app_version, download_url;
}
