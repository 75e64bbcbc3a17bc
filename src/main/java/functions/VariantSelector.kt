package functions

/**
 * The decompiler's name for Kotlin's erased four-argument function type
 * (kotlin.jvm.functions.Function4), beside the other function types in FunctionTypes.kt.
 */
typealias VariantSelector = (Any?, Any?, Any?, Any?) -> Any?
