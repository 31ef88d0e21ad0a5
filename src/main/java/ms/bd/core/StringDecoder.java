package ms.bd.core;

/**
 * Stands in for the string hiding that the build applies: it decodes nothing and hands back
 * the text it is given, so every hidden string stays hidden.
 */
public final class StringDecoder {

    public static Object decode(int flag, int index, long key, String data, byte[] bytes) {
        return data;
    }
}
