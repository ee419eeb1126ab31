package partnerinterstitial

import networkcontext.NetworkInterstitialProvider
import partner.PartnerNetworkAdapter

/** The partner network's post-bid interstitial. */
class PartnerInterstitialAdapter(adapter: PartnerNetworkAdapter) : NetworkInterstitialProvider(adapter)
