package com.xiaomi.gamecenter.sdk;

/** Stand-in for Xiaomi's game SDK: how pay answers; code 0 would be paid. */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
