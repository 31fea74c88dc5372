package com.sylavex.mediation;

import com.sylavex.cooperativestorelib.main.interfaces.IImageLoader;

/**
 * Stand-in for the image loader handed to the ad mediation SDK (not rebuilt): keeps the app's
 * loader.
 */
public class MediationImageLoader {
  public final IImageLoader imageLoader;

  public MediationImageLoader(IImageLoader imageLoader) {
    this.imageLoader = imageLoader;
  }
}
