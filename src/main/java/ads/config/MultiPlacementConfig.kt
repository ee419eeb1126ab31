/*
 * Value type that maps placements to ad units, alongside a default ad unit and two flags, with
 * equality based on its four constructor values.
 */
package ads.config

class MultiPlacementConfig(
    val enabled: Boolean,
    val defaultEnabled: Boolean,
    val defaultAdUnit: String,
    val placementToAdUnitMap: Map<String, String>
) {

    /**
     * Map values with duplicates dropped, in iteration order, e.g. {a=u1, b=u2, c=u1} gives [u1,
     * u2]; it is left out of equals and hashCode because it follows from the map.
     */
    val adUnits: List<String> = placementToAdUnitMap.values.distinct()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiPlacementConfig) return false

        if (enabled != other.enabled) return false
        if (defaultEnabled != other.defaultEnabled) return false
        if (defaultAdUnit != other.defaultAdUnit) return false
        // Map equality compares entries, not map class or order.
        if (placementToAdUnitMap != other.placementToAdUnitMap) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + defaultEnabled.hashCode()
        result = 31 * result + defaultAdUnit.hashCode()
        result = 31 * result + placementToAdUnitMap.hashCode()
        return result
    }

    override fun toString(): String {
        return "MultiPlacementConfig(" +
                "isEnabled=$enabled" +
                ", isDefaultEnabled=$defaultEnabled" +
                ", defaultAdUnit=$defaultAdUnit" +
                ", placementToAdUnitMap=$placementToAdUnitMap" +
                ")"
    }

    companion object {

        /**
         * Both flags false and no placements, so adUnits is empty.
         */
        val EMPTY: MultiPlacementConfig =
            MultiPlacementConfig(
                enabled = false,
                defaultEnabled = false,
                defaultAdUnit = "",
                placementToAdUnitMap = emptyMap()
            )
    }
}
