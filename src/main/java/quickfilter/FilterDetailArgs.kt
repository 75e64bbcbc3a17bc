package quickfilter

import android.os.Bundle
import androidx.navigation.NavArgs
import com.velvevex.repository.domain.plp.model.Filters

/** The quick filter sheet's navigation argument: the filter whose values it lists (put by ListingToQuickFilterAction). */
data class FilterDetailArgs(val filters: Filters) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = FilterDetailArgs(bundle.getParcelable<Filters>("filterItem")!!)
    }
}
