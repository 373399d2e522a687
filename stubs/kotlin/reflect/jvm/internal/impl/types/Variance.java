// Stand-in for Kotlin reflection's type-argument variance.
package kotlin.reflect.jvm.internal.impl.types;

public enum Variance {
    INVARIANT
}
