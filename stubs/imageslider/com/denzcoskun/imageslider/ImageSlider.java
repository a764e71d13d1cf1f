/*
 * STAND-IN for the image-slider library's view (com.denzcoskun.imageslider), written for this
 * project because the library (jitpack only) is not served here. It is not the library's code.
 * A FrameLayout holding one full-size ImageView that shows the slides of setImageList one at a
 * time, loaded with Glide, and moves to the next slide every period given to startSliding. It reads
 * no custom XML attributes.
 */
package com.denzcoskun.imageslider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageSlider extends FrameLayout {

    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (!slides.isEmpty()) {
                show((position + 1) % slides.size());
            }
            handler.postDelayed(this, period);
        }
    };

    private List<SlideModel> slides = Collections.emptyList();
    private int position;
    /** The sliding period in ms; 0 when not sliding. */
    private long period;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows these slides from the first. The list is copied, so later changes to the caller's list
     * do not reach the slider. An empty or null list clears the image.
     */
    public void setImageList(List<SlideModel> imageList) {
        List<SlideModel> copy = new ArrayList<>();
        if (imageList != null) {
            for (SlideModel slide : imageList) {
                if (slide != null) {
                    copy.add(slide);
                }
            }
        }
        slides = Collections.unmodifiableList(copy);
        show(0);
    }

    /**
     * Moves to the next slide (after the last, the first) every period ms, until the view is
     * detached; it resumes on attach. A new call replaces the previous period and restarts the
     * count. A period of 0 or less stops sliding.
     */
    public void startSliding(long period) {
        handler.removeCallbacks(advance);
        this.period = Math.max(0, period);
        if (this.period > 0 && isAttachedToWindow()) {
            handler.postDelayed(advance, this.period);
        }
    }

    /** For tests and the host: the slides shown, in order. */
    public List<SlideModel> getImageList() {
        return slides;
    }

    /** For tests and the host: the index of the slide shown (0 when there are none). */
    public int getCurrentPosition() {
        return position;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(advance);
        if (period > 0) {
            handler.postDelayed(advance, period);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private void show(int index) {
        position = slides.isEmpty() ? 0 : index;
        if (hostDestroyed()) {
            return; // Glide refuses loads for a destroyed activity
        }
        if (slides.isEmpty()) {
            Glide.with(this).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        SlideModel slide = slides.get(position);
        imageView.setScaleType(slide.getScaleType().toImageViewScaleType());
        Glide.with(this).load(slide.getImageUrl()).into(imageView);
    }

    private boolean hostDestroyed() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
