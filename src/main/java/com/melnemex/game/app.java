/*
 * Application subclass whose onCreate calls an initialisation hook that has an empty body.
 */
package com.melnemex.game;

import android.app.Application;

public class app extends Application {
    @Override
    public void onCreate() {
    	super.onCreate();
    	init_meizu();
    }
    
    private void init_meizu() {
    }
}
