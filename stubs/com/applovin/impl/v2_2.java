// Stand-in for an AppLovin SDK internal (com.applovin.impl.v2_2), an ad that MaxAdViewImpl is handed.
package com.applovin.impl;

public class v2_2 {
}
