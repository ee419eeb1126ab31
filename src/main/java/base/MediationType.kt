/*
 * Lists the two cross-promo kinds; only rewarded promos grant a reward on close.
 */
package base

enum class MediationType { INTERSTITIAL, REWARDED }
