// Stand-in for the XPopup library (not served by any registry here): screen sizes, activity lookup
// and bitmap helpers (obfuscated names as the app calls them).
package com.lxj.xpopup.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;

public class XPopupUtils {
    protected XPopupUtils() {
    }

    /** The activity a view belongs to, or null. */
    public static Activity context2Activity(View view) {
        if (view == null) return null;
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Status bar height in pixels. */
    public static int A() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Usable window width in pixels. */
    public static int r(Context context) {
        return metrics(context).widthPixels;
    }

    /** Usable window height in pixels. */
    public static int q(Context context) {
        return metrics(context).heightPixels;
    }

    /** Full screen height in pixels (including system bars). */
    @SuppressWarnings("deprecation")
    public static int y(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return q(context);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size.y > 0 ? size.y : q(context);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Width and height of an image file (0, 0 if it cannot be read). */
    public static int[] u(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /** Rotation in degrees recorded in an image file's EXIF data (0 if none). */
    public static int x(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /** Decodes an image file, downsampled by powers of two until it fits targetWidth x targetHeight. */
    public static Bitmap s(File file, int targetWidth, int targetHeight) {
        int[] size = u(file);
        int sample = 1;
        while (targetWidth > 0 && targetHeight > 0
                && (size[0] / sample > targetWidth || size[1] / sample > targetHeight)) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /** Returns {@code bitmap} rotated by {@code degree} around (px, py). */
    public static Bitmap O(Bitmap bitmap, int degree, float px, float py) {
        if (bitmap == null || degree % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.setRotate(degree, px, py);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
