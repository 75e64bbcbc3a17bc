package com.velvevex.categories.ui.brand

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import brands.BrandPayload
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.domain.categories.CategoriesRepository
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.cart.AddCartInteractor
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.entities.brand.BrandAlphabetModuleEntity
import com.velvevex.repository.model.entities.brand.BrandEntity
import com.velvevex.repository.model.entities.brand.BrandItemEntity
import com.velvevex.repository.model.entities.brand.BrandsModuleEntity
import com.velvevex.repository.model.entities.brand.TopBrandModuleEntity
import com.velvevex.repository.model.entities.cart.AddItemToShoppingCartResponse
import com.velvevex.repository.shared.StoreInfoWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.checkout.state.ErrorResult
import result.SuccessResult

@HiltViewModel
class BrandViewModel @Inject constructor(
    private val storeInfoWrapper: StoreInfoWrapper,
    private val addCartInteractor: AddCartInteractor,
    private val categoriesRepository: CategoriesRepository
) : BaseViewModel<BrandPayload>() {

    /**
     * Module order is fixed: top brands first, then the alphabet index, then the brands grouped
     * under each index entry.
     */
    val brandModules = fetchResult.map {
        val result = mutableListOf<Any>()

        it.topBrands.forEach {
            result.add(TopBrandModuleEntity(it))
        }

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
        alphabet = brandAlphabet
        result.add(BrandAlphabetModuleEntity(brandAlphabet))

        // For "0-9", '0' is a digit, so every brand starting with a digit falls under it. Letters
        // use case-sensitive startsWith, so "3M" lands under "0-9" and "Apple" under "A".
        val brandItems = alphabet.map { alphabet ->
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
        brandsModule = BrandsModuleEntity(brandItems.toMutableList())
        result.add(brandsModule!!)

        result
    }

    val brandItems = MutableLiveData<List<BrandItemEntity>>()
    val selectedIndex = MutableLiveData<Int>()
    var alphabet = emptyList<String>()
    var brandsModule: BrandsModuleEntity? = null
    var searchQuery = ""

    fun addToMarketCart(
        productCode: String,
        sku: String
    ) {
        // Adds a single product per call, using the market POS code from storeInfoWrapper.
        // ErrorResult2 goes to updateState and any other result is ignored.
        viewModelScope.launch {
            addCartInteractor.invoke(AddCartInteractor.AddCartParams(
                listOf(CartItemDto(productCode, sku)), storeInfoWrapper.getMarketPosCodeWhenMarketSelected())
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

    override suspend fun loadData() {}
}
