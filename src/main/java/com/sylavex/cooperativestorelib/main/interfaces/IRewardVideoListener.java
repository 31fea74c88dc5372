/*
 * Callbacks for one rewarded video: shown, clicked, finished with a result, or failed.
 */
package com.sylavex.cooperativestorelib.main.interfaces;

public interface IRewardVideoListener {

  void onAdShow();

  void onAdClick();

  void onComplete(RewardVideoResult rewardVideoResult);

  void onError(RewardVideoError rewardVideoError);
}
