/*
 * Runs one face-capture session. It puts a camera preview, avatar and colour-flash view into
 * containers that an IDTFragment supplies, runs a countdown for each capture attempt, and handles
 * the codes 901–914 sent to uiControlHandler by the capture engine and by this class. When capture
 * completes (902), it stops the preview, uploads the face image and any colour and verify files
 * through OssUploader, and sends a ValidateParams to NetVerifier. Each verification outcome
 * becomes a code string posted as 903, which onErrorCode turns into a result before finishing the
 * activity. Session state lives in the ToygerManager.instance singleton, and onDestroy clears it;
 * message boxes pause the countdown and work state while they are open.
 */
package app.pelsafen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTFragmentCallBack;
import com.dtf.face.camera.CameraSurfaceView;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.network.model.ValidateParams;
import com.dtf.face.verify.R;
import com.dtf.pelsafen.base.face.PelsafenFaceAttr;
import com.dtf.pelsafen.base.face.PelsafenFaceService;

import faceverify.ImageHelper;
import faceverify.TextBuilder;
import faceverify.WorkState;
import faceverify.VerifyController;
import faceverify.CameraConfig;
import faceverify.VerifyConfig;
import faceverify.NetVerifier;
import faceverify.ValidateCallback;
import core.ErrorCodeHolder;
import core.ToygerManager;
import camera.CameraInterface;
import oss.OssUploader;
import util.CountDownTimer2;
import util.FileUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The host calls these lifecycle methods; onViewAttach must run after the fragment can supply its
 * camera container, because it builds the views and starts the first attempt at once.
 */
public class FacePresenter implements PelsafenPageLifecycle {
    /**
     * Joins an error code and its message into the single obj of a 903 message; onErrorCode splits
     * on it. For example, sendErrorCode("X", "boom") posts "X~_~boom". The sequence holds no regex
     * metacharacters, so String.split treats it literally.
     */
    public static final String CODE_SPLIT_SIGN = "~_~";

    /**
     * Prompt id that getPromptTitle maps to the colour-flash instruction text.
     */
    public static final int TG_TIPS_DO_PHOTIUS = 100;
    /**
     * pageStatus moves to PAUSE in onPause and to STOP in onStop, and returns to INIT on a retry.
     * STOP makes the next onResume end the session, and PAUSE makes cleanAndRetryFaceScan restart
     * the camera preview.
     */
    public static int STATUS_INIT = 0;
    public static int STATUS_PAUSE = 1;
    public static int STATUS_STOP = 2;

    /**
     * faceScanStartTime is reset in initPelsafen and read by onFaceComplete to log scanCost;
     * activityStartTime is only read in onDestroy to log the page lifetime.
     */
    public long faceScanStartTime = System.currentTimeMillis();
    public long activityStartTime = System.currentTimeMillis();
    public IDTFragment mBizFragment;
    public FrameLayout mCameraContainer;
    public FrameLayout mPhotinusContianer;
    public View mPhotinusView;
    public Activity mActivity;
    public CountDownTimer2 mCountDown;
    public CameraSurfaceView mCameraSurfaceView;
    public ImageView mAvatarView;
    public int pageStatus = STATUS_INIT;
    public IDTFragment.ICloseCallBack closeCallBack;
    /**
     * Number of retries the user has accepted in this session: zeroed in initPelsafen, raised in
     * cleanAndRetryFaceScan, and compared with the configured limit in checkRetryCount.
     */
    public int faceScanRetryCnt = 0;
    /**
     * Last action id pushed to the face service. It starts at -1, so the first mapped prompt
     * always counts as a change, while prompt 0 (keep current) sends nothing until then.
     */
    public int currentShowAction = -1;

