// Stand-in for the XPopup library (not served by any registry here): full-screen pager over a list
// of images (or any beans the image loader understands). Pages come from the XPopupImageLoader
// (SmartGlideImageLoader when none is set); getImplLayoutId() is an optional overlay drawn over
// the pager (getCustomView / Q). The member names are the obfuscated ones the app uses.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    /** The items shown, one per page. */
    public List<Object> C = new ArrayList<>();
    /** The image loader (g0 sets it). */
    public XPopupImageLoader D;
    /** Background colour behind the pages. */
    public int R = Color.BLACK;
    /** Long-press listener (Z sets it); loaders call {@code S.a(popupView, position)}. */
    public OnImageViewerLongPressListener S;
    /** Index of the page on screen. */
    public int position;
    public ViewPager pager;

    protected ImageView srcView;
    protected OnSrcViewUpdateListener srcViewUpdateListener;
    protected boolean isShowIndicator = true;
    protected boolean isShowSaveButton = true;
    private PhotoView snapshotView;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    /** setSrcView: the thumbnail the viewer opens from, and the page to open at. */
    public ImageViewerPopupView e0(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    /** setImageUrls */
    public ImageViewerPopupView Y(List<?> urls) {
        C = new ArrayList<>(urls);
        if (pager != null && pager.getAdapter() != null) pager.getAdapter().notifyDataSetChanged();
        return this;
    }

    /** isShowIndicator (recorded; the stand-in draws no indicator of its own). */
    public ImageViewerPopupView T(boolean show) {
        isShowIndicator = show;
        return this;
    }

    /** isShowSaveButton (recorded; the stand-in draws no save button of its own). */
    public ImageViewerPopupView V(boolean show) {
        isShowSaveButton = show;
        return this;
    }

    /** setXPopupImageLoader */
    public ImageViewerPopupView g0(XPopupImageLoader loader) {
        D = loader;
        return this;
    }

    /** updateSrcView: the thumbnail matching the current page (may be null). */
    public void j0(ImageView srcView) {
        this.srcView = srcView;
    }

    /** setLongPressListener */
    public ImageViewerPopupView Z(OnImageViewerLongPressListener listener) {
        S = listener;
        return this;
    }

    /** setSrcViewUpdateListener: called with the new position whenever the page changes. */
    public ImageViewerPopupView f0(OnSrcViewUpdateListener listener) {
        srcViewUpdateListener = listener;
        return this;
    }

    public XPopupImageLoader getImageLoader() {
        return D;
    }

    public View getCustomView() {
        return Q;
    }

    public int getRealPosition() {
        return position;
    }

    @Override
    protected void initPopupContent() {
        if (position < 0 || position >= C.size()) position = 0;
        Context context = getContext();
        snapshotView = new PhotoView(context);
        snapshotView.setTag(position);
        if (srcView != null && srcView.getDrawable() != null) {
            Drawable drawable = srcView.getDrawable();
            Drawable.ConstantState state = drawable.getConstantState();
            snapshotView.setImageDrawable(state != null ? state.newDrawable() : drawable);
        }
        if (D != null && !C.isEmpty()) D.loadSnapshot(C.get(position), snapshotView, srcView);

        pager = new ViewPager(context);
        pager.setAdapter(new PhotoPagerAdapter());
        pager.setCurrentItem(position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position = index;
                if (srcViewUpdateListener != null) srcViewUpdateListener.a(ImageViewerPopupView.this, index);
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView = pager;

        int layout = getImplLayoutId();
        if (layout != 0) {
            View overlay = LayoutInflater.from(context).inflate(layout, this, false);
            addView(overlay);
            Q = overlay;
        }
    }

    @Override
    protected void applyBackground() {
        setBackgroundColor(R);
    }

    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return C.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int index) {
            Context context = container.getContext();
            FrameLayout page = new FrameLayout(context);
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setVisibility(GONE);
            XPopupImageLoader loader = D != null ? D : new SmartGlideImageLoader();
            View item = loader.loadImage(index, C.get(index), ImageViewerPopupView.this, snapshotView, progressBar);
            if (item != null) {
                if (item.getParent() instanceof ViewGroup) ((ViewGroup) item.getParent()).removeView(item);
                page.addView(item, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            page.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int index, Object object) {
            container.removeView((View) object);
        }
    }
}
