/*
 * Checks that resolving the modules provider's URI creates the provider, which starts the modules
 * with the application as their context. It also checks that the provider's content operations do
 * nothing: query and insert return null, while update and delete return 0.
 */
package com.lorrafen.modules

import android.content.ContentValues
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import startup.ModuleStarter

@RunWith(RobolectricTestRunner::class)
class ModulesInitializerTest {

    private val uri = Uri.parse("content://com.lorrafen.find.word.games.modules/x")

    @Test
    fun appStartCreatesTheProviderWhichStartsTheModules() {
        val app = RuntimeEnvironment.getApplication()
        val resolver = app.contentResolver
        // Robolectric creates the manifest's provider when it is first resolved.
        assertNull(resolver.query(uri, null, null, null, null))
        // assertSame shows that the starter keeps the application object itself.
        assertSame(app, ModuleStarter.instance.context)

        assertNull(resolver.insert(uri, ContentValues()))
        assertEquals(0, resolver.update(uri, ContentValues(), null, null))
        assertEquals(0, resolver.delete(uri, null, null))
    }
}
