/*
 * Keeps a list of ring start times. While running, a self-reposting runnable adds one every speed
 * ms. onDraw sizes and fades each ring by its age, drops rings older than duration, and schedules
 * the next frame while any ring remains.
 */
package com.jallemex.will.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Rings that grow from the centre and fade out: while running, a new ring starts every "speed"
 * milliseconds and each ring lives "duration" milliseconds.
 */
public class WaveView extends View {

    private float initialRadius;
    private long duration = 2000;
    private int speed = 500;
    private Interpolator interpolator = new LinearInterpolator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times in wall-clock ms, oldest first; onDraw removes those past duration.
     */
    private final List<Long> ringStarts = new ArrayList<>();
    private boolean running;

    /**
     * Reposts itself only while running, so after stop turns the flag off, no further rings are
     * added.
     */
    private final Runnable createRing = new Runnable() {
        @Override
        public void run() {
            if (running) {
                ringStarts.add(System.currentTimeMillis());
                invalidate();
                // With the defaults, about 2000 / 500 = 4 rings are on screen at once.
                postDelayed(this, speed);
            }
        }
    };

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialRadius(float radius) {
        this.initialRadius = radius;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        if (!running) {
            running = true;
            // Run at once so the first ring appears without a wait of speed ms.
            createRing.run();
        }
    }

    /** No new rings start; the ones already growing finish. */
    public void stop() {
        running = false;
        removeCallbacks(createRing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rings grow from initialRadius out to half the smaller side; a 200 by 100 view stops them
        // at 50.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // The paint's own alpha is the full alpha of a new ring; each ring overwrites it, so it is
        // put back after the loop.
        int baseAlpha = paint.getAlpha();
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = ringStarts.iterator();
        while (iterator.hasNext()) {
            // A ring started 500 ms ago with duration 2000 is at 0.25; with the linear
            // interpolator it is drawn at 75% of the base alpha and a quarter of the way out.
            float percent = (now - iterator.next()) / (float) duration;
            if (percent >= 1f) {
                iterator.remove();
                continue;
            }
            float value = interpolator.getInterpolation(percent);
            paint.setAlpha((int) (baseAlpha * (1f - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                    initialRadius + (maxRadius - initialRadius) * value, paint);
        }
        paint.setAlpha(baseAlpha);
        if (!ringStarts.isEmpty()) {
            // About 60 frames a second while any ring is alive; once the list is empty, drawing
            // stops until a new ring calls invalidate.
            postInvalidateDelayed(16);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending ring runnable so nothing more is posted once the view leaves the
        // window.
        stop();
    }
}
