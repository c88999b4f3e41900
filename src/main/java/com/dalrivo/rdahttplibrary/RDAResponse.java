/*
 * Receives a request's body on success or its exception on failure.
 */
package com.dalrivo.rdahttplibrary;

public interface RDAResponse
{
    void onRequestSuccess(String body);

    void onRequestFail(Exception exception);
}
