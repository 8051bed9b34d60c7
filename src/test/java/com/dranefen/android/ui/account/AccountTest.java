package com.dranefen.android.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.server.Json;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Opens the account screens the way the app does: an ARouter route, then the activity it starts. */
public abstract class AccountTest extends AppTest {

    /** The next activity the app started, after its interceptors ran. */
    protected static Intent started() {
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Builds the activity that this intent starts. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A build(Intent intent) throws ClassNotFoundException {
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Navigates to the route and builds the activity it starts. */
    protected static <A extends Activity> A open(String path) throws ClassNotFoundException {
        ARouter.getInstance().build(path).navigation();
        return build(started());
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The code the stand-in keeps for the phone, as the SMS would bring it. */
    protected static String smsCode(String phone) {
        return Json.str(Json.find(server.db.getAsJsonArray("smsCodes"), "phoneNumber", phone), "code");
    }

    /** Types the number, asks for a code and types the code the SMS brought. */
    protected static void sendAndTypeCode(Activity activity, String phone) {
        type(activity, R.id.et_register, phone);
        activity.findViewById(R.id.tv_send_msg).performClick();
        until(() -> activity.findViewById(R.id.ll_verification_code).isShown());
        String code = smsCode(phone);
        int[] boxes = {R.id.et_verification_code_1, R.id.et_verification_code_2, R.id.et_verification_code_3, R.id.et_verification_code_4};
        for (int i = 0; i < 4; i++) type(activity, boxes[i], code.substring(i, i + 1));
    }

    /** Signs the user in with the profile a login reply brings (nickname, signature). */
    protected static UserObject signedIn(String mobile) {
        UserObject user = signIn(mobile);
        JsonObject stored = Json.find(server.db.getAsJsonArray("users"), "mobile", mobile);
        user.memberNickname = Json.str(stored, "memberNickname");
        user.signature = Json.str(stored, "signature");
        return user;
    }
}
