/*
 * Rewarded video failure: a public, mutable code and a message fixed at construction.
 */
package com.sylavex.cooperativestorelib.main.interfaces;

public class RewardVideoError {
  public int code;
  private final String message;

  public RewardVideoError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
