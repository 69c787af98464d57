/*
 * Main Unity activity that wires in analytics, a 4399 payment centre and the interstitial and
 * banner ad helpers. onCreate records the static instance that UnityMain checks, then initialises
 * analytics, ads and payments in that order. Purchases and rewarded ads each keep one pending
 * callback. That callback is cleared after its first success or failure report.
 */
package com.melnemex.game;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import com.baidu.mtjstatsdk.StatSDKService;
import com.baidu.mtjstatsdk.game.BDGameSDK;
import com.meizu.CallBack;
import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.cb;

import java.util.UUID;

public class main extends UnityPlayerActivity {

    private bannerad BANNER;
    
    private innerad INNER;
	
	long resume_time;
	
	private static main instance;
	
	private boolean can_show_ad = false;
	
	private boolean is_init;
	
	private CallBack cb;
	
	static SingleOperateCenter mOpeCenter;
	
	private boolean is_login;
	
	public final static String AppKey = "YOUR_BAIDU_APP_KEY";
	
	private void init_baidu() {
		BDGameSDK.initGame(this,AppKey);
		BDGameSDK.setOn(this,1,AppKey);
		BDGameSDK.setAccount(this, "user_" + getIdentity(), AppKey);
		StatSDKService.setAppChannel(this, "4399", true, AppKey);
		StatSDKService.setDebugOn(false, AppKey);
	}
	
	
	 /**
	  * Returns a random UUID saved in the default preferences on first use, so the analytics
	  * account name stays the same across launches.
	  */
	 public String getIdentity(){
		    SharedPreferences pre = PreferenceManager
		    .getDefaultSharedPreferences(this);
		    String identity = pre.getString("identity", null);
		    if(identity == null){
		    	identity = UUID.randomUUID().toString();
		    	pre.edit().putString("identity", identity).apply();
			}
		    return identity;
		  }
        
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		runOnUiThread(new Runnable(){ 
			public void run() {
				inita();
			}
		});
		init_baidu();
	    init_ad();
	    init_4399();
	}
	
	private void init_4399() {
		mOpeCenter = SingleOperateCenter.getInstance();
        new OperateCenterConfig.Builder(this)
            .setDebugEnabled(false)
            .setOrientation(Configuration.ORIENTATION_PORTRAIT)
            .setSupportExcess(true)
            .setGameKey("YOUR_4399_GAME_KEY")		//游戏的唯一标识
            .setGameName("忍者学园")				//游戏名称
            .build();
        SingleOperateCenter.SingleRechargeListener singleRechargeListener = new SingleOperateCenter.SingleRechargeListener() {
            @Override
            public void onRechargeFinished(boolean bStarted, String reason) {
            	// buyFail does nothing once cb is cleared, so a purchase already reported as
            	// delivered is not also reported as failed.
            	main.this.buyFail();
            }

            @Override
            public boolean notifyDeliverGoods(boolean tradeRst, RechargeOrder order) {
            	if(tradeRst) {
            		main.this.buySuccess();
            		return true;
            	}else {
            		main.this.buyFail();
            		return false;
            	}
            }
        };

        /*
         * 充值接口绑定
         */
        mOpeCenter.init(this, singleRechargeListener);
	}
	
	private void buyFail() {
		if(cb!=null) {
			cb.onfail();
			cb = null;
		}
	}
	
	private void buySuccess() {
		if(cb!=null) {
			cb.onsuccess();
			cb = null;
		}
	}
	
	public void pay_4399(int mini_price, String mini_name, CallBack callback) {
		this.cb = callback;
		// The price is integer-divided by 100 before being sent as a string; for example, 650
		// becomes "6" and the remainder is dropped.
		mOpeCenter.recharge(instance,""+mini_price/100,mini_name);
	}
	
	public boolean get_is_login() {
		return is_login;
	}
	
	private void inita() {
	}
	
	private void init_ad() {
	    INNER = new innerad(this);
	}
	
	public static main get_instance() {
		return instance;
	}
	
	/**
	 * Creates the banner only on the first call; later calls just leave is_init true.
	 */
	public void init_oppo()  {
			if(!is_init){
				BANNER = new bannerad(this);
		}
		is_init = true;
	}


	@Override
	public void onPause() {
		super.onPause();
		StatSDKService.onPause(this, AppKey);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatSDKService.onResume(this, AppKey);
		// resume_time is never reset, so from the fifth resume on, every resume re-arms
		// can_show_ad.
		resume_time++;
		if(resume_time>=5) {
			can_show_ad = true;
		}
	}
	
	public void show_ad() {
		INNER.show_ad();
	}
	
	private void show_toast(final String s){
		runOnUiThread(new Runnable(){ 
			public void run() {
				Toast.makeText(main.this, s,Toast.LENGTH_LONG).show();
			}
		});
	}
	
	public boolean get_is_ready() {
		// When armed, one poll tries to show an interstitial with no reward callback. It then
		// disarms until the next resume at or past the fifth.
		if(can_show_ad) {
			can_show_ad = false;
			show_ad();
		}
		return INNER.get_is_ready();
	}
	
	public void show_ad(cb callback) {
		INNER.show_ad(callback);
	}
	
	@Override
	public void onDestroy() {
		// Failing the pending ad callback here keeps a reward request from waiting forever after
		// the activity is destroyed.
		INNER.onDestroy();
		// 横幅广告只在 init_oppo 调用后才会创建
		if(BANNER != null) {
			BANNER.onDestroy();
		}
		super.onDestroy();
	}
}
