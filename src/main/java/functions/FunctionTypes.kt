package functions

/**
 * The decompiler's names for Kotlin's erased function types (kotlin.jvm.functions.Function0/1/2):
 * a class that implements one of these is a Kotlin lambda class, and a value of one is invoked
 * with its argument(s). Java code uses kotlin.jvm.functions.FunctionN itself.
 */
typealias NoArgAction = () -> Any?

typealias Callback = (Any?) -> Any?

typealias TwoArgCallback = (Any?, Any?) -> Any?
