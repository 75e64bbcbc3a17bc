/*
 * Runs the supplied callback directly from a suspending inline context.
 */
package com.velvevex.telvonia

private suspend inline fun cartIdCallback(crossinline callback: () -> Unit) = callback()
