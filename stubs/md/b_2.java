// Stand-in: the photo viewer's download target, the real CustomTarget of a File, handed on to
// onResourceReady(Object, c4.c_2) (downloads have no transition).
package md;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public abstract class b_2 extends CustomTarget<File> {

    public abstract void onResourceReady(Object resource, c4.c_2 transition);

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
        onResourceReady((Object) resource, (c4.c_2) null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
