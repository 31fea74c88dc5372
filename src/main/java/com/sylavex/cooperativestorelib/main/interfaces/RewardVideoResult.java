/*
 * Immutable outcome of a rewarded video that holds only whether the reward may be granted.
 */
package com.sylavex.cooperativestorelib.main.interfaces;

public class RewardVideoResult {
  private final boolean verified;

  public RewardVideoResult(boolean verified) {
    this.verified = verified;
  }

  /** 是否看完视频、可以发放奖励 */
  public boolean isVerified() {
    return verified;
  }
}
