package com.xiaomi.gamecenter.sdk;

/** Stand-in for Xiaomi's game SDK: how init answers; code 0 is success. */
public interface OnInitProcessListener {
    void finishInitProcess(int code);
}
