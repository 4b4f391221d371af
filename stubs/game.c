/* Stand-in for the game's native library (libgame.so): the Cocos2d-x game is not rebuilt.
 * It holds nothing; it lets PopStar's System.loadLibrary("game") succeed. */
