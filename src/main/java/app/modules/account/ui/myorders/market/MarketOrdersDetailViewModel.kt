package app.modules.account.ui.myorders.market

import androidx.lifecycle.LiveData
import com.velvevex.core.base.viewmodel.BaseViewModel

/**
 * The market order detail's view model: it loads nothing itself, and hands the screen the results
 * posted to it.
 */
class MarketOrdersDetailViewModel : BaseViewModel() {

    override suspend fun loadData() {
    }

    fun resultLiveData(): LiveData<Any> = dataLiveData
}
