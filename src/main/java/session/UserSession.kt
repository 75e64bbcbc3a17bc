package session

import androidx.fragment.app.Fragment

/**
 * The signed-in user's host: BaseActivity.lazyDependency gives it to fragments (TelvoniaBaseFragment),
 * and MainActivity is the one that implements it.
 */
interface UserSession {
    /** Opens [content], a summary line's info page, in the in-app web page sheet over [fragment]. */
    fun openZalvoTroView(fragment: Fragment, content: String)
}
