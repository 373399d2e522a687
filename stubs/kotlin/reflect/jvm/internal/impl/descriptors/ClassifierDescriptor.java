// Stand-in for Kotlin reflection's classifier descriptor (a class or a type alias).
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface ClassifierDescriptor {
}
