/*
 * Lists friends as checkable rows grouped under a letter header taken from each friend's pinyin,
 * with the choice context read from the intent. onCreate builds the list, turns the selectedUids
 * extra into WKChannel entries in selectedList and creates a thread that runs a TaskRunnable. When
 * chooseType is 1, that thread starts only after the group's members have been fetched remotely.
 */
package com.chat.uikit.contacts;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.i_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.uikit.R;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;

import java.util.ArrayList;
import java.util.List;

import app.task.TaskRunnable;
import base.BaseActivity;

/** Friends by pinyin initial. Extras: chooseType (1 group groupId, 2 selectedUids), excludeUids. */
public class ChooseContactsActivity extends BaseActivity {
    public int chooseType;
    public String groupId, excludeUids;
    public List<WKChannel> selectedList = new ArrayList<>();
    public List<FriendUIEntity> allList = new ArrayList<>();
    public final i_2 adapter = new i_2(R.layout.item_choose_contact) {
        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            FriendUIEntity friend = (FriendUIEntity) item;
            // Position found by indexOf on the inherited list, used to compare this row's initial
            // with the previous row's.
            int i = b.indexOf(item);
            // The header is hidden when the previous row has the same initial: for pinyin alice,
            // andy, bob, only alice shows A, and bob shows B; row 0 always shows its header.
            holder.setText(R.id.letterTv, initial(friend))
                    .setGone(R.id.letterTv, i > 0 && initial(friend).equals(initial((FriendUIEntity) b.get(i - 1))))
                    .setText(R.id.checkBox, TextUtils.isEmpty(friend.channel.channelRemark) ? friend.channel.channelName : friend.channel.channelRemark)
                    .setEnabled(R.id.checkBox, friend.isCanCheck);
            ((CheckBox) holder.getView(R.id.checkBox)).setChecked(friend.check);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
        chooseType = getIntent().getIntExtra("chooseType", 0);
        groupId = getIntent().getStringExtra("groupId");
        excludeUids = getIntent().getStringExtra("excludeUids");
        List<String> selected = getIntent().getStringArrayListExtra("selectedUids");
        // A missing selectedUids extra counts as an empty list; each uid becomes a channel of type
        // 1.
        for (String uid : selected != null ? selected : new ArrayList<String>()) {
            WKChannel channel = new WKChannel();
            channel.channelID = uid;
            channel.channelType = 1;
            selectedList.add(channel);
        }
        Thread load = new Thread(new TaskRunnable(this, 0, 0));
        // Any chooseType other than 1, including the default 0, starts loading at once.
        if (chooseType != 1) load.start();
        else WKIM.getInstance().getChannelMembersManager().getRemoteMembers(groupId, WKChannelType.GROUP, members -> load.start()); // the group's members first
    }

    /**
     * Upper-cases the first character when it is a letter, so zhang gives Z and 3d gives #; pying
     * must hold at least one character.
     */
    private static String initial(FriendUIEntity friend) {
        return Character.isLetter(friend.pying.charAt(0)) ? friend.pying.substring(0, 1).toUpperCase() : "#";
    }
}
