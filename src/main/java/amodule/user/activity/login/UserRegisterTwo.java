/*
 * Second registration step. It takes the phone_number and country_code extras, builds the
 * verification-code screen and hands taps to a send-code listener and a next listener, both given
 * the activity. startTimeCount is applied to the send button while the screen is built, not in
 * response to a tap.
 */
package amodule.user.activity.login;

import acore.override.activity.base.LoginActivity;
import acore.tools.Tools;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.xiangha.R;

public class UserRegisterTwo extends LoginActivity {
	
	/**
	 * Both stay null when the activity starts without extras, or when a key is absent.
	 */
	String phoneNumber;
	String countryCode;
	private LinearLayout footerLayout;
	private LinearLayout titleLayout;
	public EditText identifyCodeInput;
	public Button sendCodeButton;
	public Button nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			phoneNumber = extras.getString("phone_number");
			countryCode = extras.getString("country_code");
		}
		
		initLoginAvtivity(this, 4, null, R.layout.a_my_user_register_two);
		this.initViews();
		initTitle();
	}
	
	private void initViews(){
		titleLayout = (LinearLayout)findViewById(R.id.linear_title_all);
		footerLayout = (LinearLayout)findViewById(R.id.user_register_two_footer);
		// As on the other screens, the footer is moved before its RelativeLayout params get dp_35
		// side margins.
		this.addFooterViewToScro(titleLayout, footerLayout, rootLayout);
		int d = Tools.getDimen(this, R.dimen.dp_35);
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)footerLayout.getLayoutParams();
		param.setMargins(d, 0, d, 0);
		
		identifyCodeInput = (EditText)findViewById(R.id.user_register_two_identify_code);
		identifyCodeInput.setInputType(InputType.TYPE_CLASS_PHONE);
		sendCodeButton = (Button)findViewById(R.id.user_register_two_send_request);
		sendCodeButton.setOnClickListener(new RegisterTwoSendCodeListener(this));
		// Runs during onCreate, after the send listener is attached, so it takes effect from the
		// first display of the screen.
		startTimeCount(sendCodeButton);
		nextButton = (Button)findViewById(R.id.user_register_two_btn);
		nextButton.setOnClickListener(nextClickListener);
	}
	
	
	/**
	 * Created during construction with the activity, before any of its views exist.
	 */
	View.OnClickListener nextClickListener = new RegisterTwoNextListener(this);

}
