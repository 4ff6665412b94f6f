// Stand-in for Koin 1.0's org.koin.core.parameter (not served by any registry here):
// the values handed to a definition, e.g. getViewModel { parametersOf(id) } -> viewModel { (id: String) -> ... }.
package org.koin.core.parameter

/** Parameters given at resolution time; definitions read them by position or by destructuring. */
class ParameterList(vararg val values: Any?) {

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(i: Int): T {
        check(i in values.indices) { "No parameter at index $i: got ${values.size} parameter(s)" }
        return values[i] as T
    }

    operator fun <T> component1(): T = get(0)
    operator fun <T> component2(): T = get(1)

    override fun toString() = values.joinToString(prefix = "ParameterList(", postfix = ")")
}

/** Parameters are passed lazily: only a definition that actually creates an instance evaluates them. */
typealias ParameterDefinition = () -> ParameterList

fun parametersOf(vararg values: Any?): ParameterList = ParameterList(*values)

fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }
