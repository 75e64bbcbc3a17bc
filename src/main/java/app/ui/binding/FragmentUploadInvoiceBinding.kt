/*
 * View binding for the invoice upload sheet: inflate builds the layout, and the constructor looks
 * up each view as its property is initialized, in declaration order.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dorredor.statelayout.StateLayout
import com.velvevex.account.R

/** The view binding of the invoice upload sheet (fragment_upload_invoice): the views UploadInvoiceFragment and its collector bind. */
class FragmentUploadInvoiceBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Each !! makes construction throw NullPointerException at the first id missing from the
     * layout, so every field is non-null once the binding exists.
     */
    val stateLayout: StateLayout = rootView.findViewById<StateLayout>(R.id.stateLayout)!!
    val imageView: ImageView = rootView.findViewById<ImageView>(R.id.imageView)!!
    val titleText: TextView = rootView.findViewById<TextView>(R.id.titleText)!!
    val descriptionText: TextView = rootView.findViewById<TextView>(R.id.descriptionText)!!
    val recyclerView: RecyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)!!
    val fileNameText: TextView = rootView.findViewById<TextView>(R.id.fileNameText)!!
    val secondButton: TextView = rootView.findViewById<TextView>(R.id.secondButton)!!
    val confirmationText: TextView = rootView.findViewById<TextView>(R.id.confirmationText)!!
    val firstButton: TextView = rootView.findViewById<TextView>(R.id.firstButton)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentUploadInvoiceBinding {
            val root = inflater.inflate(R.layout.fragment_upload_invoice, parent, false)
            // With a null parent, attachToParent is ignored and the root is returned unattached,
            // unlike the my-orders binding, which would throw.
            if (attachToParent) parent?.addView(root)
            return FragmentUploadInvoiceBinding(root)
        }
    }
}
