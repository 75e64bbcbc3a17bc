/*
 * Banks a saved credit card can belong to, each with its Turkish name as text.
 */
package com.velvevex.repository.model.enums

enum class SavedCreditCardBankType(val type: String) {
    YAPIKREDI("Yapı Kredi"),
    ISBANK("İş Bankası"),
    AKBANK("Akbank"),
    GARANTI("Garanti Bankası"),
    ZIRAATBANKASI("Ziraat Bankası"),
    DIGER("")
}
