/*
 * Pairs each bank with a type string. Every string shares the prefix "cardondelivery-", followed
 * by a per-bank suffix.
 */
package com.velvevex.repository.model.enums

enum class CreditCardBankType(val type: String) {
    YAPIKREDIBANK(type = "cardondelivery-yapikredi"),
    ISBANK(type = "cardondelivery-isbank"),
    AKBANK(type = "cardondelivery-akbank"),
    FINANSBANK(type = "cardondelivery-finansbank"),
    ZIRAATBANK(type = "cardondelivery-ziraat"),
    HALKBANK(type = "cardondelivery-halkbank"),
    GARANTIBANK(type = "cardondelivery-garanti"),
    DIGERBANK(type = "cardondelivery-diger"),
}
