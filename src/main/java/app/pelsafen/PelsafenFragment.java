/*
 * Android Fragment that draws the face-scan screen for whatever drives it through IDTFragment. The
 * driver calls hooks for camera preview, verification, photinus colours, timer ticks, retries and
 * tips, and each hook finds views by id in one inflated root layout and changes their visibility,
 * progress or text. onCreateView inflates that layout once into mRootView, which every lookup
 * reads, so no hook may run before the first onCreateView. Alert and close-button text and images
 * can be replaced through PelsafenManager.instance.uiListener, while PelsafenSettings supplies
 * fixed tips and a progress colour.
 */
package app.pelsafen;

import android.app.Fragment;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTFragmentCallBack;
import com.dtf.face.api.IDTUIListener;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.overlay.CommAlertOverlay;
import com.dtf.face.ui.widget.CircleHoleView;
import com.dtf.face.ui.widget.RoundProgressBar;
import com.dtf.face.verify.R;

import app.manager.PelsafenManager;
import app.settings.PelsafenSettings;

public class PelsafenFragment extends Fragment implements IDTFragment {
    /**
     * Inflated once and kept across onCreateView calls, so every view keeps its state when the
     * fragment's view is recreated.
     */
    public View mRootView;
    /**
     * Set by setCloseCallBack and read only when the close button is clicked, so it may be
     * assigned or replaced after initClose has attached the click listener.
     */
    public ICloseCallBack mCloseCallBack;

    /**
     * Generic lookup that lets callers skip casts; it dereferences mRootView directly, so it must
     * not run before onCreateView has inflated the layout.
     */
    public <T extends View> T findViewById(int res) {
        return mRootView.findViewById(res);
    }

    @Override
    public FrameLayout getCameraContainer() {
        return findViewById(R.id.pelsafen_camera_container);
    }

    @Override
    public boolean onMessageBoxShow(final String key, String info, String confirmText, String cancelText, final IDTFragmentCallBack.MessageBoxCallBack callback) {

        // Returning false when the overlay is not in the layout tells the caller that no box was
        // shown and the callback will never fire.
        CommAlertOverlay alertMessageView = getAlertMessageView();
        if (alertMessageView == null) {
            return false;
        }

        // Read once per call, so a listener installed while the box is open does not affect this
        // box.
        IDTUIListener uiListener = PelsafenManager.instance.uiListener;
        // Each text is handled the same way: if the listener returns non-empty text it replaces
        // the caller's text, and the flag passed with it records whether that happened.
        if (!TextUtils.isEmpty(key)) {
            String title = key;
            boolean override = false;
            if (uiListener != null) {
                String titleOverride = uiListener.onAlertTitle(key);
                if (!TextUtils.isEmpty(titleOverride)) {
                    title = titleOverride;
                    override = true;
                }
            }
            alertMessageView.e(title, override);
        }

        if (!TextUtils.isEmpty(info)) {
            String messageOverride = info;
            boolean override = false;
            if (uiListener != null) {
                String customMessage = uiListener.onAlertMessage(info);
                if (!TextUtils.isEmpty(customMessage)) {
                    messageOverride = customMessage;
                    override = true;
                }
            }
            alertMessageView.d(messageOverride, override);
        } else {
            alertMessageView.d(info, false);
        }

        // A cancel text selects the two-button layout; without one, setButtonType(false) is used
        // and no cancel text is set.
        if (!TextUtils.isEmpty(cancelText)) {
            alertMessageView.setButtonType(true);
            String cancelTextOverride = cancelText;
            boolean override = false;
            if (uiListener != null) {
                String customCancelText = uiListener.onAlertCancelButton(cancelText);
                if (!TextUtils.isEmpty(customCancelText)) {
                    cancelTextOverride = customCancelText;
                    override = true;
                }
            }
            alertMessageView.b(cancelTextOverride, override);
        } else {
            alertMessageView.setButtonType(false);
        }

        // With an empty confirm text c is not called, so the confirm button keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(confirmText)) {
            String confirmTextOverride = confirmText;
            boolean override = false;
            if (uiListener != null) {
                String customConfirmText = uiListener.onAlertOKButton(confirmText);
                if (!TextUtils.isEmpty(customConfirmText)) {
                    confirmTextOverride = customConfirmText;
                    override = true;
                }
            }
            alertMessageView.c(confirmTextOverride, override);
        }

        alertMessageView.setVisibility(View.VISIBLE);
        // The overlay listener is replaced on every call, so only the callback of the latest box
        // receives onOK or onCancel.
        alertMessageView.setCommAlertOverlayListener(new CommAlertOverlay.d_2() {

            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.onOK();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });

