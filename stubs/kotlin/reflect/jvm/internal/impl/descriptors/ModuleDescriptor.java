// Stand-in for Kotlin reflection's module descriptor (shrunk member names).
package kotlin.reflect.jvm.internal.impl.descriptors;

import app.builtins.BuiltIns;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface ModuleDescriptor {
    /** The built-ins of this module. */
    BuiltIns g();

    /** The package view of the given package. */
    Object packageView(FqName fqName);
}
