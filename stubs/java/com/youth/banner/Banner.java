// Stand-in for the Banner library (com.youth.banner), written for this project:
// a ViewPager of ImageViews drawn by the given ImageLoader, with an "n/total" page counter.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The setters only store settings. start() resets the counter and rebuilds the adapter over the
 * copy that setImages took. With autoplay on and two or more images, it then moves one page every
 * 2000 ms until the view is detached or start() runs again.
 */
public class Banner extends FrameLayout {

    // Style 0 shows no indicator; every other style is drawn here as the page counter.
    private static final int STYLE_NO_INDICATOR = 0;
    // Indicator places (the library's LEFT, CENTER, RIGHT).
    private static final int LEFT = 5;
    private static final int CENTER = 6;
    private static final int AUTO_PLAY_DELAY = 2000;

    private final ViewPager viewPager;
    private final TextView counter;
    private final Runnable autoPlayStep = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                // After the last page this jumps back to page 0 and scrolls across every page on
                // the way. A swipe stops at either end. The library loops endlessly instead and
                // pauses paging while the pager is touched.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private int bannerStyle = 1;
    private boolean autoPlay = true;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter(position);
            }
        });

        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setBackgroundColor(0x99000000);
        counter.setPadding(padding, padding / 2, padding, padding / 2);
        counter.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        params.setMargins(padding, padding, padding, padding);
        addView(counter, params);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        int horizontal = type == LEFT ? Gravity.LEFT : type == CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT;
        ((LayoutParams) counter.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        counter.requestLayout();
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls == null ? new ArrayList<>() : new ArrayList<>(imageUrls);
        return this;
    }

    /** Shows the images set so far, from the first, and starts paging on its own if asked to. */
    public Banner start() {
        removeCallbacks(autoPlayStep);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if (imageLoader != null) {
                    imageLoader.displayImage(container.getContext(), images.get(position), imageView);
                }
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showCounter(0);
        if (autoPlay && images.size() > 1) {
            postDelayed(autoPlayStep, AUTO_PLAY_DELAY);
        }
        return this;
    }

    private void showCounter(int position) {
        boolean shown = bannerStyle != STYLE_NO_INDICATOR && !images.isEmpty();
        counter.setVisibility(shown ? VISIBLE : GONE);
        counter.setText((position + 1) + "/" + images.size());
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlayStep);
        super.onDetachedFromWindow();
    }
}
