/*
 * Reports how an image load ended, with the behaviour picked by an integer mode fixed when the
 * object is built. On failure, a(GlideException) writes one log line under the tag "GlideError",
 * made of a mode-specific prefix, the label and the exception's message. On success, c(Object)
 * only casts the resource to the type that mode expects and returns. Modes 0 to 5 have their own
 * cases, and every other value falls to the default case.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

public final class GlideLoadLogger implements com.bumptech.glide.request.f_2 {
    public final int mode;
    public final String label;

    public GlideLoadLogger(String tag, int mode) {
        this.mode = mode;
        this.label = tag;
    }

    /**
     * The owner argument is not stored. The fixed mode 6 matches no case, so this instance always
     * takes the default branches.
     */
    public GlideLoadLogger(ImageDisplay owner, String tag) {
        this.mode = 6;
        this.label = tag;
    }

    @Override
    public void a(GlideException glideException) {
        // Modes 0 and 2 write identical messages, so their log lines cannot be told apart.
        switch (mode) {
            case 0:
                a.ErrorLog.log("GlideError", "showImg图片加载失败: " + label + ", 错误信息: " + glideException.getMessage());
                return;
            case 1:
                a.ErrorLog.log("GlideError", "showGif 图片加载失败: " + label + ", 错误信息: " + glideException.getMessage());
                return;
            case 2:
                a.ErrorLog.log("GlideError", "showImg图片加载失败: " + label + ", 错误信息: " + glideException.getMessage());
                return;
            case 3:
                a.ErrorLog.log("GlideError", "showSticker 图片加载失败: " + label + ", 错误信息: " + glideException.getMessage());
                return;
            case 4:
                a.ErrorLog.log("GlideError", "showAvatarImg key 图片加载失败: " + label + ", 错误信息: " + glideException.getMessage());
                return;
            case 5:
                a.ErrorLog.log("GlideError", "showAvatarImg 图片加载失败: " + label + ", 错误信息: " + glideException.getMessage());
                return;
            default:
                a.ErrorLog.log("GlideError", "loadAvatarBitmapFromUrl 图片加载失败: " + label + ", 错误信息: " + glideException.getMessage());
                return;
        }
    }

    @Override
    public void c(Object obj) {
        // A resource of another type makes the cast throw ClassCastException. The default case,
        // which mode 6 reaches, expects a Bitmap, while every other mode except 1 expects a
        // Drawable.
        switch (mode) {
            case 0:
                Drawable drawable = (Drawable) obj;
                return;
            case 1:
                x3.b_2 gif = (x3.b_2) obj;
                return;
            case 2:
                Drawable drawable2 = (Drawable) obj;
                return;
            case 3:
                Drawable drawable3 = (Drawable) obj;
                return;
            case 4:
                Drawable drawable4 = (Drawable) obj;
                return;
            case 5:
                Drawable drawable5 = (Drawable) obj;
                return;
            default:
                Bitmap bitmap = (Bitmap) obj;
                return;
        }
    }
}
