// Stand-in: the Kotlin reflection library's protobuf enum-lite map (number -> constant).
package kotlin.reflect.jvm.internal.impl.protobuf;

public interface r {
    q_2 n(int number);
}
