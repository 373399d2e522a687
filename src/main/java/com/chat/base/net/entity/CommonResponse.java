package com.chat.base.net.entity;

/** The server's plain reply: {status, msg}. */
public class CommonResponse {
    public int status;
    public String msg;
}
