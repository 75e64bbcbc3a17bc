package com.velvevex.telvonia

import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment

// No callbacks are overridden: the info dialog only informs.
class ShowAddToOrderInfoBottomDialogListener : BottomInfoDialogFragment.ResultCallback()
