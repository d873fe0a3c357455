/*
 * Detects flings over a ConstraintLayout and passes them as direction codes to the MainActivity
 * held by the attached ActivityGestureListener, and records that activity's lastTouchTime on each
 * touch-down. Every event goes through the GestureDetector both while intercepting and when
 * handled directly, so gestures are seen whether they start over a child or over empty space. When
 * onFling reports a swipe, the detector's true result makes interception take the rest of the
 * stream away from the child.
 */
package com.velvanex.xtop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import gesture.ActivityGestureListener;

public class GesturedMainLayout extends ConstraintLayout implements GestureDetector.OnGestureListener {
    public final GestureDetector gestureDetector;
    public ActivityGestureListener listener = null;


    public GesturedMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, this);
        setClickable(true); // takes the touch stream where no child does, so flings over empty space arrive
    }

    @Override
    public final boolean onDown(@NonNull MotionEvent e) {
        if (listener != null) ((MainActivity) ((ActivityGestureListener) listener).target).lastTouchTime = System.currentTimeMillis();
        // Returning false leaves the down event unconsumed, so interception does not begin on
        // touch-down and children still receive the press.
        return false;
    }

    @Override
    public final void onShowPress(@NonNull MotionEvent e) {

    }

    @Override
    public final boolean onSingleTapUp(@NonNull MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onLongPress(@NonNull MotionEvent e) {

    }

    // Umbral de deslizamiento en dp
    private static final int SWIPE_THRESHOLD = 25;

    // Direcciones: 1 = arriba, 2 = abajo, 3 = izquierda, 4 = derecha
    @Override
    public final boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
        float diffY = e2.getY() - e1.getY();
        float diffX = e2.getX() - e1.getX();
        // Convertir el umbral de dp a píxeles
        float dp = SWIPE_THRESHOLD;
        float scale = getResources().getDisplayMetrics().density;
        // The 25 dp threshold is converted to pixels, plus 0.5 for rounding. At density 2.0 it is
        // 50.5 px, and the same figure is also the minimum fling speed in pixels per second.
        dp = dp * scale + 0.5f;
        // The dominant axis decides the direction. For example, diffY -120 with diffX 30 and
        // velocityY -800 passes both vertical checks, and since diffY is negative it sends code 1.
        if (Math.abs(diffY) > Math.abs(diffX)) {
            if (Math.abs(diffY) > dp && Math.abs(velocityY) > dp) {
                if (diffY > 0) {
                    if (listener != null) MainActivity.handleSwipe((MainActivity) ((ActivityGestureListener) listener).target, 2);
                    return true;
                } else {
                    if (listener != null) MainActivity.handleSwipe((MainActivity) ((ActivityGestureListener) listener).target, 1);
                    return true;
                }
            }
        } else {
            if (Math.abs(diffX) > dp && Math.abs(velocityX) > dp) {
                if (diffX > 0) {
                    if (listener != null) MainActivity.handleSwipe((MainActivity) ((ActivityGestureListener) listener).target, 4);
                    return true;
                } else {
                    if (listener != null) MainActivity.handleSwipe((MainActivity) ((ActivityGestureListener) listener).target, 3);
                    return true;


                }
            }
        }
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        return gestureDetector.onTouchEvent(e);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Invocar performClick para manejar accesibilidad
            performClick();
        }
        return super.onTouchEvent(event);
    }

    public void setListener(ActivityGestureListener listener) {
        this.listener = listener;
    }
}