        return true;
    }

    @Override
    public void hideMessageBox() {
        FrameLayout frameLayout = getAlertMessageView();
        // 0 is View.VISIBLE; the box is hidden only when it is currently showing.
        if (frameLayout != null && frameLayout.getVisibility() == 0) {
            frameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean hasShowMessageBox() {
        FrameLayout frameLayout = getAlertMessageView();
        return frameLayout != null && frameLayout.getVisibility() == 0;
    }

    @Override
    public void onCameraSizeChanged(double previewW, double previewH) {

        //当前屏幕是竖屏还是横屏
        if (getResources() == null || getResources().getConfiguration() == null
                || getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            //竖屏做的一些控件适配
            this.onPortUIInit(previewW, previewH);
        } else {
            //横屏做的一些控件适配
            this.onLandUIInit(previewW, previewH);
        }
    }

    public void onPortUIInit(double previewW, double previewH) {
        View screenFrameView = findViewById(R.id.screen_main_frame);
        if (screenFrameView != null) {
            // frameH holds the view width and frameW its height; the scan frame is sized from the
            // shorter side. Example: a 1080 by 2340 frame gives a ratio of 2.17, so 1080 is kept
            // and the scan frame is 712 wide, since 1080 times 0.66 is 712.8, truncated.
            float frameH = screenFrameView.getWidth();
            float frameW = screenFrameView.getHeight();
            // 根据app手机界面高宽比修正遮罩宽高, 修正后的宽度为实际的宽度
            if (frameW / frameH < 1.8F) {
                frameH = (int) (frameW / 1.8F);
            }
            double radio = (float) 0.66;
            int width = (int) (frameH * radio);
            // The height keeps the preview's aspect ratio. Example: width 712 with a 480 by 640
            // preview gives 712 / 480 * 640 = 949.33, truncated to 949. A zero previewW would
            // divide by zero.
            int height = (int) (width / (previewW * 1.0) * previewH);
            FrameLayout faceProcessContainer = (FrameLayout) findViewById(R.id.toger_main_scan_frame);
            ViewGroup.LayoutParams pcParams = faceProcessContainer.getLayoutParams();
            pcParams.height = height;
            pcParams.width = width;
            faceProcessContainer.setLayoutParams(pcParams);
            CircleHoleView circleHoleView = (CircleHoleView) findViewById(R.id.pelsafen_face_circle_hole_view);
            if (circleHoleView != null) {
                ViewGroup.LayoutParams viewParams = circleHoleView.getLayoutParams();
                viewParams.width = pcParams.width;
                viewParams.height = pcParams.height;
                circleHoleView.setLayoutParams(viewParams);
                // The hole view's h and i are both given the container width, then invalidate
                // forces a redraw with the new values.
                circleHoleView.h = pcParams.width;
                circleHoleView.i = circleHoleView.h;
                circleHoleView.invalidate();
            }
            View progressbar = getFaceProgressView();
            if (progressbar != null) {
                ViewGroup.LayoutParams progressParams = progressbar.getLayoutParams();
                progressParams.width = pcParams.width;
                // The progress bar is made square, sized by the container width, so it matches the
                // hole width even when the frame is taller than it is wide.
                progressParams.height = pcParams.width;
                progressbar.setLayoutParams(progressParams);
            }

            TextView stateText = getFaceMessageView();
            if (stateText != null) {
                ViewGroup.LayoutParams stateParams = stateText.getLayoutParams();
                stateParams.width = pcParams.width;
                stateText.setLayoutParams(stateParams);
            }
        }
    }

    public void onLandUIInit(double previewW, double previewH) {
        View screenFrameView = findViewById(R.id.screen_main_frame);
        if (screenFrameView != null) {
            //框的大小为设备竖直高度.0.66
            int windowHeight = screenFrameView.getHeight();
            double baseGuideHeight = getResources().getDimension(R.dimen.margin_size_60);
            float radio = (float) 0.66;
            int height = (int) (radio * (windowHeight - baseGuideHeight));
            // The width follows the preview ratio: 594 / 480 * 640 = 792 for a 640 by 480 preview.
            int width = (int) (height / (previewH * 1.0) * previewW);
            FrameLayout faceProcessContainer = (FrameLayout) findViewById(R.id.toger_main_scan_frame);
            ViewGroup.LayoutParams pcParams = faceProcessContainer.getLayoutParams();
            pcParams.height = height;
            pcParams.width = width;
            faceProcessContainer.setLayoutParams(pcParams);

            CircleHoleView circleHoleView = (CircleHoleView) findViewById(R.id.pelsafen_face_circle_hole_view);
            if (circleHoleView != null) {
                ViewGroup.LayoutParams viewParams = circleHoleView.getLayoutParams();
                viewParams.width = pcParams.width;
                viewParams.height = pcParams.height;
                circleHoleView.setLayoutParams(viewParams);
                // In landscape the hole, message width and square progress bar all use the
                // container height rather than its width.
                circleHoleView.h = circleHoleView.i = pcParams.height;
                circleHoleView.invalidate();
            }

            TextView stateText = getFaceMessageView();
            if (stateText != null) {
                ViewGroup.LayoutParams stateParams = stateText.getLayoutParams();
                stateParams.width = pcParams.height;
                stateText.setLayoutParams(stateParams);
            }

            View progressbar = getFaceProgressView();
            if (progressbar != null) {
                ViewGroup.LayoutParams progressParams = progressbar.getLayoutParams();
                progressParams.height = progressParams.width = pcParams.height;
                progressbar.setLayoutParams(progressParams);
            }
        }
    }

    public int getLayoutID() {
        return R.layout.dtf_activity_pelsafen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the layout and initializes it. Later calls reuse the same view,
        // which must first be detached from its old parent, because a View with a parent cannot be
        // added to another ViewGroup.
        if (mRootView == null) {
            try {
                mRootView = inflater.inflate(getLayoutID(), container, false);
            } catch (Throwable t) {
                // An inflation failure is only recorded, and initView still runs afterwards.
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "PelsafenActivityInit", "msg", Log.getStackTraceString(t));
            }
            initView();
        } else {
            ViewParent parent = mRootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mRootView);
            }
        }
        return mRootView;
    }

    public void initView() {
        // A configured customTips replaces the hint once here, and onFaceTipsUpdateFace then
        // leaves the hint unchanged for the rest of the scan.
        if (!TextUtils.isEmpty(PelsafenSettings.customTips)) {
            TextView hintTextView = getLivenessMessageView();
            if (hintTextView != null) {
                Resources resources = getResources();
                // The dimension comes back in pixels and is applied as a pixel size.
                hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dtf_comm_normal_small2_font_size));
                hintTextView.setText(PelsafenSettings.customTips);
            }
        }

        // Puts the progress bar in its reset state, with progress 0, before any preview starts.
        stopFaceScanProcess(true);

        this.initClose();
    }

    public void initClose() {
        View closeView = getCloseView();
        // Any exception from the listener or the layout-params cast is swallowed, so a failing
        // customization still lets the click handler below be attached.
        try {
            IDTUIListener uiListener = PelsafenManager.instance.uiListener;
            if (uiListener != null) {
                // The close button moves to the right only when a listener exists and says the
                // image is not on the left; the cast requires the button to sit in a FrameLayout.
                if (closeView != null && !uiListener.onIsPageScanCloseImageLeft()) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) closeView.getLayoutParams();
                    layoutParams.gravity = Gravity.RIGHT;
                    closeView.setLayoutParams(layoutParams);
                }
                View closeImageView = findViewById(R.id.close_pelsafen_icon);
                int resId = uiListener.onPageScanCloseImage();
                // Only positive resource ids are applied: an ImageView gets the image as its
                // content, and any other view gets it as its background.
                if (closeImageView != null && resId > 0) {
                    if (closeImageView instanceof ImageView) {
                        ((ImageView) closeImageView).setImageResource(resId);
                    } else {
                        closeImageView.setBackgroundResource(resId);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCloseCallBack != null) {
                        mCloseCallBack.onClose();
                    }
                }
            });
        }
    }

    @Override
    public void onTimeChanged(int time, int remainingTime) {
        RoundProgressBar progressBar = getFaceProgressView();
        if (progressBar != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // nothing here catches it.
            if (PelsafenSettings.progressColor != null) {
                progressBar.setGradientColor(Color.parseColor(PelsafenSettings.progressColor));
            }
            // The maximum is remainingTime and the progress is the difference. Example: time 3 and
            // remainingTime 10 give max 10 and progress 7.
            progressBar.setMax(remainingTime);
            progressBar.setProgress(remainingTime - time);
        }
    }

    @Override
    public void onCameraPreviewBegin() {
        // The main page and close button are revealed only once the camera preview is running.
        LinearLayout mainPage = findViewById(R.id.pelsafen_main_page);
        if (mainPage != null) {
            mainPage.setVisibility(View.VISIBLE);
        }

        View closeView = getCloseView();
        if (closeView != null) {
            closeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCameraPreviewEnd() {
        // The bar is reset to progress 0 when the preview ends.
        this.stopFaceScanProcess(true);
    }

    public void stopFaceScanProcess(boolean reset) {
        RoundProgressBar progressBar = getFaceProgressView();
        if (progressBar != null) {
            // When reset is false, only i() is called and the current progress is kept.
            progressBar.i();

            if (reset) {
                progressBar.setProgress(0);
            }
        }
    }

    @Override
    public void onVerifyBegin() {
        // The progress view is shown with false and the upload overlay is started.
        this.showFaceProcessView(false);
        this.startFaceUploadProcess();
    }

    @Override
    public void onVerifyEnd() {
        // Undoes the verification state: the progress is reset, the progress view is shown and the
        // close button is re-enabled.
        this.stopFaceScanProcess(true);
        this.showFaceProcessView(false);
        this.stopFaceUploadProcess();
    }

    public void showFaceProcessView(boolean show) {
        View progressView = getFaceProgressView();
        if (progressView != null) {
            if (!show) {
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setVisibility(View.GONE);
            }
        }
    }

    public void startFaceUploadProcess() {
        LinearLayout uploadProgressLayout = (LinearLayout) findViewById(R.id.pelsafen_face_eye_loading_page);
        if (uploadProgressLayout != null) {
            // A second call while the overlay is visible returns early and leaves the close button
            // as the earlier call left it. If the overlay is missing from the layout, the button
            // is still disabled.
            if (uploadProgressLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            uploadProgressLayout.setVisibility(View.VISIBLE);
        }

        View closeView = getCloseView();
        if (closeView != null) {
            // Disabling close blocks clicks during upload; stopFaceUploadProcess is the only place
            // that enables it again.
            closeView.setEnabled(false);
        }
    }

    public void stopFaceUploadProcess() {
        LinearLayout uploadProgressLayout = (LinearLayout) findViewById(R.id.pelsafen_face_eye_loading_page);
        if (uploadProgressLayout != null) {
            uploadProgressLayout.setVisibility(View.GONE);
        }

        View closeView = getCloseView();
        if (closeView != null) {
            closeView.setEnabled(true);
        }
    }

    @Override
    public void onFaceTipsUpdateFace(String livePrompt, String faceInfo) {
        TextView status = getFaceMessageView();
        // Empty strings never clear existing text, so the last non-empty tip stays on screen.
        if (status != null && !TextUtils.isEmpty(faceInfo)) {
            status.setText(faceInfo);
        }

        TextView textView = getLivenessMessageView();
        if (textView != null && !TextUtils.isEmpty(livePrompt) && TextUtils.isEmpty(PelsafenSettings.customTips)) {
            textView.setText(livePrompt);
        }
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is attached to its activity.
        return isAdded();
    }

    @Override
    public FrameLayout getPhotinusContainer() {
        return findViewById(R.id.pelsafen_photinus_container);
    }

    @Override
    public void onPhotinusBegin() {
        TextView status = this.getFaceMessageView();
        if (status != null) {
            // INVISIBLE hides the face message but keeps its space in the layout, so the views
            // around it do not shift.
            status.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPhotinusEnd() {

    }

    @Override
    public void onPhotinusColorUpdate(int color) {
        CircleHoleView circleHoleView = (CircleHoleView) findViewById(R.id.pelsafen_face_circle_hole_view);
        if (circleHoleView != null) {
            // Passes the colour straight to the circle hole view on each update.
            circleHoleView.a(color);
        }
    }

    @Override
    public void onRetry(int count) {
        RoundProgressBar progressBar = getFaceProgressView();
        if (progressBar != null) {
            if (PelsafenSettings.progressColor != null) {
                // Same parse rule as onTimeChanged. The maximum is left as it was and only the
                // progress returns to 0.
                progressBar.setGradientColor(Color.parseColor(PelsafenSettings.progressColor));
            }
            progressBar.setProgress(0);
        }
    }

    @Override
    public void setCloseCallBack(ICloseCallBack closeCallBack) {
        mCloseCallBack = closeCallBack;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press.
        return false;
    }

    /**
     * The lookups below re-run findViewById on each call and return null when the layout lacks the
     * id; callers must check for that.
     */
    public CommAlertOverlay getAlertMessageView() {
        return findViewById(R.id.message_box_overlay);
    }

    public TextView getFaceMessageView() {
        return findViewById(R.id.messageCode);
    }

    public TextView getLivenessMessageView() {
        return findViewById(R.id.face_common_tips);
    }

    public View getCloseView() {
        return findViewById(R.id.close_pelsafen_btn);
    }

    public RoundProgressBar getFaceProgressView() {
        return findViewById(R.id.scan_progress);
    }
}
