/*
 * Re-exports the imported CallBack type under this package, adding no members.
 */
package com.unity3d.player;

import com.meizu.CallBack;

public interface cb extends CallBack {
}
