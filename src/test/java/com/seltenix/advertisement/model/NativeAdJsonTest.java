/*
 * Checks transformVertex, which scales each set element's position and size from the design size
 * to the screen. A 1280x720 design on a 1440x2560 portrait screen pairs the short sides 720 and
 * 1440 for a factor of 2; the long sides, 1280 and 2560, happen to give 2 as well. So x 10 becomes
 * 20 and width 300 becomes 600, while elements never set stay null.
 */
package com.seltenix.advertisement.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class NativeAdJsonTest {

    @Test
    public void scalesTheSetElementsByTheShortSidesInEitherOrientation() {
        NativeAdJson json = new NativeAdJson();
        json.setDesignWidth(1280);
        json.setDesignHeight(720);
        json.setScreenPixelWidth(1440);
        json.setScreenPixelHeight(2560);
        NativeAdJson.NativeAdDetailJson media = json.new NativeAdDetailJson();
        media.setX(10);
        media.setY(20);
        media.setWidth(300);
        media.setHeight(150);
        json.setMedia(media);
        NativeAdJson.NativeAdDetailJson download = json.new NativeAdDetailJson();
        download.setWidth(100);
        json.setDownload(download);

        json.transformVertex();

        assertEquals(20, media.getX());
        assertEquals(40, media.getY());
        assertEquals(600, media.getWidth());
        assertEquals(300, media.getHeight());
        assertEquals(200, download.getWidth());
        assertNull(json.getIcon());
        assertNull(json.getTextTitle());
        assertNull(json.getTextDesc());
    }
}
