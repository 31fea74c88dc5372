package com.fulishe.ad.client;

/**
 * Stand-in for the Fulishe ad SDK's config builder (ad service, not rebuilt).
 */
public class PxConfigBuilder {

  public PxConfigBuilder enableMultiProcess(boolean enable) {
    return this;
  }

  public PxConfigBuilder disableSDKSafeMode() {
    return this;
  }

  public PxConfigBuilder withLog(boolean log) {
    return this;
  }
}
