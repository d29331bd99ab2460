/*
 * Stacks the first adapter items as overlapping cards, with position 0 on top, and drives the top
 * card by touch: a sideways drag moves and tilts it, and a vertical drag scrolls its content.
 * onLayoutChildren adds views from the back of the stack to the front and gives the shared
 * touchListener to the front view. That listener re-reads currentHolder from adapter position 0 on
 * every event, picks a horizontal or vertical mode on the first decisive move, and calls settle on
 * release. settle either animates the card off screen and reports onSwipedOut through the
 * CardCallback, or springs it back and reports onSwipeCancelled.
 */
package com.garrovia.chat.common.view.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.util.ScreenUtil;

import callback.CardCallback;

/**
 * Lays out up to four stacked cards; the top card can be dragged sideways to swipe it out
 * or vertically to scroll its content.
 */
public class CardLayoutManager<T> extends RecyclerView.LayoutManager {
  /**
   * Holder at adapter position 0, re-read on every touch event. moveCard, scrollCard and settle
   * all act on it.
   */
  public RecyclerView.ViewHolder currentHolder;
  public RecyclerView recyclerView;
  /**
   * Pixel distance from ScreenUtil.dpToPx(40.0F). It scales the drag progress, and a release
   * beyond it swipes the card out.
   */
  public final int swipeThreshold;
  public ItemTouchHelper layoutHelper;
  public CardCallback<T> callback;
  /**
   * The swipe-out animation targets twice this value in the drag direction.
   */
  public final int screenWidth;

