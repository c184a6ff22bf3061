// Stand-in for Luban (image compression): each loaded image is decoded with inSampleSize halving
// while its longer side exceeds 1280 px and written as a JPEG of quality 60 into the target dir
// (or the cache dir); images under ignoreBy KB are passed through unchanged. The work runs on a
// background thread; the listener is called on the main thread, once per image.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final int maxSide = 1280;
    private static final int quality = 60;

    private final Context context;
    private final List<File> files = new ArrayList<>();
    private int ignoreSizeKb = 100;
    private String targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        files.add(new File(path));
        return this;
    }

    public Luban load(File file) {
        files.add(file);
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        ignoreSizeKb = sizeKb;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        for (File file : files) {
            mainHandler.post(() -> listener.onStart());
            new Thread(() -> {
                try {
                    File result = compress(file);
                    mainHandler.post(() -> listener.onSuccess(result));
                } catch (IOException | RuntimeException e) {
                    mainHandler.post(() -> listener.onError(e));
                }
            }).start();
        }
    }

    private File compress(File file) throws IOException {
        // A path that is not a file fails here through onError, whereas Luban, with ignoreBy above
        // zero, hands such a path back unchanged.
        if (!file.isFile()) {
            throw new IOException("no image file: " + file);
        }
        if (file.length() < ignoreSizeKb * 1024L) {
            return file;
        }
        byte[] data = Files.readAllBytes(file.toPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The bitmap is written as decoded, whereas Luban first turns a JPEG by its EXIF
        // orientation.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("cannot decode image: " + file);
        }
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        dir.mkdirs();
        File out = File.createTempFile("luban_", ".jpg", dir);
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
