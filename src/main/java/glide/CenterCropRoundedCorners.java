/*
 * Glide transformation that cuts a centered region from the source bitmap in the target's aspect
 * ratio and paints it with rounded corners. transform works out the crop size from the source and
 * output sizes. createCrop then draws the source into a pooled bitmap of that size through a
 * translated shader. The crop keeps the source's pixel scale, so the result is the crop size and
 * not outWidth by outHeight; the corner radius is scaled to match. setSquareCorners sets the
 * per-corner flags that are read while drawing.
 */
package glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Center crops a {@link Bitmap} to the aspect ratio of the target size and draws it with
 * rounded corners. A corner whose flag is false is filled back to a square corner.
 */
public class CenterCropRoundedCorners implements Transformation<Bitmap> {
    public BitmapPool bitmapPool;
    public float radius;
    public boolean squareTopLeft, squareTopRight, squareBottomLeft, squareBottomRight;


    public CenterCropRoundedCorners(Context context, float radius) {
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @Override
    @NonNull
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {

				Bitmap source = resource.get();
				final int width;
				final int height;

				// Wide target: keep the full source width and derive the height. For example,
				// output 200x100 on a 400x300 source gives ratio 0.5 and a 400x200 crop. On a
				// 400x100 source, a height of 200 would overflow, so the crop becomes 200x100,
				// taken from the full height instead.
				if (outWidth>outHeight){

						float ratio = (float) outHeight / (float) outWidth;

						width = source.getWidth();
						height = (int) (source.getWidth() * ratio);
						if (height > source.getHeight()) {
								return createCrop(context ,resource, (int) (source.getHeight() * ((float) outWidth / (float) outHeight)), source.getHeight(), outWidth, outHeight);
						} else {
								return createCrop(context ,resource, width, height, outWidth, outHeight);
						}
				} else if (outWidth<outHeight) {
						// Tall target, the same as the wide case with width and height swapped.
						float ratio = (float) outWidth / (float) outHeight;
						height = source.getHeight();
						width = (int) (source.getHeight() * ratio);

						if (width > source.getWidth()) {
								return createCrop(context, resource, source.getWidth(), (int) (source.getWidth() * ((float) outHeight / (float) outWidth)), outWidth, outHeight);
						} else {
								return createCrop(context, resource, width, height, outWidth, outHeight);
						}
				} else {
					// Square target: take the largest centered square the source holds.
					width = Math.min(source.getWidth(), source.getHeight());
					height = width;

					return createCrop(context, resource, width, height, outWidth, outHeight);
				}
    }

		private Resource<Bitmap> createCrop (Context context, Resource<Bitmap> v, int width, int height, int outWidth, int outHeight){

				// Scales the radius from output units to crop pixels; for example, radius 10 with
				// a 200-pixel crop height and outHeight 100 gives 20.
				float radius = this.radius * ((float)height / outHeight);

				Bitmap source = v.get();
				// Reuses a pooled bitmap of this size and config if one is available; otherwise a
				// new one is allocated.
				Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);

				if (result == null) {
						result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				}

				Canvas canvas = new Canvas(result);
				Paint paint = new Paint();

				BitmapShader shader =
						new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
				// Offsets of the crop inside the source; for example, cutting 200 rows from 300
				// gives dy of 50.
				int dx = (source.getWidth() - width) / 2;
				int dy = (source.getHeight() - height) / 2;

				// Translate the shader so the center is in the center of the new size.
				if (dx != 0 || dy != 0) {
						Matrix matrix = new Matrix();
						matrix.setTranslate(-dx, -dy);
						shader.setLocalMatrix(matrix);
				}

				paint.setShader(shader);
				paint.setAntiAlias(true);
				RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
				// With CLAMP tiling and the translation, the round rect samples only the centered
				// region of the source.
				canvas.drawRoundRect(rectF, radius, radius, paint);

				// For each corner whose flag is false, a radius-sized rect drawn with the same
				// shader paints over the rounding, so that corner ends up square.
				if (squareTopLeft==false) {
						canvas.drawRect(0, 0, radius, radius, paint);
				}

				if (squareTopRight==false) canvas.drawRect(canvas.getWidth()-radius, 0, canvas.getWidth(), radius, paint);
				if (squareBottomLeft==false) canvas.drawRect(0, canvas.getHeight()-radius, radius, canvas.getHeight(), paint);
				if (squareBottomRight==false) canvas.drawRect(canvas.getWidth()-radius, canvas.getHeight()-radius, canvas.getWidth(), canvas.getHeight(), paint);

				// Wraps the result so Glide returns the bitmap to the pool when the resource is
				// released.
				return BitmapResource.obtain(result, bitmapPool);
		}

		public void setSquareCorners (boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight){
			squareTopLeft = topLeft;
			squareTopRight = topRight;
			squareBottomLeft = bottomLeft;
			squareBottomRight = bottomRight;

		}

		@Override
		public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		}



}
