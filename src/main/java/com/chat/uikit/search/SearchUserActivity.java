/*
 * Lists the users returned by the user search service and lets a row's add button open a note
 * dialog. search sends the request with this activity as the listener, so onSuccess fills the
 * adapter and onFail shows the message. A click builds the row's callback through friendRequest,
 * which a subclass may override. The dialog's send button then hands the typed note to that
 * callback's onResult.
 */
package com.chat.uikit.search;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.i_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;

import java.util.List;

import app.friend.callback.SearchUserResultCallback;
import app.progress.ProgressCallback;
import base.BaseActivity;
import request.RequestResultListener;
import user.UserService;
import user.WKBaseModelHolder;

/** Searches the server's users (all at start); a row's add button sends a friend request with a note. */
public class SearchUserActivity extends BaseActivity implements RequestResultListener {

    public final i_2 adapter = new UserAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_user);
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);
        // Clicks on addBtn reach the child listener with the row's position, which picks the
        // entity and is also passed on to the callback.
        adapter.addChildClickViewIds(R.id.addBtn);
        adapter.setOnItemChildClickListener((a, view, position) ->
                showInputDialog(friendRequest((SearchUserEntity) adapter.b.get(position), position)));
        EditText searchEt = findViewById(R.id.searchEt);
        // Any editor action searches with the current text and is consumed by returning true.
        searchEt.setOnEditorActionListener((v, action, event) -> {
            search(v.getText().toString());
            return true;
        });
        // Starts with an empty keyword, so the list is filled before the user types.
        search("");
    }

    /** The callback that sends the request for this row and takes the reply. */
    protected ProgressCallback friendRequest(SearchUserEntity entity, int position) {
        return new SearchUserResultCallback(this, entity, adapter, position);
    }

    private void search(String keyword) {
        WKBaseModelHolder.model.request(WKBaseModel.createService(UserService.class).search(keyword), this);
    }

    private void showInputDialog(ProgressCallback callback) {
        EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        // Cancel only closes the dialog; only send reaches the callback, with the note as typed,
        // which may be empty.
        new AlertDialog.Builder(this).setTitle(R.string.friend_request).setView(input)
                .setPositiveButton(R.string.send, (dialog, which) -> callback.onResult(input.getText().toString()))
                .setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    public void onSuccess(Object result) {
        adapter.A((List<?>) result);
    }

    @Override
    public void onFail(int code, String msg) {
        showToast(msg);
    }

    static final class UserAdapter extends i_2 {
        UserAdapter() {
            super(R.layout.item_search_user);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            SearchUserEntity entity = (SearchUserEntity) item;
            // Status 1 shows statusTv and hides addBtn; any other status does the reverse.
            holder.setText(R.id.nameTv, entity.data.name).setGone(R.id.statusTv, entity.status != 1)
                    .setGone(R.id.addBtn, entity.status == 1);
        }
    }
}
