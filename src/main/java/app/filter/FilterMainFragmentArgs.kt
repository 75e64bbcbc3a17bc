/*
 * Reads the required defaultCategoryId string out of a navigation Bundle into a typed argument
 * object.
 */
package app.filter

import android.os.Bundle
import androidx.navigation.NavArgs

data class FilterMainFragmentArgs(val defaultCategoryId: String) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FilterMainFragmentArgs = bundle.run {
      setClassLoader(FilterMainFragmentArgs::class.java.classLoader)

      // A missing key and a null value each throw IllegalArgumentException with their own message,
      // so the !! below cannot fail.
      if (!containsKey("defaultCategoryId")) throw IllegalArgumentException("Required argument \"defaultCategoryId\" is missing and does not have an android:defaultValue")
      if (getString("defaultCategoryId") == null) throw IllegalArgumentException("Argument \"defaultCategoryId\" is marked as non-null but was passed a null value.")

      FilterMainFragmentArgs(getString("defaultCategoryId")!!)
    }
  }
}
