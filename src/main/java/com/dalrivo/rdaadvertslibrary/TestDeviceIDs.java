/*
 * Holds the ids that every ad request in this package registers as test devices.
 */
package com.dalrivo.rdaadvertslibrary;

public interface TestDeviceIDs
{
    String[] TEST_DEVICE_IDS = new String[]
            {
                    "YOUR_TEST_DEVICE_ID"
            };
}
