/*
 * Binds a list layout that shows a version line in emptyText and a title in an included app bar.
 * invalidateAll sets bit 0x4 of mDirtyFlags and a change of the app bar sets 0x1; executeBindings
 * takes and clears the mask, updates only the views whose bits are set, then runs the app bar
 * binding.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ui.binding2.AppBarBinding
import account.address.StoreViewModel
import androidx.databinding.adapters.TextViewBindingAdapter

class AppVersionBinding(
    bindingComponent: DataBindingComponent?,
    root: View?,
    emptyLayout: AppBarBinding?,
    adapter: RecyclerView?,
    emptyText: TextView?
) : SecondaryListBinding(bindingComponent, root, emptyLayout, adapter, emptyText) {

    @JvmField
    var mDirtyFlags: Long = 0

    /**
     * Assigns rather than ORs, folding any earlier bits into one full refresh, and invalidates the
     * app bar as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        appBarBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Own bits are checked under the lock; the app bar is asked only if none are set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (appBarBinding.hasPendingBindings()) {
            true
        } else false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        appBarBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeEmptyLayout(`object` as AppBarBinding?, fieldId)
            else -> return false
        }
    }

    /**
     * Only fieldId 0 sets bit 0x1; any other id returns false and causes no rebind.
     */
    private fun onChangeEmptyLayout(
        emptyLayout: AppBarBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: StoreViewModel? = adapterItem
        // After invalidateAll, 0x4 and 0x6 gives 0x4, so the version text is rebuilt; with no
        // adapterItem it stays null and emptyText is set to null.
        val versionFlags: Long = dirtyFlags and 0x6L
        var versionTextValue: String? = null

        if (versionFlags != 0L && viewModel != null) {
            versionTextValue = viewModel.appResources?.getString(
                R.string.help_app_version,
                "2.0.11"
            )
        }
        if (dirtyFlags and 0x4L != 0L) {
            appBarBinding.setText(root.resources.getString(R.string.help_empty_title))
        }
        if (versionFlags != 0L) {
            TextViewBindingAdapter.setText(emptyText, versionTextValue)
        }
        executeBindingsOn(appBarBinding)
    }

    companion object {
        @JvmField
        val sIncludes: Any = ViewDataBinding.IncludedLayouts(4).apply {
            // The view in slot 0 holds the app_toolbar include, which is bound to slot 2 of the
            // four.
            setIncludes(0, arrayOf("app_toolbar"), intArrayOf(2), intArrayOf(R.layout.app_toolbar))
        }
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // listHeader is found by id and put in slot 3.
            sViewsWithIds.put(R.id.listHeader, 3)
        }
    }
}
