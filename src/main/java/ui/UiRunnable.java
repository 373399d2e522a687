package ui;

import com.chat.uikit.contacts.ChooseContactsActivity;

/** A screen's UI step by id: 5 shows the contact picker's list. */
public final class UiRunnable implements Runnable {
    public final Object host;
    public final int id;

    public UiRunnable(Object host, int id) {
        this.host = host;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 5) ((ChooseContactsActivity) host).adapter.A(((ChooseContactsActivity) host).allList);
    }
}
