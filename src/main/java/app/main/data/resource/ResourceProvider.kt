package app.main.data.resource

import android.content.Context

/** Hands view models the app's strings by id, without holding a view. */
class ResourceProvider(private val context: Context) {

    fun getString(id: Int): String = context.getString(id)
}
