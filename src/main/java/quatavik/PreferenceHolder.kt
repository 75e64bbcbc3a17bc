package quatavik

import com.velvevex.repository.data.deliverypreferenceselection.repository.LorveRiaFlowFactory

// Every variant stores the same repository.
class PreferenceHolder(val repository: LorveRiaFlowFactory, variant: Int)
