package com.facebook.ads;

import java.util.LinkedHashSet;
import java.util.Set;

/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
 * this app calls. Loads succeed with a blank ad, posted on the main looper, unless the placement
 * id is missing; no ad is fetched or drawn.
 */
public class AdSettings {
    static final Set<String> testDevices = new LinkedHashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
