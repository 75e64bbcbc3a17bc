/*
 * Order states, each paired with a string code; fromString looks a code up in a map built once
 * from every entry.
 */
package com.velvevex.repository.model.enums

enum class OrderStatus(val type: String) {
    RECEIVED("ALINDI"),
    PREPARING("HAZIRLANIYOR"),
    SHIPPED("KARGOYA_VERILDI"),
    TRANSPORTATION("YOLA_CIKTI"),
    DELIVERED("TESLIM_EDILDI"),
    CANCEL("IPTAL"),
    REFUND_PENDING("IADE_PENDING"),
    REFUND_APPROVED("IADE_APPROVED"),
    INVOICED("FATURALANDI"),
    WAITING_PAYMENT("ODEMEDE"),
    COMPLETED("TAMAMLANDI"),
    CHANGE_1("DEGISIM1"),
    CHANGE_2("DEGISIM2"),
    CHANGE_3("DEGISIM3"),
    CHANGE_4("DEGISIM4"),
    CHANGE_5("DEGISIM5"),
    CHANGE_6("DEGISIM6"),
    CHANGE_7("DEGISIM7");
    companion object {
        private val map = OrderStatus.values().associateBy(OrderStatus::type)
        /**
         * Returns null for a null code or one no entry carries; for example "IPTAL" gives CANCEL.
         */
        fun fromString(type: String?) = map[type]
    }
}
