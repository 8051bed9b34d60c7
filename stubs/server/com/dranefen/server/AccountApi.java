// Backend stand-in: the account endpoints (login, SMS codes, passwords, profile, follow, feedback).
package com.dranefen.server;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

/** Users sign in by mobile and password or by a QQ openid; a new token is given at every sign-in. */
final class AccountApi {
    private AccountApi() {
    }

    /**
     * Shared by every sendMsg call and used only to draw the SMS codes.
     */
    private static final Random RANDOM = new Random();

    /**
     * Binds each endpoint path to its handler. Each handler takes the Call and returns either a
     * plain JsonObject or a Message carrying text and data. When a request is refused, it throws
     * ApiError with code 1 and a message the user can read.
     */
    static void register(StubServer server) {
        server.on("app/account/login", AccountApi::login);
        server.on("app/account/loginByQQ", AccountApi::loginByQQ);
        server.on("app/account/sendMsg", AccountApi::sendMsg);
        server.on("app/account/verificationCode", AccountApi::verificationCode);
        server.on("app/account/setPsw", AccountApi::setPsw);
        server.on("app/account/getInfo", AccountApi::getInfo);
        server.on("app/account/updateUserInfo", AccountApi::updateUserInfo);
        server.on("app/account/addFocus", AccountApi::addFocus);
        server.on("app/account/feedback", AccountApi::feedback);
    }

    /** A stored user in the app's UserObject shape, without token or password. */
    static JsonObject userObject(JsonObject user) {
        JsonObject out = new JsonObject();
        // A null user gives an empty object rather than an error.
        if (user == null) return out;
        // A field the stored user lacks still gets its key: Gson's add turns the null from get
        // into JsonNull.
        for (String f : new String[]{"memberId", "loginName", "memberNickname", "memberHeadImgUrl", "signature", "isRenZheng"}) {
            out.add(f, user.get(f));
        }
        return out;
    }

    /** The user by id, or null. */
    static JsonObject user(StubServer.Call call, String userId) {
        // newUser sets memberId to the same value as userId, so a memberId sent by the app works
        // as this key.
        return Json.find(call.list("users"), "userId", userId);
    }

    static Object login(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = Json.find(call.list("users"), "mobile", Json.str(call.body, "phoneNumber"));
        // String.valueOf keeps equals from throwing when the stored password is null, as it is for
        // users made by loginByQQ. An unknown phone and a wrong password get the same message.
        if (user == null || !String.valueOf(Json.str(user, "password")).equals(Json.str(call.body, "psw"))) {
            throw new StubServer.ApiError(1, "手机号或密码错误");
        }
        return signIn(user, "登录成功");
    }

    /** Finds the user bound to the QQ openid, or makes one. */
    static Object loginByQQ(StubServer.Call call) throws StubServer.ApiError {
        String openId = Json.str(call.body, "openId");
        if (openId == null || openId.isEmpty()) throw new StubServer.ApiError(1, "QQ授权失败");
        JsonObject user = Json.find(call.list("users"), "qqOpenId", openId);
        if (user == null) {
            // Uses the last four characters of the openid, so a 32-character openid ending in
            // "9F3A" is named "QQ用户9F3A". Math.max keeps the start index at 0 for openids shorter
            // than four characters.
            user = newUser(call, null, null, "QQ用户" + openId.substring(Math.max(0, openId.length() - 4)));
            user.addProperty("qqOpenId", openId);
        }
        // Overwritten on every QQ sign-in, so only the latest access token is kept.
        user.addProperty("qqAccessToken", Json.str(call.body, "accessToken"));
        return signIn(user, "登录成功");
    }

