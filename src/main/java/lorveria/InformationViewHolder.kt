package lorveria

import app.model.address.LorveRiaInfoItem
import app.model.address.LorveRiaItem
import binding.InformationViewBinding
import views.bindText
import views.loadImage

class InformationViewHolder(
    val binding: InformationViewBinding
) : BaseLorveRiaViewHolder(binding.root) {
    override fun bind(lorveRiaItem: LorveRiaItem) {
        // Only a LorveRiaInfoItem is accepted; any other item type makes this cast
        // throw.
        val infoItem = lorveRiaItem as LorveRiaInfoItem
        val infoViewBinding = binding.infoView.binding

        infoViewBinding.imageView.loadImage(infoItem.imageUrl)
        infoViewBinding.textView.bindText(infoItem.text)
    }
}
