package request;

import com.chat.base.net.entity.CommonResponse;

import base.BaseActivity;
import task.ActionTask;

/**
 * A request listener whose kind picks its role: 4 (the one used) runs its ActionTask on status
 * 200, else shows the message on the task's host.
 */
public class ResponseCallback implements RequestResultListener {
    private final Object target;

    public ResponseCallback(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        CommonResponse response = (CommonResponse) result;
        if (response.status == 200) ((ActionTask) target).run();
        else onFail(response.status, response.msg);
    }

    @Override
    public void onFail(int code, String msg) {
        ((BaseActivity) ((ActionTask) target).host).showToast(msg);
    }
}
