/*
 * Ad load outcome: onLoad receives the ad and returns a boolean, and onError receives the failure.
 */
package com.sylavex.cooperativestorelib.main.interfaces;

public interface MediationAdListener {

    boolean onLoad(Object ad);

    void onError(LoadMaterialError error);
}
