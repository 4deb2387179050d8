/*
 * Shows a card carousel of three tutorial videos above five tiles that each open a web page, all
 * set up in onCreateView. Each tile's click listener sends one entry of murls to
 * CqsbWebviewActivity2 under the extra "url". The carousel takes its images from imgList, which
 * initImgList must fill before the adapter is created. A card click packs the entries at that
 * card's position from the parallel video arrays into a VideoBean for VideoDetailActivity. The
 * pager's size and padding are derived from the display width, and dp2px converts the fixed dp
 * offsets to pixels.
 */
package com.zalderen.cqsb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gcssloop.widget.RCRelativeLayout;
import com.zalderen.cqsb.CqsbWebviewActivity2;
import com.zalderen.cqsb.R;
import com.zalderen.cqsb.VideoDetailActivity;
import com.zalderen.cqsb.mod.VideoBean;

import java.util.ArrayList;
import java.util.List;

import qdx.bezierviewpager_compile.BezierRoundView;
import qdx.bezierviewpager_compile.vPage.BezierViewPager;
import qdx.bezierviewpager_compile.vPage.CardPagerAdapter;

public class ZBFirstFragment extends Fragment {
    /**
     * The five clickable tiles, found in the inflated layout and each wired to a fixed index of
     * murls.
     */
    RCRelativeLayout fcsdjq_rcl,ssqjq_rcl,sscjq_rcl,plsjq_rcl,dltjq_rcl;
    /**
     * A card's position indexes this list and the mTitles, mvideoid, mIntro and mVideopath arrays
     * alike, so all five must keep the same length and order.
     */
    private  List<Object> imgList;//网络图片url
    private String[] mcontent = {
            "http://m.cq.bendibao.com/gouwu/72211.shtm",
            "http://m.cq.bendibao.com/gouwu/71713.shtm",
            "http://m.cq.bendibao.com/meishi/72767.shtm"
    };

    private String[] mTitles = {
            "直播带货开播教学来啦～避免踩坑！这些注意事项要提前了解",
            "obs淘宝直播直播教程视频",
            "淘宝直播教学视频"

    };
    private String[] mvideoid = {
            "5",
            "11",
            "14"
    };
    private String[] mIntro = {
            "直播带货开播教学来啦～避免踩坑！这些注意事项要提前了解",
            "obs淘宝直播直播教程视频",
            "淘宝直播教学视频"

    };

    private String[] mVideopath = {
            "https://vd4.bdstatic.com/mda-navbp662sc6uyx9i/720p/h264_delogo/1643530562924294740/mda-navbp662sc6uyx9i.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1652070055-0-0-8abdc539838908b6d237fa81d783ac20&bcevod_channel=searchbox_feed&pd=1&cd=0&pt=3&logid=3055290750&vid=3818881049644534048&abtest=101830_2-17451_1-3000185_1&klogid=3055290750",
            "https://vd3.bdstatic.com/mda-kd1trr706wypz4x9/hd/mda-kd1trr706wypz4x9.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1652070662-0-0-1c1c40f30956b54012d17009ae277cdb&bcevod_channel=searchbox_feed&pd=1&cd=0&pt=3&logid=0062015377&vid=7601500952109226261&abtest=101830_2-17451_1-3000185_1&klogid=0062015377",
            "https://vd2.bdstatic.com/mda-ke18mhvxzwxq532h/sc/mda-ke18mhvxzwxq532h.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1652070846-0-0-b8d1de0d3d788efe4d833e6b69c93b05&bcevod_channel=searchbox_feed&pd=1&cd=0&pt=3&logid=0246757371&vid=13412620797514442040&abtest=101830_2-17451_1-3000185_1&klogid=0246757371"

    };


