/*
 * Loads banner contents for a widget and reports whether a widget still needs them. The
 * repository's banner flow is first mapped on its data, so a null response or a null banner list
 * becomes an empty list, and each banner goes through the mapper. Each emission then becomes a
 * copy of the given model.
 */
package com.velvevex.repository.domain.widgets

import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetRequest
import com.velvevex.repository.data.mapOnData
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import com.velvevex.repository.model.enums.WidgetType
import dl.BannerMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.velvevex.repository.data.homeV2.repository.HomeRepository
import xl.WidgetUseCase
import zl.WidgetModel

class BannerWidgetUseCase(
    private val homeRepository: HomeRepository,
    private val bannerMapper: BannerMapper
) : WidgetUseCase {

    override fun fetchWidgetContents(
        request: WidgetRequest,
        model: WidgetModel
    ): Flow<WidgetModel> {
        // A success sets status SUCCESS and stores the mapped banners. Any other result re-emits
        // the passed model unchanged, so its status is not touched, unlike the product use case,
        // which marks FAILURE.
        return homeRepository.fetchBannerWidgetContents(request)
            .mapOnData { data -> data?.banners.orEmpty().map(bannerMapper::mapBanner) }
            .map { result ->
                when (result) {
                    is am.SuccessResult -> model.copy(status = WidgetStatus.SUCCESS, banners = result.data)
                    else -> model
                }
            }
    }

    // True for a banner widget whose banners are not loaded yet.
    override fun shouldFetchContents(model: WidgetModel): Boolean {
        return BANNER_TYPES.contains(model.type) && model.banners.isNullOrEmpty()
    }

    companion object {

        /**
         * A widget is handled here only if its type is one of these five and it has no banners
         * yet.
         */
        private val BANNER_TYPES = setOf(
            WidgetType.CIRCLED_SLIDER_BANNER, WidgetType.CAROUSEL_BANNER,
            WidgetType.SINGLE_BANNER, WidgetType.LISTING_BANNER, WidgetType.SLIDER_BANNER
        )
    }
}
