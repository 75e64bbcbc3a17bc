/*
 * Wraps a class together with a header so the pair can serve as a map key: equality and hashing
 * use only the class and ignore the header.
 */
package app.core

import metadata.ClassHeader

class ClassKey(
    val type: Class<*>,
    val loader: ClassHeader
) {
    /** Returns the class file path, e.g. "my/package/SomeClass.class". */
    fun getResourcePath(): String {
        return type.name.replace('.', '/') + ".class"
    }

    override fun equals(other: Any?): Boolean {
        if (other is ClassKey) {
            return type == other.type
        }
        return false
    }

    override fun hashCode() = type.hashCode()

    override fun toString() = "${ClassKey::class.java.name}: $type"
}
