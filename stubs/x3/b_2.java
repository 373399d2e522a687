// Stand-in: the image loader's shrunk GIF drawable type.
package x3;

import android.graphics.drawable.Drawable;

public abstract class b_2 extends Drawable {
}
