/*
 * Starts the core modules when Android creates this provider, which happens at process start
 * before Application.onCreate. Every data operation is a no-op that returns null or 0, so the
 * provider serves no content.
 */
package com.lorrafen.modules

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import startup.ModuleStarter

/**
 * This ContentProvider subclass is used to initialise and start core modules.
 */
class ModulesInitializer : ContentProvider() {

    /* ContentProvider methods */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null

    override fun onCreate(): Boolean {
        // The application context is passed rather than the provider's own. If context is null
        // nothing starts, yet true is still returned.
        context?.apply { ModuleStarter.instance.start(applicationContext) }
        return true
    }
}
