package com.velvevex.repository.model.hybrisdto

import i.l.a.k

/**
 * storeId is a var, so it can be reassigned after construction.
 */
@k(generateAdapter = true)
data class AllModulesSapDto (
    var storeId: String
)
