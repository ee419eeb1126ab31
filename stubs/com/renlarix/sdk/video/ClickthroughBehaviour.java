// Stand-in for the RenlaRix ad SDK's video click-through behaviours.
package com.renlarix.sdk.video;

public enum ClickthroughBehaviour { CTA_ONLY }
