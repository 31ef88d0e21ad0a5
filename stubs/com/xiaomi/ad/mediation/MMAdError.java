package com.xiaomi.ad.mediation;

/** Stand-in for Xiaomi's ad SDK, an ad service that no registry here serves: why a load failed. */
public class MMAdError {

    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
