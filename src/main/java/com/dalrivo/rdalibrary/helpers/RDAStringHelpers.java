package com.dalrivo.rdalibrary.helpers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class RDAStringHelpers
{
    private RDAStringHelpers()
    {

    }

    /**
     * True for null and for text of white space only.
     */
    public static boolean isEmpty(String text)
    {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Reverses URL encoding in UTF-8, for example "Scroll+Down%21" gives "Scroll Down!".
     */
    public static String decodeString(String text)
    {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
