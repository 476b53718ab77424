/*
 * Declares one permission name as a string constant, nested inside a holder class named
 * permission.
 */
package com.belnonex.app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.hotelconcierge.sampleresort.permission.C2D_MESSAGE";
    }
}
