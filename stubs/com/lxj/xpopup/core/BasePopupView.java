// Stand-in for the XPopup library (not served by any registry here): base of every popup. The view
// fills a full-window dialog (FullScreenDialog unless the subclass set its own in `n`), builds its
// content on first show, calls D()/onCreate() once, then runs the show/dismiss hooks and the
// builder's XPopupCallback. Animations are not played: the end state is applied at once (a custom
// content animator from the builder is still driven). The app uses both the real member names and
// obfuscated ones (J = show, o = dismiss, D = onCreate, E = onDismiss, B = isShow, v = take focus);
// each pair behaves as one method, whichever of the two a subclass overrides.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BasePopupView extends FrameLayout implements LifecycleOwner, LifecycleObserver {
    private static final String TAG = "XPopup";

    /** Options (set by XPopup.Builder.asCustom; a default set is made on show when missing). */
    public PopupInfo b_4;
    /** Host dialog. Subclasses may set their own before the first show. */
    public Dialog n;
    /** Popup status (see getPopupStatus). */
    public PopupStatus g_4 = PopupStatus.Dismiss;
    /** Take focus again (for the back key) whenever the host window regains focus. */
    public boolean k = true;
    /** The inflated implementation layout (getPopupImplView). */
    public View Q;

    /** The view that holds the popup's content; touches outside it count as "outside". */
    protected View contentView;

    private boolean created;
    private LifecycleRegistry lifecycleRegistry;
    private LifecycleOwner hostOwner;
    private boolean observingHostWithThis;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) onHostDestroyed();
    };
    private Runnable dismissWithRunnable;
    private boolean inShowChain;
    private boolean inDismissChain;
    private boolean animatorPending;
    private float downX, downY;

    public BasePopupView(Context context) {
        super(context);
    }

    // ------------------------------------------------------------------ overridable configuration

    /** Layout of the popup's content, inflated into the subclass's container. */
    public int getImplLayoutId() {
        return 0;
    }

    /** Layout inflated straight into this view (popups that extend BasePopupView directly). */
    public int getInnerLayoutId() {
        return 0;
    }

    public int getMaxWidth() {
        return b_4 == null ? 0 : b_4.maxWidth;
    }

    public int getMaxHeight() {
        return b_4 == null ? 0 : b_4.maxHeight;
    }

    public int getPopupWidth() {
        return b_4 == null ? 0 : b_4.popupWidth;
    }

    public int getPopupHeight() {
        return b_4 == null ? 0 : b_4.popupHeight;
    }

    /** Colour of the dimmed backdrop when hasShadowBg is on. */
    public int getShadowBgColor() {
        return 0x7F000000;
    }

    public int getStatusBarBgColor() {
        return 0;
    }

    // ------------------------------------------------------------------ hooks

    /** Obfuscated name of onCreate: runs once when the content has been built; calls onCreate(). */
    public void D() {
        onCreate();
    }

    public void onCreate() {
    }

    public void onShow() {
    }

    /** Obfuscated name of onDismiss: runs after the popup left the screen; calls onDismiss(). */
    public void E() {
        onDismiss();
    }

    public void onDismiss() {
    }

    public void onDestroy() {
    }

    /** Hook run when dismissing starts (before the content goes away). */
    public void t() {
    }

    /** Back key; return true to consume it. By default the dismissOnBackPressed option decides. */
    public boolean onBackPressed() {
        return false;
    }

    // ------------------------------------------------------------------ accessors

    public View getPopupImplView() {
        return Q;
    }

    public View getPopupContentView() {
        return contentView;
    }

    public PopupStatus getPopupStatus() {
        return g_4;
    }

    public Dialog getDialog() {
        return n;
    }

    public void setDialog(Dialog dialog) {
        n = dialog;
    }

    /** isShow: the popup is on screen or on its way there. */
    public boolean B() {
        return g_4 == PopupStatus.Show || g_4 == PopupStatus.Showing;
    }

    /** Left edge of the activity's content on screen (non-zero in some multi-window layouts). */
    public int getActivityContentLeft() {
        Activity activity = XPopupUtils.context2Activity(this);
        if (activity == null || activity.getWindow() == null) return 0;
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (content == null) return 0;
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        return location[0];
    }

    @Override
    public Lifecycle getLifecycle() {
        if (lifecycleRegistry == null) lifecycleRegistry = new LifecycleRegistry(this);
        return lifecycleRegistry;
    }

    // ------------------------------------------------------------------ show

    public BasePopupView show() {
        if (inShowChain) {
            performShow();
            return this;
        }
        inShowChain = true;
        try {
            return J();
        } finally {
            inShowChain = false;
        }
    }

    /** Obfuscated name of show. */
    public BasePopupView J() {
        if (inShowChain) {
            performShow();
            return this;
        }
        inShowChain = true;
        try {
            return show();
        } finally {
            inShowChain = false;
        }
    }

    private void performShow() {
        if (g_4 == PopupStatus.Show || g_4 == PopupStatus.Showing) return;
        Activity activity = XPopupUtils.context2Activity(this);
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return;
        if (b_4 == null) b_4 = new PopupInfo();
        g_4 = PopupStatus.Showing;

        if (!created) {
            created = true;
            initPopupContent();
            D();
            moveLifecycle(Lifecycle.State.CREATED);
            XPopupCallback cb = b_4.xPopupCallback;
            if (cb != null) cb.onCreated(this);
        }
        if (g_4 != PopupStatus.Showing) return; // dismissed from onCreate
        applyBackground();
        applySize();

        if (n == null) n = new FullScreenDialog(getContext()).e(this);
        final Dialog dialog = n;
        dialog.setCancelable(b_4.dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) handleBackKey();
            return true;
        });
        dialog.setOnDismissListener(d -> {
            // The dialog went away without dismiss() (e.g. cancelled by the system).
            if (n == d && !dialog.isShowing() && (g_4 == PopupStatus.Show || g_4 == PopupStatus.Showing)) {
                g_4 = PopupStatus.Dismissing;
                finishDismiss();
            }
        });
        attachToHost();

        XPopupCallback cb = b_4.xPopupCallback;
        if (cb != null) cb.beforeShow(this);
        if (g_4 != PopupStatus.Showing) return;
        try {
            if (!dialog.isShowing()) dialog.show();
        } catch (RuntimeException e) {
            Log.w(TAG, "popup could not be shown", e);
            g_4 = PopupStatus.Dismiss;
            return;
        }
        moveLifecycle(Lifecycle.State.RESUMED);
        scheduleAfterLayout();

        g_4 = PopupStatus.Show;
        onShow();
        if (cb != null) cb.onShow(this);
        if (g_4 == PopupStatus.Show) {
            v();
            if (b_4.autoOpenSoftInput) openSoftInput();
        }
    }

    /** Builds the content. Subclasses put getImplLayoutId() into their own container. */
    protected void initPopupContent() {
        int inner = getInnerLayoutId();
        if (inner == 0) inner = getImplLayoutId();
        if (inner == 0) return;
        View view = LayoutInflater.from(getContext()).inflate(inner, this, false);
        LayoutParams lp = new LayoutParams(view.getLayoutParams() != null ? view.getLayoutParams()
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lp.gravity = gravityFor(b_4 == null ? null : b_4.popupPosition);
        addView(view, lp);
        Q = view;
        contentView = view;
    }

    static int gravityFor(PopupPosition position) {
        if (position == null) return Gravity.CENTER;
        switch (position) {
            case Top:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case Bottom:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case Left:
                return Gravity.START | Gravity.CENTER_VERTICAL;
            case Right:
                return Gravity.END | Gravity.CENTER_VERTICAL;
            default:
                return Gravity.CENTER;
        }
    }

    /** Backdrop colour; called on every show. */
    protected void applyBackground() {
        setBackgroundColor(b_4 != null && b_4.hasShadowBg ? getShadowBgColor() : 0);
    }

    /** Applies popup width/height to the content and the max sizes to a size-limiting container. */
    protected void applySize() {
        if (contentView instanceof MaxSizeFrameLayout) {
            ((MaxSizeFrameLayout) contentView).setMaxSize(getMaxWidth(), getMaxHeight());
        }
        if (Q == null || Q.getLayoutParams() == null) return;
        ViewGroup.LayoutParams lp = Q.getLayoutParams();
        int w = getPopupWidth();
        int h = getPopupHeight();
        if (w > 0) lp.width = w;
        if (h > 0) lp.height = h;
        if (w > 0 || h > 0) Q.setLayoutParams(lp);
    }

    /** Called after each layout pass of the shown popup (attach popups position themselves here). */
    protected void onPopupLaidOut() {
    }

    private void scheduleAfterLayout() {
        animatorPending = b_4 != null && b_4.customAnimator != null;
        final ViewTreeObserver observer = getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getViewTreeObserver().isAlive()) getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (g_4 != PopupStatus.Show) return;
                onPopupLaidOut();
                if (animatorPending) {
                    animatorPending = false;
                    driveAnimator("prepare");
                    driveAnimator("show");
                }
            }
        });
    }

    // ------------------------------------------------------------------ dismiss

    public void dismiss() {
        if (inDismissChain) {
            performDismiss();
            return;
        }
        inDismissChain = true;
        try {
            o();
        } finally {
            inDismissChain = false;
        }
    }

    /** Obfuscated name of dismiss. */
    public void o() {
        if (inDismissChain) {
            performDismiss();
            return;
        }
        inDismissChain = true;
        try {
            dismiss();
        } finally {
            inDismissChain = false;
        }
    }

    /** Dismisses, then runs {@code runnable} once the popup has gone. */
    public void dismissWith(Runnable runnable) {
        if (g_4 == PopupStatus.Dismiss) {
            if (runnable != null) runnable.run();
            return;
        }
        dismissWithRunnable = runnable;
        dismiss();
    }

    private void performDismiss() {
        if (g_4 == PopupStatus.Dismiss || g_4 == PopupStatus.Dismissing) return;
        g_4 = PopupStatus.Dismissing;
        XPopupCallback cb = b_4 == null ? null : b_4.xPopupCallback;
        if (cb != null) cb.beforeDismiss(this);
        t();
        KeyboardUtils.g(this);
        if (!animatorPending) driveAnimator("hide");
        animatorPending = false;
        finishDismiss();
    }

    private void finishDismiss() {
        Dialog dialog = n;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                Log.w(TAG, "popup dialog could not be dismissed", e);
            }
        }
        g_4 = PopupStatus.Dismiss;
        moveLifecycle(Lifecycle.State.CREATED);
        detachThisFromHost();
        E();
        XPopupCallback cb = b_4 == null ? null : b_4.xPopupCallback;
        if (cb != null) {
            cb.onDismiss(this);
            cb.h(this);
        }
        Runnable after = dismissWithRunnable;
        dismissWithRunnable = null;
        if (after != null) after.run();
        if (b_4 != null && b_4.isDestroyOnDismiss && g_4 == PopupStatus.Dismiss) destroy();
    }

    /** Frees the content: onDestroy(), lifecycle DESTROYED; a later show builds it again. */
    public void destroy() {
        if (g_4 != PopupStatus.Dismiss) {
            g_4 = PopupStatus.Dismissing;
            finishDismiss();
        }
        detachFromHost();
        onDestroy();
        if (lifecycleRegistry != null) {
            Lifecycle.State state = lifecycleRegistry.getCurrentState();
            if (state.isAtLeast(Lifecycle.State.CREATED)) lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            lifecycleRegistry = null;
        }
        removeAllViews();
        Q = null;
        contentView = null;
        created = false;
    }

    // ------------------------------------------------------------------ keys, focus, touches

    /** Takes focus (unless a child such as an input already has it) so the back key reaches the popup. */
    public void v() {
        setFocusableInTouchMode(true);
        setFocusable(true);
        if (!hasFocus()) requestFocus();
        setOnKeyListener((view, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) handleBackKey();
            return true;
        });
    }

    void handleBackKey() {
        if (g_4 != PopupStatus.Show && g_4 != PopupStatus.Showing) return;
        if (onBackPressed()) return;
        XPopupCallback cb = b_4 == null ? null : b_4.xPopupCallback;
        if (cb != null && cb.onBackPressed(this)) return;
        if (b_4 == null || b_4.dismissOnBackPressed) dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (b_4 != null && b_4.dismissOnTouchOutside && g_4 == PopupStatus.Show
                        && !isInsideContent(downX, downY) && !isInsideContent(event.getX(), event.getY())) {
                    dismiss();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isInsideContent(float x, float y) {
        if (contentView == null) return false;
        float left = 0, top = 0;
        View v = contentView;
        while (v != null && v != this) {
            left += v.getX();
            top += v.getY();
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        if (v != this) return false;
        return x >= left && x < left + contentView.getWidth() && y >= top && y < top + contentView.getHeight();
    }

    private void openSoftInput() {
        final EditText editText = findFirstEditText(this);
        if (editText == null) return;
        editText.requestFocus();
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText && view.isEnabled() && view.getVisibility() == VISIBLE) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ lifecycle plumbing

    private void moveLifecycle(Lifecycle.State target) {
        LifecycleRegistry registry = (LifecycleRegistry) getLifecycle();
        Lifecycle.State current = registry.getCurrentState();
        if (current == Lifecycle.State.DESTROYED || current == target) return;
        if (current == Lifecycle.State.INITIALIZED && target.compareTo(Lifecycle.State.CREATED) < 0) return;
        registry.setCurrentState(target);
    }

    private void attachToHost() {
        LifecycleOwner owner = null;
        Activity activity = XPopupUtils.context2Activity(this);
        if (activity instanceof LifecycleOwner) owner = (LifecycleOwner) activity;
        else if (getContext() instanceof LifecycleOwner) owner = (LifecycleOwner) getContext();
        if (owner != hostOwner) {
            detachFromHost();
            hostOwner = owner;
            if (owner != null) owner.getLifecycle().addObserver(hostObserver);
        }
        // Subclasses may declare @OnLifecycleEvent methods: they follow the host while shown.
        if (hostOwner != null && !observingHostWithThis && declaresLifecycleMethods()) {
            observingHostWithThis = true;
            hostOwner.getLifecycle().addObserver(this);
        }
    }

    private void detachThisFromHost() {
        if (hostOwner != null && observingHostWithThis) hostOwner.getLifecycle().removeObserver(this);
        observingHostWithThis = false;
    }

    private void detachFromHost() {
        detachThisFromHost();
        if (hostOwner != null) hostOwner.getLifecycle().removeObserver(hostObserver);
        hostOwner = null;
    }

    @SuppressWarnings("deprecation")
    private boolean declaresLifecycleMethods() {
        for (Class<?> c = getClass(); c != null && c != BasePopupView.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(OnLifecycleEvent.class)) return true;
            }
        }
        return false;
    }

    private void onHostDestroyed() {
        if (g_4 != PopupStatus.Dismiss) {
            g_4 = PopupStatus.Dismissing;
            finishDismiss();
        }
        boolean autoDestroy = b_4 == null || b_4.autoDestroy;
        detachFromHost();
        if (autoDestroy) destroy();
    }

    // ------------------------------------------------------------------ custom content animator

    private void driveAnimator(String step) {
        Object animator = b_4 == null ? null : b_4.customAnimator;
        View target = contentView != null ? contentView : Q;
        if (animator == null || target == null) return;
        try {
            if (animator instanceof PopupAnimator) {
                PopupAnimator popupAnimator = (PopupAnimator) animator;
                popupAnimator.view = target;
                if ("prepare".equals(step)) popupAnimator.prepare();
                else if ("show".equals(step)) popupAnimator.show();
                else popupAnimator.hide();
                return;
            }
            bindAnimatorView(animator, target);
            Method method = animator.getClass().getMethod(step);
            method.invoke(animator);
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "custom animator step " + step + " failed", e);
        }
    }

    private static void bindAnimatorView(Object animator, View target) throws Exception {
        try {
            animator.getClass().getMethod("setView", View.class).invoke(animator, target);
            return;
        } catch (NoSuchMethodException ignored) {
            // fall through to a field
        }
        for (Class<?> c = animator.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("view");
                if (field.getType().isAssignableFrom(View.class)) {
                    field.setAccessible(true);
                    field.set(animator, target);
                    return;
                }
            } catch (NoSuchFieldException ignored) {
                // try the superclass
            }
        }
    }
}
