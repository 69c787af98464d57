// Stand-in for the ad service's error (com.qq.e): the reason an ad could not be had.
package com.qq.e.comm.util;

public class AdError {
}
