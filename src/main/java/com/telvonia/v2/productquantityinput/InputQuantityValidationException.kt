/*
 * Sealed base, so quantity validation failures can be matched exhaustively by subtype.
 */
package com.telvonia.v2.productquantityinput

sealed class InputQuantityValidationException() : Exception()
