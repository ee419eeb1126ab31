/*
 * Gson adapter factory that wraps the normal adapter of each type it is asked for, so a read
 * failure yields null instead of aborting the whole parse. On failure the wrapper sends an
 * ad_config_failed analytics event through a lazily created error reporter, logs a warning, and
 * then moves the reader past the offending token so parsing can go on with the next value. Writing
 * passes straight to the delegate.
 */
package com.lorrafen.config.utils

import com.lorrafen.analytics.event.Event
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import configerror.ConfigErrorReporter
import configlog.ConfigLog
import java.util.logging.Level

internal class InvalidTypeParserFactory : TypeAdapterFactory {
    /**
     * Created on the first read failure and then shared by every adapter this factory creates.
     */
    private val lazyReporter = lazy {
        ConfigErrorReporter()
    }

    override fun <T> create(gson: Gson, type: TypeToken<T>?): TypeAdapter<T> {
        // Passing this factory makes Gson skip it when looking up the delegate, so the wrapper
        // never wraps itself.
        val delegate = gson.getDelegateAdapter(this, type)
        return ErrorConsumingTypeAdapter(delegate, this)
    }

    private class ErrorConsumingTypeAdapter<T>(
        private val delegate: TypeAdapter<T>,
        private val factory: InvalidTypeParserFactory
    ) : TypeAdapter<T>() {

        override fun read(input: JsonReader): T? {
            return try {
                @Suppress("BlockingMethodInNonBlockingContext")
                delegate.read(input)
            } catch (error: Throwable) {
                val reporter = factory.lazyReporter.value
                val event = Event.Builder("ad_config_failed")
                event.put(error.message ?: "unknown", "issue")
                Event.send(event.build(), reporter.analytics.value)

                val logger = ConfigLog.logger
                if (logger.enabled) {
                    logger.javaLogger.log(Level.WARNING, "Consuming error on config parsing: ${error.message}")
                }
                @Suppress("BlockingMethodInNonBlockingContext") // Consume wrong token
                skipValue(input)
                null
            }
        }

        override fun write(out: JsonWriter?, value: T) {
            delegate.write(out, value)
        }

        /**
         * Skip a value for wrong type.
         */
        private fun skipValue(input: JsonReader) {
            // After a NAME the method recurses once, so the member's value is skipped along with
            // its name. END tokens close the current container, and skipValue consumes a whole
            // array or object.
            if (input.hasNext()) {
                when (input.peek()) {
                    JsonToken.STRING -> {
                        input.nextString() // skip
                    }
                    JsonToken.BEGIN_ARRAY -> {
                        input.skipValue() // the whole array, nested values included
                    }
                    JsonToken.BEGIN_OBJECT -> {
                        input.skipValue() // the whole object, nested values included
                    }
                    JsonToken.END_ARRAY -> {
                        input.endArray()
                    }
                    JsonToken.END_OBJECT -> {
                        input.endObject()
                    }
                    JsonToken.NUMBER -> {
                        input.nextString() // skip
                    }
                    JsonToken.BOOLEAN -> {
                        input.nextBoolean() // skip
                    }
                    JsonToken.NAME -> {
                        input.nextName() // skip
                        skipValue(input)
                    }
                    JsonToken.NULL -> {
                        input.nextNull() // skip
                    }
                    else -> {
                        // Do nothing here
                    }
                }
            }
        }
    }
}
