package com.fulishe.shadow.mediation;

import android.app.Application;

/**
 * Stand-in for the Fulishe ad mediation config (ad service, not rebuilt).
 */
public class MediationConfig {

  public static class Builder {
    public Builder setApplication(Application application) {
      return this;
    }

    public Builder setCustomParams(Object customParams) {
      return this;
    }

    public Builder setImageLoader(Object imageLoader) {
      return this;
    }

    public MediationConfig build() {
      return new MediationConfig();
    }
  }
}
