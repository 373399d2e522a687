/*
 * updateReminders queues the list for the main thread through SyncCallbackRouter. notifyReminders
 * hands the list unchanged, even when empty, to every listener in order.
 */
package com.lorvevan.wukongim.manager;

import java.util.ArrayList;
import java.util.List;

public class ReminderManager extends BaseManager {
    public final List<IRefreshReminder> reminderListeners = new ArrayList<>();

    public void updateReminders(List reminders) {
        runOnMainThread(new SyncCallbackRouter(2, this, reminders));
    }

    public static void notifyReminders(ReminderManager manager, List reminders) {
        for (IRefreshReminder listener : manager.reminderListeners) listener.onNewReminders(reminders);
    }

    public interface IRefreshReminder {
        void onNewReminders(List reminders);
    }
}
