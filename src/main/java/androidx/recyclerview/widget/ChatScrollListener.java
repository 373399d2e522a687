package androidx.recyclerview.widget;

import app.task.TaskRunnable;

/** The chat list's scroll listener (b: the chat screen): hands on the distance left to the bottom. */
public class ChatScrollListener extends RecyclerView.OnScrollListener {
    public final Object b;

    public ChatScrollListener(Object b) {
        this.b = b;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        new TaskRunnable(this, view.computeVerticalScrollRange() - view.computeVerticalScrollOffset() - view.computeVerticalScrollExtent(), 7).run();
    }
}
