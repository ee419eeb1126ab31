/*
 * Suppressing visibility errors gives access to internal Compose members such as
 * CompositionScopedCoroutineScopeCanceller. The class implements four single-method interfaces;
 * its two invoke overloads differ only by parameter type, Double for DoubleFunction and Any for
 * ListenerSet.Event. Each override forwards to one library call. The companion holds static
 * Compose, path, string and preference helpers with no shared state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package androidx.activity.compose

import android.content.SharedPreferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.vector.PathBuilder

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

import kotlinx.coroutines.CoroutineScope

import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener

import kotlin.jvm.internal.Intrinsics

import libraryaccess.PrivateLambda

class ComposeUtils : ListenerSet.Event<Any?>, DoubleFunction, Consumer<Any?>, ComponentFactory<Any?> {

    override fun invoke(value: Double): Double {
        // Rgb's private identity transfer function, the only lambda of its (double) shape.
        return PrivateLambda.run(Rgb::class.java.name, "DoubleIdentity\$lambda\$12", null, value) as Double
    }

    override fun invoke(listener: Any) {
        (listener as Player.Listener).onRenderedFirstFrame()
    }

    override fun accept(dispatcher: Any?) {
        (dispatcher as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()
    }

    override fun create(container: ComponentContainer): Any {
        // The component container goes straight to FirebaseSessionsRegistrar.d, and its result
        // becomes the created component.
        return FirebaseSessionsRegistrar.d(container)
    }

    companion object {

        @JvmStatic
        fun rememberCanceller(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
            // The canceller is stored as the composer's remembered value, so it cancels the scope
            // once the composition forgets or abandons it.
            val canceller = CompositionScopedCoroutineScopeCanceller(scope)
            composer.updateRememberedValue(canceller)
            return canceller
        }

        @JvmStatic
        fun lineFrom(startX: Float, startY: Float, endX: Float, endY: Float): PathBuilder {
            // Builds a path of one straight segment, for example a move to (0, 0) and then a line
            // to (10, 5).
            val builder = PathBuilder()
            builder.moveTo(startX, startY)
            builder.lineTo(endX, endY)
            return builder
        }

        @JvmStatic
        fun appendStringAndChar(separator: Char, text: String?, builder: StringBuilder): String {
            // The caller's builder is mutated and its whole content is returned; a null text is
            // appended as "null".
            builder.append(text)
            builder.append(separator)
            return builder.toString()
        }

        @JvmStatic
        fun checkedBuilder(text: CharSequence?, textName: String?, function: Function2<*, *, *>?, functionName: String?, initial: CharSequence?): StringBuilder {
            // Each null check throws and uses the given name in its message. Only after both pass
            // is the new builder created with the initial text.
            Intrinsics.checkNotNullParameter(text, textName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return StringBuilder().append(initial)
        }

        @JvmStatic
        fun putString(preferences: SharedPreferences, key: String?, value: String?) {
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background. A null value removes the key.
            preferences.edit().putString(key, value).apply()
        }
    }

}
