/*
 * Runs a view model action when invoked and returns Unit. Type 0 refreshes the cart info, and any
 * other type starts a guest login with a SelectedStoreInitCallback for the same view model.
 */
package app.di

import com.velvevex.telvonia.MainViewModel
import com.velvevex.telvonia.SelectedStoreInitCallback

class ViewModelTask(val viewModel: MainViewModel, val type: Int) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                viewModel.refreshCartInfo()
            }

            else -> {
                MainViewModel.guestLogin(viewModel, SelectedStoreInitCallback(viewModel))
            }
        }
        return Unit
    }
}
