// Stand-in: the window library's consumer adapter (a type only here).
package androidx.window.core;

public class f_2 {
}
