package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

/**
 * Stand-in (one-tap login SDK): receives the answer to preVerify.
 */
public interface PreVerifyCallback {
	void onComplete(Void data);

	void onFailure(VerifyException e);
}
