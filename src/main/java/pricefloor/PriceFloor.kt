package pricefloor

/**
 * The lowest price an ad unit is bought at.
 */
data class PriceFloor(val value: Double)
