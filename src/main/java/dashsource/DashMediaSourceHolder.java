package dashsource;

/** A live DASH source's time sync: once the time is known the source goes on with its offset. */
public class DashMediaSourceHolder {
    public final Source source = new Source();

    public void onInitialized() {
        source.offsetKnown = true;
        source.processManifest(true);
    }

    /** The streaming source: each manifest rebuilds its timeline; true schedules a refresh. */
    public static class Source {
        public boolean offsetKnown, refreshScheduled;
        public int timelines;

        public void processManifest(boolean scheduleRefresh) {
            timelines++;
            refreshScheduled = scheduleRefresh;
        }
    }
}
