/*
 * Event that, when invoked, calls x on the listener it is given.
 */
package dispatch;

import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.v1_2;

/** Kind 13: first frame rendered. */
public class IndexedEvent implements e0_2.Event {
    public IndexedEvent(int kind) {}

    public void invoke(v1_2 listener) { listener.x(); }
}
