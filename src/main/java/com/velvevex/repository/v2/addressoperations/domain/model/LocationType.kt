package com.velvevex.repository.v2.addressoperations.domain.model

/**
 * The level of a location: a city holds towns, a town districts.
 */
enum class LocationType {
    CITY,
    TOWN,
    DISTRICT
}
