// Stand-in for the ad SDK's SceneAdPath: the entry path handed to SDK widgets; it carries nothing
// in this stand-in.
package com.obraren.sceneadsdk.base.common.ad;

public class SceneAdPath {
}
