package app.util3

import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse

/** A store's place as a line: its name, town and city, those that are given, joined by " / ". */
fun LocationInfoResponse.formatLocation(): String =
    listOfNotNull(name, town?.name, city?.name).joinToString(" / ")
