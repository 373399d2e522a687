/*
 * Builds view models from initializers matched by exact class, and only through the CreationExtras
 * form of create; the plain form always throws.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelInitializerFactory(vararg initializers: app.viewmodel.ViewModelInitializer<*>) :
    ViewModelProvider.Factory {
    val initializers = initializers
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The last matching initializer wins
        @Suppress("UNCHECKED_CAST")
        val viewModel = initializers
            .filter { it.clazz == modelClass }
            .map { it.initializer(extras) as? T }.lastOrNull()

        // Every matching initializer runs. If the last one's result is not a T, as? turns it into
        // null and this throws, even when an earlier initializer succeeded.
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
