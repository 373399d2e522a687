// Stand-in: the Kotlin reflection library's protobuf enum-lite.
package kotlin.reflect.jvm.internal.impl.protobuf;

public interface q_2 {
}
