package common;

/** Audio tracks by their channel counts. */
public class ItemGroup {
    public final int length;
    public final int[] channelCounts;

    public ItemGroup(int... channelCounts) {
        this.channelCounts = channelCounts;
        length = channelCounts.length;
    }
}
