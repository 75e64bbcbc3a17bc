/*
 * View-model state for the card reward-point query sheet. loadData runs the reward-point request
 * only when a request object has been set, and a companion helper reshapes dotted text.
 */
package com.velvevex.checkout.ui.payment.creditcard

import androidx.lifecycle.MutableLiveData
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.order.checkout.GetRewardPointsInteractor
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.hybrisdto.RewardPointDto
import com.velvevex.repository.model.hybrisentities.RewardPointsEntity
import app.di.AppResources as ResourceProvider

class CreditCardPointQueryBottomViewModel(
    private val dispatcher: ResourceProvider,
    val rewardPointsInteractor: GetRewardPointsInteractor
) : BaseViewModel() {

    var selectedRewardPoints: RewardPointsEntity? = null
    /**
     * Must be set before loadData runs, otherwise no query is made.
     */
    var selectedRewardPointDto: RewardPointDto? = null
    /**
     * Starts as false, so observers see the points hidden until something changes it.
     */
    val isPointsVisible = MutableLiveData<Boolean>().apply { value = false }
    val queryResult = MutableLiveData<String>()
    var pointsApplied = false
    var priceEntity: PriceEntity? = null

    override suspend fun loadData() {
        selectedRewardPointDto?.let { collectRewardPointData(it) }
    }

    companion object {

        // Joins the dot-separated parts, keeping a dot only in front of the last part.
        fun joinSegments(promise: String): String {
            // Example: "a.b.c" splits into a, b and c and yields "ab.c", while "x.y." ends with an
            // empty part and yields "xy.".
            val segments = promise.split(".")
            var result = ""
            segments.forEachIndexed { index, sentence ->
                val sentenceWithMergedDot = if (index == segments.size - 1) ".$sentence" else
                    sentence
                result += sentenceWithMergedDot
            }
            return result
        }
    }

}
