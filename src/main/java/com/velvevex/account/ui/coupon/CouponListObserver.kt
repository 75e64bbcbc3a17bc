/*
 * Draws a coupon list into the fragment's binding. A non-empty list gets a new ContentItemAdapter
 * and shows the RecyclerView. An empty list hides the RecyclerView and shows the plain view
 * instead. Tapping an item opens CouponDetailDialogFragment with that item as a parcelable
 * argument.
 */
package com.velvevex.account.ui.coupon

import app.content.adapter.ContentItemAdapter
import android.os.Bundle
import android.view.View
import com.velvevex.repository.model.entities.account.coupon.CouponItem

class CouponListObserver(private val fragment: CouponFragment) : (List<CouponItem>) -> Unit {

    override fun invoke(list: List<CouponItem>) {

        if (list.isNotEmpty()) {
            val contentAdapter = ContentItemAdapter(list, { contentItem ->
                val fragmentManager = fragment.fragmentManager
                // fragmentManager is null when the fragment is not attached, so the tap then does
                // nothing.
                if (fragmentManager != null) {
                    val dialogFragment = CouponDetailDialogFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("couponItem", contentItem as CouponItem)
                    dialogFragment.arguments = bundle
                    dialogFragment.show(fragmentManager, CouponDetailDialogFragment::class.java.toString())
                }
            }, 2)
            // Each emission builds a new adapter and replaces the old one rather than updating it.
            fragment.getBinding().recyclerView.adapter = contentAdapter
            fragment.getBinding().recyclerView.visibility = View.VISIBLE
            fragment.getBinding().plainBinding.root.visibility = View.GONE
        } else {
            fragment.getBinding().recyclerView.visibility = View.GONE
            fragment.getBinding().plainBinding.root.visibility = View.VISIBLE
        }
    }
}
