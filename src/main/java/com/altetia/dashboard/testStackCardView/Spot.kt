/*
 * Immutable card item; data-class equality compares id, name and city together.
 */
package com.altetia.dashboard.testStackCardView

data class Spot(
    val id: String,
    val name: String,
    val city: String
)
