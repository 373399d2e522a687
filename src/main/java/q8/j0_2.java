package q8;

import app.media.MediaPickCallback;

import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKVideoContent;

import h5.p_2;

/** Kind 28: the video of owner went up. */
public class j0_2 implements p_2 {
    private final MediaPickCallback owner;

    public j0_2(Object owner, int kind) { this.owner = (MediaPickCallback) owner; }

    public void e(String url) {
        ((WKVideoContent) owner.target).url = url;
        ((IUploadAttacResultListener) owner.callback).onUploadResult(true, (WKVideoContent) owner.target);
    }

    public void onError(String message) { owner.onError(message); }
}
