/*
 * Shows one channel's messages as ChatItem rows, filled first from the channel's stored or synced
 * history and then by the SDK's new-message listener. Both paths go through onNewMessages, which
 * appends the matching messages and then either scrolls to the end or adds to unreadCount if the
 * user has scrolled up. A tap on the bottom layout scrolls to the end, hands the index of the
 * first unread row to a TaskRunnable and resets the count. The listener is added in onCreate and
 * removed in onDestroy.
 */
package com.chat.uikit.chat;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.i_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.uikit.R;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.manager.MsgManager;

import java.util.List;

import app.task.TaskRunnable;
import base.BaseActivity;
import binding.ActChatLayoutBinding;
import model.ChatItem;

/**
 * A channel's chat (extras channelId, channelType: 1 by default), its synced history first.
 * Messages coming while scrolled up stay unread until the bottom layout jumps to the latest and
 * highlights the first of them.
 */
public class ChatActivity extends BaseActivity {
    /**
     * items is the very object it is assigned from in the adapter, so this class adds to it
     * directly and then calls a notify method.
     */
    public final ChatAdapter chatAdapter = new ChatAdapter();
    public ActChatLayoutBinding binding;
    /**
     * Rows appended while the list could still scroll down; set back to 0 by a tap on the bottom
     * layout.
     */
    public int unreadCount;
    /**
     * Kept in a field so that onDestroy removes the same object that onCreate registered; a second
     * evaluation of the method reference need not be equal to the first.
     */
    private final MsgManager.INewMsgListener listener = this::onNewMessages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_chat_layout);
        RecyclerView list = binding.recyclerView;
        list.setAdapter(chatAdapter);
        list.addOnScrollListener(new androidx.recyclerview.widget.ChatScrollListener(this));
        binding.inputPanel.bottomLayout.setOnClickListener(v -> {
            list.scrollToPosition(chatAdapter.items.size() - 1);
            // Index of the first unread row: with 13 rows, 3 of which arrived while scrolled up,
            // 13 - 3 = 10.
            list.post(new TaskRunnable(this, chatAdapter.items.size() - unreadCount, 6));
            unreadCount = 0;
        });
        WKIM.getInstance().getMsgManager().newMsgListeners.add(listener);
        String channelId = getIntent().getStringExtra("channelId");
        byte channelType = (byte) getIntent().getIntExtra("channelType", WKChannelType.PERSONAL);
        MsgManager msgManager = WKIM.getInstance().getMsgManager();
        msgManager.getOrSyncHistoryMessages(channelId, channelType, synced -> onNewMessages(msgManager.getChannelMsgs(channelId, channelType)));
    }

    @Override
    protected void onDestroy() {
        WKIM.getInstance().getMsgManager().newMsgListeners.remove(listener);
        super.onDestroy();
    }

    private void onNewMessages(List<WKMsg> msgs) {
        // Read before appending, since the appended rows would make the list scrollable downward
        // even when the user was at the bottom.
        boolean scrolledUp = binding.recyclerView.canScrollVertically(1);
        int start = chatAdapter.items.size();
        for (WKMsg msg : msgs) {
            // Only the channel ID is compared, and the intent extra is read again for each
            // message.
            if (TextUtils.equals(msg.channelID, getIntent().getStringExtra("channelId"))) chatAdapter.items.add(new ChatItem(msg));
        }
        // A count of 0 is passed on when no message matched.
        chatAdapter.notifyItemRangeInserted(start, chatAdapter.items.size() - start);
        if (scrolledUp) unreadCount += chatAdapter.items.size() - start;
        else binding.recyclerView.scrollToPosition(chatAdapter.items.size() - 1);
    }

    public static class ChatAdapter extends i_2 {
        public final List<ChatItem> items = b;

        ChatAdapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            holder.setText(android.R.id.text1, ((ChatItem) item).msg.baseContentMsgModel.getDisplayContent())
                    .setBackgroundColor(android.R.id.text1, ((ChatItem) item).highlighted ? 0xFFFFE082 : 0);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item, List<?> payloads) {
            convert(holder, item);
        }
    }
}
