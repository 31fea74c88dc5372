/*
 * Lists the rows of the login_countries string array. A tap splits the chosen row at its last plus
 * sign into a trimmed name and the code after it, returns both with RESULT_OK and closes the page.
 */
package amodule.user.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.xiangha.R;

/**
 * 选择国家和地区：每行“名称 +区号”，选中后把 country、countryId 交回打开它的登录页面
 */
public class CountryListActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_my_country_list);
		final String[] countries = getResources().getStringArray(R.array.login_countries);
		ListView listView = (ListView) findViewById(R.id.country_list);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, countries));
		listView.setOnItemClickListener((parent, view, position, id) -> {
			String row = countries[position];
			// Each row must contain a plus sign: with none, lastIndexOf gives -1 and substring(0,
			// -1) throws. Taking the last one keeps a name that itself holds a plus intact, so
			// "Name +86" gives "Name" and "86".
			int plus = row.lastIndexOf('+');
			Intent data = new Intent();
			data.putExtra("country", row.substring(0, plus).trim());
			// The code part is not trimmed, so any trailing spaces in the array item stay in
			// countryId.
			data.putExtra("countryId", row.substring(plus + 1));
			setResult(RESULT_OK, data);
			finish();
		});
	}
}
