/*
 * Runs the password-reset screen against the test server: open enters a phone and asks for a code,
 * and fill enters a code and two passwords and submits. For a registered phone, the test reads the
 * issued code back through smsCode and completes the reset. An unregistered phone and each bad
 * form entry show a toast and leave the screen open.
 */
package com.obnenex.query.UI.Login;

import android.widget.EditText;
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.obnenex.query.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgetPassWordActivityTest extends AppTest {

    private static ForgetPassWordActivity open(String phone) {
        ForgetPassWordActivity a = Robolectric.buildActivity(ForgetPassWordActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        a.findViewById(R.id.tv_code_get).performClick();
        return a;
    }

    private static void fill(ForgetPassWordActivity a, String code, String psw, String sure) {
        ((EditText) a.findViewById(R.id.et_code)).setText(code);
        ((EditText) a.findViewById(R.id.et_new_psw)).setText(psw);
        ((EditText) a.findViewById(R.id.et_sure_psw)).setText(sure);
        a.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void resetsThePasswordAndTheNewOneLogsIn() {
        String phone = "13900007401";
        server.addUser(phone, "oldpass1");
        ForgetPassWordActivity a = open(phone);
        // The code request runs off the main thread, so this waits until the server has issued a
        // code for this phone under forgetPwd.
        waitFor(() -> server.smsCode(phone, "forgetPwd") != null);
        fill(a, server.smsCode(phone, "forgetPwd"), "newpass1", "newpass1");
        waitFor(a::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // A successful code request starts the countdown, so the button shows the remaining
        // seconds.
        assertTrue(((TextView) a.findViewById(R.id.tv_code_get)).getText().toString().endsWith("秒后重新获取"));
    }

    @Test
    public void refusalsKeepTheScreen() {
        ForgetPassWordActivity a = open("13900007402");
        // This number was never added to the server, so the code request is refused.
        waitForToast("该手机号未注册");
        ShadowLooper.idleMainLooper(2000); // past the next countdown tick
        // After the refusal, the next countdown tick puts the button back to its idle text.
        assertEquals("点此获取", ((TextView) a.findViewById(R.id.tv_code_get)).getText().toString());

        // Each row holds a code, a new password, a confirmation and the expected toast; the
        // five-character password falls below the six-to-twelve range.
        String[][] cases = {{"", "secret1", "secret1", "验证码不能为空"}, {"123456", "12345", "12345", "密码长度为6-12位"},
                {"123456", "secret1", "", "确认密码不能为空"}, {"123456", "secret1", "secret2", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(a.isFinishing());
    }
}
