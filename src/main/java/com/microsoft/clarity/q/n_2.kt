package com.microsoft.clarity.q

import kotlin.Pair

class n_2(
    @JvmField val a: String,
    @JvmField val b: String,
    @JvmField val c: Array<Class<*>>
) : () -> Any {

    // Looks up the declared method once, makes it accessible and keeps it in the cache.
    override fun invoke(): Any {
        // The key includes the parameter types, so overloads with the same name get their own cache
        // entry.
        val key = Pair(a, b + "(" + c.joinToString(",") { it.name } + ")")
        if (p.b[key] == null) {
            val classType = o_2.a(a)
            p.b[key] = classType
                .getDeclaredMethod(b, *c)
            p.b[key]!!.isAccessible = true
        }
        return p.b[key]!!
    }
}
