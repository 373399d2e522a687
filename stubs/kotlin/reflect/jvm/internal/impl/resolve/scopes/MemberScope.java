// Stand-in for Kotlin reflection's member scope (shrunk member names).
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface MemberScope {
    /** The classifier of that name, or null. */
    ClassifierDescriptor f(Name name, NoLookupLocation location);
}
