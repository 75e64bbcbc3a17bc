package com.velvevex.repository.v2.storechannel.impl

/** The channel StoreChannelProviderImpl reads from the stored store type; written from its one caller. */
enum class StoreChannel { MARKET, MAGAZA, NONE }
