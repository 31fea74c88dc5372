/*
 * Third registration step, where a name and a password are entered. phoneNumber comes from the
 * "phone_number" extra and stays null if the activity has no extras. The submit listener and a
 * focus listener on the name field both get the activity. The activity handles only the
 * show-password icon.
 */
package amodule.user.activity.login;

import acore.override.activity.base.LoginActivity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.xiangha.R;

public class UserRegisterThree extends LoginActivity implements android.view.View.OnClickListener {
	
	public Button submitButton;
	public EditText nameInput;
	public EditText passwordInput;
	private ImageView showPwdImage;
	ImageView passwordIcon;
	public String phoneNumber;
	public String password;
	public String countryCode;


	private boolean passwordVisible = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// If the key is missing but other extras exist, getString returns null here too.
			phoneNumber = extras.getString("phone_number");
		}
		
		initLoginAvtivity(this, 4, null, R.layout.a_my_user_register_three);
		this.initViews();

		initTitle();
	}

	private void initViews() {
		nameInput = (EditText)findViewById(R.id.user_register_three_name);//用户名
		passwordInput = (EditText)findViewById(R.id.user_register_three_password);//密码

		//设置软键盘的回车键为下一项
		nameInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		// The password field also uses the Next action, the same as the name field.
		passwordInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		
		submitButton = (Button)findViewById(R.id.user_register_three_btn);
		submitButton.setOnClickListener(submitClickListener);
		passwordIcon = (ImageView) findViewById(R.id.user_register_three_pass);
		showPwdImage = (ImageView) findViewById(R.id.iv_register_newPsw);
		showPwdImage.setOnClickListener(this);
		// Registered after every view has been looked up.
		nameInput.setOnFocusChangeListener(new RegisterThreeFocusListener(this));
	}
	
	public View.OnClickListener submitClickListener = new RegisterThreeSubmitListener(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_register_newPsw:
				// Each tap flips the flag, so after two taps it is back to false.
				passwordVisible = !passwordVisible;
				changePsw(passwordInput,showPwdImage,passwordVisible);
				break;
		}
	}
}
