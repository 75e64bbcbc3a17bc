/*
 * Dagger module for ListingFragment that supplies the paging settings and the first listing query.
 * The query is built from the fragment's navigation arguments and the currently selected store.
 * Dagger must call these providers while the fragment is attached and already has its arguments
 * bundle.
 */
package com.velvevex.account.di.modules

import androidx.navigation.fragment.navArgs
import androidx.paging.Config
import androidx.paging.PagedList
import app.modules.listing.ListingFragmentArgs
import com.velvevex.listing.ListingFragment
import com.velvevex.repository.interactors.listing.ListingInteractor
import com.velvevex.repository.model.dto.ListingDto
import com.velvevex.repository.shared.StoreInfoWrapper
import dagger.Module
import dagger.Provides

@Module
abstract class ListingFragmentModule {

    @Module
    companion object {
        @Provides
        fun providePagingConfig(): PagedList.Config =
            Config(pageSize = 15, prefetchDistance = 2, enablePlaceholders = false)

        @Provides
        fun provideListingParams(
            listingFragment: ListingFragment,
            storeInfoWrapper: StoreInfoWrapper
        ): ListingInteractor.ListingParams {
            // The navArgs delegate reads the fragment's arguments bundle on first access and
            // throws if that bundle is missing.
            val args: ListingFragmentArgs by listingFragment.navArgs()

            // Dollar signs, commas and spaces are removed only to test for real content; the
            // original string is kept, so " 12 " passes unchanged and "$, " becomes "".
            val regex = "[$, ]".toRegex()
            val data = ListingDto(
                categoryId = args.categoryId.takeIf { !regex.replace(it, "").isEmpty() } ?: "",
                categoryName = emptyList(),
                facet = "",
                brand = args.brandValue.takeIf { !regex.replace(it, "").isEmpty() } ?: "",
                price = "",
                sort = "",
                page = "1",
                query = args.searchTerm.takeIf { !regex.replace(it, "").isEmpty() } ?: "",
                guaranteeStoreId = storeInfoWrapper.selectedStoreId ?: "",
                searchSource = args.searchSource.takeIf {
                    !regex.replace(it, "").isEmpty()
                }
            )

            return ListingInteractor.ListingParams(data)
        }
    }
}
