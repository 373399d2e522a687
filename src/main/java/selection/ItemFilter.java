/*
 * Accepts channel counts up to the selector's outputChannelCount; with 2, a count of 2 passes and
 * 6 fails.
 */
package selection;

public class ItemFilter {
    private final ItemSelector selector;

    public ItemFilter(ItemSelector selector) {
        this.selector = selector;
    }

    public boolean test(int channelCount) {
        return channelCount <= selector.outputChannelCount;
    }
}
