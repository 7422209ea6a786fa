/*
 * Builds a fixed sample of two time sections holding three slots in all. Because of the JVM name
 * annotation, Java sees the top-level list as a getter on a MultiProviderTimeSlotKt class. Each
 * slot's totalPrice and providerCount are stored as given and are not derived from its services.
 * The totals here do equal the sum of their service prices: 9:00 AM is 100 + 20 = 120, and 1:00 PM
 * is 80 + 40 + 80 = 200.
 */
@file:JvmName("MultiProviderTimeSlotKt")

package com.altetia.dashboard.native_appointment.beans

/**
 * The list is built once when its class initializes, and listOf makes the lists read-only. Each
 * slot's isExpanded is still a var, so a toggle on these shared instances is seen by every reader.
 */
val multiProviderSectionList = listOf(
    MultiProviderTimeSection(
        title = "Morning",
        slots = listOf(
            MultiProviderTimeSlot(
                time = "9:00 AM",
                providerCount = 2,
                totalPrice = "$120",
                services = listOf(
                    ServiceDetail(
                        serviceName = "Deep Tissue Massage",
                        providerName = "John Doe",
                        price = "$100"
                    ),
                    ServiceDetail(
                        serviceName = "Aromatherapy",
                        providerName = "Jane Smith",
                        price = "$20"
                    )
                )
            ),
            MultiProviderTimeSlot(
                time = "10:30 AM",
                providerCount = 1,
                totalPrice = "$150",
                services = listOf(
                    ServiceDetail(
                        serviceName = "Full Body Massage",
                        providerName = "Alice Brown",
                        price = "$150"
                    )
                )
            )
        )
    ),
    MultiProviderTimeSection(
        title = "Afternoon",
        slots = listOf(
            MultiProviderTimeSlot(
                time = "1:00 PM",
                providerCount = 3,
                totalPrice = "$200",
                services = listOf(
                    ServiceDetail(
                        serviceName = "Facial",
                        providerName = "Mary White",
                        price = "$80"
                    ),
                    ServiceDetail(
                        serviceName = "Manicure",
                        providerName = "Lucy Green",
                        price = "$40"
                    ),
                    ServiceDetail(
                        serviceName = "Pedicure",
                        providerName = "Lucy Green",
                        price = "$80"
                    )
                )
            )
        )
    )
)
