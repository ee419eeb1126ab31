/*
 * TypeToken that gives Gson the generic type List<RawRevenueHistoryRecord> for deserialising a
 * JSON list.
 */
package com.lorrafen.metrics.metrics

import com.google.gson.reflect.TypeToken
import revenue.RawRevenueHistoryRecord

internal class BaseHistoryRevenueMetricTypeToken : TypeToken<List<RawRevenueHistoryRecord>>()
