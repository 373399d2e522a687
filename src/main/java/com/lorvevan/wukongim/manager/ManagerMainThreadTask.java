/*
 * Task that serves two separate roles through the same fields. As a main-thread callback, it
 * passes payload and flag to the channel, channel-member or message notifier picked by kind. As an
 * ItemListFactory, it treats target as an ItemSelector and payload as SelectionParameters and
 * builds one SelectionItem per track.
 */
package com.lorvevan.wukongim.manager;

import com.google.common.collect.ImmutableList;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKMsg;

import common.ItemGroup;

import selection.ItemFilter;
import selection.ItemListFactory;
import selection.ItemSelector;
import selection.SelectionItem;
import selection.SelectionParameters;

public final class ManagerMainThreadTask implements BaseManager.ICheckThreadBack, ItemListFactory {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public ManagerMainThreadTask(Object target, int kind, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void onMainThread() {
        // Kinds 0 and 1 pick the channel and member notifiers; any other value, not just 2, goes
        // to MsgManager.
        switch (kind) {
            case 0:
                ChannelManager.notifyChannel((ChannelManager) target, (WKChannel) payload, flag);
                break;
            case 1:
                ChannelMembersManager.notifyChannelMember((ChannelMembersManager) target, (WKChannelMember) payload, flag);
                break;
            default:
                MsgManager.notifyMsg(
                        (MsgManager) target,
                        (WKMsg) payload,
                        flag
                );
                break;
        }
    }

    @Override
    public ImmutableList buildItems(int renderer, ItemGroup group, int[] supports) {
        ItemSelector selector = (ItemSelector) target;
        ItemFilter filter = new ItemFilter(selector);
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int track = 0; track < group.length; track++) {
            // supports must have at least group.length entries or indexing throws; every item
            // shares the same ItemFilter.
            builder.add(new SelectionItem(renderer, group, track, (SelectionParameters) payload, supports[track], flag, filter));
        }
        return builder.build();
    }
}
