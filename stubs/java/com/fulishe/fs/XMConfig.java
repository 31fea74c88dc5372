package com.fulishe.fs;

/**
 * Stand-in for the Fulishe XM source config (ad service, not rebuilt).
 */
public class XMConfig {

  public static class Builder {
    public XMConfig build() {
      return new XMConfig();
    }
  }
}
