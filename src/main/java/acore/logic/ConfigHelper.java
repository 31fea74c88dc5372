/*
 * Lazily creates one shared ConfigHelper and reads config strings by key from the private "config"
 * preferences file. Each call goes to SharedPreferences, so nothing is cached here.
 */
package acore.logic;

import acore.override.XHApplication;

import android.content.Context;

/**
 * 服务端下发的配置，按 key 保存在 SharedPreferences "config" 中
 */
public class ConfigHelper {

    private static volatile ConfigHelper instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see only a fully
     * built instance.
     */
    public static ConfigHelper getInstance() {
        if (instance == null) {
            synchronized (ConfigHelper.class) {
                if (instance == null) {
                    instance = new ConfigHelper();
                }
            }
        }
        return instance;
    }

    /** 没有配置时返回 "" */
    public String getConfigValueByKey(String key) {
        return XHApplication.in().getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, "");
    }
}
