/*
 * Keeps payment step state for the fragment: a reusable list of payment type items and an
 * observable holder through which that list is published, both filled by PaymentFragmentHandler.
 * The constructor keeps some dependencies as properties and drops the others.
 */
package app.payment

import androidx.lifecycle.I_2
import app.di.AppResources
import com.google.crypto.tink.internal.p
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.model.hybrisentities.PaymentTypeItemEntity
import com.velvevex.repository.shared.SharedValues

class PaymentViewModel(
    val checkoutRepository: CheckoutInteractor,
    val storeRepository: StoreUseCase,
    appResources: AppResources,
    sharedValues: SharedValues,
    val cryptoManager: p,
) : BaseViewModel() {

    // Payment types are delivered through the fragment, nothing is loaded here
    override suspend fun loadData() {
    }


    val paymentTypesLiveData: I_2<ArrayList<PaymentTypeItemEntity>> = I_2()
    /**
     * Cleared and refilled in place on each load, so code holding this reference sees the latest
     * items.
     */
    val paymentItems = ArrayList<PaymentTypeItemEntity>()
    var selected = false
}
