/*
 * Describes a location by code and name, optionally nested under city and town entries of the same
 * type, with optional store, delivery and type details.
 */
package app.location

import app.plus.store.PlusStoreInfo
import com.velvevex.repository.v2.addressoperations.domain.model.LocationType

data class Location2(
    val city: Location2?,
    val town: Location2?,
    val code: String,
    val name: String,
    val plusStore: PlusStoreInfo?,
    val store: String?,
    val expressDelivery: Boolean?,
    val type: LocationType?
){
    /**
     * Leaves every other property null.
     */
    constructor(
        code:String,
        name:String,
    ):this(null,null,code,name,null,null,null,null)

    /**
     * Nested city and town print through this same format.
     */
    override fun toString(): String =
        "Location(city=$city, town=$town, code=$code, name=$name, plusStore=$plusStore, store=$store, expressDelivery=$expressDelivery, type=$type)"
}
