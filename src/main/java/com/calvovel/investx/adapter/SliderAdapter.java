/*
 * Backs a ViewPager image slider. Each page inflates item_slide, loads one Uri into its ImageView
 * and attaches itself to the container. The inflated view is also the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.calvovel.investx.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.calvovel.investx.R;

import java.util.ArrayList;

public class SliderAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<Uri> imageUris;

    public SliderAdapter(Context context, ArrayList<Uri> imageUris) {
        this.context = context;
        this.imageUris = imageUris;
    }

    @Override
    public int getCount() {
        return imageUris.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_slide, container, false);
        ImageView imageView = view.findViewById(R.id.img);
        imageView.setImageURI(imageUris.get(position));
        // PagerAdapter does not attach the returned object itself, so instantiateItem must add the
        // page view to the container.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }
}
