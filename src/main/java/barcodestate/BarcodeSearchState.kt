package barcodestate

import com.telvonia.v2.search.ui.barcode.BarcodeScreenType
import com.velvevex.repository.interactors.base.InteractorOutcome

/** The barcode search screen's state: the input mode it shows and the last lookup's outcome. */
data class BarcodeSearchState(
    val type: BarcodeScreenType = BarcodeScreenType.BARCODE_SCANNER,
    val outcome: InteractorOutcome = InteractorOutcome.Idle
)
