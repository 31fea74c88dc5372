package com.fulishe.ad.client;

import android.app.Application;

/**
 * Stand-in for the Fulishe ad SDK's entry (ad service, not rebuilt).
 */
public class PxSDK {

  public static void init(Application application, PxConfigBuilder builder) {
  }
}
