// Stand-in for the 4399 operate center's settings: build logs that the center is configured.
package cn.m4399.operate;

import android.content.Context;
import android.util.Log;

public class OperateCenterConfig {

	public static class Builder {
		public Builder(Context context) {
		}

		/**
		 * Setters here discard their values; the real builder keeps them for build.
		 */
		public Builder setDebugEnabled(boolean debug) {
			return this;
		}

		public Builder setOrientation(int orientation) {
			return this;
		}

		public Builder setSupportExcess(boolean supportExcess) {
			return this;
		}

		public Builder setGameKey(String gameKey) {
			return this;
		}

		public Builder setGameName(String gameName) {
			return this;
		}

		public OperateCenterConfig build() {
			Log.i("OperateCenterConfig", "build");
			return new OperateCenterConfig();
		}
	}
}