    /**
     * Sends (stores) a new code for the phone: for sign-up the phone must be new, for a forgotten
     * password (forgetPsw "1") it must be known.
     */
    static Object sendMsg(StubServer.Call call) throws StubServer.ApiError {
        String phone = Json.str(call.body, "phoneNumber");
        boolean known = Json.find(call.list("users"), "mobile", phone) != null;
        boolean forget = "1".equals(Json.str(call.body, "forgetPsw"));
        if (forget && !known) throw new StubServer.ApiError(1, "该手机号还没有注册");
        if (!forget && known) throw new StubServer.ApiError(1, "该手机号已注册，请直接登录");
        // Drops any earlier code for this phone, so each phone has at most one stored code and
        // checkCode can only match the newest one.
        call.list("smsCodes").remove(Json.find(call.list("smsCodes"), "phoneNumber", phone));
        JsonObject code = new JsonObject();
        code.addProperty("phoneNumber", phone);
        // The sign-up and forgotten-password screens have four boxes for the code.
        code.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
        code.addProperty("deviceId", Json.str(call.body, "deviceId"));
        // Stays false until verificationCode matches the code. setPsw refuses to go on while it is
        // false.
        code.addProperty("verified", false);
        code.addProperty("createTime", TaskApi.now());
        call.list("smsCodes").add(code);
        return new StubServer.Message("验证码已发送", null);
    }

    static Object verificationCode(StubServer.Call call) throws StubServer.ApiError {
        JsonObject code = checkCode(call);
        // The flag lives on the stored code, so the same code object must still be there when
        // setPsw runs.
        code.addProperty("verified", true);
        return new StubServer.Message("验证成功", null);
    }

    /** Sets the password of a verified phone: makes the user on sign-up, changes it when forgotten. */
    static Object setPsw(StubServer.Call call) throws StubServer.ApiError {
        JsonObject code = checkCode(call);
        // The code is checked again here, so setPsw needs both the matching code and an earlier
        // verificationCode call.
        if (!code.get("verified").getAsBoolean()) throw new StubServer.ApiError(1, "请先验证手机号");
        String psw = Json.str(call.body, "psw");
        String phone = Json.str(code, "phoneNumber");
        JsonObject user = Json.find(call.list("users"), "mobile", phone);
        boolean isNew = user == null;
        // The default nickname uses the phone's last four digits, so "13800001234" becomes
        // "用户1234".
        if (isNew) user = newUser(call, phone, psw, "用户" + phone.substring(phone.length() - 4));
        user.addProperty("password", psw);
        // Removing the code means a fresh sendMsg is needed before the password can be set again.
        call.list("smsCodes").remove(code);
        return new StubServer.Message(isNew ? "注册成功，请登录" : "密码已重置，请登录", null);
    }

    static Object getInfo(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = user(call, Json.str(call.body, "memberId"));
        if (user == null) throw new StubServer.ApiError(1, "该用户不存在");
        JsonObject data = new JsonObject();
        data.add("userObject", userObject(user));
        return data;
    }

    /** Changes the fields the request carries (nickname, avatar, signature) of the signed-in user. */
    static Object updateUserInfo(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        String nickname = Json.str(call.body, "memberNickname");
        String sign = Json.str(call.body, "signature");
        String head = Json.str(call.body, "memberHeadImgUrl");
        // Only fields the request carries are changed, and an empty string still counts as
        // carried. Each value is written under both of the names newUser sets up, so readers of
        // either name see the same value.
        if (nickname != null) {
            user.addProperty("memberNickname", nickname);
            user.addProperty("nickName", nickname);
        }
        if (sign != null) {
            user.addProperty("signature", sign);
            user.addProperty("userSign", sign);
        }
        if (head != null) {
            user.addProperty("memberHeadImgUrl", head);
            user.addProperty("userImg", head);
        }
        // The answer holds the updated user in userObject form, without a token.
        JsonObject data = new JsonObject();
        data.add("userObject", userObject(user));
        return new StubServer.Message("修改成功", data);
    }

