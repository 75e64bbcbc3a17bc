package quatavik

import com.velvevex.repository.data.deliverypreferenceselection.repository.LorveRiaFlowFactory

// Every variant stores the same repository.
class RepositoryHolder(val repository: LorveRiaFlowFactory, variant: Int)
