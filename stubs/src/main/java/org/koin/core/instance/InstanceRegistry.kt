// Stand-in for Koin 1.0's org.koin.core.instance.InstanceRegistry and bean definitions (not served by any
// registry here): holds the declared definitions of one started context and resolves instances from them.
package org.koin.core.instance

import kotlin.reflect.KClass
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.ParameterList

/** Builds an instance from the parameters given at resolution time. */
typealias Definition<T> = (ParameterList) -> T

/** One declared type: [Kind.Single] keeps the first instance it creates, [Kind.Factory] creates one per request. */
class BeanDefinition<T : Any>(
    val name: String,
    val clazz: KClass<T>,
    val kind: Kind,
    private val definition: Definition<T>
) {
    enum class Kind { Single, Factory }

    private var instance: T? = null

    fun get(parameters: ParameterDefinition): T = when (kind) {
        Kind.Factory -> definition(parameters())
        // lock per single: concurrent first requests (main + RxJava io threads) share one instance
        Kind.Single -> synchronized(this) { instance ?: definition(parameters()).also { instance = it } }
    }

    override fun toString() = "$kind(${clazz.java.name}${if (name.isEmpty()) "" else ", name = '$name'"})"
}

class InstanceRegistry {

    private val definitions = mutableListOf<BeanDefinition<*>>()

    /** Adds [definition]; a second one for the same type and name is an error. */
    @Synchronized
    fun declare(definition: BeanDefinition<*>) {
        check(definitions.none { it.clazz == definition.clazz && it.name == definition.name }) { "$definition is declared twice" }
        definitions += definition
    }

    /** The instance for [request]: definition of exactly that class, else the first one of a subtype. */
    fun <T> resolve(request: InstanceRequest): T {
        @Suppress("UNCHECKED_CAST")
        return find(request).get(request.parameters) as T
    }

    // The lock only covers the lookup: instances are created outside it, so a definition may resolve others.
    @Synchronized
    private fun find(request: InstanceRequest): BeanDefinition<*> {
        val named = definitions.filter { it.name == request.name }
        return named.firstOrNull { it.clazz == request.clazz }
            ?: named.firstOrNull { request.clazz.java.isAssignableFrom(it.clazz.java) }
            ?: throw IllegalStateException(
                "No definition found for class ${request.clazz.java.name}" +
                    if (request.name.isEmpty()) "" else " named '${request.name}'"
            )
    }
}
