package com.microsoft.clarity.q

import kotlin.Pair

class m_2(
    @JvmField val a: String,
    @JvmField val b: String
) : () -> Any {

    // Looks up the declared field once, makes it accessible and keeps it in the cache.
    override fun invoke(): Any {
        // The cache key pairs the class name with the field name.
        val key = Pair(a, b)
        if (p.c[key] == null) {
            p.c[key] = o_2.a(a)
                .getDeclaredField(b)
            // Accessibility is set once, when the field is first cached.
            p.c[key]!!.isAccessible = true
        }
        return p.c[key]!!
    }
}
