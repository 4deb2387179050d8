/*
 * Each card is a new ImageView made when the pager asks for it and removed on destroy;
 * addImgUrlList appends to the list, and a tap passes the card's position to the listener, if one
 * is set.
 */
package qdx.bezierviewpager_compile.vPage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for bezierviewpager's CardPagerAdapter, which no registry here serves: one card an
 * image, from a drawable id (Integer) or an image address (String), and a listener for card taps.
 */
public class CardPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<Object> imgUrlList = new ArrayList<>();
    private OnCardItemClickListener onCardItemClickListener;
    private int maxElevationFactor;

    public interface OnCardItemClickListener {
        void onClick(int position);
    }

    public CardPagerAdapter(Context context) {
        this.context = context;
    }

    public void addImgUrlList(List<Object> imgUrlList) {
        this.imgUrlList.addAll(imgUrlList);
        notifyDataSetChanged();
    }

    public void setOnCardItemClickListener(OnCardItemClickListener listener) {
        onCardItemClickListener = listener;
    }

    /**
     * The cards' elevation, in pixels.
     */
    public void setMaxElevationFactor(int maxElevationFactor) {
        this.maxElevationFactor = maxElevationFactor;
    }

    @Override
    public int getCount() {
        return imgUrlList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView card = new ImageView(context);
        card.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewCompat.setElevation(card, maxElevationFactor);
        Object img = imgUrlList.get(position);
        if (img instanceof Integer) {
            card.setImageResource((Integer) img);
        } else {
            Picasso.with(context).load((String) img).into(card);
        }
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCardItemClickListener != null) onCardItemClickListener.onClick(position);
            }
        });
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
