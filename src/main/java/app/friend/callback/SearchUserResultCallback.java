/*
 * Sends a friend request from the search-user screen for the entity at one list position.
 * onResult(String) forwards the verification text, uid and vercode to the shared user service with
 * a fresh callback for the same row. The reply arrives in onResult(int, String), which either
 * marks the row added or reports the message.
 */
package app.friend.callback;

import com.chad.library.adapter.base.i_2;
import com.chat.uikit.search.SearchUserActivity;
import com.chat.uikit.search.SearchUserEntity;

import app.dns.ResultCallback;
import app.progress.ProgressCallback;
import app.user.UserServiceHolder;

public final class SearchUserResultCallback implements ResultCallback, ProgressCallback {

    public final SearchUserActivity activity;
    public final SearchUserEntity entity;
    public final int position;
    public final i_2 adapter;

    public SearchUserResultCallback(final SearchUserActivity activity,
                             final SearchUserEntity entity,
                             final i_2 adapter,
                             final int position) {
        this.activity = activity;
        this.entity = entity;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResult(int code, String result) {
        // Code 200 sets status to 1 and redraws just the item at position; every other code leaves
        // the row unchanged and shows result as a toast.
        if(code == 200){
            entity.status = 1;
            adapter.notifyItemChanged(position);
        } else {
            activity.showToast(result);
        }
    }

    @Override
    public void onResult(String verificationText) {
        UserServiceHolder.instance.addFriend(entity.data.uid, entity.data.vercode,
                verificationText, new SearchUserResultCallback(activity, entity, adapter, position));
    }
}
