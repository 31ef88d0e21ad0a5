package com.seltenix.template;

/**
 * Stands in for the string hiding that the build applies: it decodes nothing and hands back
 * the text it is given, so every hidden string stays hidden.
 */
public final class StringFog {

    public static String decrypt(String data) {
        return data;
    }
}
