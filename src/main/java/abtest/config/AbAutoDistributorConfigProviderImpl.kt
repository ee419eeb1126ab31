/*
 * Holds the context and one Gson whose registered adapter makes TestConfig parse through
 * AbAutoDistributorDeserializer instead of Gson's field reflection.
 */
package abtest.config

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorrafen.abtest.autodistributor.config.AbAutoDistributorDeserializer

/**
 * What AbAutoConfigLoader reads with: the app's assets and a Gson that knows TestConfig.
 */
class AbAutoDistributorConfigProviderImpl(val context: Context) {
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(TestConfig::class.java, AbAutoDistributorDeserializer())
        .create()
}
