// Stand-in for AppLovin MAX's MaxAdapterResponseParameters (a load's parameters).
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
