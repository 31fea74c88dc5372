/*
 * Handles a password reset by phone. The screen has a phone field, a country label pair, a
 * verification-code field and a new-password field. Taps on the send-code and submit buttons go to
 * two listener objects, and each one is given the activity itself. The activity handles only the
 * show-password icon and the country picker's result. countryCode starts at "86". Each country
 * result replaces it and re-applies setMaxLength to the phone field with the new code.
 */
package amodule.user.activity.login;

import acore.override.activity.base.LoginActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiangha.R;

public class UserFindPWD extends LoginActivity implements android.view.View.OnClickListener{
		
	public EditText phoneNumberInput;
	public EditText newPwdInput;
	private TextView countryNameView;
	private TextView countryIdView;
	public EditText identifyCodeInput;
	
	public Button sendCodeButton;
	public Button submitButton;

	
	String countryCode = "86";
	private ImageView showPwdImage;

	private boolean passwordVisible = false;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before any content is added to the
		// window, so this runs ahead of super.onCreate and the layout setup.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		initLoginAvtivity(this, 4, null, R.layout.a_my_user_find_pwd);
		this.initViews();
		initTitle();
	}

	private void initViews() {
		phoneNumberInput = (EditText)findViewById(R.id.user_phone_number);
		phoneNumberInput.setInputType(InputType.TYPE_CLASS_PHONE);//设置为电话号码输入
		newPwdInput = (EditText) findViewById(R.id.user_find_new_pwd);
		countryNameView = (TextView)findViewById(R.id.user_contry);
		countryIdView = (TextView)findViewById(R.id.user_contryId);
		identifyCodeInput = (EditText)findViewById(R.id.user_find_identify_code);
		identifyCodeInput.setInputType(InputType.TYPE_CLASS_PHONE);	//设置为电话号码输入
		sendCodeButton = (Button)findViewById(R.id.user_find_send_request);
		submitButton = (Button)findViewById(R.id.user_find_submit);

		// The two listeners already exist at this point because field initializers run during
		// construction, before onCreate.
		sendCodeButton.setOnClickListener(sendCodeListener);
		submitButton.setOnClickListener(submitListener);

		showPwdImage = (ImageView) findViewById(R.id.iv_newPsw);
		showPwdImage.setOnClickListener(this);// 显示密码
	}

	/**
	 * Built by a field initializer during construction, so every view field is still null when the
	 * listener receives the activity. initViews attaches it only after the views are found.
	 */
	public View.OnClickListener sendCodeListener = new FindPwdSendCodeListener(this);

	/**
	 * 重置密码
	 */
	public View.OnClickListener submitListener = new FindPwdSubmitListener(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_newPsw:
				// The flag flips on each tap, e.g. false becomes true on the first tap and false
				// again on the second. changePsw receives the new value along with the field and
				// the icon.
				passwordVisible = !passwordVisible;
				changePsw(newPwdInput,showPwdImage,passwordVisible);

				break;
		}

	}

	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
        // Only the country-picker request with non-null data is handled. resultCode is not
        // checked.
        if(requestCode == REQUEST_COUNTRY_CODE  && data != null){
        	countryCode = data.getStringExtra("countryId");
        	String countryName = data.getStringExtra("country");
        	// For a returned countryId of "1", the label reads "+1".
        	countryIdView.setText("+"+ countryCode);
        	countryNameView.setText(countryName);
            setMaxLength(phoneNumberInput, countryCode);
        }
    }
}
