/*
 * Opens the media picker with a callback bound to this chooser, and copies a picked content Uri
 * into the app cache as a file.
 */
package b3;

import android.net.Uri;

import app.media.MediaPickCallback;
import app.media.MediaChosenListener;

import com.chat.base.views.swipeback.SwipeBackActivity;
import com.luck.picture.lib.MediaPickerScreen;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class MediaChooser {
    public MediaPickerScreen choose(SwipeBackActivity activity, MediaChosenListener callback) {
        return new MediaPickerScreen(new MediaPickCallback(this, activity, callback));
    }

    /** The Uri's content copied to the cache; null on failure. */
    public static String resolvePath(MediaChooser chooser, SwipeBackActivity activity, Uri uri) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            File copy = new File(activity.getCacheDir(), uri.getLastPathSegment());
            // Files.copy will not overwrite an existing target, so any earlier copy is removed
            // first.
            copy.delete();
            Files.copy(in, copy.toPath());
            return copy.getPath();
        } catch (Exception e) {
            // Any exception, such as a null last segment, yields null.
            return null;
        }
    }
}
