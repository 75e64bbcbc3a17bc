package storeinfo

data class StoreState(val count: Int)
