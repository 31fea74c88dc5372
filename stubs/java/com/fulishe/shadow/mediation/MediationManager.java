package com.fulishe.shadow.mediation;

/**
 * Stand-in for the Fulishe ad mediation manager (ad service, not rebuilt).
 */
public class MediationManager {
  private static final MediationManager instance = new MediationManager();

  public static void init(MediationConfig config) {
  }

  public static MediationManager getInstance() {
    return instance;
  }
}
