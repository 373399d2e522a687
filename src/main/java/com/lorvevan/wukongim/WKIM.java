/*
 * Holds the SDK's single instance and, through it, one object per manager, all created when the
 * class loads and shared by every caller. init records the application context and opens a fresh
 * WKDBHelper on it. getDbHelper returns null until init has run.
 */
package com.lorvevan.wukongim;

import android.content.Context;

import com.lorvevan.wukongim.manager.CMDManager;
import com.lorvevan.wukongim.manager.ChannelManager;
import com.lorvevan.wukongim.manager.ChannelMembersManager;
import com.lorvevan.wukongim.manager.ConnectionManager;
import com.lorvevan.wukongim.manager.ConversationManager;
import com.lorvevan.wukongim.manager.MsgManager;
import com.lorvevan.wukongim.manager.ReminderManager;
import com.lorvevan.wukongim.manager.RobotManager;

public class WKIM {
    private static final WKIM instance = new WKIM();
    private final ChannelManager channelManager = new ChannelManager();
    private final ChannelMembersManager channelMembersManager = new ChannelMembersManager();
    private final MsgManager msgManager = new MsgManager();
    private final CMDManager cmdManager = new CMDManager();
    private final ReminderManager reminderManager = new ReminderManager();
    private final ConversationManager conversationManager = new ConversationManager();
    private final ConnectionManager connectionManager = new ConnectionManager();
    private final RobotManager robotManager = new RobotManager();
    /**
     * An earlier reference becomes closed once init runs again.
     */
    private WKDBHelper dbHelper;

    public static WKIM getInstance() {
        return instance;
    }

    public void init(Context context) {
        WKIMApplication.getInstance().setContext(context);
        // A second init closes the previous helper before replacing it.
        if (dbHelper != null) dbHelper.close();
        // Built from the stored application context, not from the argument, so an activity passed
        // in is not kept.
        dbHelper = new WKDBHelper(WKIMApplication.getInstance().getContext());
        // Opening the writable database here runs onCreate at once, so the tables exist right
        // after init.
        dbHelper.getWritableDatabase();
    }

    public WKDBHelper getDbHelper() {
        return dbHelper;
    }

    public ChannelManager getChannelManager() {
        return channelManager;
    }

    public ChannelMembersManager getChannelMembersManager() {
        return channelMembersManager;
    }

    public MsgManager getMsgManager() {
        return msgManager;
    }

    public CMDManager getCMDManager() {
        return cmdManager;
    }

    public ReminderManager getReminderManager() {
        return reminderManager;
    }

    public ConversationManager getConversationManager() {
        return conversationManager;
    }

    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    public RobotManager getRobotManager() {
        return robotManager;
    }
}
