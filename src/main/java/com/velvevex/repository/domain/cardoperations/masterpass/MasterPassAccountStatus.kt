package com.velvevex.repository.domain.cardoperations.masterpass

/** What the wallet's account status flags say of the phone number's account (CheckMasterPassEndUserMapper). */
enum class MasterPassAccountStatus { GUEST, LINKED, LINKABLE, BLOCKED }
