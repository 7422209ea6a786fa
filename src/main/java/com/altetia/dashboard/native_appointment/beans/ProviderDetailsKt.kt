/*
 * Supplies hard-coded providers, which Java calls as ProviderDetailsKt.getProviderDummyData().
 */
@file:JvmName("ProviderDetailsKt")

package com.altetia.dashboard.native_appointment.beans

/**
 * Each call returns a new mutable list of six fresh providers with ids 1 to 6, so changes to one
 * result never reach another.
 */
fun getProviderDummyData(): MutableList<ProviderDetails> {
    return mutableListOf(
        ProviderDetails(id = "1", name = "John", price = 80, duration = 60),
        ProviderDetails(id = "2", name = "Alen", price = 100, duration = 90),
        ProviderDetails(id = "3", name = "Parry", price = 120, duration = 90),
        ProviderDetails(id = "4", name = "Jlaw", price = 90, duration = 90),
        ProviderDetails(id = "5", name = "Gorge", price = 90, duration = 90),
        ProviderDetails(id = "6", name = "Denver", price = 90, duration = 90)
    )
}
