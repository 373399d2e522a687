/*
 * Holds the fully qualified name of the built-ins package, kotlin.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.name.FqName

object BuiltInNames {
    @JvmField
    val builtInsPackage = FqName("kotlin")
}
