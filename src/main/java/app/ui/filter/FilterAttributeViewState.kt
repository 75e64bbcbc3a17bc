package app.ui.filter

import com.velvevex.repository.domain.plp.model.Filters

/**
 * FilterAttributeViewModel state'i: gösterilen filtre ve arama metni.
 */
data class FilterAttributeViewState(
    val filters: Filters = Filters(),
    val searchTerm: String = ""
) {
    /** Şu an seçili item'ların değerleri */
    val selectedIds: List<String> get() = filters.detailItems?.filter { it.selected }?.map { it.value } ?: emptyList()

    /** İlk seçili item'ın değeri, yoksa boş metin. */
    val firstSelectedId: String get() = filters.detailItems?.firstOrNull { it.selected }?.value ?: ""

    /** Seçili item değerlerinin kümesi. */
    val selectedIdSet: Set<String> get() = selectedIds.toSet()
}
