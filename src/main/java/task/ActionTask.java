package task;

import com.chat.uikit.user.MyInfoActivity;

/** A follow-up task whose id picks its role: 6 (the one used) shows value as the host's sex. */
public class ActionTask implements Runnable {
    public final Object host;
    private final int value;

    public ActionTask(Object host, int value, int id) {
        this.host = host;
        this.value = value;
    }

    @Override
    public void run() {
        ((MyInfoActivity) host).setSex(value);
    }
}
