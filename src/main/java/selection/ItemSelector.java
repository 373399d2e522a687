/*
 * Has a kind-1 ManagerMainThreadTask build renderer-1 items from each group with its support row,
 * then scans them all for the best.
 */
package selection;

import com.lorvevan.wukongim.manager.ManagerMainThreadTask;

import common.ItemGroup;

/** Picks the eligible audio track with the most channels (first on a tie), or null. */
public class ItemSelector {
    public final int outputChannelCount;

    public ItemSelector(int outputChannelCount) {
        this.outputChannelCount = outputChannelCount;
    }

    public SelectionItem selectAudio(ItemGroup[] groups, int[][] supports, SelectionParameters params, boolean hasMappedVideo) {
        ItemListFactory factory = new ManagerMainThreadTask(this, 1, params, hasMappedVideo);
        SelectionItem best = null;
        for (int g = 0; g < groups.length; g++) {
            for (Object o : factory.buildItems(1, groups[g], supports[g])) {
                SelectionItem item = (SelectionItem) o;
                // Strict > keeps the earlier item on a tie: eligible counts 2, 6, 6 keep the first
                // 6; ineligible items never replace the best.
                if (item.eligible && (best == null || item.channelCount > best.channelCount)) best = item;
            }
        }
        return best;
    }
}
