package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The nav controller of the navigation host that shows [fragment]. */
fun findSafeNavController(fragment: Fragment): NavController =
    NavHostFragment.findNavController(fragment)
