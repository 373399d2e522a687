/*
 * Provides a small descriptor model: module() exposes a module whose packageView answers only the
 * kotlin package, and that package's member scope looks names up in a fixed map built once per
 * instance. Repeated lookups of a name therefore return the same descriptor object.
 * getBuiltInClassByName and replaceWithImportsType hand their work to BuiltInClassLookup and cast
 * what it returns.
 */
package app.builtins

import descriptorimpl.BuiltInsHolder
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * The app's reflection built-ins: one module whose package `kotlin` holds the built-in classes
 * and, as on the JVM, the exception type aliases.
 */
class BuiltIns {
    private open class Classifier(private val fqName: FqName) : ClassifierDescriptor {
        override fun toString() = fqName.toString()
    }

    private class BuiltInClass(fqName: FqName) : Classifier(fqName), ClassDescriptor

    /**
     * The first twenty names become BuiltInClass instances, while Exception, Error and
     * RuntimeException get the plain Classifier; on a repeated name the right-hand map would win.
     */
    private val classifiers: Map<Name, ClassifierDescriptor> =
        listOf("Any", "Nothing", "Unit", "Boolean", "Char", "Byte", "Short", "Int", "Long", "Float",
            "Double", "Number", "String", "CharSequence", "Array", "Enum", "Annotation", "Throwable",
            "Deprecated", "ReplaceWith").map(Name::identifier)
            .associateWith { BuiltInClass(BuiltInNames.builtInsPackage.a(it)) } +
            listOf("Exception", "Error", "RuntimeException").map(Name::identifier)
                .associateWith { Classifier(BuiltInNames.builtInsPackage.a(it)) }

    private val builtInsPackage = object : BuiltInsHolder {
        // Unknown names give null.
        override fun getMemberScope() = MemberScope { name, _ -> classifiers[name] }
    }

    private val module = object : ModuleDescriptor {
        // Returns the owning BuiltIns.
        override fun g() = this@BuiltIns

        // Matched by printed name, so only the FqName reading kotlin gets the package; every
        // other, the root or a subpackage, gets null.
        override fun packageView(fqName: FqName): Any? =
            if (fqName.toString() == BuiltInNames.builtInsPackage.toString()) builtInsPackage else null
    }

    fun module(): ModuleDescriptor = module

    fun elementType() = KotlinType("String")

    /** The array type of the given element type. */
    fun i(variance: Variance, elementType: KotlinType) = KotlinType("Array<$elementType>")

    /**
     * The cast throws ClassCastException when the lookup yields anything but a ClassDescriptor.
     */
    fun getBuiltInClassByName(name: String) =
        BuiltInClassLookup(this, 0).invoke(Name.identifier(name)) as ClassDescriptor

    /** The type of `ReplaceWith.imports` in the built `@Deprecated` annotation. */
    fun replaceWithImportsType() = BuiltInClassLookup(this, 1).invoke(module) as KotlinType
}
