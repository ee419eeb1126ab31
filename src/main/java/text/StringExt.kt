package text

/** True for a string with more than white space; false for null. */
fun String?.isNotEmptyOrBlank(): Boolean = !isNullOrBlank()
