// Stand-in for matisse's SelectionCreator: the picker's settings. The tree calls obfuscated names,
// kept here: b(boolean) countable, b(int) maxSelectable, f gridExpectedSize, c capture,
// d restrictOrientation, a imageEngine, g forResult. Only the selection limit affects the
// stand-in picker.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

public class SelectionCreator {

    private final Matisse matisse;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse) {
        this.matisse = matisse;
    }

    public SelectionCreator b(boolean countable) {
        return this;
    }

    public SelectionCreator b(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator f(int gridExpectedSize) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator c(boolean enableCapture) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator d(int orientation) {
        return this;
    }

    public SelectionCreator a(ImageEngine imageEngine) {
        return this;
    }

    /**
     * 打开选择页，结果经 onActivityResult(requestCode) 返回
     */
    public void g(int requestCode) {
        Intent intent = new Intent(matisse.activity, MatisseActivity.class);
        intent.putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable);
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
