/*
 * Holds the fields of one redirect target, all nullable and defaulting to null; the last three are
 * var so they can be set after construction.
 */
package com.velvevex.repository.model.hybrisentities

data class RedirectLinksEntity(
    val id: String? = null,
    val androidPackageName: String? = null,
    val androidClassName: String? = null,
    val signature: String? = null,
    val parameters: String? = null,
    val iOSDeepLink: String? = null,
    var mappedParameters: Map<String, String>? = null,
    var redirectAppPlayStoreUrl: String? = null,
    var redirectAppPlayStoreUrlAlternative: String? = null
)
