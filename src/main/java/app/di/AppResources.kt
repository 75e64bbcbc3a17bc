package app.di

import com.velvevex.telvonia.App

class AppResources(@JvmField val app: App) {
    /**
     * The flag is ignored, so this behaves exactly like the primary constructor.
     */
    constructor(app: App, flag: Boolean) : this(app)

    fun getInteger(id: Int): Int = app.resources.getInteger(id)

    fun getString(id: Int): String = app.getString(id)

    /** The string resource [id] in the app's current locale, as getString gives it. */
    fun getStringResource(id: Int): String = app.getString(id)

    fun getString(id: Int, arg: String): String = app.getString(id, arg)
}
