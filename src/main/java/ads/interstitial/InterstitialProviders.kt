/*
 * Builds the fixed set of interstitial providers, one per ad network, each given its network's
 * config and the shared interstitial dependencies, joined in a network-specific dependencies
 * object. All providers are created eagerly when this class is constructed, so each network's
 * provider exists even if it is later excluded. NetworkFilteredProviders reads this set and keeps
 * only the providers whose network passes the whitelist, so no filtering happens here. The class
 * meets DalvaVelProviders only through its providers property.
 */
package ads.interstitial

import ads.network.alpha.AlphaInterstitialConfig
import ads.network.alpha.AlphaInterstitialProvider
import ads.network.alpha.di.AlphaInterstitialDependencies
import ads.network.beta.BetaInterstitialConfig
import ads.network.beta.BetaInterstitialProvider
import ads.network.beta.di.BetaInterstitialDependencies
import ads.network.delta.DeltaInterstitialConfig
import ads.network.delta.DeltaInterstitialProvider
import ads.network.delta.di.DeltaInterstitialDependencies
import ads.network.epsilon.EpsilonInterstitialConfig
import ads.network.epsilon.EpsilonInterstitialProvider
import ads.network.epsilon.di.EpsilonInterstitialDependencies
import ads.network.eta.EtaInterstitialConfig
import ads.network.eta.EtaInterstitialProvider
import ads.network.eta.di.EtaInterstitialDependencies
import ads.network.gamma.GammaInterstitialConfig
import ads.network.gamma.GammaInterstitialProvider
import ads.network.gamma.di.GammaInterstitialDependencies
import ads.network.iota.IotaInterstitialConfig
import ads.network.iota.IotaInterstitialProvider
import ads.network.iota.di.IotaInterstitialDependencies
import ads.network.kappa.KappaInterstitialConfig
import ads.network.kappa.KappaInterstitialProvider
import ads.network.kappa.di.KappaInterstitialDependencies
import ads.network.lambda.LambdaInterstitialConfig
import ads.network.lambda.LambdaInterstitialProvider
import ads.network.lambda.di.LambdaInterstitialDependencies
import ads.network.theta.ThetaInterstitialConfig
import ads.network.theta.ThetaInterstitialProvider
import ads.network.theta.di.ThetaInterstitialDependencies
import ads.network.zeta.ZetaInterstitialConfig
import ads.network.zeta.ZetaInterstitialProvider
import ads.network.zeta.di.ZetaInterstitialDependencies
import analytics.Analytics
import analytics.DefaultAnalytics
import di.InterstitialDependencies
import dalvavel.DalvaVelProviders
import time.Calendar

/**
 * Wrapper for [DalvaVelProviders] with all ad networks implementations.
 */
internal class InterstitialProviders(
    dependencies: InterstitialDependencies,
    alphaConfig: AlphaInterstitialConfig,
    betaConfig: BetaInterstitialConfig,
    gammaConfig: GammaInterstitialConfig,
    deltaConfig: DeltaInterstitialConfig,
    epsilonConfig: EpsilonInterstitialConfig,
    zetaConfig: ZetaInterstitialConfig,
    etaConfig: EtaInterstitialConfig,
    thetaConfig: ThetaInterstitialConfig,
    iotaConfig: IotaInterstitialConfig,
    kappaConfig: KappaInterstitialConfig,
    lambdaConfig: LambdaInterstitialConfig,
) : DalvaVelProviders<InterstitialProvider> {

    /**
     * Read from the shared dependencies' commons once, when the object is constructed.
     */
    val calendar: Calendar = dependencies.commons.calendar

    /**
     * Always the DefaultAnalytics object; it is not taken from the dependencies.
     */
    val analytics: Analytics = DefaultAnalytics

    /**
     * setOf keeps insertion order, so iteration follows this list: eleven providers, with Iota
     * before Theta. Every provider receives the same dependencies instance. Two providers that
     * compared equal would collapse into one entry.
     */
    override val providers: Set<InterstitialProvider> = setOf(
        AlphaInterstitialProvider(AlphaInterstitialDependencies(alphaConfig, dependencies)),
        BetaInterstitialProvider(BetaInterstitialDependencies(betaConfig, dependencies)),
        GammaInterstitialProvider(GammaInterstitialDependencies(gammaConfig, dependencies)),
        DeltaInterstitialProvider(DeltaInterstitialDependencies(deltaConfig, dependencies)),
        EpsilonInterstitialProvider(EpsilonInterstitialDependencies(epsilonConfig, dependencies)),
        ZetaInterstitialProvider(ZetaInterstitialDependencies(zetaConfig, dependencies)),
        EtaInterstitialProvider(EtaInterstitialDependencies(etaConfig, dependencies)),
        IotaInterstitialProvider(IotaInterstitialDependencies(iotaConfig, dependencies)),
        ThetaInterstitialProvider(ThetaInterstitialDependencies(thetaConfig, dependencies)),
        KappaInterstitialProvider(KappaInterstitialDependencies(kappaConfig, dependencies)),
        LambdaInterstitialProvider(LambdaInterstitialDependencies(lambdaConfig, dependencies)),
    )
}
