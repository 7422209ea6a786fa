/*
 * Declares a flow of network Status values, from available through lost.
 */
package com.altetia.others

import kotlinx.coroutines.flow.Flow

interface ConnectivityObserver {
    fun ConnectionObserver(): Flow<Status>
    enum class Status {
        AVAILABLE,
        UNAVAILABLE,
        LOSING,
        LOST
    }
}
