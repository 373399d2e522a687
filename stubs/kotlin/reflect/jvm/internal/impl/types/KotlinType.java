// Stand-in for Kotlin reflection's type: a rendered type such as Array<String>.
package kotlin.reflect.jvm.internal.impl.types;

public class KotlinType {
    private final String rendered;

    public KotlinType(String rendered) {
        this.rendered = rendered;
    }

    @Override
    public String toString() {
        return rendered;
    }
}
