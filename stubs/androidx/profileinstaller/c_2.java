// Stand-in: the profile installer's diagnostics callback (the installer is not on the class path).
package androidx.profileinstaller;

import java.io.Serializable;

public interface c_2 {
    void C();

    void h(int code, Serializable data);
}
