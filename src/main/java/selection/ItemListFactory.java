/*
 * Builds candidate items for one renderer from a track group and its support flags.
 */
package selection;

import common.ItemGroup;

import java.util.List;

public interface ItemListFactory {
    List buildItems(int renderer, ItemGroup group, int[] supports);
}
