/*
 * Checks that InAppBid.create keeps the given JSON as json and that equality and hash code follow
 * that string: the same JSON gives equal bids, and another price does not.
 */
package com.smaato.sdk.iahb

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class InAppBidTest {

    @Test
    fun createWrapsTheJsonAndEqualityFollowsIt() {
        val bid = InAppBid.create("""{"price":1.5}""")
        assertEquals("""{"price":1.5}""", bid.json)
        assertEquals(bid, InAppBid.create("""{"price":1.5}"""))
        assertEquals(bid.hashCode(), InAppBid.create("""{"price":1.5}""").hashCode())
        assertNotEquals(bid, InAppBid.create("""{"price":2}"""))
    }
}
