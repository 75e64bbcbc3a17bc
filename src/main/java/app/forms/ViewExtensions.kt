package app.forms

import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// Moved from ViewExtensionsKt.kt (a grab-bag that can't compile); Java callers name it ViewExtensionsKt.

fun BottomSheetDialogFragment.expandBottomSheet() {
    val view: View? = dialog?.findViewById(R.id.design_bottom_sheet)
    // Does nothing when the dialog or its bottom-sheet view is missing.
    val behavior = if (view != null) BottomSheetBehavior.from(view) else null
    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
}
