/*
 * Binds each VideoBean to one row of the given layout: title and intro text, plus a cover that
 * Picasso fetches into iv_img.
 */
package com.zalderen.cqsb;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.zalderen.cqsb.mod.VideoBean;
import com.zalderen.cqsb.untils.StringUtils;

import java.util.List;

/**
 * Video rows: title and intro, with the cover loaded from imgUrl.
 */
public class DJVideoListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    private Context mContext;

    public DJVideoListAdapter(Context context, int layoutResId, List<VideoBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        helper.setText(R.id.tv_title, item.title).setText(R.id.tv_intro, item.intro);
        // Picasso rejects an empty path, so an empty imgUrl is turned into null. A null load
        // fetches nothing and cancels any earlier request on the reused image view.
        Picasso.with(mContext).load(StringUtils.isEmpty(item.imgUrl) ? null : item.imgUrl)
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
