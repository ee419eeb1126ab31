package rxutils

/** Holds one value, so that a stream can carry it. */
class ValueHolder<T>(val value: T)
