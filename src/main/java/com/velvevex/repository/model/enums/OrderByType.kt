/*
 * Sort options, each carrying a string code; the ASC and DESC pairs share a stem, e.g.
 * "FIYAT_ARTAN" and "FIYAT_AZALAN".
 */
package com.velvevex.repository.model.enums

enum class OrderByType(val type: String) {
    ORDER_BY_NEW(""),
    ORDER_BY_PRICE_ASC("FIYAT_ARTAN"),
    ORDER_BY_PRICE_DESC("FIYAT_AZALAN"),
    ORDER_BY_BEST_SELLERS("COK_SATANLAR"),
    ORDER_BY_A_Z("URUN_A_Z"),
    ORDER_BY_Z_A("URUN_Z_A"),
    ORDER_BY_POINT("URUN_PUAN_ARTAN"),
    ORDER_BY_POINT_DESC("URUN_PUAN_AZALAN"),
    ORDER_BY_DISCOUNT("INDIRIM_ARTAN"),
    ORDER_BY_DISCOUNT_DESC("INDIRIM_AZALAN")
}
