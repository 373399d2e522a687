/*
 * Finishes a MediaPickCallback's video upload: on success the URL is written into the owner's
 * target video content, which is then reported as uploaded to the owner's callback; errors go back
 * to the owner.
 */
package q8;

import app.media.MediaPickCallback;

import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKVideoContent;

import h5.UploadResultListener;

/** Kind 28: the video of owner went up. */
public class VideoUploadCallback implements UploadResultListener {
    private final MediaPickCallback owner;

    public VideoUploadCallback(Object owner, int kind) { this.owner = (MediaPickCallback) owner; }

    public void onSuccess(String url) {
        ((WKVideoContent) owner.target).url = url;
        ((IUploadAttacResultListener) owner.callback).onUploadResult(true, (WKVideoContent) owner.target);
    }

    public void onError(String message) { owner.onError(message); }
}
