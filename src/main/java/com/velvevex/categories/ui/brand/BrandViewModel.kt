package com.velvevex.categories.ui.brand

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.catalog.Brands
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.domain.categories.CategoriesUseCase
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.cart.AddCartInteractor
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.entities.brand.BrandAlphabetModuleEntity
import com.velvevex.repository.model.entities.brand.BrandEntity
import com.velvevex.repository.model.entities.brand.BrandItemEntity
import com.velvevex.repository.model.entities.brand.BrandModuleEntity
import com.velvevex.repository.model.entities.brand.BrandSearchModuleEntity
import com.velvevex.repository.model.entities.brand.BrandsModuleEntity
import com.velvevex.repository.model.entities.brand.TopBrandModuleEntity
import com.velvevex.repository.model.entities.cart.AddItemToShoppingCartResponse
import com.velvevex.repository.shared.StoreInfoWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.checkout.state.ErrorData
import app.checkout.state.ErrorResult
import result.SuccessResult

@HiltViewModel
class BrandViewModel @Inject constructor(
    private val storeInfoWrapper: StoreInfoWrapper,
    private val addCartInteractor: AddCartInteractor,
    private val categoriesRepository: CategoriesUseCase
) : BaseViewModel() {

    /** The store's brands as the server last gave them; the page loads them once. */
    val brandsLoaded = MutableLiveData<Brands>()

    /**
     * Module order is fixed: top brands first, then the search row, then the alphabet index, then
     * the brands grouped under each index entry.
     */
    val uiState = brandsLoaded.map {
        val result = mutableListOf<BrandModuleEntity>()

        result.add(TopBrandModuleEntity(it.topBrands))
        result.add(BrandSearchModuleEntity())

        // token holds the previous brand's first character, so a new index entry is added only
        // when the first character changes. All digits share one "0-9" entry, and the match is
        // case-sensitive. For example, "3M", "Adidas", "Apple", "Bosch" give ["0-9", "A", "B"]. A
        // brand with an empty name throws here.
        var token: String? = null
        val brandAlphabet = ArrayList<String>()
        it.brands.forEach {
            when {
                token.isNullOrEmpty() -> {
                    token = it.name[0].toString()
                    if (token!![0].isDigit()) {
                        if (!brandAlphabet.contains("0-9")) {
                            brandAlphabet.add("0-9")
                        }
                    } else {
                        brandAlphabet.add(token!!)
                    }
                }

                token != it.name[0].toString() -> {
                    token = it.name[0].toString()
                    if (!brandAlphabet.contains(token!!)) {
                        if (token!![0].isDigit()) {
                            if (!brandAlphabet.contains("0-9")) {
                                brandAlphabet.add("0-9")
                            }
                        } else {
                            brandAlphabet.add(token!!)
                        }
                    }
                }
            }
        }
        // Overwritten on every emission, and so is brandsModule below.
        words = brandAlphabet
        result.add(BrandAlphabetModuleEntity(brandAlphabet))

        // For "0-9", '0' is a digit, so every brand starting with a digit falls under it. Letters
        // use case-sensitive startsWith, so "3M" lands under "0-9" and "Apple" under "A".
        val brandItems = words.map { alphabet ->
            val shop = ArrayList<BrandEntity>()

            it.brands.forEach { brand ->
                if (TextUtils.isDigitsOnly(alphabet[0].toString()) && TextUtils.isDigitsOnly(brand.name[0].toString())) {
                    shop.add(brand)
                } else {
                    if (brand.name.startsWith(alphabet, ignoreCase = false)) {
                        shop.add(brand)
                    }
                }
            }

            BrandItemEntity(alphabet, shop, false)
        }
        brands = BrandsModuleEntity(brandItems.toMutableList())
        result.add(brands!!)

        result
    }

    val brandsLiveData = MutableLiveData<List<BrandItemEntity>>()
    val categoriesLiveData = MutableLiveData<Int>()
    var words = emptyList<String>()
    var brands: BrandsModuleEntity? = null
    var searchQuery = ""

    /**
     * The brands the search row matched (all of them for an empty query) in the brands row, in place
     * of those it shows; [brands] keeps the loaded ones. Gives the row's position, to be drawn again.
     */
    fun setBrands(items: List<BrandItemEntity>): Int {
        val modules = uiState.value ?: return -1
        val position = modules.indexOfFirst { it is BrandsModuleEntity }
        if (position >= 0) modules[position] = BrandsModuleEntity(items)
        return position
    }

    fun addToMarketCart(
        productCode: String,
        sku: String
    ) {
        // Adds a single product per call, using the market POS code from storeInfoWrapper.
        // ErrorResult2 goes to updateState and any other result is ignored.
        viewModelScope.launch {
            addCartInteractor.invoke(AddCartInteractor.AddCartParams(
                listOf(CartItemDto(productCode, sku)), storeInfoWrapper.marketPosCodeWhenMarketSelected)
            ).collect {
                when (it) {
                    is SuccessResult -> {
                        val addToCartResponse: AddItemToShoppingCartResponse = it.data
                    }

                    is ErrorResult -> handleFailure(it.reason)

                    is ErrorResult2 -> updateState(it)

                    else -> {}
                }
            }
        }
    }

    /** A failed add to cart's reason: posted to errorLiveData, which the page shows. */
    private fun handleFailure(reason: ErrorData) = postError(reason)

    /** An add to cart's other outcome: its message, if it carries one, is shown. */
    internal fun updateState(result: ErrorResult2) = errorHybrisForCart<Any>(result)

    /** Fetches the store's brands (BrandFragment calls it when the page first shows); an error goes to errorLiveData. */
    fun getBrandList() {
        categoriesRepository.fetchBrands().onEach {
            when (it) {
                is SuccessResult<*> -> brandsLoaded.value = it.data as Brands
                is ErrorResult -> errorLiveData.value = it.error
            }
        }.launchIn(viewModelScope)
    }

    override suspend fun loadData() {}
}
