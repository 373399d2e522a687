// Stand-in: the fragment library's shrunk fragment-manager type (a type only here).
package androidx.fragment.app;

public class y0_2 {
}
