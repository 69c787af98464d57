// Stand-in for the 4399 operate center's payments: no payment is made, so it answers unpaid:
// recharge tells the listener the goods were not delivered, then that the recharge finished.
package cn.m4399.operate;

import android.content.Context;
import android.util.Log;

import cn.m4399.recharge.RechargeOrder;

public class SingleOperateCenter {
	private static final String TAG = "SingleOperateCenter";
	private static final SingleOperateCenter instance = new SingleOperateCenter();
	// nothing here sets it: only a test may
	private static boolean paid;
	private SingleRechargeListener listener;

	public interface SingleRechargeListener {
		void onRechargeFinished(boolean bStarted, String reason);

		boolean notifyDeliverGoods(boolean tradeRst, RechargeOrder order);
	}

	public static SingleOperateCenter getInstance() {
		return instance;
	}

	public void init(Context context, SingleRechargeListener listener) {
		Log.i(TAG, "init");
		this.listener = listener;
	}

	public void recharge(Context context, String amount, String name) {
		Log.i(TAG, "recharge " + amount + " " + name);
		listener.notifyDeliverGoods(paid, new RechargeOrder());
		listener.onRechargeFinished(true, paid ? "paid" : "unpaid");
	}
}
