/*
 * Int codes 0 to 4, each equal to its constant's ordinal.
 */
package com.velvevex.repository.model.enums

enum class MarketSelectType(val type:Int) {
    CITY(0),
    TOWN(1),
    DISTRICT(2),
    SELECT_FINISH(3),
    POINTOFSERVICE(4)
}
