/*
 * Login screen that uses a phone number and a verification code, reused through intent extras:
 * "type" goes into loginType and "title" into the heading. initViews moves the footer into the
 * scroll area, gives both inputs a phone keypad and attaches listener objects for requesting a
 * code and for logging in. Those listeners are in the same package, so they can reach the
 * package-level fields. A country result updates countryCode and the phone field's length limit.
 */
package amodule.user.activity.login;

import acore.override.activity.base.LoginActivity;
import acore.tools.Tools;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiangha.R;

public class UserPhoneLogin extends LoginActivity {
	
	private LinearLayout titleLayout;
	private LinearLayout footerLayout;
	
	private TextView countryNameView;
	private TextView countryIdView;
	
	EditText phoneNumberInput;
	Button requestButton;
	private Button loginButton;
	EditText identifyCodeInput;
	private String pageTitle;
	
	/**
	 * This is the default until a country is picked, after which onActivityResult replaces it.
	 */
	String countryCode = "86";
	String loginType = "";
	String phoneNumber, identifyCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// With extras present, a missing key gives null for loginType or pageTitle. Without
		// extras, loginType stays "" and the fixed default title is used.
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			loginType = bundle.getString("type");
			pageTitle = bundle.getString("title");
		}else{
			pageTitle = "无账号快捷登录";
		}
		
		initLoginAvtivity(this, 4, null, R.layout.a_my_user_phone_login);
		this.initViews();
		initTitle();
	}
		
	private void initViews(){
		((TextView)findViewById(R.id.phone_login_title)).setText(pageTitle);
		footerLayout = (LinearLayout)findViewById(R.id.user_phone_login_footer);
		titleLayout = (LinearLayout)findViewById(R.id.linear_title_all);
		// The footer is moved before its params are read, so the margins apply to whatever params
		// it holds afterwards.
		this.addFooterViewToScro(titleLayout, footerLayout, rootLayout);
		int d = Tools.getDimen(this, R.dimen.dp_35);
		// The cast requires RelativeLayout params. Left and right margins of dp_35 are set in
		// place before the first layout pass.
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)footerLayout.getLayoutParams();
		param.setMargins(d, 0, d, 0);
		
		phoneNumberInput = (EditText)findViewById(R.id.user_phone_number);
		identifyCodeInput = (EditText)findViewById(R.id.user_phone_login_identify_code);
		
		countryNameView = (TextView)findViewById(R.id.user_contry);
		countryIdView = (TextView)findViewById(R.id.user_contryId);
		
		phoneNumberInput.setInputType(InputType.TYPE_CLASS_PHONE);
		// The code field also gets the phone input type, so the keyboard offers digits for it as
		// well.
		identifyCodeInput.setInputType(InputType.TYPE_CLASS_PHONE);
		requestButton = (Button)findViewById(R.id.user_phone_login_request);
		loginButton = (Button)findViewById(R.id.user_phone_login_btn);
		
		requestButton.setOnClickListener(requestClickListener);
		loginButton.setOnClickListener(loginClickListener);
	}
	
	/**
	 * Created during construction with the activity, while its view fields are still null.
	 * initViews later binds it to requestButton.
	 */
	public View.OnClickListener requestClickListener = new PhoneLoginRequestListener(this);
	
	public View.OnClickListener loginClickListener = new PhoneLoginClickListener(this);
	
	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
        // A result from any other request, or one with null data, is ignored. For example, a
        // countryId of "44" shows "+44" and re-limits the phone field through setMaxLength.
        if(requestCode == REQUEST_COUNTRY_CODE  && data != null){
        	countryCode = data.getStringExtra("countryId");
        	String countryName = data.getStringExtra("country");
        	countryIdView.setText("+"+ countryCode);
        	countryNameView.setText(countryName);
            setMaxLength(phoneNumberInput, countryCode);
        }
    }
}
