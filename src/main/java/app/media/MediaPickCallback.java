/*
 * Does four unrelated jobs, chosen by which constructor built the instance; the fields callback,
 * lock and target hold different types for each one. As a frame buffer, onCaptureFrame keeps up to
 * three settled camera images in a deque guarded by lock, and removeLastFrame takes from its tail.
 * As a picker listener, onResult turns picked media into ChooseResult paths for a
 * MediaChosenListener, and onCancel only sets a flag. As a video upload step, onSuccess stores the
 * cover URL and then uploads the video, while onError reports failure. The last constructor opens
 * a file for read and write with a buffered stream on the same descriptor; calling a method meant
 * for another constructor's field types throws ClassCastException.
 */
package app.media;

import android.net.Uri;

import androidx.camera.core.impl.CameraCaptureMetaData$AeState;
import androidx.camera.core.impl.CameraCaptureMetaData$AfState;
import androidx.camera.core.impl.CameraCaptureMetaData$AwbState;
import androidx.camera.core.u0_2;
import androidx.camera.core.w0_2;

import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.ChooseResultModel;
import com.chat.base.views.swipeback.SwipeBackActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKVideoContent;

import h5.FileUploader;
import h5.UploadPath;
import h5.UploadResultListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import q8.VideoUploadCallback;

public final class MediaPickCallback implements OnResultCallbackListener, UploadResultListener {
    public final Object callback;
    public final Object lock;
    public final Object target;

    public MediaPickCallback(a7.l_2 owner) {
        this.lock = new Object();
        // The value 3 is only the initial capacity. The limit of three frames is enforced in
        // onCaptureFrame.
        this.target = new ArrayDeque(3);
        this.callback = owner;
    }

    public MediaPickCallback(b3.MediaChooser pathResolver, SwipeBackActivity activity, MediaChosenListener resultCallback) {
        this.callback = pathResolver;
        this.target = activity;
        this.lock = resultCallback;
    }

    public MediaPickCallback(WKVideoContent videoContent, WKMsg msg, IUploadAttacResultListener uploadListener) {
        this.target = videoContent;
        this.lock = msg;
        this.callback = uploadListener;
    }

    /**
     * All three fields share one file descriptor. Mode "rw" creates the file if it does not exist.
     */
    public MediaPickCallback(File file) throws IOException {
        this.callback = new RandomAccessFile(file, "rw");
        this.lock = ((RandomAccessFile) this.callback).getFD();
        this.target = new BufferedOutputStream(new FileOutputStream(((RandomAccessFile) this.callback).getFD()));
    }

    /**
     * New frames are added at the front, so the tail holds the oldest frame. An empty deque makes
     * removeLast throw NoSuchElementException, and the lock is reentrant when this is called from
     * inside onCaptureFrame's synchronized block.
     */
    public Object removeLastFrame() {
        synchronized (this.lock) {
            return ((ArrayDeque) this.target).removeLast();
        }
    }

    // Keeps frames whose focus, exposure and white balance have settled; at most three are held.
    public void onCaptureFrame(w0_2 image) {
        u0_2 imageInfo = image.L();
        Object evicted = null;
        androidx.camera.core.impl.p_2 captureResult;
        if (imageInfo instanceof v.c_2) {
            captureResult = ((v.c_2) imageInfo).a;
        } else {
            captureResult = null;
        }
        // A frame counts as settled only if focus is locked or passively focused and both exposure
        // and white balance have converged.
        if ((captureResult.e() == CameraCaptureMetaData$AfState.LOCKED_FOCUSED || captureResult.e() == CameraCaptureMetaData$AfState.PASSIVE_FOCUSED) && (captureResult.c() == CameraCaptureMetaData$AeState.CONVERGED && captureResult.b() == CameraCaptureMetaData$AwbState.CONVERGED)) {
            synchronized (this.lock) {
                // With three frames already held, a fourth settled frame first evicts the oldest
                // one and then goes to the front, so the size stays at 3.
                if (((ArrayDeque) this.target).size() >= 3) {
                    evicted = removeLastFrame();
                }
                ((ArrayDeque) this.target).addFirst(image);
            }
            a7.l_2 owner = (a7.l_2) this.callback;
            // When a frame was evicted and an owner is set, the evicted frame, not the new one,
            // reaches the close at the end. Otherwise the method returns and the new frame stays
            // held.
            if (owner == null || evicted == null) {
                return;
            }
            image = (w0_2) evicted;
        } else {
            // An unsettled frame throws NullPointerException when no owner is set. Otherwise the
            // frame is closed straight away.
            Objects.requireNonNull((a7.l_2) this.callback);
        }
        image.close();
    }

    @Override
    public void onSuccess(String coverUrl) {
        WKVideoContent videoContent = (WKVideoContent) this.target;
        videoContent.cover = coverUrl;
        // The cover URL is set on the content before the video upload starts. The upload path
        // comes from the message's channel ID, channel type and the local path.
        FileUploader.instance.upload(UploadPath.of(((WKMsg) this.lock).channelID, ((WKMsg) this.lock).channelType, videoContent.localPath), videoContent.localPath, "chat", -1, videoContent.localPath, new VideoUploadCallback(this, 28));
    }

    @Override
    public void onCancel() {
        n4.PickerState.instance.backFromPicker = true;
    }

    @Override
    public void onError(String message) {
        WKMsg msg = (WKMsg) this.lock;
        ((IUploadAttacResultListener) this.callback).onUploadResult(false, msg.baseContentMsgModel);
    }

    @Override
    public void onResult(ArrayList picked) {
        // The flag is set before any result is built, just as onCancel sets it.
        n4.PickerState.instance.backFromPicker = true;
        ArrayList results = new ArrayList();
        Iterator it = picked.iterator();
        while (it.hasNext()) {
            LocalMedia localMedia = (LocalMedia) it.next();
            ChooseResult chooseResult = new ChooseResult();
            // The image path depends on two checks. Cut but not compressed gives the cut path;
            // neither cut nor compressed gives the sandbox path if media was copied to the
            // sandbox, else the real path; any compressed item gives the compressed path.
            String realPath = (localMedia.isCut() && !localMedia.isCompressed()) ? localMedia.getCutPath() : (!localMedia.isCut() && !localMedia.isCompressed()) ? (localMedia.isToSandboxPath() ? localMedia.getSandboxPath() : localMedia.getRealPath()) : localMedia.getCompressPath();
            // Videos ignore realPath and use the real path. Content URIs are turned into file
            // paths through MediaChooser.resolvePath with the activity.
            if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                chooseResult.model = ChooseResultModel.video;
                chooseResult.path = localMedia.getRealPath();
                if (PictureMimeType.isContent(chooseResult.path)) {
                    chooseResult.path = b3.MediaChooser.resolvePath((b3.MediaChooser) this.callback, (SwipeBackActivity) this.target, Uri.parse(chooseResult.path));
                }
            } else {
                chooseResult.model = ChooseResultModel.image;
                chooseResult.path = realPath;
            }
            // One result is added per picked item, in order. An empty pick still calls the
            // listener, with an empty list.
            results.add(chooseResult);
        }
        ((MediaChosenListener) this.lock).onChosen(results);
    }
}
