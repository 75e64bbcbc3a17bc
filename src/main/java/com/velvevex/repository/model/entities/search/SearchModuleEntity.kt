/*
 * A search module entity that hands its base class the search-view module name and adds no fields.
 */
package com.velvevex.repository.model.entities.search

import com.velvevex.repository.model.entities.home.BaseModuleEntity
import com.velvevex.repository.model.enums.HomeModuleType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchModuleEntity : BaseModuleEntity(HomeModuleType.SEARCH_VIEW.moduleName)
