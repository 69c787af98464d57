// Stand-in for the ad service's banner sizes (com.qq.e).
package com.qq.e.ads.banner;

public enum ADSize {
	BANNER
}
