// Stand-in for Koin 1.0's org.koin.dsl.module (not served by any registry here): `val m = module { ... }`
// keeps the declarations, which run against each context startKoin() creates (fresh singles every start).
package org.koin.dsl.module

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

class Module(private val declarations: ModuleDefinition.() -> Unit) {

    /** Declares this module's definitions in [context]. */
    fun loadInto(context: KoinContext) = ModuleDefinition(context).declarations()
}

fun module(declarations: ModuleDefinition.() -> Unit): Module = Module(declarations)
