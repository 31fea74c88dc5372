package xhserver;

import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Server replacement: verification codes (the SMS is a line in the server's log), registration,
 * name check, login with a code and password reset.
 */
public class RegisterApi {
    /** phone → the last code sent; a code is used once */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** phones whose registration code was checked */
    private static final Set<String> checked = ConcurrentHashMap.newKeySet();
    private static final Random random = new Random();

    static void register() {
        AppServer.route("/user/checkRegisterPhone", (params, body) -> {
            if (AccountApi.accounts.containsKey(params.getOrDefault("phoneNum", "")))
                return AppServer.fail("该手机号已注册，请直接登录");
            return send(params.get("phoneNum"));
        });
        AppServer.route("/user/sendCode", (params, body) -> send(params.get("phoneNum")));
        AppServer.route("/user/checkCode", (params, body) -> {
            String phone = params.get("phoneNum");
            if (!take(phone, params.get("code")))
                return AppServer.fail("验证码错误");
            checked.add(phone);
            return AppServer.ok(null);
        });
        AppServer.route("/user/checkName", (params, body) ->
                AccountApi.find(params.get("name")) != null ? AppServer.fail("用户名已被使用") : AppServer.ok(null));
        AppServer.route("/user/register", (params, body) -> {
            String phone = params.get("phoneNum"), name = params.get("name"), password = params.get("password");
            if (!checked.contains(phone))
                return AppServer.fail("请先验证手机号");
            if (isEmpty(name) || isEmpty(password))
                return AppServer.fail("用户名和密码不能为空");
            if (AccountApi.find(name) != null)
                return AppServer.fail("用户名已被使用");
            checked.remove(phone);
            return loggedIn(AccountApi.addAccount(phone, name, password));
        });
        AppServer.route("/user/loginByCode", (params, body) -> {
            String phone = params.get("phoneNum");
            if (!take(phone, params.get("code")))
                return AppServer.fail("验证码错误");
            Map<String, String> user = AccountApi.accounts.get(phone);
            // 无账号的手机号登录时建立账号，密码随机，可以用找回密码设置
            return loggedIn(user != null ? user : AccountApi.addAccount(phone, phone, UUID.randomUUID().toString()));
        });
        AppServer.route("/user/resetPassword", (params, body) -> {
            String phone = params.get("phoneNum"), password = params.get("password");
            Map<String, String> user = AccountApi.accounts.get(phone == null ? "" : phone);
            if (user == null)
                return AppServer.fail("该手机号未注册");
            if (!take(phone, params.get("code")))
                return AppServer.fail("验证码错误");
            if (isEmpty(password))
                return AppServer.fail("新密码不能为空");
            user.put("password", password);
            return AppServer.ok(null);
        });
    }

    private static String send(String phone) throws Exception {
        if (isEmpty(phone))
            return AppServer.fail("手机号不能为空");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        // Only the server log shows the code; no message is sent to the phone.
        AppServer.log("SMS to " + phone + ": 验证码 " + code);
        return AppServer.ok(null);
    }

    /** True when code is the last one sent to phone; it can't be used again. */
    private static boolean take(String phone, String code) {
        return phone != null && code != null && codes.remove(phone, code);
    }

    private static String loggedIn(Map<String, String> user) throws Exception {
        user.put("token", UUID.randomUUID().toString());
        return AppServer.ok(AccountApi.answer(user));
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
