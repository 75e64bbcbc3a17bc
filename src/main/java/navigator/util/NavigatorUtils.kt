package navigator.util

import androidx.fragment.app.Fragment

/** The destination fragment that a NavHostFragment shows now, or null before it shows one. */
fun getCurrentFragment(navHostFragment: Fragment): Fragment? =
    navHostFragment.childFragmentManager.primaryNavigationFragment
