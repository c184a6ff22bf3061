// Stand-in for the ad SDK's request-parameter supplier (obfuscated name d_2, kept as the callers
// use it): the app hands its common request parameters to the SDK's own requests.
package com.obraren.sceneadsdk.adcore.core;

import org.json.JSONObject;

public interface d_2 {

    JSONObject a();
}