  public CardLayoutManager(@NonNull RecyclerView recyclerView, @NonNull ItemTouchHelper helper, CardCallback<T> callback) {
    this.callback = callback;
    this.recyclerView = requireNonNull(recyclerView);
    this.layoutHelper = requireNonNull(helper);
    this.swipeThreshold = ScreenUtil.dpToPx(40.0F);
    this.screenWidth = ScreenUtil.getScreenWidth(this.recyclerView.getContext());
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    // Each layout pass scraps all attached views and rebuilds the whole stack, so scales and the
    // listener are set again every time.
    detachAndScrapAttachedViews(recycler);
    int itemCount = getItemCount();
    // With more than three items only positions 0 to 3 are laid out. The loop runs from back to
    // front, so position 0 is added last and drawn on top.
    if (itemCount > 3) {
      for (int i = 3; i >= 0; i--) {
        View view = recycler.getViewForPosition(i);
        addView(view);
        measureChildWithMargins(view, 0, 0);

        int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
        int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);

        int leftOffset = widthSpace / 2;
        int topOffset = heightSpace / 2;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutDecoratedWithMargins(view, 0, 0,
                getDecoratedMeasuredWidth(view) - layoutParams.leftMargin - layoutParams.rightMargin,
                getDecoratedMeasuredHeight(view) - layoutParams.topMargin - layoutParams.bottomMargin);

        // 缩放
        if (i == 3) {
          // The fourth card gets the same scale as the third, 1 - 0.03 * 2 = 0.94, so it sits
          // behind it at the same size. Card 1 gets 0.97.
          view.setScaleX(1 - (0.03f * (i - 1)));
          view.setScaleY(1 - (0.03f * (i - 1)));
        } else if (i > 0) {
          view.setScaleX(1 - 0.03f * i);
          view.setScaleY(1 - 0.03f * i);
        } else {
          // Only the front card is given the touch listener.
          view.setOnTouchListener(touchListener);
        }
      }
    } else {
      // With three or fewer items every item is laid out at full parent width, again back to
      // front, and scaled 0.97, then 0.94, by position.
      for (int i = getItemCount() - 1; i >= 0; i--) {
        View view = recycler.getViewForPosition(i);
        addView(view);
        measureChildWithMargins(view, 0, 0);
        int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
        int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);

        int leftOffset = 0;
        int topOffset = 0;

        layoutDecoratedWithMargins(view, leftOffset, topOffset, getWidth(), getDecoratedMeasuredHeight(view));
        if (i > 0) {
          view.setScaleX(1 - (0.03f * i));
          view.setScaleY(1 - (0.03f * i));
        } else {
          view.setOnTouchListener(touchListener);
        }
      }
    }
  }

  /**
   * These fields persist across events, so the chosen gesture mode lasts from the first decisive
   * move until ACTION_UP or ACTION_CANCEL.
   */
  public View.OnTouchListener touchListener = new View.OnTouchListener() {
    public float lastRawX;
    public float lastRawY;
    public float downRawX;
    public float downRawY;
    public float progress;
    // Vertical travel in raw pixels, measured from the down point, needed before vertical mode
    // starts.
    public final int slop = 50;
    public int gestureState;

    public class GestureState {
      public static final int NONE = 0;
      public static final int HORIZONTAL = 1;
      public static final int VERTICAL = 2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      currentHolder = recyclerView.findViewHolderForAdapterPosition(0);
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
          progress = 0;
          lastRawX = event.getRawX();
          lastRawY = event.getRawY();
          downRawX = event.getRawX();
          downRawY = event.getRawY();
          // Returning true on down keeps the move and up events coming to this view.
          return true;
        case MotionEvent.ACTION_MOVE:
          // A raw coordinate of exactly 0 also takes this path, and that move is then not applied
          // to the card.
          if (lastRawX == 0 || lastRawY == 0) {
            // first move after a reset only records the starting point
            downRawX = event.getRawX();
            downRawY = event.getRawY();
          } else {
            float dx = event.getRawX() - lastRawX;
            // Inverted so that an upward finger movement is positive, which raises the card's
            // scroll offset through scrollBy.
            float dy = lastRawY - event.getRawY();

            switch (gestureState) {
              case GestureState.HORIZONTAL:
                moveCard(dx);
                break;
              case GestureState.VERTICAL:
                scrollCard(dy);
                break;
              case GestureState.NONE:
              default:
                // The first move with more sideways than vertical change locks horizontal mode.
                // Otherwise, e.g. dx 2 and dy 5 with only 30 px travelled since down, the state
                // stays NONE and nothing moves.
                if (Math.abs(dx) > Math.abs(dy)) {
                  gestureState = GestureState.HORIZONTAL;
                  moveCard(dx);
                } else {
                  float slopY = Math.abs(event.getRawY() - downRawY);
                  if (slopY >= slop) {
                    gestureState = GestureState.VERTICAL;
                    scrollCard(dy);
                  }
                }
                break;
            }
          }

          lastRawX = event.getRawX();
          lastRawY = event.getRawY();
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          gestureState = GestureState.NONE;
          progress = 0;
          lastRawX = lastRawY = downRawX = downRawY = 0;
          settle();
          break;
      }
      // Events are consumed only in horizontal mode. Vertical drags report false even though
      // scrollCard has already applied them.
      return gestureState == GestureState.HORIZONTAL;
    }

    public void moveCard(float dx) {
      // Translation accumulates per move. With a 120 px threshold, a translation of 60 gives
      // progress 0.5 and a tilt of 1.5 degrees, and 300 clamps to 1.
      float translationX = currentHolder.itemView.getTranslationX() + dx;
      progress = translationX / swipeThreshold;

      if (progress > 1) {
        progress = 1;
      } else if (progress < -1) {
        progress = -1;
      }

      currentHolder.itemView.setTranslationX(translationX);
      // Tilt is capped at 3 degrees either way because progress is clamped.
      currentHolder.itemView.setRotation(progress * 3);
      callback.onSwiping(currentHolder, progress);
    }


    public void scrollCard(float dy) {
      // The cast drops fractions, so a move of 0.8 px scrolls nothing.
      currentHolder.itemView.scrollBy(0, (int) (dy));
    }


    public void settle() {
      // Both values are captured before any animation, so the swipe direction and the spring-back
      // start come from the release pose.
      float translationX = currentHolder.itemView.getTranslationX();
      float rotation = currentHolder.itemView.getRotation();
      if (Math.abs(translationX) > swipeThreshold) {
        float targetX = translationX > 0 ? screenWidth : -screenWidth;

        // For a 1080 px screen and a leftward release this gives -2160.
        targetX *= 2;

        ObjectAnimator swipeOutX = ObjectAnimator.ofFloat(
                currentHolder.itemView, "translationX",
                translationX,
                targetX
        );
        swipeOutX.setDuration(200);
        swipeOutX.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            // Translation and rotation go back to zero before onSwipedOut, so the view is left in
            // a neutral pose.
            currentHolder.itemView.setTranslationX(0);
            currentHolder.itemView.setRotation(0);
            // direction flag: 8 when swiped to the right, 4 when swiped to the left
            callback.onSwipedOut(currentHolder, translationX > 0 ? 8 : 4);
          }
        });
        swipeOutX.start();

        // 卡片滑出后，上面那张缩放恢复
        View swipedView = findViewByPosition(1);
        // The card at layout position 1 grows to full scale during the 200 ms swipe-out. If no
        // view is at that position, this step is skipped.
        if (swipedView != null) {
          ObjectAnimator scaleX = ObjectAnimator.ofFloat(swipedView, "scaleX",
                  swipedView.getScaleX(), 1.0f);
          ObjectAnimator scaleY = ObjectAnimator.ofFloat(swipedView, "scaleY",
                  swipedView.getScaleY(), 1.0f);
          AnimatorSet animatorSet = new AnimatorSet();
          animatorSet.playTogether(scaleX, scaleY);
          animatorSet.setDuration(200);
          animatorSet.start();
        }
      } else if (currentHolder.itemView.getTranslationX() != 0) {
        // 位移动画
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(
                currentHolder.itemView, "translationX", translationX, 0f);
        // 旋转动画
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(
                currentHolder.itemView, "rotation", rotation, 0f);
        // A release inside the threshold springs back over 300 ms. A card with zero translation,
        // such as after a vertical scroll, skips both branches and gets no callback.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(xAnimator, rotationAnimator);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(300);

        animatorSet.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            callback.onSwipeCancelled();
          }
        });

        animatorSet.start();

      }
    }
  };

  /**
   * This T shadows the class parameter. A null argument throws NullPointerException, so the
   * constructor fails before storing it.
   */
  public final <T> T requireNonNull(T object) {
    return Objects.requireNonNull(object);
  }

  @Override
  public RecyclerView.LayoutParams generateDefaultLayoutParams() {
    // Children default to filling the RecyclerView in both directions.
    return new RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
    );
  }

  /**
   * Returns the same listener instance that onLayoutChildren attaches to the front card.
   */
  public View.OnTouchListener getTouchListener() {
    return touchListener;
  }

}
