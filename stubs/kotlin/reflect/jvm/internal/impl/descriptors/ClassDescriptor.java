// Stand-in for Kotlin reflection's class descriptor.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface ClassDescriptor extends ClassifierDescriptor {
}
