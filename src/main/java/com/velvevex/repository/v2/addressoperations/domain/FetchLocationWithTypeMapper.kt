/*
 * Builds a Locations value from a locations response by passing each entry through the injected
 * LocationMapper.
 */
package com.velvevex.repository.v2.addressoperations.domain

import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationsResponse
import app.location.Locations
import mapper.LocationMapper

internal class FetchLocationWithTypeMapper(
    private val receiver: LocationMapper
) : (LocationsResponse) -> Locations {

    /**
     * A null locations list produces a Locations with an empty list, never a null one.
     */
    override fun invoke(response: LocationsResponse): Locations =
        Locations(
            locations = response
                .locations
                ?.map(receiver::mapFromResponse)
                .orEmpty()
        )
}
