package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

/**
 * Stand-in (one-tap login SDK): receives the answer to the token request made by the page's login.
 */
public interface GetTokenCallback {
	void onComplete(VerifyResult data);

	void onFailure(VerifyException e);
}
