// Stand-in: the Kotlin reflection library's metadata enums; a constant's number is its ordinal.
package kotlin.reflect.jvm.internal.impl.metadata;

import kotlin.reflect.jvm.internal.impl.protobuf.q_2;

public final class ProtoBuf {

    public enum Modality implements q_2 {
        FINAL, OPEN, ABSTRACT, SEALED;

        public static Modality valueOf(int n) { return n >= 0 && n < 4 ? values()[n] : null; }
    }

    public enum Visibility implements q_2 {
        INTERNAL, PRIVATE, PROTECTED, PUBLIC, PRIVATE_TO_THIS, LOCAL;

        public static Visibility valueOf(int n) { return n >= 0 && n < 6 ? values()[n] : null; }
    }
}
