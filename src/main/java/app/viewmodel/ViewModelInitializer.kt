package app.viewmodel

import androidx.lifecycle.ViewModel

typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras

/** Creates a [clazz] view model from the creation extras; used by [ViewModelInitializerFactory]. */
class ViewModelInitializer<T : ViewModel>(val clazz: Class<T>, val initializer: CreationExtras.() -> T)
