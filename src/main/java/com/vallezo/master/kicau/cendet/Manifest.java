/*
 * Holds the package's message permission name as a string constant.
 */
package com.vallezo.master.kicau.cendet;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.vallezo.master.kicau.cendet.permission.C2D_MESSAGE";
    }
}
