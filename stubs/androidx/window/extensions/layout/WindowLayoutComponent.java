// Stand-in: the window extensions' layout component (a device feature; a type only here).
package androidx.window.extensions.layout;

public interface WindowLayoutComponent {
}
