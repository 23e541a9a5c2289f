/*
 * Coroutine context element that carries a name string. Equality and hashing depend only on that
 * name, and toString renders it as CoroutineName(name).
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class NamedContextElement(val name: String) : AbstractCoroutineContextElement(NamedContextElement) {
    /**
     * The companion object is this element's context key.
     */
    companion object Key : CoroutineContext.Key<NamedContextElement>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedContextElement) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "CoroutineName($name)"
}
