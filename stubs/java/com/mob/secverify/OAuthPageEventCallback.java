package com.mob.secverify;

/**
 * Stand-in (one-tap login SDK): the app registers its handlers of the login page's events in
 * initCallback. The page here opens no agreement pages, so those handlers are not kept.
 */
public interface OAuthPageEventCallback {
	void initCallback(OAuthPageEventResultCallback cb);

	class OAuthPageEventResultCallback {
		PageOpenedCallback pageOpened;
		LoginBtnClickedCallback loginBtnClicked;
		CheckboxStatusChangedCallback checkboxStatusChanged;
		PageClosedCallback pageClosed;

		public void pageOpenCallback(PageOpenedCallback cb) {
			pageOpened = cb;
		}

		public void loginBtnClickedCallback(LoginBtnClickedCallback cb) {
			loginBtnClicked = cb;
		}

		public void agreementPageClosedCallback(AgreementPageClosedCallback cb) {
		}

		public void agreementPageOpenedCallback(AgreementClickedCallback cb) {
		}

		public void cusAgreement1ClickedCallback(CusAgreement1ClickedCallback cb) {
		}

		public void cusAgreement2ClickedCallback(CusAgreement2ClickedCallback cb) {
		}

		public void checkboxStatusChangedCallback(CheckboxStatusChangedCallback cb) {
			checkboxStatusChanged = cb;
		}

		public void pageCloseCallback(PageClosedCallback cb) {
			pageClosed = cb;
		}
	}

	interface PageOpenedCallback {
		void handle();
	}

	interface LoginBtnClickedCallback {
		void handle();
	}

	interface AgreementPageClosedCallback {
		void handle();
	}

	interface AgreementClickedCallback {
		void handle();
	}

	interface CusAgreement1ClickedCallback {
		void handle();
	}

	interface CusAgreement2ClickedCallback {
		void handle();
	}

	interface CheckboxStatusChangedCallback {
		void handle(boolean checked);
	}

	interface PageClosedCallback {
		void handle();
	}
}
