/*
 * Routes observed values for the brand screen into the fragment according to kind. A module list
 * replaces the adapter data, and a position is handed to a posted runnable. A top-brand list
 * replaces the second module, an error goes to the fragment, and a view state toggles the shimmer.
 */
package app.ui.content

import android.view.View
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import app.common.runnable.DispatchRunnable
import app.common.runnable.DispatchTask
import functions.Callback
import com.velvevex.categories.ui.brand.BrandFragment
import com.velvevex.categories.ui.brand.adapter.BrandAdapter
import com.velvevex.repository.model.entities.brand.BrandsModuleEntity
import ui.binding.ShimmerListBinding

class BrandFragmentHandler(private val fragment: BrandFragment, private val kind: Int) : Callback<Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // The whole list is replaced, so a full notifyDataSetChanged refresh follows.
            val modules = value as MutableList<BrandsModuleEntity>
            val adapter = (fragment.binding as ShimmerListBinding).recyclerView.adapter as BrandAdapter
            adapter.modules = modules
            adapter.notifyDataSetChanged()
            Unit
        }
        1 -> {
            val position = value as Int?
            (fragment.binding as ShimmerListBinding).recyclerView.postDelayed(DispatchRunnable(14, fragment, position), 0L)
            Unit
        }
        2 -> {
            val brands = value as List<TopBrandItemModel>
            val adapter = (fragment.binding as ShimmerListBinding).recyclerView.adapter as BrandAdapter
            val module = BrandsModuleEntity(brands)
            // Needs at least two modules, otherwise index 1 throws.
            adapter.modules[1] = module
            val payload = Any()
            // A non-null payload lets the adapter do a partial rebind of position 1 only.
            adapter.observable.notifyItemRangeChanged(1, 1, payload)
            (fragment.binding as ShimmerListBinding).recyclerView.post(DispatchTask(fragment, 9))
            Unit
        }
        3 -> {
            val error = value as ErrorData
            fragment.handleError(error)
            Unit
        }
        else -> {
            // States other than loading and idle leave the shimmer as it is.
            when (val state = value as ViewState) {
                is LoadingState -> {
                    (fragment.binding as ShimmerListBinding).shimmerLayout.visibility = View.VISIBLE
                    (fragment.binding as ShimmerListBinding).shimmerLayout.startShimmer()
                }
                is IdleState -> {
                    (fragment.binding as ShimmerListBinding).shimmerLayout.visibility = View.GONE
                    (fragment.binding as ShimmerListBinding).shimmerLayout.stopShimmer()
                }
            }
            Unit
        }
    }
}
