package com.altetia.others.cardstackview;

import android.view.View;

/**
 * Events of a card stack. ratio goes from 0 (card at rest) to 1 (card dragged a full width away).
 */
public interface CardStackListener {
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
