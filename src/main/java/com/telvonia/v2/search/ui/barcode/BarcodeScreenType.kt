/*
 * Lists the two barcode search screens: the scanner and number entry.
 */
package com.telvonia.v2.search.ui.barcode

enum class BarcodeScreenType {
    BARCODE_SCANNER,
    BARCODE_NUMBER
}
