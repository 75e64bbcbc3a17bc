/*
 * Resolves a class by name, calling Class.forName only while p.a has no entry for that name.
 */
package com.microsoft.clarity.q

object o_2 {

    @JvmStatic
    @Throws(ClassNotFoundException::class)
    fun a(name: String): Class<*> {
        if (p.a[name] == null) {
            val classType = Class.forName(name)
            p.a[name] = classType
        }
        return p.a[name]!!
    }
}