    /**
     * Handler(Callback) binds to the looper of the thread that builds the presenter, and the
     * countdown callbacks post here to reach the main thread, so the presenter must be constructed
     * on the main thread. Returning true marks every message as handled, including unknown codes.
     */
    public final Handler uiControlHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 904: // 人脸提示
                    showFaceTips((int) message.arg1, (int) message.arg2, message.peekData());
                    break;
                case 903: // 错误码
                    String errMsg = (String) message.obj;
                    onErrorCode(errMsg);
                    break;
                // The sizes arrive as ints in arg1 and arg2 and are widened to double by
                // onCameraSizeChanged's parameters.
                case 901: // 相机尺寸变化
                    onCameraSizeChanged((int) message.arg1, (int) message.arg2);
                    break;
                case 910: // 重新采集
                    retryFaceScan();
                    break;
                case 911: // 开始炫彩
                    startPhotinus();
                    break;
                case 912: // 炫彩换色
                    onChangePhotinusColor(message.arg1);
                    break;
                case 913: // 炫彩结束
                    // The countdown is paused rather than cancelled, so the timeout box cannot
                    // open while the result is pending. The fragment is told that flashing ended
                    // before it is told that verification begins.
                    if (mCountDown != null) mCountDown.pause();
                    showAvatar(true);
                    mBizFragment.onPhotinusEnd();
                    mBizFragment.onVerifyBegin();
                    break;
                case 914: { // 更新界面动作
                    // currentShowAction is updated even when there is no face service or the call
                    // throws, so later change checks compare against what was requested.
                    PelsafenFaceService faceService = ToygerManager.instance.faceService;
                    if (faceService != null) {
                        try{faceService.setUiShowAction(message.arg1);}
                        catch (Exception e){}
                    }
                    currentShowAction = message.arg1;
                    break;
                }
                case 902: // 采集完成
                    onFaceComplete();
                    break;
            }
            return true;
        }
    });

    @Override
    public void onCreate(IDTFragment context, Activity activity) {
        // Only stores references and resets the status; no views exist until onViewAttach.
        this.mBizFragment = context;
        this.mActivity = activity;
        pageStatus = STATUS_INIT;
    }

    @Override
    public void onViewAttach(IDTFragment context, Activity activity) {
        this.mBizFragment = context;
        this.mActivity = activity;
        // Registering the same callback with the fragment makes its close button show the same
        // exit confirmation as the back key.
        this.closeCallBack = getCloseCallBack();
        mBizFragment.setCloseCallBack(closeCallBack);
        initPelsafen();
    }

    @Override
    public void onStop() {
        // Once STOP is set, onPause does nothing and the next onResume finishes the session as
        // USER_CLOSE.
        pageStatus = STATUS_STOP; // 标记为停止态
        // 当页面停止时，隐藏弹框
        mBizFragment.hideMessageBox();
    }

    @Override
    public boolean onBackPressed() {
        // 业务方已处理返回键
        if(mBizFragment.onBackPressed()) {return true;}
        if(mBizFragment.hasShowMessageBox()) {return true;}
        if(closeCallBack == null) closeCallBack = getCloseCallBack();
        closeCallBack.onClose();
        return true;
    }

    @Override
    public boolean isViewActive() {
        return mBizFragment.isActive();
    }

    @Override
    public void onPause() {
        // Nothing is interrupted once the page is stopped or the work state is RET, FACE_COMPLETED
        // or PHOTINUS, so a finished capture, an active colour flash or a result stage carry on in
        // the background.
        WorkState state = ToygerManager.instance.workState;
        if(pageStatus == STATUS_STOP) return;
        if(WorkState.RET == state || WorkState.FACE_COMPLETED == state || WorkState.PHOTINUS == state) return;

        // 暂停相机
        CameraSurfaceView cameraSurfaceView = mCameraSurfaceView;
        // Camera errors are swallowed so a released or broken camera does not stop the pause
        // handling below.
        if (cameraSurfaceView != null){
            CameraInterface cameraInterface = cameraSurfaceView.getCameraInterface();
            if(cameraInterface != null && cameraInterface.getCamera() != null) {
                try{cameraInterface.getCamera().stopPreview();}
                catch (Throwable e){}
            }
        }

        // The countdown is cancelled, not paused. A retry starts a fresh countdown through message
        // 910, while exiting never needs it again.
        if (mCountDown != null){
            mCountDown.cancel();
        }

        // 弹框
        if(checkRetryCount()){
            showMessageBox(
                    getString(R.string.dtf_message_box_title_operation_fail), // 提示文案
                    "", // 消息内容，可为空
                    getString(R.string.dtf_message_box_btn_retry_ok), // 按钮
                    getString(R.string.dtf_message_box_btn_retry_exit), // 按钮
                    new IDTFragmentCallBack.MessageBoxCallBack() {
                        @Override
                        public void onOK() {
                            cleanAndRetryFaceScan();
                        }

                        @Override
                        public void onCancel() {
                            RecordService.getInstance().recordEvent(
                                    RecordLevel.LOG_INFO, "userBack", "type","pressCloseButton");
                            sendErrorCode(ErrorCodeHolder.ErrorCodes.USER_CLOSE);
                        }
                    });
        }
        // Set after the box is shown, and read when the user later presses retry, so
        // cleanAndRetryFaceScan knows the preview was stopped here.
        pageStatus = STATUS_PAUSE;
    }

    @Override
    public void onResume() {
        // Only a return after onStop ends the session. A return from a plain pause leaves the
        // retry box open for the user.
        if (pageStatus == STATUS_STOP){
            RecordService.getInstance().recordEvent(
                    RecordLevel.LOG_INFO, "userBack", "type","pressBackClose");
            sendErrorCode(ErrorCodeHolder.ErrorCodes.USER_CLOSE);
        }
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled first so no tick or timeout posts into a torn-down page. Then
        // the face service is released, the cached bitmaps and avatar are recycled, and the
        // per-session fields in the shared ToygerManager are cleared so the next session starts
        // empty.
        if (mCountDown != null) mCountDown.cancel();
        ToygerManager pelsafenManager = ToygerManager.instance;
        if(pelsafenManager.faceService != null){
            try{pelsafenManager.faceService.release();}
            catch (Exception e){}
        }
        pelsafenManager.recycleBitmap(pelsafenManager.cachedBitmapA); pelsafenManager.recycleBitmap(pelsafenManager.cachedBitmapB);
        if(pelsafenManager.avatarBitmap != null && !pelsafenManager.avatarBitmap.isRecycled()){
            pelsafenManager.avatarBitmap.recycle(); pelsafenManager.avatarBitmap = null;
        }
        pelsafenManager.resetState();pelsafenManager.verifyContent = null; pelsafenManager.verifyContentSig = null; pelsafenManager.sessionData = null;
        pelsafenManager.protocolInfo = null; pelsafenManager.serviceConfig = null;
        pelsafenManager.faceService = null;
        pelsafenManager.faceAttr = null;

        OssUploader.getInstance().release();
        Long ona = System.currentTimeMillis();
        String activityDur = Long.toString(ona - activityStartTime);
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "destroyPelsafenActivity", "timeCost",activityDur);

        // Passing null removes every pending message and posted Runnable, including a delayed 914
        // or a queued 903, so none runs after destruction.
        uiControlHandler.removeCallbacksAndMessages(null);
        uiControlHandler.removeMessages(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onStart() {

    }

    /**
     * Builds the exit confirmation: OK ends the session as USER_CLOSE and cancel does nothing. The
     * capture controller and face service are reset as soon as the box is actually shown, whatever
     * the user picks. When showMessageBox returns false (a box is already open or the fragment
     * declined), nothing happens.
     */
    public IDTFragment.ICloseCallBack getCloseCallBack(){
        return new IDTFragment.ICloseCallBack() {
            @Override
            public void onClose() {
                if(showMessageBox(
                        getString(R.string.dtf_message_box_title_exit_tip), // 提示文案
                        getString(R.string.dtf_message_box_message_exit_tip), // 消息内容，可为空
                        getString(R.string.dtf_message_box_btn_ok_tip), // 按钮
                        getString(R.string.dtf_message_box_btn_cancel_tip), // 按钮
                        new IDTFragmentCallBack.MessageBoxCallBack() {
                            @Override
                            public void onOK() {
                                RecordService.getInstance().recordEvent(
                                        RecordLevel.LOG_INFO, "userBack", "type","pressCloseButton");
                                sendErrorCode(ErrorCodeHolder.ErrorCodes.USER_CLOSE);
                            }

                            @Override
                            public void onCancel() {
                            }
                        })){
                    VerifyController.instance.reset();
                    VerifyController.instance.clear();
                    if(ToygerManager.instance.faceService != null){
                        try{ToygerManager.instance.faceService.reset();}
                        catch (Exception e){}
                    }
                }
            }
        };
    }

    /**
     * Restarts a capture attempt. The preview is restarted only when onPause stopped it; after a
     * timeout it kept running. The old count is logged, then the count is raised and passed to the
     * face service and the fragment. Finally 910 is posted so retryFaceScan starts a new countdown
     * on the handler thread.
     */
    private void cleanAndRetryFaceScan() {
        if (pageStatus == STATUS_PAUSE){
            CameraSurfaceView cameraSurfaceView = mCameraSurfaceView;
            if (cameraSurfaceView != null){
                CameraInterface cameraInterface = cameraSurfaceView.getCameraInterface();
                if(cameraInterface != null && cameraInterface.getCamera() != null) {
                    try{cameraInterface.getCamera().startPreview();}
                    catch (Throwable e){}
                }
            }
        }
        pageStatus = STATUS_INIT;
        ImageHelper.reset();

        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                "faceScan","status",
                TextBuilder.create("time out, user retry:").append(faceScanRetryCnt).append(VerifyController.instance.getSessionInfo()
                ).toString());

        // Incremented after logging, so the log shows the retries made before this one. For
        // example, the first retry logs 0 and leaves the count at 1.
        faceScanRetryCnt++;
        // 重置采集状态
        VerifyController.instance.reset();VerifyController.instance.clear();

        PelsafenFaceService faceService = ToygerManager.instance.faceService;
        if (faceService != null) {
            try{faceService.retry(faceScanRetryCnt);}
            catch (Exception e){}
        }
        mBizFragment.onRetry(faceScanRetryCnt); // 业务方重试
        uiControlHandler.sendEmptyMessage(910);
    }

    /**
     * Returns false with no box once the face is captured or colour flashing runs, since no retry
     * applies then. The limit defaults to 4, and a config retryCount replaces it unchecked. With
     * retryCount 2, retries are offered at counts 0 and 1; at count 2 a single-button box ends the
     * session as FACE_SCAN_TIMEOUT.
     */
    public boolean checkRetryCount() {
        // 检查重试次数
        WorkState checkWorkState = ToygerManager.instance.workState;
        if(WorkState.FACE_COMPLETED == checkWorkState || WorkState.PHOTINUS == checkWorkState) return false;
        int maxRetryCount = 4;
        VerifyConfig vconfig = ToygerManager.instance.getVerifyConfig();
        if(vconfig != null && vconfig.getColl() != null){
            maxRetryCount = vconfig.getColl().retryCount;
        }
        if (faceScanRetryCnt >= maxRetryCount) {
            showMessageBox(
                    getString(R.string.dtf_message_box_title_retry_face_scan_time_out), // 提示文案
                    getString(R.string.dtf_message_box_message_retry_face_scan_time_out), // 消息内容，可为空
                    getString(R.string.dtf_message_box_message_btn_retry_ok_time_out), // 按钮
                    null, // 按钮
                    new IDTFragmentCallBack.MessageBoxCallBack() {
                        @Override
                        public void onOK() {
                            RecordService.getInstance().recordEvent(
                                    RecordLevel.LOG_INFO, "faceScan", "status","time out, not success");
                            sendErrorCode(ErrorCodeHolder.ErrorCodes.FACE_SCAN_TIMEOUT);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            return false;
        }
        return true;
    }

    /**
     * Showing draws the stored avatar scaled to one sixth of each side into an ARGB_4444 bitmap
     * with bitmap filtering, then passes it through ImageHelper.processBitmap. For example,
     * 600x800 becomes 100x133, since 800/6 is truncated. On OutOfMemoryError, the view shows
     * whichever bitmap was assigned before the failure; if creation itself failed, it keeps its
     * previous image.
     */
    private void showAvatar(boolean on){
        if(mAvatarView == null) return;
        if(!on) {
            mAvatarView.setVisibility(View.GONE);
        } else {
            mAvatarView.setVisibility(View.VISIBLE);
            ToygerManager pelsafenManager = ToygerManager.instance;
            Bitmap defaultAvatar = pelsafenManager.avatarBitmap;
            Bitmap avatarBitmap = null;
            if(defaultAvatar != null) {
                try {
                    float scale = (1.0f/6);
                    avatarBitmap = Bitmap.createBitmap((int)(defaultAvatar.getWidth() * scale), (int)(defaultAvatar.getHeight() * scale), Bitmap.Config.ARGB_4444);
                    Canvas canvas = new Canvas(avatarBitmap);
                    canvas.scale(scale, scale);
                    Paint paint = new Paint();
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvas.drawBitmap(defaultAvatar, 0, 0, paint);
                    avatarBitmap = ImageHelper.processBitmap(avatarBitmap, 1, true);
                } catch (OutOfMemoryError e){}
            }
            if(avatarBitmap != null) mAvatarView.setImageBitmap(avatarBitmap);
        }
    }

    /**
     * Idempotent once the surface view exists. The camera view is added before the avatar, so the
     * avatar draws above it in the FrameLayout. Without a container it returns false,
     * mCameraSurfaceView stays null, and initPelsafen reports INIT_FAILED.
     */
    public boolean initCameraView() {
        if (mCameraSurfaceView != null) {
            return true;
        }

        mCameraContainer = mBizFragment.getCameraContainer();
        if (mCameraContainer == null) return false;
        mCameraContainer.setVisibility(View.VISIBLE);
        mCameraSurfaceView = new CameraSurfaceView(mActivity, null);
        mAvatarView = new ImageView(mActivity, null);
        mAvatarView.setVisibility(View.GONE);
        mAvatarView.setScaleType(ImageView.ScaleType.FIT_XY);

        mCameraContainer.addView(mCameraSurfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mCameraContainer.addView(mAvatarView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return true;
    }

    /**
     * Creates a plain View that message 912 recolours. Without a container only the fragment
     * learns of colour changes.
     */
    public boolean initPhotinusView() {
        if (mPhotinusView != null) return true;
        mPhotinusContianer = mBizFragment.getPhotinusContainer();
        if(mPhotinusContianer == null) return false;
        mPhotinusContianer.setVisibility(View.VISIBLE);
        mPhotinusView = new View(mActivity, null);
        mPhotinusContianer.addView(mPhotinusView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        return true;
    }

    /**
     * The camera view and preview come first because initPresenter needs the surface view's camera
     * interface along with this handler. On success the retry count and scan start time are reset
     * and the first countdown starts; on failure INIT_FAILED goes out through 903.
     */
    public void initPelsafen(){
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan", "status", "start preview");
        ImageHelper.setStatusColor(-11706411, null);

        ToygerManager pelsafenManager = ToygerManager.instance;
        if(pelsafenManager == null) return;

        // If initCameraView fails, the preview never starts and the null check below sends the
        // flow to the failure branch.
        if(initCameraView()) startPreview();
        if(mCameraSurfaceView != null && pelsafenManager.initPresenter(mActivity, uiControlHandler, mCameraSurfaceView.getCameraInterface())){
            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan", "status", "faceScan init Success");
            faceScanRetryCnt = 0;
            faceScanStartTime = System.currentTimeMillis(); // 开启人脸
            retryFaceScan();
        } else {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan", "status", "init pelsafen presenter fail");
            sendErrorCode(ErrorCodeHolder.ErrorCodes.INIT_FAILED);
        }
    }

    /**
     * Starts one attempt's countdown. The timeout is the config's timeoutSeconds when positive,
     * otherwise 20 seconds; for example, a timeoutSeconds of 0 gives 20. The new timer replaces
     * the reference in mCountDown, which pause, resume and cancel act on.
     */
    public void retryFaceScan(){
        VerifyConfig vconfig = ToygerManager.instance.getVerifyConfig();
        final int timeout = (vconfig != null && vconfig.getColl() != null && vconfig.getColl().timeoutSeconds > 0) ?vconfig.getColl().timeoutSeconds : 20;
        mCountDown = CountDownTimer2.start(timeout, new CountDownTimer2.CountDownListener() {
            @Override
            public void onCountDownUpdate(final int timeRemaining) {
                // Callbacks may arrive off the main thread. Then the same method is re-posted to
                // the handler and re-entered there, so the fragment is only touched on the main
                // thread.
                if(Looper.myLooper() != Looper.getMainLooper()){
                    uiControlHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onCountDownUpdate(timeRemaining);
                        }
                    });
                    return;
                }
                mBizFragment.onTimeChanged(timeRemaining, timeout); // 业务方倒计时修改
            }

            @Override
            public void onCountdownCompleted() {
                if(Looper.myLooper() != Looper.getMainLooper()){
                    uiControlHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onCountdownCompleted();
                        }
                    });
                    return;
                }
                // If retries remain, a box offers another try. Its title depends on whether the
                // page was paused. The OK button runs cleanAndRetryFaceScan; onCancel, if the
                // fragment invokes it, ends the session as FACE_SCAN_TIMEOUT_BACK.
                if(checkRetryCount()){
                    showMessageBox(
                            getString((pageStatus == STATUS_INIT) ? R.string.dtf_message_box_title_retry_face_scan : R.string.dtf_message_box_title_operation_fail), // 提示文案
                            getString(R.string.dtf_message_box_message_retry_face_scan), // 消息内容，可为空
                            getString(R.string.dtf_message_box_btn_retry_ok), // 按钮
                            null, // 按钮
                            new IDTFragmentCallBack.MessageBoxCallBack() {
                                @Override
                                public void onOK() {
                                    cleanAndRetryFaceScan();
                                }

                                @Override
                                public void onCancel() {
                                    RecordService.getInstance().recordEvent(
                                            RecordLevel.LOG_INFO, "faceScan", "status","time out, user back");
                                    sendErrorCode(ErrorCodeHolder.ErrorCodes.FACE_SCAN_TIMEOUT_BACK);
                                }
                            });
                }
            }
        });
    }

    /**
     * Allows only one box at a time: returns false when one is open or the fragment declines to
     * show it. Otherwise it pauses capture. The wrapper resumes the countdown and restores the
     * work state before the caller's callback runs, so that callback sees the session unpaused.
     * Callers use the return value; onErrorCode, for instance, finishes at once when no box
     * appeared.
     */
    public boolean showMessageBox(final String title, final String message, final String okMsg, final String cancelMsg, final IDTFragmentCallBack.MessageBoxCallBack callback) {
        if (mBizFragment.hasShowMessageBox()) {
            return false;
        }
        if(!mBizFragment.onMessageBoxShow(title, message, okMsg, cancelMsg, new IDTFragmentCallBack.MessageBoxCallBack() {
            @Override
            public void onOK() {
                pauseFaceScanProcess(false);
                if (callback != null) {
                    callback.onOK();
                }
            }

            @Override
            public void onCancel() {
                pauseFaceScanProcess(false);
                if (callback != null) {
                    callback.onCancel();
                }
            }
        })) return false;
        pauseFaceScanProcess(true);
        return true;
    }

    /**
     * Single slot holding the work state in force before PAUSE; it is restored when the box
     * closes.
     */
    public WorkState prevWorkState = null;
    private void pauseFaceScanProcess(boolean pause) {
        // If the state is already PAUSE, only the countdown is paused. Saving PAUSE over
        // prevWorkState would leave capture paused after the box closes.
        if (pause && ToygerManager.instance.workState == WorkState.PAUSE) {
            if (mCountDown != null) mCountDown.pause();
            return;
        }
        if (pause) {
            // 弹框时暂停倒计时，并切换到暂停状态
            if (mCountDown != null) mCountDown.pause();
            // The value returned by switchWorkState is kept as the state to restore.
            prevWorkState = ToygerManager.instance.switchWorkState(WorkState.PAUSE);
        } else {
            // 关闭弹框后恢复倒计时和之前的状态
            if (mCountDown != null) mCountDown.resume();
            ToygerManager.instance.switchWorkState(prevWorkState);
        }
    }

    /**
     * Action 1 always yields the common tip, and action 0 yields it only when a prompt id is
     * present. Actions 2 and 3 give left or right turn text; any other action gives an empty
     * string.
     */
    public String getActionTitle(int messageId, int action) {
        String message = "";
        switch (action) {
            case 0:
                if(messageId !=0 ) {message = getString(R.string.dtf_face_comm_tips_text); }
                break;
            case 2:
                message = getString(R.string.dtf_static_message_left_yaw_liveness);
                break;
            case 3:
                message = getString(R.string.dtf_static_message_right_yaw_liveness);
                break;
            case 1:
                message = getString(R.string.dtf_face_comm_tips_text);
                break;
            default:
                break;
        }
        return message;
    }

    /**
     * Ids 5 and 6 share the pitch text. Unlisted ids such as 13 give an empty string, so the
     * fragment shows no prompt.
     */
    public String getPromptTitle(int messageId) {
        String message = "";
        switch (messageId) {
            case 1:
                message = getString(R.string.dtf_no_face);
                break;
            case 2:
                message = getString(R.string.dtf_distance_too_far);
                break;
            case 3:
                message = getString(R.string.dtf_distance_too_close);
                break;
            case 4:
                message = getString(R.string.dtf_face_not_in_center);
                break;
            case 5:
            case 6:
                message = getString(R.string.dtf_bad_pitch);
                break;
            case 7:
                message = getString(R.string.dtf_is_moving);
                break;
            case 8:
                message = getString(R.string.dtf_bad_brightness);
                break;
            case 9:
                message = getString(R.string.dtf_bad_quality);
                break;
            case 10:
                message = getString(R.string.dtf_bad_eye_openness);
                break;
            case 11:
                message = getString(R.string.dtf_blink_openness);
                break;
            case 12:
                message = getString(R.string.dtf_stack_time);
                break;
            case 14:
                message = getString(R.string.dtf_left_yaw_guide);
                break;
            case 15:
                message = getString(R.string.dtf_right_yaw_guide);
                break;
            case TG_TIPS_DO_PHOTIUS:
                message = getString(R.string.dtf_topText_do_photinus);
            default:
                break;
        }
        return message;
    }

    /**
     * The fragment receives the action text first and the prompt text second. The prompt id, not
     * the action argument, drives the face service's displayed action.
     */
    public void showFaceTips(int message, int action, Bundle data) {
        String msg = getPromptTitle(message);
        String actionMessage = getActionTitle(message, action);
        mBizFragment.onFaceTipsUpdateFace(actionMessage, msg);
        updateUiShowAction(message);
    }

    /**
     * Maps prompt ids to display actions: 11→1, 14→2, 15→3, 17→5, 0 keeps the current one, and
     * anything else gives 0. A 914 is sent only on change, and any pending 914 is removed first so
     * only the latest applies. For example, prompt 14 while showing 0 sends action 2 after 100 ms;
     * a prompt 15 within those 100 ms replaces it with action 3. Action 0 is sent without delay.
     */
    private void updateUiShowAction(int action){
        int nextShowAction = 0;
        switch (action){
            case 0 : nextShowAction = currentShowAction; break; // 保持当前动作
            case 11 : nextShowAction = 1; break;
            case 14 : nextShowAction = 2; break;
            case 15 : nextShowAction = 3; break;
            case 17 : nextShowAction = 5; break;
            default: nextShowAction = 0; break;
        }
        if(currentShowAction == nextShowAction) return;
        currentShowAction = nextShowAction;
        uiControlHandler.removeMessages(914);
        Message msg = Message.obtain(uiControlHandler);
        msg.what = 914;
        msg.arg1 = currentShowAction;
        uiControlHandler.sendMessageDelayed(msg, msg.arg1 != 0 ? 100 : 0);
    }

    /**
     * With limit -1, split keeps trailing empty parts, so "X~_~" gives code "X" and message "".
     * Whenever the separator is present there are at least two parts. An empty code becomes
     * UNKNOWN.
     */
    private void onErrorCode(String errorCode) {
        String msg = "";
        if(errorCode.contains(CODE_SPLIT_SIGN)){
            String[] splits = errorCode.split(CODE_SPLIT_SIGN, -1);
            errorCode = splits[0];
            msg = splits[1];
        }
        if(TextUtils.isEmpty(errorCode)){
            errorCode = ErrorCodeHolder.ErrorCodes.UNKNOWN;
        }
        mBizFragment.onVerifyEnd();

        // Code 3003 never opens a dialog and finishes at once.
        boolean skip = errorCode.equals("3003"); // 该条不弹出
        // In the dialog path the session finishes with an empty message once OK is pressed. If the
        // code has no dialog group or the box could not be shown, it finishes immediately, also
        // with an empty message; only the non-dialog path passes the split message on.
        if (ToygerManager.instance.showErrorDialog && !skip) {
            final String code = errorCode;
            // 展示具体错误文案
            if(!showErrorMsgBox(errorCode, new IDTFragmentCallBack.MessageBoxCallBack() {
                @Override
                public void onOK() {
                    // 有错误提示框
                    sendResponseAndFinish(code, "");
                }

                @Override
                public void onCancel() {

                }
            })){
                sendResponseAndFinish(errorCode, "");
            }
        } else {
            sendResponseAndFinish(errorCode, msg);
        }
    }

    /**
     * The result goes to ToygerManager before the activity finishes.
     */
    private void sendResponseAndFinish(String errorCode, String msg) {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "PelsafenActivityClose", "errCode",errorCode);
        ToygerManager.instance.finishWithResult(errorCode,msg);
        mActivity.finish();
    }

    public void sendErrorCode(String errorCode) {
        sendErrorCode(errorCode, null);
    }

    /**
     * Every code passes through the handler, so callers on upload or network threads are handled
     * on the handler thread in posting order. A null message sends the bare code, which
     * onErrorCode reads as an empty message.
     */
    public void sendErrorCode(String errorCode, String maybeMsg) {
        Message msg = Message.obtain();
        msg.what = 903;
        msg.obj = maybeMsg != null ? errorCode + CODE_SPLIT_SIGN + maybeMsg : errorCode;
        uiControlHandler.sendMessage(msg);
    }

    /**
     * Acts only once the camera view exists; 0 is a fully transparent background colour.
     */
    public void onCameraSizeChanged(double sw, double sh) {
        if (mCameraSurfaceView != null) {
            mBizFragment.onCameraSizeChanged(sw, sh);
            mCameraSurfaceView.setBackgroundColor(0);
        }
    }

    /**
     * Stopping the preview and cancelling the countdown before the upload keeps the timeout box
     * from appearing while files upload and verification runs.
     */
    private void onFaceComplete() {
        Long current = System.currentTimeMillis();
        Long usage = current - faceScanStartTime;
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan", "status", "face completed", "scanCost", String.valueOf(usage));
        // 关闭相机预览，取消倒计时
        stopPreview();
        if (mCountDown != null) mCountDown.cancel();

        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "uploadFaceImage", "status", "start upload face image");
        ToygerManager.instance.markFaceComplete();
        uploadOss();
    }

    /**
     * Missing face bytes end the session as FACE_IMAGE_NULL, and a missing OSS config ends it as
     * NETWORK_ERROR. Otherwise the uploader is reset, files are queued, and the upload starts; its
     * onFinish counts drive onOSSUploadFinish.
     */
    public void uploadOss(){
        byte[] content = ToygerManager.instance.getFaceImageBytes();
        if(content == null){
            sendErrorCode(ErrorCodeHolder.ErrorCodes.FACE_IMAGE_NULL);
            return ;
        }
        OSSConfig ossConfig = ToygerManager.instance.ossConfig;
        if(ossConfig == null){
            RecordService.getInstance().recordEvent(
                    RecordLevel.LOG_ERROR,"uploadFaceImage", "status", "false", "errMsg","ossConfig is invalid");
            sendErrorCode(ErrorCodeHolder.ErrorCodes.NETWORK_ERROR);
            return;
        }
        OssUploader.getInstance().reset();
        generateOSSContent(content, ossConfig);
        OssUploader.getInstance().startUpload(ToygerManager.instance.context, ossConfig.OssEndPoint, ossConfig.AccessKeyId,
                ossConfig.AccessKeySecret, ossConfig.SecurityToken, new OssUploader.OssUploadListener() {
                    @Override
                    public void onFinish(int success, int count) {
                        onOSSUploadFinish(success, count);
                    }

                    @Override
                    public boolean onUploadSuccess(int id, String array, String file) {
                        return true;
                    }

                    @Override
                    public boolean onUploadError(int id, String array, String file, String errorMsg) {
                        RecordService.getInstance().recordEvent(
                                RecordLevel.LOG_ERROR,"ossUploadFileError", "idx", "" + id, "fileName", file, "errMsg", errorMsg);
                        // An InvalidAccessKeyId error immediately posts INVALID_ACCESS_KEY as a
                        // 903.
                        if ("InvalidAccessKeyId".equalsIgnoreCase(errorMsg)) {
                            sendErrorCode(ErrorCodeHolder.ErrorCodes.INVALID_ACCESS_KEY); // 密钥不存在
                            return false;
                        }
                        return false;
                    }
                });
    }

    /**
     * Queues the face image as index 0, colour info as 1, colour video as 2 and the verify video
     * as 5. generateVerifyContent reads the same indexes back through getUrl, so both places must
     * change together.
     */
    public void generateOSSContent(byte[] content, OSSConfig ossConfig){
        OssUploader.getInstance().upload(0, ossConfig.BucketName, ossConfig.FileNamePrefix + "_0.jpeg", content);

        ToygerManager pelsafenManager = ToygerManager.instance;
        if(pelsafenManager.hasColorVideo){
            byte[] colorInfo = FileUtils.readFile(pelsafenManager.colorInfoPath);
            byte[] colorVideo = FileUtils.readFile(ToygerManager.instance.colorVideoPath);
            // If either colour file cannot be read, hasColorVideo is cleared, so neither file is
            // uploaded or referenced in the verification request.
            if(colorInfo == null || colorVideo == null){
                ToygerManager.instance.hasColorVideo = false;
            } else {
                OssUploader.getInstance().upload(1, ossConfig.BucketName, FileUtils.buildObjectName(ossConfig.FileNamePrefix, "colorinfo", "json"), colorInfo);
                OssUploader.getInstance().upload(2, ossConfig.BucketName, FileUtils.buildObjectName(ossConfig.FileNamePrefix, "colorvideo", "mp4"), colorVideo);
            }
        }

        String verifyVideoPath = pelsafenManager.verifyVideoPath;
        if(pelsafenManager.hasVerifyVideo && verifyVideoPath != null && !TextUtils.isEmpty(verifyVideoPath)){
            byte[] verifyVideoContent = FileUtils.readFile(verifyVideoPath);
            // A verify video must exceed two bytes. If it starts with the ZIP signature "PK", it
            // is named .zip; otherwise it is named .mp4.
            if(verifyVideoContent != null && verifyVideoContent.length > 2){
                String nameExtension = "mp4";
                if(verifyVideoContent[0] == 'P' && verifyVideoContent[1] == 'K'){
                    nameExtension = "zip";
                }
                OssUploader.getInstance().upload(5, ossConfig.BucketName, FileUtils.buildObjectName(ossConfig.FileNamePrefix, "verifyvideo", nameExtension), verifyVideoContent);
            }
        }
    }

    /**
     * Verification runs even after a partial upload; the flag only tells the server a file failed.
     * For example, 2 of 3 uploaded passes true.
     */
    public void onOSSUploadFinish(int successFiles, int totalFiles){
        if(successFiles == totalFiles) {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "ossUploadFileSuccess", "count","" + totalFiles);
            onFilesUploadSuccess(false);
            return;
        }
        onFilesUploadSuccess(true);
    }

    /**
     * Maps each verification outcome to a code sent through 903. Success sends VERIFY_SUCCESS. A
     * validation failure appends the sub code to VALIDATE_FAIL. A network error reports the code
     * to NetVerifier and sends NETWORK_VERIFY_FAIL. A server error passes the server's own code
     * through. An unknown error sends the number with its message joined by the separator.
     */
    public void onFilesUploadSuccess(boolean lastTryUploadFail){
        ValidateParams validateParams = generateVerifyContent();
        ValidateCallback validateCallback = new ValidateCallback() {
            @Override
            public void onSuccess() {
                RecordService.getInstance().recordEvent(
                        RecordLevel.LOG_INFO,"netVerifyRes", "status", "success","verify", "success");
                sendErrorCode(ErrorCodeHolder.ErrorCodes.VERIFY_SUCCESS);
            }

            @Override
            public void onValidateFail(String subCode, String subMsg, String serverInfo) {
                RecordService.getInstance().recordEvent(
                        RecordLevel.LOG_INFO,"netVerifyRes", "status", "success","verify", "false",
                        "msg", "Face Compare onValidateFail, retCodeSub=" + subCode + " retMessageSub=" + subMsg + " srvRes=" + serverInfo);
                sendErrorCode(ErrorCodeHolder.ErrorCodes.VALIDATE_FAIL + subCode);
            }

            @Override
            public void onError(String code, String msg) {
                RecordService.getInstance().recordEvent(
                        RecordLevel.LOG_ERROR,"netVerifyRes", "status", "fail", "msg", "Face Compare onError, code=" + code + " errMsg=" + msg);
                NetVerifier.client.reportFailure(code);
                sendErrorCode(ErrorCodeHolder.ErrorCodes.NETWORK_VERIFY_FAIL);
            }

            @Override
            public void onServerError(String errorCode, String errorMsg) {
                RecordService.getInstance().recordEvent(
                        RecordLevel.LOG_ERROR,"netVerifyRes", "status", "fail","msg", "Server Internal onError, code=" + errorCode + " errMsg=" + errorMsg);
                sendErrorCode(errorCode);
            }

            public void onUnknownError(int code, String msg) {
                sendErrorCode("" + code, msg);
            }
        };
        Map<String, Object> netVerifyParams = new HashMap<>();
        netVerifyParams.put("validateParams", validateParams);
        netVerifyParams.put("ossErrorRetry", lastTryUploadFail);
        netVerifyParams.put("zimValidateCallback", validateCallback);
        NetVerifier.client.zimValidate(netVerifyParams, (APICallback) netVerifyParams.get("callback"));
    }

    /**
     * Assembles the request from ToygerManager state. The verify video's MD5 and URL are filled in
     * only when a verify video exists and its path is non-empty; otherwise they stay empty
     * strings. The face image URL is used as returned. The colour files are prefixed with
     * "/bucket/" (or just "/" without config); for example, bucket "b" and URL "x" give "/b/x".
     */
    public ValidateParams generateVerifyContent(){
        ToygerManager pelsafenManager = ToygerManager.instance;
        String zimId = pelsafenManager.zimId; PelsafenFaceAttr faceAttr = pelsafenManager.faceAttr;
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,"startNetVerify", "status", "start net verify");
        String verifyVideoMd5 = "", verifyVideoUrl = "";
        if(pelsafenManager.hasVerifyVideo){
            if(!TextUtils.isEmpty(pelsafenManager.verifyVideoPath)){
                verifyVideoMd5 = FileUtils.fileMd5(pelsafenManager.verifyVideoPath);
                verifyVideoUrl = OssUploader.getInstance().getUrl(5);
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,"makeVideo", "status", "true");
            } else {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR,"makeVideo", "status", "false");
            }
        }
        String faceImageName = "", colorInfoName = "", videoName = "";
        OSSConfig ossConfig = pelsafenManager.ossConfig;
        String header = "/";
        if(ossConfig != null) header = TextBuilder.create("/").append(ossConfig.BucketName).append("/").toString();
        faceImageName = OssUploader.getInstance().getUrl(0);
        if(pelsafenManager.hasColorVideo){
            colorInfoName = header + OssUploader.getInstance().getUrl(1);
            videoName = header + OssUploader.getInstance().getUrl(2);
        }
        OCRInfo ocrInfo = pelsafenManager.ocrInfo;
        ValidateParams validateParams = new ValidateParams();
        byte[] faceImageBytes = pelsafenManager.getFaceImageBytes();
        validateParams
                .setZimId(zimId)
                .setContext(pelsafenManager.context)
                .setPubKey(FileUtils.readAsset(pelsafenManager.context, "bid-log-key-public.key"))
                .setMetaInfo(pelsafenManager.metaInfo).setUploadFaceImageMd5(pelsafenManager.uploadFaceImageMd5)
                .setProtocolContent(pelsafenManager.protocolInfo != null ? pelsafenManager.protocolInfo.content : null)
                .setOssVerifyVideo(verifyVideoUrl)
                .setOssVerifyVideoMd5(verifyVideoMd5)
                .setOssFaceFile(faceImageName)
                .setOssPhotinusMetaFile(colorInfoName)
                .setOssPhotinusVideoFile(videoName)
                .setFaceImage(faceImageBytes == null || faceImageBytes.length == 0 ? null: BitmapFactory.decodeByteArray(faceImageBytes, 0, faceImageBytes.length))
                .setFaceImage(ToygerManager.instance.getFaceImageBytes())
                .setFaceAttr(faceAttr)
                .setOcrInfo(ocrInfo)
                .setDeviceToken(ToygerManager.instance.deviceToken)
                .setOcrFrontBitmap(ToygerManager.instance.ocrFrontBitmap)
                .setVerifyContent(ToygerManager.instance.verifyContent)
                .setVerifyContentSig(ToygerManager.instance.verifyContentSig)
                .setFaceInfo(ToygerManager.instance.faceInfo);
        return validateParams;
    }

    /**
     * Compares codes case-insensitively and sorts them into network, system-error and
     * not-supported groups, each with a single OK button. Any other code returns false, and the
     * caller then finishes without a dialog.
     */
    public boolean showErrorMsgBox(String errorCode, final IDTFragmentCallBack.MessageBoxCallBack msgBoxCallBack) {
        String title = "", msg = "";
        if (errorCode.equalsIgnoreCase(ErrorCodeHolder.ErrorCodes.NETWORK_ERROR)
                || errorCode.equalsIgnoreCase(ErrorCodeHolder.ErrorCodes.NETWORK_ERROR_B)
                || errorCode.equalsIgnoreCase(ErrorCodeHolder.ErrorCodes.NETWORK_ERROR_C)
                || errorCode.equalsIgnoreCase(ErrorCodeHolder.ErrorCodes.NETWORK_VERIFY_FAIL)
                || errorCode.equalsIgnoreCase(ErrorCodeHolder.ErrorCodes.NETWORK_ERROR_D)
                || errorCode.equalsIgnoreCase(ErrorCodeHolder.ErrorCodes.NETWORK_ERROR_E)) {
            title = getString(R.string.dtf_message_box_title_network);
            msg = getString(R.string.dtf_message_box_message_network);
        } else if (errorCode.equalsIgnoreCase(ErrorCodeHolder.ErrorCodes.INIT_FAILED)
                || errorCode.equalsIgnoreCase(ErrorCodeHolder.ErrorCodes.SYSTEM_ERROR_A)
                || errorCode.equalsIgnoreCase(ErrorCodeHolder.ErrorCodes.SYSTEM_ERROR_B)) {
            title = getString(R.string.dtf_message_box_title_sys_error);
            msg = getString(R.string.dtf_message_box_message_sys_error);
        } else if (errorCode.equalsIgnoreCase(ErrorCodeHolder.ErrorCodes.UNSUPPORTED_A)
                || errorCode.equalsIgnoreCase(ErrorCodeHolder.ErrorCodes.UNSUPPORTED_E)
                || errorCode.equalsIgnoreCase(ErrorCodeHolder.ErrorCodes.UNSUPPORTED_F)
                || errorCode.equalsIgnoreCase(ErrorCodeHolder.ErrorCodes.UNSUPPORTED_D)
                || errorCode.equalsIgnoreCase(ErrorCodeHolder.ErrorCodes.UNSUPPORTED_C)
                || errorCode.equalsIgnoreCase(ErrorCodeHolder.ErrorCodes.UNSUPPORTED_B)) {
            title = getString(R.string.dtf_message_box_title_not_support);
            msg = getString(R.string.dtf_message_box_message_not_support);
        } else {
            return false;
        }

        return showMessageBox(title, msg, getString(R.string.dtf_message_box_btn_ok_tip),null,msgBoxCallBack);
    }

    /**
     * Makes sure the colour view exists before the fragment is told flashing began, so message 912
     * colour changes have a view to paint.
     */
    public void startPhotinus() {
        initPhotinusView();
        mBizFragment.onPhotinusBegin();
    }

    public void onChangePhotinusColor(int color) {
        if(mPhotinusView != null) mPhotinusView.setBackgroundColor(color);
        mBizFragment.onPhotinusColorUpdate(color);
    }

    /**
     * Requires mCameraSurfaceView to be set, which initPelsafen ensures by calling this only after
     * initCameraView succeeds. The avatar is hidden so the live preview is visible. ToygerManager
     * is registered as the camera callback so it receives the camera's output.
     */
    public void startPreview() {
        showAvatar(false);
        ToygerManager pelsafenManager = ToygerManager.instance;
        if(pelsafenManager != null) {
            mCameraSurfaceView.setVisibility(View.VISIBLE);
            CameraConfig.previewSize = 600;

            mCameraSurfaceView.b(mActivity, true, true, null);
            mCameraSurfaceView.setCameraCallback(pelsafenManager);
        }
        mBizFragment.onCameraPreviewBegin();
    }

    /**
     * Safe to call before the camera view exists; the fragment is told the preview ended either
     * way.
     */
    public void stopPreview() {
        CameraInterface cameraInterface = (mCameraSurfaceView != null)? mCameraSurfaceView.getCameraInterface() : null;
        if(cameraInterface != null) { cameraInterface.stopPreview();}
        mBizFragment.onCameraPreviewEnd();
    }

    /**
     * Needs mActivity, set in onCreate and onViewAttach, before any tip or box text is built.
     */
    public String getString(int ID) {
        return mActivity.getString(ID);
    }
}
