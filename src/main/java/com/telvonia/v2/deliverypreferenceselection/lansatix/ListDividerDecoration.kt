package com.telvonia.v2.deliverypreferenceselection.lansatix

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * The picker's row divider: the theme's list divider drawn between the rows of a vertical list.
 * The context is the fragment's, which is attached when the list is set up.
 */
class ListDividerDecoration(context: Context?) : DividerItemDecoration(checkNotNull(context), VERTICAL)
