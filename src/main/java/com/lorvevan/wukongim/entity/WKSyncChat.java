/*
 * Conversation sync result; ConversationManager stores its msgs when it is non-null.
 */
package com.lorvevan.wukongim.entity;

import java.util.List;

public class WKSyncChat {
    public List<WKMsg> msgs;
}
