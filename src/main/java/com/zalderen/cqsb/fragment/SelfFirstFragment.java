/*
 * Builds a home screen of nine tappable tiles and rows plus an image card carousel, all wired up
 * in onCreateView. Each tile opens CqsbWebviewActivity2 with one address from murls, picked by a
 * fixed index, in the "url" extra. The carousel is filled from initImgList, sized from the screen
 * width in pixels, and a card tap opens the entry of mcontent at the card's position. imgList and
 * mcontent are read by the same position, so they must keep the same length and order.
 */
package com.zalderen.cqsb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gcssloop.widget.RCRelativeLayout;
import com.zalderen.cqsb.CqsbWebviewActivity2;
import com.zalderen.cqsb.R;

import java.util.ArrayList;
import java.util.List;

import qdx.bezierviewpager_compile.BezierRoundView;
import qdx.bezierviewpager_compile.vPage.BezierViewPager;
import qdx.bezierviewpager_compile.vPage.CardPagerAdapter;

public class SelfFirstFragment extends Fragment {
	/**
	 * Boxed drawable resource ids for the carousel; card i is paired with mcontent[i] when tapped.
	 */
	private List<Object> imgList;
	LinearLayout ks_kjll,pls_kjll,ssq_kjll,ssc_kj;
	RCRelativeLayout fcsdjq_rcl;
	RCRelativeLayout ssqjq_rcl;
	RCRelativeLayout sscjq_rcl;
	RCRelativeLayout plsjq_rcl;
	RCRelativeLayout dltjq_rcl;
	/**
	 * Card-tap targets, indexed directly by the adapter position, so there must be one entry per
	 * image in imgList (three each).
	 */
	private String[] mcontent = new String[]{
			"http://m.cq.bendibao.com/gouwu/72211.shtm",
			"http://m.cq.bendibao.com/gouwu/71713.shtm",
			"http://m.cq.bendibao.com/meishi/72767.shtm",
	};
	private String[] mTitles = new String[]{
			"重庆天气", "商城打折", "美食菜谱", "重庆旅游",
			"重庆生活百科", "生活经验", "重庆公交", "重庆地铁", "火车时刻",
			"重庆长途汽车", "社会保障", "公积金", "结婚生育", "户籍身份", "出入境",
			"土地房产", "其他办事"
	};
	private int[] mIconSelectIds = new int[]{
			R.mipmap.cxa, R.mipmap.cxb, R.mipmap.cxc,
			R.mipmap.cxd, R.mipmap.cxe, R.mipmap.cxf,
			R.mipmap.cxg, R.mipmap.cxh, R.mipmap.cxi,
			R.mipmap.cxj, R.mipmap.cxk, R.mipmap.cxl,
			R.mipmap.cxm, R.mipmap.cxn, R.mipmap.cxo,
			R.mipmap.cxp, R.mipmap.cxq, R.mipmap.cxb,
			R.mipmap.cxc, R.mipmap.cxd, R.mipmap.cxe,
			R.mipmap.cxf, R.mipmap.cxg, R.mipmap.cxh
	};
	/**
	 * Tile targets; each listener in onCreateView reads one hard-coded index, so reordering
	 * entries changes which page each tile opens.
	 */
	private  String murls[] = new String[]{
			"http://m.cq.bendibao.com/tianqi/",
			"http://m.cq.bendibao.com/gouwu/",
			"http://m.cq.bendibao.com/meishi/",
			"http://m.cq.bendibao.com/jingdian/",
			"http://m.baike.bendibao.com/",
			"http://m.baike.bendibao.com/jingyan/",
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
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_selffirst, container, false);
		ks_kjll = (LinearLayout)view.findViewById(R.id.ks_kjll);
		pls_kjll = (LinearLayout)view.findViewById(R.id.pls_kjll);
		ssq_kjll = (LinearLayout)view.findViewById(R.id.ssq_kjll);
		ssc_kj = (LinearLayout)view.findViewById(R.id.ssc_kj);
		plsjq_rcl = (RCRelativeLayout) view.findViewById(R.id.plsjq_rcl);
		sscjq_rcl = (RCRelativeLayout) view.findViewById(R.id.sscjq_rcl);
		ssqjq_rcl = (RCRelativeLayout) view.findViewById(R.id.ssqjq_rcl);
		fcsdjq_rcl = (RCRelativeLayout) view.findViewById(R.id.fcsdjq_rcl);
		dltjq_rcl=(RCRelativeLayout) view.findViewById(R.id.dltjq_rcl);
		// Each listener builds an explicit Intent for CqsbWebviewActivity2 and passes the page
		// under the "url" key, which that activity reads.
		fcsdjq_rcl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(getActivity(),CqsbWebviewActivity2.class);
				intent.putExtra("url",murls[0]);
				startActivity(intent);
			}
		});
		ssqjq_rcl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(getActivity(),CqsbWebviewActivity2.class);
				intent.putExtra("url",murls[1]);
				startActivity(intent);
			}
		});
		sscjq_rcl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(getActivity(),CqsbWebviewActivity2.class);
				intent.putExtra("url",murls[2]);
				startActivity(intent);
			}
		});
		plsjq_rcl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(getActivity(),CqsbWebviewActivity2.class);
				intent.putExtra("url",murls[3]);
				startActivity(intent);
			}
		});
		dltjq_rcl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(getActivity(),CqsbWebviewActivity2.class);
				intent.putExtra("url",murls[4]);
				startActivity(intent);
			}
		});
		ssc_kj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(getActivity(),CqsbWebviewActivity2.class);
				intent.putExtra("url",murls[8]);
				startActivity(intent);
			}
		});
		pls_kjll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(getActivity(),CqsbWebviewActivity2.class);
				intent.putExtra("url",murls[6]);
				startActivity(intent);
			}
		});
		ks_kjll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(getActivity(),CqsbWebviewActivity2.class);
				intent.putExtra("url",murls[3]);
				startActivity(intent);
			}
		});
		ssq_kjll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(getActivity(),CqsbWebviewActivity2.class);
				intent.putExtra("url",murls[7]);
				startActivity(intent);
			}
		});
		// Must run before addImgUrlList, otherwise imgList is still null when handed to the
		// adapter.
		initImgList();
		// Screen width in pixels; every size below is derived from it, e.g. 1080.
		int mWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		// Pager height to width ratio; at width 1080 the pager is (int)(1080*0.565) = 610 px tall.
		float heightRatio = 0.565f;
		CardPagerAdapter cardAdapter = new CardPagerAdapter(getActivity());
		cardAdapter.addImgUrlList(imgList);
		cardAdapter.setOnCardItemClickListener(new CardPagerAdapter.OnCardItemClickListener() {
			@Override
			public void onClick(int position) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), CqsbWebviewActivity2.class);
				// position comes from the adapter and indexes mcontent directly, so a card without
				// a matching entry would throw ArrayIndexOutOfBoundsException.
				intent.putExtra("url", mcontent[position]);
				startActivity(intent);
			}
		});
		// Integer division; at width 1080 this gives 43.
		int maxFactor = mWidth/25;
		//阴影大小按屏幕宽度换算（单位为px）
		cardAdapter.setMaxElevationFactor(maxFactor);
		// Side padding that lets neighbouring cards show at the edges; 1080/8 = 135 px.
		int mWidthPading = mWidth/8;
		//上下预留阴影所需的空间，避免卡片阴影被遮挡
		float heightMore = maxFactor*1.5f + dp2px(3) - (dp2px(3) + maxFactor)*heightRatio;
		// Vertical padding keeps the card's aspect ratio after the shadow room is taken off;
		// 135*0.565 - 44.12 ≈ 32.16, truncated to 32 px.
		int mHeightPading = (int)(mWidthPading*heightRatio - heightMore);
		BezierViewPager viewPager = (BezierViewPager) view.findViewById(R.id.view_page);
		// Overrides the XML size so the pager height follows the width ratio on every screen.
		viewPager.setLayoutParams(new RelativeLayout.LayoutParams(mWidth,(int)(mWidth*heightRatio)));
		viewPager.setPadding(mWidthPading, mHeightPading, mWidthPading, mHeightPading);
		// Without this the side padding would clip the neighbouring cards instead of showing them.
		viewPager.setClipToPadding(false);
		viewPager.setAdapter(cardAdapter);
		viewPager.showTransformer(0.2F);
		// Starts on the second of the three cards, so a card is visible on each side at launch.
		viewPager.setCurrentItem(1, true);
		BezierRoundView bezRound = (BezierRoundView) view.findViewById(R.id.bezRound);
		bezRound.attach2ViewPage(viewPager);
		ImageView iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
		// The background extends 60 dp below the pager; at width 1080 and density 3 that is 610 +
		// 180 = 790 px.
		iv_bg.setLayoutParams(new RelativeLayout.LayoutParams(mWidth, (int)(mWidth*heightRatio + dp2px(60))));
		return view;
	}

	public int dp2px(float dpValue) {
		// Converts dp to pixels, and the +0.5 rounds to the nearest pixel for positive input: 3 dp
		// at density 2.75 gives (int)(8.25 + 0.5) = 8.
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	/**
	 * Replaces the list on every call rather than appending, so calling it again does not
	 * duplicate images.
	 */
	public void initImgList() {
		imgList = new ArrayList<>();
		imgList.add(R.mipmap.ybicone);
		imgList.add(R.mipmap.ybiconq);
		imgList.add(R.mipmap.ybiconw);
	}

}
