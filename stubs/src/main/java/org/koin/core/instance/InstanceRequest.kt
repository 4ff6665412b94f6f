// Stand-in for Koin 1.0's org.koin.core.instance.InstanceRequest (not served by any registry here):
// what InstanceRegistry.resolve() is asked for.
package org.koin.core.instance

import kotlin.reflect.KClass
import org.koin.core.parameter.ParameterDefinition

/** Asks for an instance of [clazz] declared under [name] ("" = unnamed). [scope] is accepted and ignored. */
class InstanceRequest(
    val name: String,
    val clazz: KClass<*>,
    val scope: Any?,
    val parameters: ParameterDefinition
)
