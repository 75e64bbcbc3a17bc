package com.velvevex.repository.model.enums

/**
 * The stage of a resource that a use case emits: still loading, done with data, or failed.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
