/*
 * Two-state enum, Uygun or Dolu, with no extra data.
 */
package com.velvevex.repository.model.enums

enum class DeliveryAvailableType {
    Uygun,
    Dolu
}
