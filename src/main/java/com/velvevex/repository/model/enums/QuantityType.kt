package com.velvevex.repository.model.enums

enum class QuantityType(val type: String) {
    PIECE("AD"),
    KG("KG");

    companion object {
        private val map = QuantityType.values().associateBy(QuantityType::type)
        /**
         * Returns null for a null argument or anything but "AD" and "KG".
         */
        fun fromString(type: String?) = map[type]
    }
}
