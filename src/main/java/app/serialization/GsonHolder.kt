/*
 * Wraps a single Gson instance so it can be passed around or injected as one object.
 */
package app.serialization

import com.google.gson.Gson

class GsonHolder(

    val gson: Gson
)
