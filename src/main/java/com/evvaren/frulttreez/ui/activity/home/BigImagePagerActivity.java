/*
 * Shows a ViewPager whose pages are ImageViews created on demand and loaded through GlideUtils.
 * Each page is added to the pager's container when it is instantiated and removed when the pager
 * destroys it. The adapter reads the URL list stored by initView.
 */
package com.evvaren.frulttreez.ui.activity.home;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.utils.GlideUtils;

import java.util.List;

/**
 * The images under "imgurls" full size, one a page, starting at "position" (a String).
 */
public class BigImagePagerActivity extends BaseActivity {

    ViewPager vpBigImage;
    private List<String> imgurls;

    @Override
    protected int getLayout() {
        return R.layout.activity_big_image_pager;
    }

    @Override
    public void initView() {
        vpBigImage = findViewById(R.id.vp_big_image);
        imgurls = getIntent().getStringArrayListExtra("imgurls");
        // A missing or non-numeric "position" extra makes parseInt throw, so callers must always
        // send it as a numeric String.
        int position = Integer.parseInt(getIntent().getStringExtra("position"));
        vpBigImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing list gives zero pages instead of a NullPointerException.
                return imgurls == null ? 0 : imgurls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page key returned by instantiateItem is the view itself, so matching is a
                // plain identity check.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView imageView = new ImageView(BigImagePagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.load(BigImagePagerActivity.this, imageView, imgurls.get(index));
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                // The pager keeps only nearby pages, so views far from the current one are dropped
                // and built again later.
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the index refers to the loaded list.
        vpBigImage.setCurrentItem(position);
    }

    @Override
    public void initData() {

    }
}
