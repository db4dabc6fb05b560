package com.vellaza.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class Util {
    /**
     * Reads an InputStream as UTF-8 text into a String using a BufferedReader.
     *
     * @param is - Input Stream
     * @return the text read from the stream, or an empty String if the stream is null.
     * @throws IOException - If reading from the stream fails
     */
    public static String StreamToString(InputStream is) throws IOException {
        if( is != null ) {
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];

            // Always decodes as UTF-8; malformed bytes become replacement characters.
            Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            int n;

            // Copy only n chars, since a read may fill less than the buffer.
            while ((n = reader.read(buffer)) != -1){
                writer.write(buffer, 0, n);
            }

            return writer.toString();
        }

        // Null and empty streams both give "".
        return "";
    }
}
