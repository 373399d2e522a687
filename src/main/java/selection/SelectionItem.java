/*
 * Fixes one track's channel count and its eligibility once, at construction.
 */
package selection;

import common.ItemGroup;

/** Eligible when handled (support 4) and the channels fit. */
public class SelectionItem {
    public final int track;
    public final int channelCount;
    public final boolean eligible;

    public SelectionItem(int renderer, ItemGroup group, int track, SelectionParameters params, int support, boolean hasMappedVideo, ItemFilter filter) {
        this.track = track;
        channelCount = group.channelCounts[track];
        // The low three support bits must equal 4: support 4 or 12 qualifies, 5 or 3 does not.
        eligible = (support & 7) == 4 && filter.test(channelCount);
    }
}
