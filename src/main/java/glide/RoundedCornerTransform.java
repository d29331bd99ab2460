/*
 * A Glide BitmapTransformation that redraws the source at its own size through a BitmapShader with
 * rounded corners. It then paints the top two corners back to square. The radius is fixed in
 * pixels at construction. The cache key, equals and hashCode all derive from that radius, so
 * instances with the same radius share cached results.
 */
package glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class RoundedCornerTransform extends BitmapTransformation {
	
    public final float radius;
    public final String transformationId = "com. bumptech.glide.transformations.FillSpace";
    public final byte[] idBytes = transformationId.getBytes(Key.CHARSET);

    public RoundedCornerTransform(int dp) {
        // Converts dp to pixels with the system display density; for example, 8 dp at density 2.0
        // gives a radius of 16 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

	@Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		// The key is the id bytes followed by the radius, truncated to an int and written as 4
		// big-endian bytes.
		messageDigest.update(idBytes);

		messageDigest.update(ByteBuffer.allocate(4)
				.putInt((int)radius).array());
    }
    
    // Rounds the top corners only; the bottom corners stay square.
    public final Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

		// Pulls a same-size bitmap from the pool and allocates one only when the pool has none.
		Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		}
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Fills the top-left radius square with image pixels, making that corner square again.
        canvas.drawRect(0, 0, radius, radius, paint);

        // Does the same for the top-right corner, leaving only the bottom corners rounded.
        canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
			
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the exact float radius, while the disk cache key uses only its integer part.
        return o instanceof RoundedCornerTransform && ((RoundedCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(-853012345, Util.hashCode(radius));
    }

	@Override
	public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
			int outHeight) {
		// outWidth and outHeight are ignored, and the result always keeps the source's dimensions.
		return roundBitmap(pool, toTransform);
	}
}
