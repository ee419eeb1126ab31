// Stand-in for the RenlaRix SDK's parsed ad-markup response, that com.adjust.sdk.f kind 1 hands to AdController.
package com.renlarix.sdk.internal.repository;

public class ParsedAdMarkupResponse {
}
