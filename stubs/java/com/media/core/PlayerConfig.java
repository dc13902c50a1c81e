// Stand-in for the ECG player's configuration.
package com.media.core;

public class PlayerConfig {
    private static final PlayerConfig INSTANCE = new PlayerConfig();

    /** 每秒处理的帧数 */
    public int frameRate = 200;

    public static PlayerConfig getInstance() {
        return INSTANCE;
    }
}
