package l0

/** An entry of the list that the merged lambda ads.consent.ValueMapper kind 1 takes the first of. */
class ListEntry
