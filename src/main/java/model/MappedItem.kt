package model

/** An item a transform.Transformer maps a value to. */
open class MappedItem
