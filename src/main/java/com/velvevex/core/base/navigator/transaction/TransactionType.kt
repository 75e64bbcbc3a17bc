/*
 * Lists the two kinds of navigator transaction, SHOW_HIDE and ATTACH_DETACH.
 */
package com.velvevex.core.base.navigator.transaction

enum class TransactionType { SHOW_HIDE, ATTACH_DETACH }
