/*
 * Routes one-argument callbacks for several subsystems through one function object, choosing the
 * behaviour by kind. Kind 0 reports an ANR through the controller's AnrReporter, and 1 logs a
 * session relay config. Kind 2 forwards a tracked event to an analytics provider, and 3 migrates
 * stored ads-partner consent state after a partner list change. Kind 4 stores adid on
 * IdentityInfo, and any other kind reacts to a batch-send result code. Every branch returns Unit,
 * so the router is used only for its side effects.
 */
package app.reporting

import providers.AnalyticsProvider
import events.RevenueEvent
import app.analytics.log.AnalyticsLog
import app.anr.AnrReport
import etscontroller.EtsController
import app.consent.gdpr.ConsentMigrator
import app.consent.log.ConsentLog
import app.consent.partners.AdsPartner
import app.consent.partners.AdsPartnerListStateInfo
import app.identity.IdentityInfo
import app.safety.createSafetyInfo
import app.sessionrelay.SessionRelayLogger
import com.lorrafen.analytics.event.TrackedEvent
import java.util.logging.Level

/**
 * Dispatches on kind; each branch casts target and arg to the types that kind expects.
 */
class BatchEventRouter(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val anrInfo = arg as AnrReport
                val controller = target as AnrController
                // asSequence makes currentImpression run only until the first controller that has
                // one; that impression becomes the safety info, or null when no controller has an
                // impression.
                val safetyInfo = controller.adTypeControllers
                    .asSequence()
                    .mapNotNull { it.currentImpression() }
                    .firstOrNull()
                    ?.let(::createSafetyInfo)

                // The config flag alone decides whether reportAnr attaches the URL-encoded stack
                // trace.
                val shouldReportStackTrace = controller.config.stackTraceEnabled

                controller.anrReporter.reportAnr(
                    anrInfo = anrInfo,
                    safetyInfo = safetyInfo,
                    shouldWriteStackTrace = shouldReportStackTrace
                )
                Unit
            }
            1 -> {
                // config is used only through its toString in the log line, and only when the
                // relay logger is enabled.
                val config = arg
                val relayLogger = target as SessionRelayLogger
                if (relayLogger.isEnabled) {
                    relayLogger.logger.log(Level.INFO, "[SessionRelay] Config received: $config")
                }
                Unit
            }
            2 -> {
                val event = arg as TrackedEvent
                val logger = AnalyticsLog.logger
                val provider = target as AnalyticsProvider
                if (logger.isEnabled) {
                    logger.logger.log(Level.FINE, "Sending event ${event.type.name} to ${provider.name}")
                }
                // RevenueEvent types go to sendRevenueEvent and every other type goes to
                // sendEvent, both with the event's bundle.
                val type = event.type
                if (type is RevenueEvent) {
                    provider.sendRevenueEvent(type, event.bundle)
                } else {
                    provider.sendEvent(type, event.bundle)
                }
                Unit
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val adsPartnerListDetected = arg as List<AdsPartner>
                val migrator = target as ConsentMigrator
                // Region state, both stored list states and the vendor consents are all read up
                // front, so every decision below works from this one snapshot.
                val regionState = migrator.regionProvider.getState()
                val storedVendorListState = migrator.regionProvider.getVendorListStateInfo()
                val storedAdsPartnerListState = migrator.regionProvider.getAdsPartnerListStateInfo()
                val vendorConsents = migrator.vendorListProvider.getVendorConsents()

                // Vendor id -> consent, for the vendors present in the stored vendor consents.
                val detectedAdsPartnerListStates = migrator.vendorIds
                    .filter { it in vendorConsents.consents }
                    .associateWith { adsPartnerId ->
                        vendorConsents.consents[adsPartnerId]!!
                    }

                val logger = ConsentLog.logger
                if (logger.isEnabled) {
                    val hasVendorListInfo = storedVendorListState != null
                    val hasAdsPartnerListInfo = storedAdsPartnerListState != null
                    logger.logger.log(
                        Level.CONFIG,
                        "[ConsentMigrate] AdsPartnerList change detected, state=$regionState, has vendorListStateInfo=$hasVendorListInfo, has adsPartnerListStateInfo=$hasAdsPartnerListInfo"
                    )
                }

                // With no stored partner-list state, a new state is built from the detected list:
                // region ordinal 1 builds it as initial, 2 as an update, 0 and 3 build nothing,
                // and any other ordinal throws NoWhenBranchMatchedException. With partner state
                // stored but no vendor-list state, nothing is migrated.
                val actual = when {
                    storedAdsPartnerListState == null -> {
                        when (regionState.ordinal) {
                            1 -> {
                                migrator.stateInfoFactory.buildAdsPartnerListUpdate(
                                    adsPartnerList = adsPartnerListDetected,
                                    isInitial = true
                                )
                            }
                            2 -> {
                                migrator.stateInfoFactory.buildAdsPartnerListUpdate(
                                    adsPartnerList = adsPartnerListDetected,
                                    isInitial = false
                                )
                            }
                            0,
                            3 -> null
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    storedVendorListState != null -> {
                        // Stored state by id, then by a matching alias, then by the detected vendor consent.
                        val stored = storedAdsPartnerListState.partnerStates
                        // Example: partner "a" with aliases {"b"} and stored {"b": true} gets true
                        // through the alias; with nothing stored but vendor consent false it gets
                        // false; with neither it defaults to false. Stored entries for partners no
                        // longer detected are not carried over.
                        AdsPartnerListStateInfo(
                            adsPartnerListDetected.associate { partner ->
                                partner.id to (
                                    stored[partner.id]
                                        ?: partner.aliases.intersect(stored.keys).firstOrNull()?.let { stored[it] }
                                        ?: detectedAdsPartnerListStates[partner.vendorId]
                                        ?: false
                                    )
                            }
                        )
                    }
                    else -> null
                }

                // Only a non-null result is stored, together with the region state read above; the
                // log then shows the old and the new partner state.
                if (actual != null) {
                    migrator.regionProvider.store(regionState, adsPartnerListStateInfo = actual)
                    if (logger.isEnabled) {
                        logger.logger.log(
                            Level.CONFIG,
                            "[ConsentMigrate] AdsPartnerList migrated: $storedAdsPartnerListState -> $actual"
                        )
                    }
                }
                Unit
            }
            4 -> {
                val adid = arg as String?
                val identity = target as IdentityInfo
                // A null adid is assigned as is and replaces any earlier value.
                identity.adid = adid
                Unit
            }
            else -> {
                val result = arg as Int?
                val controller = target as EtsController
                // isSending is cleared for every result, including codes that no branch below
                // handles.
                controller.isSending.set(false)
                val logger = controller.logger

                // Codes 0 and 5 (5 only while not paused) and 4 (only if the server is available
                // again) start the next batch. Codes 1, 2 and 6 only log and wait. Code 3, null
                // and any other code do nothing beyond clearing isSending.
                when (result) {
                    0 -> {
                        if (logger.isEnabled) {
                            logger.logger.log(Level.INFO, "[BATCH] Batch sent successfully, start next iteration")
                        }
                        controller.sendNextBatch()
                    }

                    1 -> {
                        if (logger.isEnabled) {
                            logger.logger.log(Level.SEVERE, "[BATCH] Batch send is skipped, AdId is missing, waiting")
                        }
                    }

                    2 -> {
                        if (logger.isEnabled) {
                            logger.logger.log(Level.INFO, "[BATCH] Batch send is skipped, connection not available")
                        }
                    }

                    5 -> {
                        if (logger.isEnabled) {
                            logger.logger.log(Level.INFO, "[BATCH] Batch send is skipped, no more events to send")
                        }

                        if (!controller.isPaused.get()) {
                            controller.sendNextBatch()
                        }
                    }

                    6 -> {
                        if (logger.isEnabled) {
                            logger.logger.log(Level.WARNING, "[BATCH] Batch send is skipped, disabled")
                        }
                    }

                    4 -> {
                        if (controller.serverAvailability.isAvailable()) {
                            if (logger.isEnabled) {
                                logger.logger.log(
                                    Level.INFO,
                                    "[BATCH] Error on batch send, server error, but server already available, start next iteration"
                                )
                            }
                            controller.sendNextBatch()
                        } else {
                            if (logger.isEnabled) {
                                logger.logger.log(Level.INFO, "[BATCH] Error on batch send, server error, waiting")
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
