package state;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/** A transient bar's state; 0 = swiped away: its dismiss listeners get event 0 and are released. */
public class ViewStateController {
    public final List<IntConsumer> dismissListeners = new ArrayList<>();

    public void setState(int state) {
        if (state != 0) return;
        for (IntConsumer listener : dismissListeners) listener.accept(0);
        dismissListeners.clear();
    }
}
