package com.dalrivo.rdalibrary.objects.exceptions;

/**
 * The device has no connected network.
 */
public class NoNetworkConnection extends Exception
{
}
