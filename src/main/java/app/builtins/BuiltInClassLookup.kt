/*
 * Maps one input to a built-in descriptor or type, chosen by kind: kind 0 looks a Name up in the
 * built-ins package scope of owner's module, and any other kind calls i on a ModuleDescriptor's
 * g() result with INVARIANT variance and owner's element type.
 */
package app.builtins

import descriptorimpl.BuiltInsHolder
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.Variance

class BuiltInClassLookup(val owner: BuiltIns, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                input as Name
                val descriptor = (owner.module().packageView(BuiltInNames.builtInsPackage) as BuiltInsHolder).memberScope.f(
                    input, NoLookupLocation.FROM_BUILTINS
                )
                // A missing entry or a non-class entry ends in AssertionError and never in null,
                // so kind 0 either returns a ClassDescriptor or throws.
                return if (descriptor == null) throw AssertionError(
                    "Built-in class " + BuiltInNames.builtInsPackage.a(input) + " is not found"
                )
                else if (descriptor !is ClassDescriptor) {
                    throw AssertionError("Must be a class descriptor " + input + ", but was " + descriptor)
                } else descriptor
            }

            else -> {
                input as ModuleDescriptor
                return input.g().i(Variance.INVARIANT, owner.elementType())
            }
        }
    }
}
