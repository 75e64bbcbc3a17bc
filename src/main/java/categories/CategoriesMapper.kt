/*
 * Sorts the response's layer-one categories into a top list and a default list, keeping input
 * order, then copies each entry field for field into a CategoryLayerOneItem. A null response or a
 * null category list gives Categories with two empty lists.
 */
package categories

import app.catalog.Categories
import app.catalog.CategoryLayerOneItem
import com.velvevex.repository.data.categories.source.remote.model.CategoriesResponse
import com.velvevex.repository.data.categories.source.remote.model.CategoryLayerOneResponse

internal class CategoriesMapper {

    fun invoke(response: CategoriesResponse?): Categories {
        val topCategoriesList: MutableList<CategoryLayerOneResponse> = mutableListOf()
        val bottomCategoriesList: MutableList<CategoryLayerOneResponse> = mutableListOf()

        response?.layerOneCategories?.let { layerOneList ->
            layerOneList.forEach {
                // The match is exact and case-sensitive. "Top", an empty string or a null
                // sectionType all go to the default list.
                if (it.sectionType == "top") {
                    topCategoriesList.add(it)
                } else {
                    bottomCategoriesList.add(it)
                }
            }
        }

        return Categories(
            layerOneTopCategories = topCategoriesList.map { CategoryLayerOneItem(id = it.id, imageUrl = it.img, name = it.name, cat = it.cat, categoryLayerTwoList = it.categoryLayerTwo, metaTitle = it.metaTitle, deepLink = it.deepLink) },
            layerOneDefaultCategories = bottomCategoriesList.map { CategoryLayerOneItem(id = it.id, imageUrl = it.img, name = it.name, cat = it.cat, categoryLayerTwoList = it.categoryLayerTwo, metaTitle = it.metaTitle, deepLink = it.deepLink) })
    }

}
