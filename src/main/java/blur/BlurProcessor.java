package blur;

import android.content.Context;
import android.graphics.Bitmap;

/** A blur strategy; prepare returns false when it cannot run here. */
public interface BlurProcessor {
    boolean prepare(Context context, Bitmap bitmap, float radius);

    void blur(Bitmap input, Bitmap output);

    void release();
}
