/*
 * Dagger module that builds SearchFragment's suggestion query from its navigation arguments,
 * reading them through navArgs while the fragment is attached.
 */
package com.velvevex.account.di.modules

import androidx.navigation.fragment.navArgs
import app.modules.search.ui.SearchFragmentArgs
import com.velvevex.repository.interactors.search.SearchSuggestionInteractor
import com.velvevex.search.ui.SearchFragment
import dagger.Module
import dagger.Provides

@Module
abstract class SearchModule {

    @Module
    companion object {

        @Provides
        fun provideSearchParams(
            searchFragment: SearchFragment
        ): SearchSuggestionInteractor.SuggestionParams {
            val args: SearchFragmentArgs by searchFragment.navArgs()

            val regex = "[$, ]".toRegex()
            // The term is kept as-is when anything besides dollar signs, commas and spaces
            // remains; for example "$ " becomes "".
            val searchTerm = args.searchTerm
                .takeIf { !regex.replace(it, "").isEmpty() } ?: ""

            return SearchSuggestionInteractor.SuggestionParams(searchTerm)
        }
    }
}
