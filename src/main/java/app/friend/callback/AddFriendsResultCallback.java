/*
 * Sends a friend request for a user found on the add-friends screen. The onResult taking
 * verification text passes the entity's uid and vercode with that text to the shared user service.
 * It also passes a new callback carrying the same activity, entity, adapter and position, and that
 * callback's onResult(int, String) handles the reply.
 */
package app.friend.callback;

import com.chad.library.adapter.base.i_2;
import com.chat.uikit.search.AddFriendsActivity;
import com.chat.uikit.search.SearchUserEntity;

import app.dns.ResultCallback;
import app.progress.ProgressCallback;
import app.user.UserServiceHolder;

public final class AddFriendsResultCallback implements ResultCallback, ProgressCallback {

    public final AddFriendsActivity activity;
    public final SearchUserEntity entity;
    public final int position;
    public final i_2 adapter;

    public AddFriendsResultCallback(final AddFriendsActivity activity,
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
        // Only code 200 is success: status is set to 1 and the adapter is told only the row at
        // position changed; any other code toasts the result text.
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
                verificationText, new AddFriendsResultCallback(activity, entity, adapter, position));
    }
}
