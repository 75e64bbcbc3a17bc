package com.velvevex.product_detail.ui.attribute

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common3.loadScaledImageDefault
import com.velvevex.productdetail.R
import com.velvevex.repository.model.entities.product_detail.Attribute
import kotlin.properties.Delegates

/**
 * The product detail screen's attribute list: each attribute's image and title, as its colour and
 * description lists show theirs.
 */
class ProductDetailAttributeAdapter : RecyclerView.Adapter<ProductDetailAttributeAdapter.ViewHolder>() {

    /** Any assignment, even of an equal list, redraws every row. */
    internal var collection: List<Attribute> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_attribute, parent, false))
    }

    override fun getItemCount() = collection.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = collection[position]
        viewHolder.title.text = item.ttl
        viewHolder.image.loadScaledImageDefault(item.img)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.requireViewById(R.id.attributeImage)
        val title: TextView = view.requireViewById(R.id.attributeTitle)
    }
}
