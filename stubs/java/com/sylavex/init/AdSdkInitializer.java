package com.sylavex.init;

import com.sylavex.cooperativestorelib.main.AdConfig;

/**
 * Stand-in for the initialisation of the ad networks' SDKs (not rebuilt): it keeps the config
 * the page sends.
 */
public class AdSdkInitializer {
  public static AdConfig adConfig;

  public static void init(AdConfig config) {
    adConfig = config;
  }
}
