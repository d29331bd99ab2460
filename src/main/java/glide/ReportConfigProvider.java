/*
 * A mutable, chainable bag of image-loading options. It holds placeholder, error and fallback
 * drawable ids, an override size, a bitmap transformation and a disk cache strategy. Each setter
 * returns this and each getter returns the stored field.
 */
package glide;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ReportConfigProvider {

	/**
	 * Marks a drawable id that has not been set.
	 */
	public static final int UNSET = -1;

	/**
	 * These fields copy the static defaults when an instance is constructed, so changing the
	 * defaults later affects only instances created afterwards.
	 */
	@DrawableRes public int placeholderId = DEFAULT_PLACEHOLDER_ID;
	@DrawableRes public int errorId = DEFAULT_ERROR_ID;
	public int fallbackId = UNSET;
	/**
	 * The override width and height stay 0 until setOverrideSize is called, and the transformation
	 * and strategy stay null until they are set.
	 */
	public int overrideWidth;
	public int overrideHeight;
	public Transformation<Bitmap> transformation;
	public DiskCacheStrategy strategy;

	/**
	 * These are mutable process-wide defaults; both start as UNSET.
	 */
	public static int DEFAULT_PLACEHOLDER_ID = UNSET;
	public static int DEFAULT_ERROR_ID = UNSET;

	public static ReportConfigProvider create() {
		return new ReportConfigProvider();
	}

	public ReportConfigProvider(){

	}

	public ReportConfigProvider setPlaceholderId(int placeholderId){
		this.placeholderId = placeholderId;
		return this;
	}

	public ReportConfigProvider setErrorId(int errorId){
		this.errorId = errorId;
		return this;
	}

	public ReportConfigProvider setFallbackId(int fallbackId){
		this.fallbackId = fallbackId;
		return this;
	}

	public ReportConfigProvider setTransformation(Transformation<Bitmap> transformation){
		this.transformation = transformation;
		return this;
	}

	public ReportConfigProvider setOverrideSize(int overrideWidth, int overrideHeight){
		this.overrideWidth = overrideWidth;
		this.overrideHeight = overrideHeight;
		return this;
	}

	public ReportConfigProvider setStrategy(DiskCacheStrategy strategy){
		this.strategy = strategy;
		return this;
	}

	public DiskCacheStrategy getStrategy() {
		return strategy;
	}

	public int getErrorId() {
		return errorId;
	}

	public int getOverrideHeight() {
		return overrideHeight;
	}

	public int getPlaceholderId() {
		return placeholderId;
	}

	public int getFallbackId() {
		return fallbackId;
	}

	public Transformation<Bitmap> getTransformation() {
		return transformation;
	}

	public int getOverrideWidth() {
		return overrideWidth;
	}
}
