/*
 * Runs one of several small jobs, picked by id, against a host object whose expected type depends
 * on that id, and passes value as that job's single integer input. The three fields are set at
 * construction and run() only reads them, so an instance does the same work each time it runs. The
 * caller must pair each id with a host of the matching type, because every branch casts host
 * without checking and a mismatch throws ClassCastException. The longest branch, id 0, builds the
 * sorted friend list for a contact picker and then posts a UiRunnable to the UI thread.
 */
package app.task;

import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.camera.camera2.internal.s1_2;
import androidx.camera.core.impl.i0_2;
import androidx.recyclerview.widget.ChatScrollListener;

import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.chat.uikit.contacts.FriendUIEntity;
import com.google.android.exoplayer2.b0_2;
import com.google.android.exoplayer2.e0_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import font.FontCallback;
import model.ChatItem;
import sort.ContactSorter;
import text.StringBuilders;
import ui.UiRunnable;
import app.dns.ListUtils;
import util.PinyinHelper;
import viewutils.ViewUtils;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Ids 0 to 6 each have their own branch, and any other id falls
     * to the default branch.
     */
    public final int id;
    public final Object host;
    /**
     * An integer whose meaning differs per branch: the fixed-ID filter switch for id 0, an
     * AudioManager focus change code for id 3, an adapter position for id 6 and a visibility flag
     * for the default branch.
     */
    public final int value;

    public TaskRunnable(Object host, int value, int id) {
        this.id = id;
        this.host = host;
        this.value = value;
    }


    @Override
    public final void run() {
        switch (id) {
            case 0: {
                ChooseContactsActivity activity = (ChooseContactsActivity) host;

                // start is kept for the total time logged at the end, which covers every step from
                // the member query to building allList.
                long start = System.currentTimeMillis();

                List<String> groupMemberUIDS = null;
                // Only chooseType 1 loads the group's member IDs. Otherwise groupMemberUIDS stays
                // null and the member check in the loop is skipped.
                if (activity.chooseType == 1) {
                    groupMemberUIDS = WKIM.getInstance().getChannelMembersManager().getMembersId(activity.groupId, WKChannelType.GROUP);
                    Log.d("AddMemeber", "initData: 成员查询耗时：" + (System.currentTimeMillis() - start));
                }
                long queryStart = System.currentTimeMillis();
                // Friends are fetched as personal channels with both integer filters set to 1.
                // size() is called on the result directly, so a null result would throw here.
                List<WKChannel> friends = WKIM.getInstance().getChannelManager().getWithFollowAndStatus(WKChannelType.PERSONAL, 1, 1);
                Log.d("AddMemeber", "initData: 查询好友耗时：" + (System.currentTimeMillis() - queryStart));
                long filterStart = System.currentTimeMillis();
                ArrayList<FriendUIEntity> filterList = new ArrayList<>();
                int size = friends.size();
                for (int i1 = 0; i1 < size; i1++) {

                    // excludeUids is one string searched with contains, so a friend is skipped
                    // when its channel ID appears anywhere in that string.
                    if ((!TextUtils.isEmpty(activity.excludeUids) && activity.excludeUids.contains(friends.get(i1).channelID)))
                        continue;
                    // With value 0 the two fixed IDs fileHelper and u_10000 are left out. Any
                    // other value keeps them.
                    if (value == 0 && (friends.get(i1).channelID.equals("fileHelper") || friends.get(i1).channelID.equals("u_10000")))
                        continue;

                    FriendUIEntity friendUIEntity = new FriendUIEntity(friends.get(i1));
                    WKChannel channel = friendUIEntity.channel;
                    // Entries whose username ends with @delete are dropped. A null channel or an
                    // empty username passes this check.
                    if (channel == null || TextUtils.isEmpty(channel.username) || !friendUIEntity.channel.username.endsWith("@delete")) {

                        if (groupMemberUIDS != null) {
                            // Friends who are already group members stay in the list, but
                            // isCanCheck is set to false for them.
                            if (groupMemberUIDS.contains(friends.get(i1).channelID)) {
                                friendUIEntity.isCanCheck = false;
                            }
                        }
                        boolean isCheck = false;
                        // Only chooseType 2 restores earlier picks. An entry is checked when both
                        // channelID and channelType match an item in selectedList, and the scan
                        // stops at the first match, so duplicates in selectedList change nothing.
                        if (activity.chooseType == 2) {
                            if (ListUtils.isNotEmpty(activity.selectedList)) {
                                int size1 = activity.selectedList.size();
                                for (int j = 0; j < size1; j++) {
                                    if (friendUIEntity.channel.channelID.equals(activity.selectedList.get(j).channelID)
                                            && friendUIEntity.channel.channelType == activity.selectedList.get(j).channelType) {
                                        isCheck = true;
                                        break;
                                    }
                                }
                            }
                        }

                        friendUIEntity.check = isCheck;
                        filterList.add(friendUIEntity);
                    }
                }
                Log.d("AddMemeber", "initData: 好有数据过滤耗时：" + (System.currentTimeMillis() - filterStart));
                long pinyinStart = System.currentTimeMillis();
                //拼音分类
                ArrayList<FriendUIEntity> otherList = new ArrayList<>();
                ArrayList<FriendUIEntity> letterList = new ArrayList<>();

                ArrayList<FriendUIEntity> numList = new ArrayList<>();
                int filterSize = filterList.size();
                for (int i1 = 0; i1 < filterSize; i1++) {
                    // The sort key comes from the remark when it is set, else from the channel
                    // name. For example, an empty remark with the name 7Team gives #, an empty
                    // name also gives #, and any other name gets the output of
                    // PinyinHelper.toPinyin.
                    String name = filterList.get(i1).channel.channelRemark;
                    if (TextUtils.isEmpty(name)) name = filterList.get(i1).channel.channelName;

                    if (!TextUtils.isEmpty(name)) {
                        if (Character.isDigit(name.substring(0, 1).charAt(0))) {
                            filterList.get(i1).pying = "#";
                        } else {
                            FriendUIEntity entity = filterList.get(i1);
                            entity.pying = PinyinHelper.toPinyin(name);
                        }
                    } else {
                        filterList.get(i1).pying = "#";
                    }
                }
                long sortStart = System.currentTimeMillis();
                // Sorting runs only after every entry has a pying value. The grouping loop below
                // walks the sorted list in order, so each group keeps the sorted order.
                ContactSorter.sort(filterList);
                long sortEnd = System.currentTimeMillis();
                size = filterList.size();
                // Groups entries by the first character of pying. Names that start with a digit
                // and empty names were given #, which is neither a letter nor a digit, so they
                // land in otherList, not numList.
                for (int i1 = 0; i1 < size; i1++) {
                    //字符
                    if (Character.isLetter(filterList.get(i1).pying.substring(0, 1).charAt(0)))
                        letterList.add(filterList.get(i1));
                    else if (Character.isDigit(filterList.get(i1).pying.substring(0, 1).charAt(0)))//数字
                        numList.add(filterList.get(i1));
                    else//其它
                        otherList.add(filterList.get(i1));
                }
                // allList is replaced rather than appended to. It gets the letter group first,
                // then the digit group, then the rest.
                activity.allList = new ArrayList<>();
                activity.allList.addAll(letterList);
                activity.allList.addAll(numList);
                activity.allList.addAll(otherList);
                long total = System.currentTimeMillis() - start;
                long groupTime = System.currentTimeMillis() - sortEnd;
                Log.d("AddMemeber", StringBuilders.of(total, "数据处理总耗时：", ",数据整理耗时：")
                        .append(sortStart - pinyinStart).append(", 排序耗时：")
                        .append(sortEnd - sortStart)
                        .append(",拼音数字整理耗时：").append(groupTime).toString());
                // The UI-thread task with code 5 is posted only after allList has been fully
                // assigned.
                activity.runOnUiThread(new UiRunnable(activity, 5));
                break;
            }

            case 1: {
                ((androidx.camera.core.impl.l_2) host).a(value);
                break;
            }

            case 2: {
                // host must be a LinkedHashSet, so entries are visited in insertion order. Only
                // value 5 does work. For any other value, each entry is only checked for null.
                LinkedHashSet<s1_2> set = (LinkedHashSet<s1_2>) host;
                for (s1_2 sessionConfigurationCompat : set) {
                    if (value == 5) {
                        // The n() check and the loop over q both run inside one synchronized block
                        // on p, so they form a single step against any other code that locks p.
                        synchronized (sessionConfigurationCompat.p) {
                            if (sessionConfigurationCompat.n() && sessionConfigurationCompat.q != null) {
                                sessionConfigurationCompat.l("Close DeferrableSurfaces for CameraDevice error.");
                                for (i0_2 deferrableSurfaces : sessionConfigurationCompat.q) {
                                    deferrableSurfaces.a();
                                }
                            }
                        }
                    } else {
                        Objects.requireNonNull(sessionConfigurationCompat);
                    }
                }
                break;
            }

            case 3: {
                // The work is done on the object in the listener's b field. If b is null,
                // requireNonNull throws and no focus change is handled.
                com.google.android.exoplayer2.c_2 focusListener = (com.google.android.exoplayer2.c_2) host;
                com.google.android.exoplayer2.d_2 audioFocusManager = focusListener.b;
                Objects.requireNonNull(audioFocusManager);
                int focusChange = value;
                // Only the three losses and the gain are handled. Any other value is logged and
                // changes nothing.
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                        audioFocusManager.b(3);
                        break;
                    }
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                        b0_2 listener = audioFocusManager.c;
                        if (listener != null) {
                            e0_2 exoPlayer = listener.a;
                            boolean isPlaying = exoPlayer.C1();
                            // X1 receives 0 here, -1 on a full loss and 1 on a gain as its first
                            // argument. Its second argument is 2 when C1() is true on the two
                            // losses and is always 1 on a gain.
                            exoPlayer.X1(0, isPlaying ? 2 : 1, isPlaying);
                        }
                        audioFocusManager.b(2);
                        break;
                    }
                    case AudioManager.AUDIOFOCUS_LOSS: {
                        b0_2 listener = audioFocusManager.c;
                        if (listener != null) {
                            e0_2 exoPlayer = listener.a;
                            boolean isPlaying = exoPlayer.C1();
                            exoPlayer.X1(-1, isPlaying ? 2 : 1, isPlaying);
                        }
                        // On a full loss the listener is told before a() runs. On a gain (below),
                        // b(1) runs before the listener is told.
                        audioFocusManager.a();
                        break;
                    }
                    case AudioManager.AUDIOFOCUS_GAIN: {
                        audioFocusManager.b(1);
                        b0_2 listener = audioFocusManager.c;
                        if (listener != null) {
                            e0_2 exoPlayer = listener.a;
                            exoPlayer.X1(1, 1, exoPlayer.C1());
                        }
                        break;
                    }
                    default: {
                        Log.w("AudioFocusManager", "Unknown focus change type: " + focusChange);
                    }
                }
                break;

            }

            case 4: {
                SideSheetBehavior behavior = (SideSheetBehavior) host;
                // When p.get() yields null, the call is skipped, so id 4 does nothing without a
                // view.
                View target = behavior.p.get();
                if (target != null) {
                    behavior.A(target, value, false);
                }
                break;
            }

            case 5: {
                ((FontCallback) host).onFontRetrievalFailed(value);
                break;
            }
            case 6: {
                ChatActivity activity = (ChatActivity) host;
                List<ChatItem> list = activity.chatAdapter.items;
                // Positions outside the adapter's items are ignored. For example, with 10 items,
                // value 10 or -1 does nothing.
                if (value < 0 || value >= list.size()) {
                    break;
                }
                ChatItem data = list.get(value);
                data.highlighted = true;
                // data is passed as the payload of notifyItemChanged, so the adapter receives it
                // in a partial rebind for that single position.
                activity.chatAdapter.notifyItemChanged(value, data);
                break;
            }

            // Any id outside 0–6 lands here and expects host to be a ChatScrollListener whose b is a
            // ChatActivity.
            default: {
                ChatScrollListener scrollListener = (ChatScrollListener) host;
                ChatActivity activity = (ChatActivity) scrollListener.b;
                // The bottom layout is shown when value is positive or there are unread messages.
                ViewUtils.setVisible(activity.binding.inputPanel.bottomLayout, value > 0 || activity.unreadCount > 0, true, false);
                break;

            }


        }
    }

}