    /** The signed-in user follows the member focusId. */
    static Object addFocus(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.user();
        if (user == null) throw new StubServer.ApiError(1, "请先登录");
        String focusId = Json.str(call.body, "focusId");
        if (user(call, focusId) == null) throw new StubServer.ApiError(1, "该用户不存在");
        String me = Json.str(user, "userId");
        // Looks for an existing follow of the same pair, so following someone twice stores only
        // one record. The second attempt still answers with a message rather than an error.
        boolean followed = !Json.filter(call.list("focus"),
                f -> me.equals(Json.str(f, "memberId")) && focusId.equals(Json.str(f, "focusId"))).isEmpty();
        if (followed) return new StubServer.Message("你已关注过该用户", null);
        JsonObject focus = new JsonObject();
        focus.addProperty("memberId", me);
        focus.addProperty("focusId", focusId);
        focus.addProperty("createTime", TaskApi.now());
        call.list("focus").add(focus);
        return new StubServer.Message("关注成功", null);
    }

    static Object feedback(StubServer.Call call) throws StubServer.ApiError {
        String content = Json.str(call.body, "feedbackContent");
        if (content == null || content.trim().isEmpty()) throw new StubServer.ApiError(1, "请填写反馈内容");
        JsonObject user = call.user();
        JsonObject item = new JsonObject();
        // Feedback from a caller with no signed-in user is stored with a null userId. The body's
        // token is stored as deviceId.
        item.addProperty("userId", user == null ? null : Json.str(user, "userId"));
        item.addProperty("deviceId", Json.str(call.body, "token"));
        item.addProperty("content", content);
        item.addProperty("createTime", TaskApi.now());
        call.list("feedbacks").add(item);
        JsonObject data = new JsonObject();
        // The count is read after the add, so the first feedback ever is called number 1.
        data.addProperty("feedbackResponseContent", "感谢你的反馈，我们会尽快处理（第" + call.list("feedbacks").size() + "条反馈）");
        return data;
    }

    /** Gives the user a new token and answers with the user as LoginResponseBody reads it. */
    private static Object signIn(JsonObject user, String message) {
        // Replaces whatever token the user had with a new 32-character hex string at every
        // sign-in.
        user.addProperty("userToken", UUID.randomUUID().toString().replace("-", ""));
        JsonObject userObject = userObject(user);
        // userObject leaves the token out, so it is put back only in sign-in answers.
        userObject.addProperty("userToken", Json.str(user, "userToken"));
        JsonObject data = new JsonObject();
        data.add("userObject", userObject);
        return new StubServer.Message(message, data);
    }

    /** The stored code of the request's phone, when the request's code matches it. */
    private static JsonObject checkCode(StubServer.Call call) throws StubServer.ApiError {
        JsonObject code = Json.find(call.list("smsCodes"), "phoneNumber", Json.str(call.body, "phoneNumber"));
        if (code == null) throw new StubServer.ApiError(1, "请先获取验证码");
        // The stored code is always a string set by sendMsg, so equals runs on it. A missing code
        // in the request therefore counts as a mismatch.
        if (!Json.str(code, "code").equals(Json.str(call.body, "verificationCode"))) throw new StubServer.ApiError(1, "验证码错误");
        return code;
    }

    private static JsonObject newUser(StubServer.Call call, String mobile, String psw, String nickname) {
        // Ids are kept as strings, and the same value becomes memberId below.
        String id = String.valueOf(TaskApi.nextId(call.list("users"), "userId"));
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        user.addProperty("mobile", mobile);
        user.addProperty("password", psw);
        user.addProperty("nickName", nickname);
        user.addProperty("userSign", "");
        // The cast chooses Gson's String overload of addProperty; without it, a bare null would
        // fit several overloads and not compile.
        user.addProperty("userImg", (String) null);
        user.addProperty("currentAmount", 0);
        user.addProperty("allAmount", 0);
        user.addProperty("memberId", id);
        user.addProperty("loginName", mobile);
        user.addProperty("memberNickname", nickname);
        user.addProperty("memberHeadImgUrl", (String) null);
        user.addProperty("signature", "");
        user.addProperty("isRenZheng", false);
        call.list("users").add(user);
        return user;
    }
}