    private int[] mIconSelectIds = {
            R.mipmap.cxa, R.mipmap.cxb,
            R.mipmap.cxc, R.mipmap.cxd,
            R.mipmap.cxe, R.mipmap.cxf,
            R.mipmap.cxg, R.mipmap.cxh,
            R.mipmap.cxi, R.mipmap.cxj,
            R.mipmap.cxk, R.mipmap.cxl,R.mipmap.cxm,R.mipmap.cxn,
            R.mipmap.cxo,R.mipmap.cxp,R.mipmap.cxq,R.mipmap.cxb, R.mipmap.cxc,
            R.mipmap.cxd, R.mipmap.cxe,
            R.mipmap.cxf, R.mipmap.cxg,
            R.mipmap.cxh};
    /**
     * The tile listeners below read only indices 0 to 4 of this array.
     */
    private String[] murls={
            "https://m.jb51.net/softjc/list579_1.html",
            "https://m.jb51.net/sheying/",
            "https://m.jb51.net/softjc/list113_1.html",
            "https://m.jb51.net/zimeiti/list1032_7.html",
            "https://m.jb51.net/zimeiti/list1032_10.html",
            "https://m.jb51.net/zimeiti/list1032_13.html",
            "http://m.cq.bendibao.com/bus/",
            "http://m.cq.bendibao.com/ditie/",
            "http://m.bendibao.com/train/",
            "http://m.cq.bendibao.com/keche/",
            "http://m.cq.bendibao.com/mtools/banshi/show.php?name=%E7%A4%BE%E4%BF%9D",
            "http://m.cq.bendibao.com/live/cqgjj/",
            "http://m.cq.bendibao.com/mtools/banshi/show.php?name=%E7%BB%93%E5%A9%9A%E7%94%9F%E8%82%B2",
            "http://m.cq.bendibao.com/mtools/banshi/show.php?name=%E6%88%B7%E7%B1%8D%E8%BA%AB%E4%BB%BD",
            "http://m.cq.bendibao.com/mtools/banshi/show.php?name=%E5%87%BA%E5%85%A5%E5%A2%83",
            "http://m.cq.bendibao.com/mtools/banshi/show.php?name=%E5%9C%9F%E5%9C%B0%E6%88%BF%E4%BA%A7",
            "http://m.cq.bendibao.com/mtools/banshi/show.php?name=%E5%9C%9F%E5%9C%B0%E6%88%BF%E4%BA%A7",
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_zbfirst, container, false);
        plsjq_rcl = (RCRelativeLayout) view.findViewById(R.id.plsjq_rcl);
        sscjq_rcl= (RCRelativeLayout) view.findViewById(R.id.sscjq_rcl);
        ssqjq_rcl= (RCRelativeLayout) view.findViewById(R.id.ssqjq_rcl);
        fcsdjq_rcl = (RCRelativeLayout) view.findViewById(R.id.fcsdjq_rcl);
        dltjq_rcl = (RCRelativeLayout) view.findViewById(R.id.dltjq_rcl);
        // Each tile opens the web page activity with one URL, so changing which page a tile shows
        // means changing the index in that tile's listener.
        fcsdjq_rcl.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(ZBFirstFragment.this.getActivity(), CqsbWebviewActivity2.class);
                intent.putExtra("url",murls[0]);
                startActivity(intent);
            }
        });
        ssqjq_rcl.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(ZBFirstFragment.this.getActivity(), CqsbWebviewActivity2.class);
                intent.putExtra("url",murls[1]);
                startActivity(intent);
            }
        });
        sscjq_rcl.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(ZBFirstFragment.this.getActivity(), CqsbWebviewActivity2.class);
                intent.putExtra("url",murls[2]);
                startActivity(intent);
            }
        });
        plsjq_rcl.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(ZBFirstFragment.this.getActivity(), CqsbWebviewActivity2.class);
                intent.putExtra("url",murls[3]);
                startActivity(intent);
            }
        });
        dltjq_rcl.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(ZBFirstFragment.this.getActivity(), CqsbWebviewActivity2.class);
                intent.putExtra("url",murls[4]);
                startActivity(intent);
            }
        });


        // Must run before addImgUrlList below, which receives imgList; otherwise the adapter would
        // be handed null.
        initImgList(); //初始化图片url

        // The display width in pixels, for example 1080; every size below is derived from it.
        int mWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth(); //获取当前设备的宽
        // Card height is 0.565 of its width, so a 1080-pixel-wide pager is (int)(1080 * 0.565) =
        // 610 pixels tall.
        float heightRatio = 0.565f;  //宽高比

        CardPagerAdapter cardAdapter = new CardPagerAdapter(getActivity());
        cardAdapter.addImgUrlList(imgList);//加载图片
        /**
         * 点击监听
         */
        cardAdapter.setOnCardItemClickListener(new CardPagerAdapter.OnCardItemClickListener() {
            @Override
            public void onClick(int i) {

                VideoBean bean=new VideoBean();
                bean.setVideoId(mvideoid[i]);
                bean.setTitle(mTitles[i]);
                // imgList holds Objects, so the URL is turned into a String for the bean.
                bean.setImgUrl(String.valueOf(imgList.get(i)));
                bean.setIntro(mIntro[i]);
                bean.setVideoPath(mVideopath[i]);
                Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                // Passing the bean as an extra requires VideoBean to be Parcelable or
                // Serializable.
                intent.putExtra("VideoBean", bean);
                startActivity(intent);

            }
        });
        // Integer division: with a 1080-pixel width the maximum elevation factor is 1080 / 25 =
        // 43.
        int maxFactor = mWidth/25;   //Elevation缩放的距离
        cardAdapter.setMaxElevationFactor(maxFactor);

        // Side padding of one eighth of the width, 135 pixels at 1080, leaves room for the
        // neighbouring cards to show.
        int mWidthPading = mWidth/8;   //两侧偏移的边距

        //居中显示相关  1.居中显示时两者偏差多少距离(或者说是左右两侧总共空出多少)
        float heightMore = 1.5f * maxFactor +  dp2px(3);  //pager时要补偿padding, 卡片阴影也要补偿
        // Worked at width 1080 and density 3 (dp2px(3) = 9): 1.5 * 43 + 9 = 73.5, minus (9 + 43) *
        // 0.565 = 29.38, gives about 44.12, so the vertical padding computed next is (int)(135 *
        // 0.565 - 44.12) = 32 pixels.
        heightMore   = heightMore - (dp2px(3) + maxFactor)*heightRatio ; //pager时要补偿padding, 卡片阴影也要补偿

        //居中显示相关  2.由偏差多少距离算出偏差多少高度判定绘制相关的
        int mHeightPading = (int) ((mWidthPading * heightRatio) - heightMore );

        //参数设置
        BezierViewPager viewPager = (BezierViewPager) view.findViewById(R.id.view_page);
        // The pager height follows the card aspect ratio, so cards keep the same proportions on
        // every screen width.
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(mWidth, (int) (mWidth * heightRatio)));//卡片部分的位置(卡片的宽高比)
        viewPager.setPadding( mWidthPading, mHeightPading, mWidthPading, mHeightPading); //pager的左右边距偏移
        // Lets the side cards draw inside the padding instead of being clipped, so they peek in
        // beside the centred card.
        viewPager.setClipToPadding(false);
        viewPager.setAdapter(cardAdapter);
        viewPager.showTransformer(0.2f);//3D效果   0~1  角度越大越深
        // Starts on the second card with a smooth scroll, which needs at least two images in
        // imgList.
        viewPager.setCurrentItem(1, true);//默认偏移到第二张

        //设置bezier曲线
        BezierRoundView bezRound = (BezierRoundView) view.findViewById(R.id.bezRound);
        // The bezier indicator follows this pager's page changes.
        bezRound.attach2ViewPage(viewPager);

        //设置背景
        ImageView iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
        // The background extends 60 dp below the pager; at 1080 pixels and density 3 that is
        // (int)(610.2 + 180) = 790 pixels.
        iv_bg.setLayoutParams(new RelativeLayout.LayoutParams(mWidth, (int) ((mWidth * heightRatio) + dp2px(60))));

        return view;
    }

    /**
     * dp to px
     */
    public int dp2px(float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 3 dp at
        // density 1.5 is 4.5 + 0.5 = 5.0, giving 5.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 设置网络图片URL
     */
    public void initImgList(){
        // A fresh list on each call, so a rebuilt view does not add duplicates; its three entries
        // line up with the three entries of each video array.
        imgList = new ArrayList<>();
        imgList.add("https://f7.baidu.com/it/u=3978557063,3230444400&fm=222&app=108&f=JPEG@s_0,w_800,h_1000,q_80");
        imgList.add("https://pic.rmb.bdstatic.com/1cf98e9d387cefc747f71f634c28dee7.jpeg@s_0,w_800,h_1000,q_80");
        imgList.add("https://pic.rmb.bdstatic.com/094752050acdeaea1ba80c20f39171b3.jpeg@s_0,w_800,h_1000,q_80");

    }


}
