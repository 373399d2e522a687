// Stand-in: the Kotlin reflection library's metadata enums; a constant's number is its ordinal.
package kotlin.reflect.jvm.internal.impl.metadata;

import kotlin.reflect.jvm.internal.impl.protobuf.q_2;

public final class ProtoBuf {

    public enum Modality implements q_2 {
        FINAL, OPEN, ABSTRACT, SEALED;

        /** Null for an unknown number. */
        public static Modality valueOf(int number) {
            return number >= 0 && number < values().length ? values()[number] : null;
        }
    }

    public enum Visibility implements q_2 {
        INTERNAL, PRIVATE, PROTECTED, PUBLIC, PRIVATE_TO_THIS, LOCAL;

        /** Null for an unknown number. */
        public static Visibility valueOf(int number) {
            return number >= 0 && number < values().length ? values()[number] : null;
        }
    }
}
