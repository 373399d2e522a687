// Stand-in: camera library's image info.
package androidx.camera.core;

public interface u0_2 {}
