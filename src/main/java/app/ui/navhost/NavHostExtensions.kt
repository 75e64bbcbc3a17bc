package app.ui.navhost

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The nav controller of the nav host that holds [fragment]. */
fun navControllerOf(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
