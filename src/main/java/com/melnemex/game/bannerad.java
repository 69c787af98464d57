/*
 * Builds a bottom-anchored banner ad strip over an activity's content and tears it down again. The
 * constructor schedules layout and banner creation on the UI thread, so the banner fields stay
 * null until that work runs. onDestroy depends on its null check for that window.
 */
package com.melnemex.game;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

public class bannerad {
	private Activity act;
	private RelativeLayout mAdContainer;
	private static final String TAG = "BannerActivity";
	LinearLayout miniLayout;
	ViewGroup bannerContainer;
	BannerView bv;
	
	public bannerad(Activity ac){
		act = ac;
		act.runOnUiThread(new Runnable(){ 
			public void run() {
				init();
			}
		});
	}
	
	public void onDestroy() {
		if(bv != null) {
			bannerContainer.removeView(bv);
			bv.destroy();
		}
	}
	
	private void init() {
		mAdContainer = new RelativeLayout(act);
		LinearLayout adMiniLayout = new LinearLayout(act);
		adMiniLayout.setOrientation(LinearLayout.HORIZONTAL);
		

		// Full width and content height, pinned to the bottom centre on top of the activity's
		// existing content.
		FrameLayout.LayoutParams lp_mini = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp_mini.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		act.addContentView(adMiniLayout, lp_mini);
		
		miniLayout = new LinearLayout(act);
		miniLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		adMiniLayout.addView(miniLayout);
		
		BannerView bv = getBanner();
		bv.loadAD();
	}
	
	//此处的竖直居中并没有实现，如需实现的话，请使用RelativeLayout。
	private BannerView getBanner() {
		// onDestroy removes the banner from this container, so it must be the same layout the
		// banner is added to below.
		bannerContainer = miniLayout;
		BannerView bv = new BannerView(act, ADSize.BANNER, "YOUR_GDT_APP_ID", "YOUR_BANNER_POS_ID");
		bv.setRefresh(30);
		bv.setShowClose(true);
		bv.setADListener(new AbstractBannerADListener() {
			@Override
			public void onNoAD(AdError error) {
			}
			@Override
			public void onADReceiv() {
			}
		});
		bannerContainer.addView(bv);
		// The field is assigned as well as returned because init's local variable shadows it, and
		// onDestroy reads only the field.
		return this.bv = bv;
	}

}
