/*
 * Declares one permission name string in a nested permission class.
 */
package com.example.zncaipu;

public final class Manifest {
    public static final class permission {
        public static final String bridge = "com.example.zncaipu.andpermission.bridge";
    }
}
