// Stand-in for Koin 1.0's org.koin.androidx.viewmodel.ext.koin (not served by any registry here):
// viewModel { ... } inside module { ... }.
package org.koin.androidx.viewmodel.ext.koin

import androidx.lifecycle.ViewModel
import org.koin.core.instance.BeanDefinition
import org.koin.core.instance.Definition
import org.koin.dsl.context.ModuleDefinition

/**
 * Declares a view model: a new instance per request. Screens get it through getViewModel()/by viewModel(),
 * which keep it in their ViewModelStore.
 */
inline fun <reified T : ViewModel> ModuleDefinition.viewModel(
    name: String = "",
    noinline definition: Definition<T>
) = declare(BeanDefinition(name, T::class, BeanDefinition.Kind.Factory, definition))
