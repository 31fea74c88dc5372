package com.fulishe.shadow.branch.source.xm;

import com.fulishe.fs.XMConfig;
import com.fulishe.shadow.mediation.MediationManager;

/**
 * Stand-in for the Fulishe XM ad source injector (ad service, not rebuilt).
 */
public class XMInjector {

  public static void inject(MediationManager manager, XMConfig config) {
  }
}
