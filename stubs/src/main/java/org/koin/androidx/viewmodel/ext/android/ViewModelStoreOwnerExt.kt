// Stand-in for Koin 1.0's org.koin.androidx.viewmodel.ext.android (not served by any registry here): view models
// for activities and fragments, created from their Koin definition through androidx's ViewModelProvider, so they
// live in the screen's ViewModelStore (a fragment's sharedViewModel() is its activity's).
package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition

/**
 * The view model of class [clazz] stored in this owner (Fragment, FragmentActivity); the first call creates it
 * from its definition with [parameters], later calls return the stored one.
 */
fun <T : ViewModel> ViewModelStoreOwner.getViewModelByClass(
    clazz: KClass<T>,
    parameters: ParameterDefinition = emptyParameterDefinition()
): T = ViewModelProvider(this, KoinViewModelFactory(KoinContext.global, parameters)).get(clazz.java)

inline fun <reified T : ViewModel> ViewModelStoreOwner.getViewModel(
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): T = getViewModelByClass(T::class, parameters)

fun <T : ViewModel> ViewModelStoreOwner.viewModelByClass(
    clazz: KClass<T>,
    parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = lazy { getViewModelByClass(clazz, parameters) }

/** `private val viewModel: MyViewModel by viewModel()` */
inline fun <reified T : ViewModel> ViewModelStoreOwner.viewModel(
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = viewModelByClass(T::class, parameters)

/** The view model of this fragment's activity: the same instance the activity and its other fragments get. */
inline fun <reified T : ViewModel> Fragment.sharedViewModel(
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = lazy { requireActivity().getViewModel<T>(parameters) }

private class KoinViewModelFactory(
    private val koin: KoinContext,
    private val parameters: ParameterDefinition
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        koin.instanceRegistry.resolve(InstanceRequest("", modelClass.kotlin, null, parameters))
}
