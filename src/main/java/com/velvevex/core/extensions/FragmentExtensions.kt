package com.velvevex.core.extensions

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.velvevex.repository.model.enums.LoginOpenType
import com.velvevex.telvonia.R

/**
 * Sends the user from a screen to the login screen in the screen's own tab, by the login deep
 * link; [openType] (a LoginOpenType ordinal) tells the login screen where the user came from.
 */
fun Fragment.navigateToLogin(openType: Int = LoginOpenType.NORMAL_OPEN.ordinal) {
    findNavController().navigate(Uri.parse(getString(R.string.nav_graph_login_destination_template, openType)))
}

/** Shows the screen's loading overlay (the progress_view it includes as viewLoading). */
fun Fragment.showLoading() {
    view?.findViewById<View>(R.id.viewLoading)?.visibility = View.VISIBLE
}

/** Hides the screen's loading overlay. */
fun Fragment.hideLoading() {
    view?.findViewById<View>(R.id.viewLoading)?.visibility = View.GONE
}

/**
 * Follows the action only when the current destination (or the graph) knows it, so a second tap
 * while the first navigation is under way does not throw.
 */
fun NavController.navigateSafe(@IdRes actionId: Int, args: Bundle?) {
    val action = currentDestination?.getAction(actionId) ?: graph.getAction(actionId)
    if (action != null) {
        navigate(actionId, args)
    }
}

/**
 * Fills the layout with one dot per page, the dot of [position] drawn with [selectedRes] in
 * [selectedColorRes], the others with [unselectedRes].
 */
fun LinearLayout.setupIndicator(
    count: Int,
    position: Int,
    @DrawableRes selectedRes: Int,
    @DrawableRes unselectedRes: Int,
    @ColorRes selectedColorRes: Int
) {
    removeAllViews()
    for (index in 0 until count) {
        val dot = ImageView(context)
        if (index == position) {
            dot.setImageResource(selectedRes)
            dot.setColorFilter(ContextCompat.getColor(context, selectedColorRes))
        } else {
            dot.setImageResource(unselectedRes)
        }
        addView(dot)
    }
}
