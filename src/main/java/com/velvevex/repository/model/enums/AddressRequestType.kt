/*
 * Three address levels a request can ask for: city, town or district.
 */
package com.velvevex.repository.model.enums

enum class AddressRequestType { CITY, TOWN, DISTRICT }
