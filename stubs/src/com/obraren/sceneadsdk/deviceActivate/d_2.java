// Stand-in for the ad SDK's device-activation state (obfuscated name d_2, kept as the caller uses
// it). c() tells whether device ids must be withheld; this stand-in never withholds them.
package com.obraren.sceneadsdk.deviceActivate;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }

    public boolean c() {
        return false;
    }
}
