/*
 * Models a bookable service whose catalogue fields (id, name, price, duration, add-on lists,
 * category) are fixed. Its var fields hold on-screen state that callers change in place, such as
 * expansion, selection, chosen provider and error display. getDummyData supplies six sample
 * services across four categories, so screens can be built without a data source. Each call builds
 * new objects, so state flipped on one list never leaks into another.
 */
package com.altetia.dashboard.native_appointment.beans

/**
 * The UI flags are constructor vars of a data class, so they take part in equals, hashCode and
 * copy. Toggling isSelected makes a Service unequal to its earlier copy, so a changed instance can
 * no longer be found in a hash-based set it was added to. The two display-text fields have JVM
 * transient backing fields, so serializers that honour that modifier skip the cached CharSequence
 * values. descText and category fall back to a shared sentence and "Popular" when not given.
 */
data class Service(
    val id: String,
    val name: String,
    val price: Int,
    val duration: Int,
    var isExpanded: Boolean = false,
    var isSelected: Boolean = false,
    var selectedProvider: Int = 0,
    var showError: Boolean = false,
    var selectedProviderName: String? = null,
    val requiredAddons: List<Addon>,
    val optionalAddons: List<Addon>,
    var isExpanded2: Boolean = false,
    @Transient var collapsedDisplayText: CharSequence? = null,
    @Transient var expandedDisplayText: CharSequence? = null,
    var descText: String = "A relaxing full-body massage that uses long strokes, kneading, and circular movements to help calm the mind and body. ",
    val category: String = "Popular"
)

/**
 * Add-on ids run 1 to 22 and are unique across all services even where names repeat. For example,
 * Herbal Compress is id 1 under Swedish Massage and id 8 under Deep Tissue Massage, so code must
 * match add-ons by id, not by name.
 */
fun getDummyData(): MutableList<Service> {
    /**
     * The entries cover the empty cases: Hot Stone Massage has no required add-ons, Foot
     * Reflexology has neither list, and Full Body Package has a single required add-on and no
     * optional ones. No entry sets descText, so all six share the default text.
     */
    return mutableListOf(
        Service(
            id = "1",
            name = "Swedish Massage",
            price = 80,
            duration = 60,
            isExpanded = false,
            requiredAddons = listOf(
                Addon(id = "1", name = "Herbal Compress", price = 25, duration = 10, false),
                Addon(id = "2", name = "Rosehip Oil", price = 25, duration = 10, false),
                Addon(id = "3", name = "Hot Stones", price = 60, duration = 10, false)
            ),
            optionalAddons = listOf(
                Addon(id = "4", name = "Hand Massage", price = 15, duration = 10, false),
                Addon(id = "5", name = "Reflexology", price = 25, duration = 10),
                Addon(id = "6", name = "Sea Salt Scrub", price = 60, duration = 10),
                Addon(id = "7", name = "Acupressure", price = 60, duration = 10)
            ),
            category = "Popular"
        ),

        Service(
            id = "2",
            name = "Deep Tissue Massage",
            price = 100,
            duration = 90,
            isExpanded = false,
            requiredAddons = listOf(
                Addon(id = "8", name = "Herbal Compress", price = 25, duration = 10, false),
                Addon(id = "9", name = "Rosehip Oil", price = 25, duration = 10, false),
                Addon(id = "10", name = "Hot Stones", price = 60, duration = 10, false)
            ),
            optionalAddons = listOf(
                Addon(id = "11", name = "Hand Massage", price = 15, duration = 10, false),
                Addon(id = "12", name = "Reflexology", price = 25, duration = 10),
                Addon(id = "13", name = "Sea Salt Scrub", price = 60, duration = 10),
                Addon(id = "14", name = "Acupressure", price = 60, duration = 10)
            ),
            category = "Popular"
        ),

        Service(
            id = "3",
            name = "Hot Stone Massage",
            price = 120,
            duration = 90,
            isExpanded = false,
            requiredAddons = emptyList(),
            optionalAddons = listOf(
                Addon(id = "15", name = "Aromatherapy Oil", price = 30, duration = 10),
                Addon(id = "16", name = "Foot Massage", price = 20, duration = 10),
                Addon(id = "17", name = "Head Massage", price = 20, duration = 10)
            ),
            category = "Specials"
        ),

        Service(
            id = "4",
            name = "Aromatherapy Massage",
            price = 90,
            duration = 90,
            isExpanded = false,
            requiredAddons = listOf(
                Addon(id = "18", name = "Essential Oil Blend", price = 20, duration = 10, false)
            ),
            optionalAddons = listOf(
                Addon(id = "19", name = "Hand Massage", price = 15, duration = 10),
                Addon(id = "20", name = "Reflexology", price = 25, duration = 10),
                Addon(id = "21", name = "Scalp Massage", price = 20, duration = 10)
            ),
            category = "Specials"
        ),

        Service(
            id = "5",
            name = "Foot Reflexology",
            price = 70,
            duration = 60,
            isExpanded = false,
            requiredAddons = emptyList(),
            optionalAddons = emptyList(),
            category = "Reflexology"
        ),

        Service(
            id = "6",
            name = "Full Body Package",
            price = 150,
            duration = 120,
            isExpanded = false,
            requiredAddons = listOf(
                Addon(id = "22", name = "Essential Oil Blend", price = 20, duration = 10, false)
            ),
            optionalAddons = emptyList(),
            category = "Packages"
        )
    )
}
