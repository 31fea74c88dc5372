/*
 * Wraps the SecVerify SDK's pre-verify and verify calls behind static methods and three caller
 * callback interfaces. preVerify configures the SDK and primes it, recording the outcome in a
 * static flag that callers can read through isPreVerifyDone. verify sets SecVerifyLoginAdapter as
 * the adapter class and registers page-event handlers before starting verification. Its results
 * are routed three ways: page codes not in a short filter list go to OnPageFailureCallback, a
 * token result goes to OnVerifyResultCallback, and a token failure is logged and passed on as
 * "code message" text.
 */
package amodule.user.helper;

import acore.tools.XHLog;

import amodule.user.activity.login.SecVerifyLoginAdapter;

import android.text.TextUtils;
import android.util.Log;

import com.mob.secverify.GetTokenCallback;
import com.mob.secverify.OAuthPageEventCallback;
import com.mob.secverify.PageCallback;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.UiLocationHelper;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.CommonProgressDialog;

public class SecVerifyHelper {
    private static final String TAG = "tzy_secverify";

    /**
     * Reset to false when preVerify starts and on its failure; set true only in the SDK's
     * completion callback.
     */
    private static boolean isPreVerifyDone = false;

    public static boolean isPreVerifyDone() {
        return isPreVerifyDone;
    }

    /**
     * onDone is null here, so the SDK gets the 2000 ms timeout branch of preVerify(Runnable).
     */
    public static void preVerify(){
        preVerify(null);
    }

    /**
     * Only the result callback is wired, so page codes and token failures are logged but reach no
     * caller.
     */
    public static void verify(OnVerifyResultCallback callback) {
        innerVerify(callback, null, null);
    }

    public static void verify(OnVerifyResultCallback callback, OnPageFailureCallback pageFailureCallback, OnVerifyFailureCallback failureCallback) {
        innerVerify(callback, pageFailureCallback, failureCallback);
    }


