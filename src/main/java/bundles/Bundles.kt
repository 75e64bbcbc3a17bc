package bundles

import android.os.Bundle

/** A bundle that holds [value] under [key]. */
fun bundleWith(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }
