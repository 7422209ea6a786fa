package com.altetia.others.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altetia.R;

import java.util.List;

/**
 * Lays the adapter's items out as a stack: the card at topPosition on top, up to visibleCount
 * cards under it, each one scaleInterval smaller than the one above. The top card follows a drag
 * and leaves the stack when dragged past swipeThreshold (or at once through swipe()); then
 * topPosition moves on to the next item.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private static final long SWIPE_DURATION = 200;

    private final CardStackListener listener;
    private final float density;

    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8.0f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20.0f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private Interpolator overlayInterpolator = new LinearInterpolator();

    private int topPosition = 0;
    private int appearedPosition = RecyclerView.NO_POSITION;
    private float dragX = 0f;
    private float dragY = 0f;
    private boolean animating = false;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
        requestLayout();
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
        requestLayout();
    }

    /** In dp. */
    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
        requestLayout();
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
        requestLayout();
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    /** Maps the drag ratio to the alpha of the card's left/right/top/bottom_overlay views, if it has them. */
    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator;
    }

    /** The adapter position of the top card; equals the item count once every card has left. */
    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (topPosition > itemCount) {
            topPosition = itemCount;
        }
        int last = Math.min(topPosition + visibleCount, itemCount);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Added bottom card first, so the top card is drawn last, above the others.
        for (int position = last - 1; position >= topPosition; position--) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            // The card's margins are laid out around its measured size.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childWidth = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            int childHeight = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            int left = getPaddingLeft() + (width - childWidth) / 2;
            int top = getPaddingTop() + (height - childHeight) / 2;
            layoutDecoratedWithMargins(child, left, top, left + childWidth, top + childHeight);
        }
        updateCards();
        if (topPosition < itemCount && appearedPosition != topPosition) {
            View topView = findTopView();
            if (topView != null) {
                appearedPosition = topPosition;
                listener.onCardAppeared(topView, topPosition);
            }
        }
    }

    boolean canSwipeManually() {
        return swipeableMethod.canSwipeManually() && !animating && topPosition < getItemCount();
    }

    /** Moves the top card by the drag offset since the finger went down. */
    void drag(float dx, float dy) {
        dragX = canScrollHorizontal ? dx : 0f;
        dragY = canScrollVertical ? dy : 0f;
        updateCards();
        listener.onCardDragging(dragDirection(), dragRatio());
    }

    /** The finger went up: the card leaves past the threshold in an allowed direction, else it goes back. */
    void release() {
        final View topView = findTopView();
        if (topView == null) {
            return;
        }
        Direction direction = dragDirection();
        if (dragRatio() >= swipeThreshold && directions.contains(direction)) {
            swipeOut(topView, direction);
            return;
        }
        animating = true;
        topView.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(SWIPE_DURATION)
                .withEndAction(() -> {
                    animating = false;
                    dragX = 0f;
                    dragY = 0f;
                    updateCards();
                    listener.onCardCanceled();
                }).start();
    }

    /** Sends the top card off the stack, to the right when that direction is allowed. */
    void swipe() {
        if (!swipeableMethod.canSwipeAutomatically() || animating || directions.isEmpty()) {
            return;
        }
        View topView = findTopView();
        if (topView != null) {
            swipeOut(topView, directions.contains(Direction.Right) ? Direction.Right : directions.get(0));
        }
    }

    private void swipeOut(final View topView, final Direction direction) {
        animating = true;
        float toX = 0f;
        float toY = 0f;
        switch (direction) {
            case Left: toX = -getWidth() * 1.5f; break;
            case Right: toX = getWidth() * 1.5f; break;
            case Top: toY = -getHeight() * 1.5f; break;
            case Bottom: toY = getHeight() * 1.5f; break;
        }
        float rotation = direction == Direction.Left ? -maxDegree : direction == Direction.Right ? maxDegree : 0f;
        topView.animate().translationX(toX).translationY(toY).rotation(rotation).setDuration(SWIPE_DURATION)
                .withEndAction(() -> {
                    animating = false;
                    listener.onCardDisappeared(topView, topPosition);
                    topView.setTranslationX(0f);
                    topView.setTranslationY(0f);
                    topView.setRotation(0f);
                    dragX = 0f;
                    dragY = 0f;
                    topPosition++;
                    requestLayout();
                    listener.onCardSwiped(direction);
                }).start();
    }

    /** Places every card: the top one at the drag offset, the others scaled (and offset) by their depth. */
    private void updateCards() {
        float ratio = dragRatio();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int depth = getPosition(child) - topPosition;
            if (depth == 0) {
                child.setTranslationX(dragX);
                child.setTranslationY(dragY);
                child.setRotation(getWidth() == 0 ? 0f : Math.max(-maxDegree, Math.min(maxDegree, maxDegree * dragX / getWidth())));
                child.setScaleX(1f);
                child.setScaleY(1f);
                updateOverlays(child, ratio);
            } else {
                // While the top card is dragged, the cards under it move up towards their next place.
                float level = depth - ratio;
                float scale = 1f - level * (1f - scaleInterval);
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.setRotation(0f);
                child.setTranslationX(0f);
                float offset = level * translationInterval * density;
                child.setTranslationY(stackFrom == StackFrom.Top ? -offset : stackFrom == StackFrom.Bottom ? offset : 0f);
            }
        }
    }

    private void updateOverlays(View card, float ratio) {
        Direction direction = dragDirection();
        float alpha = overlayInterpolator.getInterpolation(ratio);
        setOverlayAlpha(card, R.id.left_overlay, direction == Direction.Left ? alpha : 0f);
        setOverlayAlpha(card, R.id.right_overlay, direction == Direction.Right ? alpha : 0f);
        setOverlayAlpha(card, R.id.top_overlay, direction == Direction.Top ? alpha : 0f);
        setOverlayAlpha(card, R.id.bottom_overlay, direction == Direction.Bottom ? alpha : 0f);
    }

    private static void setOverlayAlpha(View card, int id, float alpha) {
        View overlay = card.findViewById(id);
        if (overlay != null) {
            overlay.setAlpha(alpha);
        }
    }

    @NonNull
    private Direction dragDirection() {
        if (Math.abs(dragX) >= Math.abs(dragY)) {
            return dragX < 0 ? Direction.Left : Direction.Right;
        }
        return dragY < 0 ? Direction.Top : Direction.Bottom;
    }

    private float dragRatio() {
        if (getWidth() == 0 || getHeight() == 0) {
            return 0f;
        }
        return Math.min(1f, Math.max(Math.abs(dragX) / getWidth(), Math.abs(dragY) / getHeight()));
    }

    private View findTopView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getPosition(child) == topPosition) {
                return child;
            }
        }
        return null;
    }
}
