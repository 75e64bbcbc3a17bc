/*
 * Holds density, font scale and a converter, with value equality over all three. m packs the
 * converter's a result for a pixel value into a Long together with a fixed tag. r first checks
 * that the Long carries that tag, then passes its value part to the converter's b.
 */
package ui.unit

import N0.a_2
import app.ui.helpers3.ComposeHelpers

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: a_2,
) : b_2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false

        // Float.compareTo treats NaN as equal to NaN and tells 0.0 from -0.0, which keeps equals
        // in line with hashCode.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun m(px: Float): Long = ComposeHelpers.packFloatIntoLong(4294967296L, converter.a(px))

    override fun r(l: Long): Float {
        // Throws IllegalStateException unless n_2.a accepts the tag that m_2.b reads from l.
        check(n_2.a(m_2.b(l), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.b(m_2.c(l))
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }

}
