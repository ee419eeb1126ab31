package billing2

import configstore.ConfigStore
import events.BillingEvent
import functions.ConsumerAdapter
import predicates.KeyedPredicate

class ConfigFlowSource(
    val configStore: ConfigStore,
    val logger: lv.b_2,
    val events: zv.d_2<BillingEvent>
) : ConfigSource {

    /**
     * When the lookup or consume fails, the key is posted as productId in an
     * ESConsumeTransactionFailed event.
     */
    override fun observeConfig(key: String): yu.b_2 {
        val purchases = configStore.cache.purchasesSubject().d() as Iterable<*>
        val source = jv.m_2(purchases)
        val matcher = KeyedPredicate(key, 3)
        val predicate = androidx.constraintlayout.core.state.a_2(matcher, 5)
        val filtered = jv.i(source, predicate)
        val single = jv.f(filtered)
        // Logs a consumption failure for the requested key.
        val onError = ConsumerAdapter(CallbackAction(0, this, key), 1)
        val logged = nv.f(single, onError)
        val consume = com.moloco.sdk.acm.db.e(this, 1)
        val mapper = com.google.android.exoplayer2.n1_2(consume, 2)
        return nv.j(logged, mapper)
    }

}
