/*
 * Plain holder of the remind bar's views as public mutable fields; nothing here finds them, so
 * each stays null until assigned.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.chat.base.ui.components.CounterView;
import com.chat.base.ui.components.RadialProgressView;

/** chat_remind_layout's view binding. */
public class RemindLayoutBinding {
    public RelativeLayout rootView;
    public CounterView approveCountTv, msgCountTv, remindCountTv;
    public FrameLayout groupApproveLayout, newMsgLayout, remindLayout;
    public AppCompatImageView msgDownIv;
    public RadialProgressView progress;
}
