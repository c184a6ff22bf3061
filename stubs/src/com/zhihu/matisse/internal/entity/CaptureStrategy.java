// Stand-in for matisse's CaptureStrategy: where camera captures would be stored (the stand-in
// picker does not capture).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
