/*
 * Parses JSON into an instance of the given Type with a new Gson on each call, returned as Object.
 */
package com.dalrivo.rdahttplibrary;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class RDAJsonHelpers
{
    private RDAJsonHelpers()
    {

    }

    public static Object jsonToObject(String json, Type type)
    {
        return new Gson().fromJson(json, type);
    }
}
