/*
 * Checks that Util.StreamToString returns a long, repeated mix of accented and CJK text unchanged
 * from its UTF-8 bytes, and returns an empty string for a null stream.
 */
package com.vellaza.util;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class UtilTest {
    @Test
    public void readsLongUtf8TextWholeAndNullAsEmpty() throws Exception {
        String text = "Grüße, 你好, ça va? ".repeat(100);
        assertEquals(text, Util.StreamToString(new ByteArrayInputStream(text.getBytes(UTF_8))));
        assertEquals("", Util.StreamToString(null));
    }
}
