/*
 * Reports an operation's outcome through one success method or one failure method.
 */
package com.meizu;

public interface CallBack {
	void onsuccess();
	void onfail();
}
