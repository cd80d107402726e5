/*
 * Supplies a fixed carousel of three pages to a ViewPager. Each page is inflated from the same
 * layout and gets a banner image chosen by its position. instantiateItem builds the page view,
 * adds it to the container and returns that view as the page key. isViewFromObject matches views
 * by equality against that key, and destroyItem removes the view again. The adapter saves no
 * state.
 */
package com.gartedex.elnet.ppslite.pps.fragments.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.daasuu.cat.CountAnimationTextView;
import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.utilities.SessionManager;

public class SlidingImage_Adapter extends PagerAdapter {

    private Context context;


    private LayoutInflater inflater;
    private SessionManager sessionManager;

    public SlidingImage_Adapter(Context context) {
        this.context = context;
        sessionManager = new SessionManager(context);
        // Created once from the constructor's context and reused to inflate every page.
        inflater = LayoutInflater.from(context);
    }

    /**
     * Nothing is restored here, and saveState below returns null, so the pager keeps no adapter
     * state when it is recreated.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {

        return null;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, container,
                false);

        ImageView img_banner = imageLayout.findViewById(R.id.img_banner);
        CountAnimationTextView tv_volume = imageLayout.findViewById(R.id.tv_volume);
        CountAnimationTextView tv_volume_decimal = imageLayout.findViewById(R.id.tv_volume_decimal);
        TextView tv_title = imageLayout.findViewById(R.id.tv_title);
        TextView tv_unit = imageLayout.findViewById(R.id.tv_unit);

        // Positions 0, 1 and 2 map to banner01, banner02 and banner03. getCount returns 3, so the
        // pager never requests any other position.
        switch (position) {

            case 0:
                img_banner.setImageDrawable(context.getResources().getDrawable(R.drawable.banner01));
                break;
            case 1:
                img_banner.setImageDrawable(context.getResources().getDrawable(R.drawable.banner02));
                break;
            case 2:
                img_banner.setImageDrawable(context.getResources().getDrawable(R.drawable.banner03));
                break;
        }

        // Index 0 inserts the page at the front of the container's children; the pager handles
        // positioning the pages itself.
        container.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Comparing by equality works because instantiateItem returns the page view itself as the
        // key object.
        return view.equals(object);
    }

    @Override
    public int getCount() {
        // Fixed at three to match the three banner cases in instantiateItem.
        return 3;
    }

}
