/*
 * Validation failure subtype without a message or fields, told apart only by class.
 */
package com.telvonia.v2.productquantityinput

class MaxQuantityException() : InputQuantityValidationException()
