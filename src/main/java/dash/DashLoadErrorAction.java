package dash;

import progress.ProgressHandler;

/** What a DASH loader does after a failed load. */
public final class DashLoadErrorAction {
    public static final ProgressHandler DONT_RETRY = new ProgressHandler();
}
