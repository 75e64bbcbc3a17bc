/*
 * Groups a brand list by initial character into an alphabet index plus per-letter sections, and
 * supports live search, letter jumping and adding items to the cart. A list passed to loadBrands
 * goes to handleSuccess, and brandModules maps successData through buildBrandModules, which also
 * refills alphabetWords and brandsModule. Transformations.map only runs while brandModules has an
 * active observer, so filterBrands and selectLetter see fresh groups only after that observer has
 * received data.
 */
package com.velvevex.brand.ui.brand

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.cart.AddCartInteractor
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.entities.brand.BrandAlphabetModuleEntity
import com.velvevex.repository.model.entities.brand.BrandEntity
import com.velvevex.repository.model.entities.brand.BrandItemEntity
import com.velvevex.repository.model.entities.brand.BrandModuleEntity
import com.velvevex.repository.model.entities.brand.BrandsModuleEntity
import app.checkout.state.ErrorResult
import core.data.network.result.state.LoadResult
import result.SuccessResult
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Marka modülü ViewModel.
 * Marka listesi, alfabe gruplandırma, arama ve sepete ekleme işlemleri.
 */
class BrandViewModel(val addCartInteractor: AddCartInteractor) : BaseViewModel<List<BrandEntity>>() {

    /**
     * Holds the last grouping built by buildBrandModules. It stays null until that has run, and
     * while it is null filterBrands posts nothing.
     */
    var brandsModule: BrandsModuleEntity? = null
    val filteredItems = MutableLiveData<List<BrandItemEntity>>()
    val brandModules: LiveData<List<BrandModuleEntity>> = Transformations.map(successData) { buildBrandModules(it) }
    /**
     * Holds alphabetWords.indexOf of the chosen letter, so a word not in the index gives -1.
     */
    val selectedIndex: MutableLiveData<Int> = MutableLiveData()

    var alphabetWords = listOf<String>()
    var searchQuery = ""

    override suspend fun loadData() {

    }

    fun loadBrands(list : List<BrandEntity>){
        handleSuccess(list, null)
    }

    /**
     * Every brand name must be non-empty because its first character is read. Letters are compared
     * case-sensitively, so "a" and "A" become separate groups, and every digit initial falls into
     * the single "0-9" group. For example, 3M, Adidas, Apple and Bosch give the index 0-9, A, B
     * with sections 0-9 holding 3M, A holding Adidas and Apple, and B holding Bosch.
     */
    fun buildBrandModules(brandList : List<BrandEntity>): List<BrandModuleEntity>{
        mutableListOf<BrandModuleEntity>().apply {
            var preLetter = ""
            alphabetWords = mutableListOf()

            brandList.forEach { entity ->
                if (preLetter.isEmpty()) {
                    preLetter = entity.name[0].toString()

                    if(preLetter[0].isDigit()) {
                        if (!alphabetWords.contains("0-9"))
                            alphabetWords += "0-9"
                    } else {
                        alphabetWords += preLetter
                    }
                } else if (preLetter != entity.name[0].toString()) {
                    preLetter = entity.name[0].toString()
                    // The contains check keeps each letter once even when the list is not sorted
                    // by name.
                    if (!alphabetWords.contains(preLetter)) {
                        // All digit initials share the single "0-9" group
                        if(preLetter[0].isDigit()) {
                            if (!alphabetWords.contains("0-9"))
                                alphabetWords += "0-9"
                        } else {
                            alphabetWords += preLetter
                        }
                    }
                }
            }

            add(BrandAlphabetModuleEntity(alphabetWords))

            brandsModule = BrandsModuleEntity(alphabetWords.map {
                val list = mutableListOf<BrandEntity>()

                brandList.forEach { brand ->
                    if (TextUtils.isDigitsOnly(it.substring(0, 1)) && TextUtils.isDigitsOnly(brand.name.substring(0, 1)) || brand.name.startsWith(it)) {
                        list.add(brand)
                    }
                }

                BrandItemEntity(it, list, false)
            }.toList())

            add(brandsModule!!)
        }.also {
            return it
        }
    }

    /**
     * Matching is a case-insensitive substring test inside each section, and sections with no
     * match are dropped. Searching "app" in the example above leaves only section A with Apple. An
     * empty query restores the full sections, and a query that matches nothing posts an empty
     * list.
     */
    fun filterBrands(value: String) {
        searchQuery = value
        if (value.isNotEmpty()) {
            val items = mutableListOf<BrandItemEntity>()
            brandsModule?.let { brandsModule ->
                brandsModule.items.forEach { item ->
                    var filteredList = listOf<BrandEntity>()

                    item.brands.forEach { brand ->
                        if (brand.name.toUpperCase().contains(value.toUpperCase())) {
                            filteredList += brand
                        }
                    }

                    if (filteredList.isNotEmpty())
                        items.add(BrandItemEntity(item.word.toUpperCase(), filteredList, false))
                }
                if (items.isNotEmpty())
                    filteredItems.value = items
                else
                    filteredItems.value = arrayListOf()
            }

        } else {
            brandsModule?.let {
                filteredItems.value = brandsModule?.items?.toList()
            }
        }
    }

    fun selectLetter(word: String) {
        selectedIndex.value = alphabetWords.indexOf(word)
    }

    fun addToMarketCart(itemId: String, quantity: String) {
        // Each call starts its own collection in viewModelScope. Errors go to handleError and
        // loading states go to handleLoading.
        viewModelScope.launch {
            addCartInteractor(AddCartInteractor.Params(listOf(CartItemDto(itemId, quantity)))).collect { result ->
                when (result) {
                    is SuccessResult -> {
                        val response = result.data
                        val message = result.message
                    }
                    is ErrorResult -> handleError(result.error)
                    is LoadResult -> handleLoading(result)
                }
            }
        }
    }

}
