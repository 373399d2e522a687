package com.chat.uikit.search;

import app.friend.callback.AddFriendsResultCallback;
import app.progress.ProgressCallback;

/** Found users with add buttons; a request goes through AddFriendsResultCallback. */
public class AddFriendsActivity extends SearchUserActivity {

    @Override
    protected ProgressCallback friendRequest(SearchUserEntity entity, int position) {
        return new AddFriendsResultCallback(this, entity, adapter, position);
    }
}
