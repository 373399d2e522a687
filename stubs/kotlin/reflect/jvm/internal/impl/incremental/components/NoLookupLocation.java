// Stand-in for Kotlin reflection's lookup location.
package kotlin.reflect.jvm.internal.impl.incremental.components;

public enum NoLookupLocation {
    FROM_BUILTINS
}
