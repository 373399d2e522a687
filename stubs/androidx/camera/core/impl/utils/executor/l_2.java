// Stand-in: the camera library's sequential camera executor (a type only here).
package androidx.camera.core.impl.utils.executor;

public class l_2 {
}
