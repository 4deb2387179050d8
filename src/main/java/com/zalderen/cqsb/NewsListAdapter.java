package com.zalderen.cqsb;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.zalderen.cqsb.mod.NewsDetailBean;
import com.zalderen.cqsb.untils.StringUtils;

import java.util.List;

/**
 * News rows: title, author and time, with the thumbnail loaded from its address.
 */
public class NewsListAdapter extends BaseQuickAdapter<NewsDetailBean, BaseViewHolder> {
    private Context mContext;

    public NewsListAdapter(Context context, int layoutResId, List<NewsDetailBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsDetailBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_author, item.getAuthor_name())
                .setText(R.id.tv_date, item.getDate());
        // An empty address (a server field that came back empty) leaves the image blank.
        String thumbnail = StringUtils.isEmpty(item.getThumbnail_pic_s()) ? null : item.getThumbnail_pic_s();
        Picasso.with(mContext).load(thumbnail).into((ImageView) helper.getView(R.id.iv_thumb));
    }
}
