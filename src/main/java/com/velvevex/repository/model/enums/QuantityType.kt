package com.velvevex.repository.model.enums

enum class QuantityType(val type: String) {
    PIECE("AD"),
    KG("KG");

    /** The step of the quantity field's minus and plus buttons: one piece, or 0.1 kg. */
    fun quantitySign(): Float = if (this == KG) 0.1f else 1f

    companion object {
        private val map = QuantityType.values().associateBy(QuantityType::type)
        /**
         * Returns null for a null argument or anything but "AD" and "KG".
         */
        fun fromString(type: String?) = map[type]
    }
}
