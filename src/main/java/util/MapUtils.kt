package util

import java.util.TreeMap

/** A sorted copy of the map; empty when there is none. */
fun <K, V> Map<K, V>?.toTreeMap(): TreeMap<K, V> = if (this == null) TreeMap() else TreeMap(this)
