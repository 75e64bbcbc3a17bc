package filterdetail

import android.os.Bundle
import androidx.navigation.NavArgs
import com.velvevex.repository.domain.plp.model.Filters

/** FilterDetailFragment's navigation argument: the filter whose values it lists (put by FilterMainToFilterDetailAction). */
data class FilterDetailFragmentArgs(val filters: Filters) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = FilterDetailFragmentArgs(bundle.getParcelable<Filters>("filters")!!)
    }
}
