/*
 * Runs one of two jobs, chosen by kind. Kind 0 builds the consent adapters for a FragmentRegistry.
 * It keeps the class names that resolve at runtime, then instantiates each one:
 * BaseAdNetworkFragment subclasses get the context, and other classes use a no-argument
 * constructor. Any other kind reports whether an ad network is enabled under NetworkSettings.
 */
package ads.consent

import android.content.Context
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.fragmentation.BaseAdNetworkFragment
import f5.LoggerHolder
import p3.NetworkSettings
import java.util.logging.Level

public class FragmentLoader(
  @JvmField val kind: Int,
  @JvmField val registry: Any?,
  @JvmField val context: Any?,
) : Function0<Any?> {
  public override fun invoke(): Any? {
    return when (kind) {
      0 -> {
        val context = this.context as Context?
        val classNames = (registry as FragmentRegistry).classNames
        val foundClassNames = ArrayList<String>()
        for (className in classNames) {
          // Class.forName failures are caught, so a class that is absent is only logged and
          // skipped.
          val isFound = runCatching {
            Class.forName(className)
            true
          }.getOrDefault(false)
          val log = LoggerHolder.log
          if (log.isEnabled) {
            log.logger.log(Level.INFO, "[Fragmentation] $className: isFound=$isFound")
          }
          if (isFound) {
            foundClassNames.add(className)
          }
        }
        val adapters = ArrayList<ConsentAdapter>()
        for (className in foundClassNames) {
          val fragmentClass = runCatching {
            Class.forName(className).asSubclass(BaseAdNetworkFragment::class.java)
          }
          // asSubclass fails for classes that do not extend BaseAdNetworkFragment, which sends
          // them to the no-argument path.
          val adapter = if (fragmentClass.isSuccess) {
            // Found fragment: created with the context
            runCatching {
              val constructor = Class.forName(className)
                .asSubclass(BaseAdNetworkFragment::class.java)
                .getDeclaredConstructor(Context::class.java)
              constructor.isAccessible = true
              // Any exception from lookup or construction yields null, and null adapters are
              // dropped below.
              constructor.newInstance(context)
            }.getOrNull() as ConsentAdapter?
          } else {
            // No fragment, try stub
            runCatching {
              val constructor = Class.forName(className)
                .asSubclass(ConsentAdapter::class.java)
                .getDeclaredConstructor()
              constructor.isAccessible = true
              constructor.newInstance()
            }.getOrNull()
          }
          if (adapter != null) {
            adapters.add(adapter)
          }
        }
        adapters
      }
      else -> {
        val receiver = registry as NetworkSettings
        val adNetwork = context as AdNetwork
        // The primary list wins: a network in both lists uses primaryEnabled, and one in neither
        // list gives false.
        if (receiver.primaryNetworks.contains(adNetwork)) {
          receiver.primaryEnabled
        } else {
          if (receiver.secondaryNetworks.contains(adNetwork)) {
            receiver.secondaryEnabled
          } else {
            false
          }
        }
      }
    }
  }
}
