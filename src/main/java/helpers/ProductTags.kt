package helpers

import com.telvonia.v2.pdp.domain.model.Facet

/** The product's facets as one text, "name: value" each, comma separated. */
fun joinTags(facets: List<Facet>): String = facets.joinToString(", ") { "${it.name}: ${it.value}" }