    /**
     * The adapter class and event callbacks are set before SecVerify.verify starts, so they are in
     * place when the page opens. startTime is captured here so the page-open handler can log the
     * elapsed time.
     */
    private static void innerVerify(OnVerifyResultCallback callback, OnPageFailureCallback pageFailureCallback, OnVerifyFailureCallback failureCallback) {
        SecVerify.setAdapterClass(SecVerifyLoginAdapter.class);
        long startTime = System.currentTimeMillis();
        // Only the page-open and page-close handlers do any work; every other event handler is
        // registered with an empty body.
        SecVerify.OtherOAuthPageCallBack(new OAuthPageEventCallback() {
            @Override
            public void initCallback(OAuthPageEventCallback.OAuthPageEventResultCallback cb) {
                cb.pageOpenCallback(new OAuthPageEventCallback.PageOpenedCallback() {
                    @Override
                    public void handle() {
                        // For example, if the page opens 350 ms after startTime was taken, this
                        // logs 350.
                        Log.e(TAG, (System.currentTimeMillis() - startTime) + "ms is the time pageOpen take ");
                    }
                });

                cb.loginBtnClickedCallback(new OAuthPageEventCallback.LoginBtnClickedCallback() {
                    @Override
                    public void handle() {
                    }
                });

                cb.agreementPageClosedCallback(new OAuthPageEventCallback.AgreementPageClosedCallback() {
                    @Override
                    public void handle() {
                    }
                });

                cb.agreementPageOpenedCallback(new OAuthPageEventCallback.AgreementClickedCallback() {
                    @Override
                    public void handle() {
                    }
                });

                cb.cusAgreement1ClickedCallback(new OAuthPageEventCallback.CusAgreement1ClickedCallback() {
                    @Override
                    public void handle() {
                    }
                });

                cb.cusAgreement2ClickedCallback(new OAuthPageEventCallback.CusAgreement2ClickedCallback() {
                    @Override
                    public void handle() {
                    }
                });

                cb.checkboxStatusChangedCallback(new OAuthPageEventCallback.CheckboxStatusChangedCallback() {
                    @Override
                    public void handle(boolean checked) {
                    }
                });

                cb.pageCloseCallback(new OAuthPageEventCallback.PageClosedCallback() {
                    @Override
                    public void handle() {
                        // Queries UiLocationHelper for view locations as the page closes.
                        UiLocationHelper.getInstance().getViewLocations();
                    }
                });
            }
        });

        SecVerify.verify(new PageCallback() {
                             @Override
                             public void pageCallback(int code, String msg) {
                                 // Every page code is logged before filtering, including the ones
                                 // that return below.
                                 Log.e(TAG, code + " " + msg);
                                 // these codes are not reported as page failures
                                 if (code == 6119140) {
                                     return;
                                 }
                                 if (code == 6119152) {
                                     return;
                                 }
                                 if (code == 6119151) {
                                     return;
                                 }
                                 if (code == 6119150) {
                                     return;
                                 }

                                 // Reached only for codes outside the four above. The callback
                                 // gets the code and message joined by one space, so code 100 with
                                 // message "x" yields "100 x".
                                 if (null != pageFailureCallback) {
                                     pageFailureCallback.onPageFailure(code + " " + msg);
                                 }
                             }
                         },
                new GetTokenCallback() {

                    @Override
                    public void onComplete(final VerifyResult data) {
                        // The progress dialog is dismissed before the result is handed over, and
                        // also when no callback was given.
                        CommonProgressDialog.dismissProgressDialog();
                        if (null != callback) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onFailure(final VerifyException e) {
                        // The exception is logged first. The caller then gets only the code and
                        // message text, not the exception or its cause.
                        showExceptionMsg(e);
                        int code = e.getCode();
                        String msg = e.getMessage();
                        if (null != failureCallback) {
                            failureCallback.onFailure(code + " " + msg);
                        }
                    }
                });
    }

    /**
     * Builds a multi-line text with labelled code and message lines, plus a detail line when the
     * cause exists and has a non-empty message. The text is only written to the log.
     */
    private static void showExceptionMsg(VerifyException e) {
        Log.e(TAG, "verify failed", e);
        int code = e.getCode();
        String msg = e.getMessage();

        Throwable cause = e.getCause();
        String detailMsg = null;
        if (cause != null) {
            detailMsg = cause.getMessage();
        }

        String showMsg = "错误码: " + code + "\n错误信息: " + msg;
        if (!TextUtils.isEmpty(detailMsg)) {
            showMsg += "\n详细信息: " + detailMsg;
        }

        Log.e(TAG, "showExceptionMsg: " + showMsg);



    }

    /**
     * If SecVerify reports verification unsupported, this returns without touching the flag and
     * without running onDone. A caller waiting on onDone gets no call in that case.
     */
    public static void preVerify(Runnable onDone) {
        if (!SecVerify.isVerifySupport()) {
            return;
        }
        isPreVerifyDone = false;
        // A caller waiting on onDone gets a 500 ms timeout; without a callback the SDK is allowed
        // 2000 ms.
        SecVerify.setTimeOut(onDone == null ? 2000 : 500);
        SecVerify.setDebugMode(false);
        SecVerify.autoFinishOAuthPage(false);
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(final Void data) {
                // The flag is set before onDone runs, so onDone sees isPreVerifyDone() return
                // true.
                isPreVerifyDone = true;
                Log.d(TAG, "preVerify::onComplete: ");
                if (onDone != null) {
                    onDone.run();
                }
            }

            @Override
            public void onFailure(final VerifyException e) {
                isPreVerifyDone = false;
                Log.d(TAG, "preVerify::onFailure: ");
                // onDone runs on both outcomes, and here before the failure is logged. Callers
                // must read isPreVerifyDone() to tell success from failure.
                if (onDone != null) {
                    onDone.run();
                }
                Throwable cause = e.getCause();
                String detailMsg = null;
                if (cause != null) {
                    detailMsg = cause.getMessage();
                }

                Log.e(TAG, "preVerify failed", e);

                int code = e.getCode();
                String msg = e.getMessage();
                String showMsg = "错误码: " + code + "\n错误信息: " + msg;
                if (!TextUtils.isEmpty(detailMsg)) {
                    showMsg += "\n详细信息: " + detailMsg;
                }

                // Unlike verify failures, the preVerify failure text also goes through XHLog.e.
                XHLog.e(TAG, showMsg);
            }
        });
    }

    /**
     * Receives the SDK's VerifyResult after the progress dialog has been dismissed.
     */
    public interface OnVerifyResultCallback {
        void onResult(VerifyResult data);
    }

    /**
     * Receives "code message" text built from a failed token request's exception.
     */
    public interface OnVerifyFailureCallback {
        void onFailure(String msg);
    }

    /**
     * Receives "code message" text for page codes that the filter does not drop.
     */
    public interface OnPageFailureCallback {
        void onPageFailure(String msg);
    }
}
