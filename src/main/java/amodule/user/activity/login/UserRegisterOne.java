/*
 * First registration step. The user enters a phone number and can optionally pick a country, and a
 * next-button listener object takes the tap. requestRegisterCode posts the number to the
 * register-phone check API and passes a callback that gets the activity twice plus the number. A
 * country result keeps countryCode and the phone field's length limit in step. Layout setup
 * matches the other login screens: the footer is moved into the scroll area with dp_35 side
 * margins.
 */
package amodule.user.activity.login;

import acore.override.activity.base.LoginActivity;
import acore.tools.StringManager;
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

import obtarel.basic.ReqInternet;

import com.xiangha.R;

import java.util.LinkedHashMap;

public class UserRegisterOne extends LoginActivity {
	
	EditText phoneNumberInput;
	Button nextButton;
	private LinearLayout titleLayout;
	private LinearLayout footerLayout;
	private TextView countryNameView;
	private TextView countryIdView;
	
	/**
	 * Starts as "86" and is replaced on each country result. The posted map carries only the
	 * number, not this code.
	 */
	String countryCode = "86";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		initLoginAvtivity(this, 4, null, R.layout.a_my_user_register_one);
		this.initViews();
		initTitle();
	}

	private void initViews() {
		titleLayout = (LinearLayout)findViewById(R.id.linear_title_all);
		footerLayout = (LinearLayout)findViewById(R.id.user_register_one_footer);
		// The margins that follow are set on the footer's params after this move, and the cast
		// needs RelativeLayout params.
		this.addFooterViewToScro(titleLayout, footerLayout, rootLayout);
		int d = Tools.getDimen(this, R.dimen.dp_35);
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)footerLayout.getLayoutParams();
		param.setMargins(d, 0, d, 0);
		
		phoneNumberInput = (EditText)findViewById(R.id.user_phone_number);
		countryNameView = (TextView)findViewById(R.id.user_contry);
		countryIdView = (TextView)findViewById(R.id.user_contryId);
		
		phoneNumberInput.setInputType(InputType.TYPE_CLASS_PHONE);
		nextButton = (Button)findViewById(R.id.user_register_one_btn);
		nextButton.setOnClickListener(nextClickListener);
	}
	
	/**
	 * The field initializer runs before onCreate, so the listener exists by the time initViews
	 * attaches it.
	 */
	View.OnClickListener nextClickListener = new RegisterOneNextListener(this);
	
	/**
	 * Does no validation on phoneNumber. The single phoneNum entry goes into a LinkedHashMap,
	 * which keeps insertion order. The result is handled by RegisterOneRequestCallback, not here.
	 */
	final void requestRegisterCode(String phoneNumber) {
		LinkedHashMap<String, String> postMap = new LinkedHashMap<String, String>();
		postMap.put("phoneNum", phoneNumber);
		ReqInternet.in().doPost(StringManager.API_CHECK_REGISTER_PHONE, postMap, new RegisterOneRequestCallback(this, this, phoneNumber));
	}
	
	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
        // Ignores any other request code and null data. A countryId of "1" sets the label to "+1".
        if(requestCode == REQUEST_COUNTRY_CODE  && data != null){
        	countryCode = data.getStringExtra("countryId");
        	String countryName = data.getStringExtra("country");
        	countryIdView.setText("+"+ countryCode);
        	countryNameView.setText(countryName);
            setMaxLength(phoneNumberInput, countryCode);
        }
    }
	
}
