package com.PeldaTro.Bullet.photoeditor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger and scales it with two (pinch).
 */
public class BgMultiTouchListener implements View.OnTouchListener {
    /**
     * lastX is NaN while no drag is in progress. lastSpacing is the finger distance at the last
     * pinch step.
     */
    private float lastX = Float.NaN, lastY, lastSpacing;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = spacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float spacing = spacing(event);
                    // Scale is multiplied by the change in spacing. For example, fingers 100 px
                    // apart that move to 120 px scale the view by 1.2.
                    view.setScaleX(view.getScaleX() * spacing / lastSpacing);
                    view.setScaleY(view.getScaleY() * spacing / lastSpacing);
                    lastSpacing = spacing;
                } else {
                    // Raw coordinates, so that moving the view does not shift the finger's point.
                    if (!Float.isNaN(lastX)) {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                // A finger lifted: the next move starts a new drag from where the finger is.
                lastX = Float.NaN;
        }
        // Always consumes the event, so the view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    private static float spacing(MotionEvent event) {
        // Distance between the first two pointers. It is only called when at least two are down.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
