/*
 * Validation failure with no message or cause; only its type identifies it.
 */
package com.telvonia.v2.productquantityinput

class InvalidQuantityException() : InputQuantityValidationException()
