package com.xiaomi.ad.mediation.feedad;

/** Stand-in for Xiaomi's ad SDK, an ad service that no registry here serves: one feed ad. */
public class MMFeedAd {
}
