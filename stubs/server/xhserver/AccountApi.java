package xhserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Server replacement: accounts held in memory and the account login.
 */
public class AccountApi {
    /** phone → account (code, tel, nickName, password, token) */
    public static final Map<String, Map<String, String>> accounts = new ConcurrentHashMap<>();

    static void register() {
        AppServer.route("/user/login", (params, body) -> {
            Map<String, String> user = find(params.get("account"));
            if (user == null || !user.get("password").equals(params.get("password")))
                return AppServer.fail("帐号或密码错误");
            user.put("token", UUID.randomUUID().toString());
            return AppServer.ok(answer(user));
        });
    }

    /** Creates an account; the registration endpoints and tests use it. */
    public static Map<String, String> addAccount(String phone, String nickName, String password) {
        Map<String, String> user = new ConcurrentHashMap<>();
        user.put("code", "u" + (accounts.size() + 1));
        user.put("tel", phone);
        user.put("nickName", nickName);
        user.put("password", password);
        accounts.put(phone, user);
        return user;
    }

    /** The account whose phone or nickname is given, or null. */
    public static Map<String, String> find(String account) {
        if (account == null)
            return null;
        if (accounts.containsKey(account))
            return accounts.get(account);
        for (Map<String, String> user : accounts.values())
            if (account.equals(user.get("nickName")))
                return user;
        return null;
    }

    /** The user as the app receives it: everything but the password. */
    public static Map<String, String> answer(Map<String, String> user) {
        Map<String, String> data = new LinkedHashMap<>(user);
        data.remove("password");
        return data;
    }
}
