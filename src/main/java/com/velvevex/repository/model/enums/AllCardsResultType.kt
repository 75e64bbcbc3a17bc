/*
 * Maps the OTP-required card lookup result to its string code.
 */
package com.velvevex.repository.model.enums

enum class AllCardsResultType(val type: String){
    OTP_REQUIRED("CardFoundOTPRequired"),
}
