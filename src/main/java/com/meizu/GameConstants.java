/*
 * Holds a game identifier, a secret and a key as public string constants.
 */
package com.meizu;

public class GameConstants {

	public final static String GAME_ID = "YOUR_GAME_ID";
	public static final String GAME_SECRET = "YOUR_GAME_SECRET";
	public final static String GAME_KEY = "YOUR_GAME_KEY";
}
