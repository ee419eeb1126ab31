// Stand-in for Firebase Remote Config's rollouts subscriber registry: keeps the subscribers registered with it.
package rollouts;

import java.util.ArrayList;
import java.util.List;

import selection.VariantSelector;

public class RolloutsSubscriberRegistry {
    public final List<VariantSelector> subscribers = new ArrayList<>();

    public void register(VariantSelector subscriber) {
        // Only stores the subscriber, unlike Remote Config, which also sends it the current
        // rollouts state.
        subscribers.add(subscriber);
    }
}
