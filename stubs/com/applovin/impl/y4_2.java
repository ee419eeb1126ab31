// Stand-in for an AppLovin SDK internal (y4_2), a value the merged lambda battery.DelegatingConsumer passes on.
package com.applovin.impl;

public class y4_2 {
}
