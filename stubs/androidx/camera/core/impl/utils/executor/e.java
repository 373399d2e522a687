// Stand-in: the camera library's callback executor (a type only here).
package androidx.camera.core.impl.utils.executor;

public class e {
}
