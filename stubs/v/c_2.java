// Stand-in: camera library's image info from a capture result.
package v;

import androidx.camera.core.impl.p_2;
import androidx.camera.core.u0_2;

public class c_2 implements u0_2 {
    public final p_2 a;

    public c_2(p_2 a) { this.a = a; }
}
