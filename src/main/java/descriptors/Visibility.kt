/*
 * Base type for visibilities that a rank table orders, which also declares abstract view and title
 * methods that subclasses must implement. The constructor used decides kind: the no-argument one
 * sets 1, and the other sets 0 and stores a string and an enabled flag. toString prints that
 * string for kind 0.
 */
package descriptors

import actionmode.ActionCallback
import android.view.MenuInflater
import android.view.View

/**
 * Instances of kind 0 carry a string value that toString returns.
 */
abstract class Visibility {
    val kind: Int
    /**
     * Only the kind-0 constructor sets value and enabled; otherwise they stay null and false
     * unless assigned later.
     */
    var value: Any? = null
    var enabled = false

    constructor() {
        kind = 1
    }

    constructor(value: String, enabled: Boolean) {
        kind = 0
        this.value = value
        this.enabled = enabled
    }

    /**
     * Difference between the ranks of this and the given visibility, or null when they can't be compared.
     */
    open fun compareVisibility(what: Visibility): Int? {
        if (this === what) {
            return 0
        }
        val v1 = VisibilityOrdering.ranks[this] as Int?
        val v2 = VisibilityOrdering.ranks[what] as Int?
        return if (v1 == null || v2 == null || v1.toInt() == v2.toInt()) {
            null
        } else v1.toInt() - v2.toInt()
    }

    open fun resolve(): Visibility {
        return this
    }

    abstract val menuInflater: MenuInflater

    abstract fun finish()

    abstract fun invalidate()

    abstract fun setCustomView(view: View)

    abstract fun setTitle(c: CharSequence)

    abstract fun setTitleRes(resId: Int)

    abstract fun setSubtitle(c: CharSequence)

    abstract fun setSubtitleRes(resId: Int)

    abstract fun getCustomView(): View

    abstract fun getTitle(): CharSequence

    abstract fun getSubtitle(): CharSequence

    abstract fun isTitleOptional(): Boolean

    abstract fun setTitleOptional(titleOptional: Boolean)

    abstract fun getCallback(): ActionCallback
    open val stringValue: String
        get() = value as String

    override fun toString(): String {
        return when (kind) {
            0 -> {
                stringValue
            }
            else -> {
                super.toString()
            }
        }
    }
}
