/*
 * Runs RegisterActivity against the test server. withCode taps get-code and enters the code the
 * server issued under register; register then enters a password, submits and waits for the screen
 * to finish. Registration logs the user in and routes by type, to ProductDetailActivity for "3". A
 * phone that is already registered, bad form input and an unreachable host each keep the screen
 * open with the get-code button back in its idle state.
 */
package com.obnenex.query.UI.Login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.obnenex.query.AppTest;
import com.obnenex.query.UI.ProductDetailActivity;
import com.obnenex.query.Util.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegisterActivityTest extends AppTest {

    private RegisterActivity withCode(Intent in) {
        String phone = in.getStringExtra("phone");
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, in).setup().get();
        a.findViewById(R.id.tv_code_get).performClick();
        // The code request is asynchronous; smsCode stays null until the server has issued a code
        // for this phone.
        waitFor(() -> server.smsCode(phone, "register") != null);
        ((EditText) a.findViewById(R.id.et_code)).setText(server.smsCode(phone, "register"));
        return a;
    }

    private RegisterActivity register(Intent in) {
        RegisterActivity a = withCode(in);
        ((EditText) a.findViewById(R.id.et_new_psw)).setText("secret1");
        a.findViewById(R.id.tv_sure).performClick();
        // A successful registration finishes the screen; otherwise waitFor fails after ten
        // seconds.
        waitFor(a::isFinishing);
        return a;
    }

    @Test
    public void getsACodeRegistersLogsInAndOpensTheProduct() {
        RegisterActivity a = register(new Intent().putExtra("phone", "13900007301").putExtra("type", "3")
                .putExtra("product", IsRegisterActivityTest.product()));
        IsRegisterActivityTest.assertProduct(nextStarted(a, ProductDetailActivity.class));
        // Registration also logs the user in.
        assertTrue(SharePreferenceUtil.getBooleanValues(a, "isLand", false));
        assertTrue(((TextView) a.findViewById(R.id.tv_code_get)).getText().toString().endsWith("秒后重新获取"));
    }

    @Test
    public void refusalsKeepTheScreen() {
        // Adding the user first makes the code request fail as already registered.
        server.addUser("13900007304", "secret1");
        Intent in = new Intent().putExtra("phone", "13900007304");
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, in).setup().get();
        TextView get = (TextView) a.findViewById(R.id.tv_code_get);
        get.performClick();
        waitForToast("该手机号已注册");
        ShadowLooper.idleMainLooper(2000); // past the next countdown tick
        assertEquals("点此获取", get.getText().toString());

        EditText code = (EditText) a.findViewById(R.id.et_code);
        EditText psw = (EditText) a.findViewById(R.id.et_new_psw);
        String[][] cases = {{"", "secret1", "验证码不能为空"}, {"123456", "12345", "密码长度为6-12位"}};
        for (String[] c : cases) {
            code.setText(c[0]);
            psw.setText(c[1]);
            a.findViewById(R.id.tv_sure).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(a.isFinishing());
    }

    @Test
    public void networkFailureOnTheCodeRequestLeavesTheButtonEnabled() throws Exception {
        // Nothing listens on loopback port 1 here, so the code request fails on both screens;
        // finally restores the host, because this class has no per-test reset.
        host("http://127.0.0.1:1/");
        try {
            Intent in = new Intent().putExtra("phone", "13900007306");
            Activity register = Robolectric.buildActivity(RegisterActivity.class, in).setup().get();
            Activity forget = Robolectric.buildActivity(ForgetPassWordActivity.class).setup().get();
            ((EditText) forget.findViewById(R.id.et_phone)).setText("13900007306");
            for (Activity a : new Activity[]{register, forget}) {
                TextView get = (TextView) a.findViewById(R.id.tv_code_get);
                // Clearing toasts keeps the wait from matching the previous screen's identical
                // network-error text.
                ShadowToast.reset();
                get.performClick();
                waitForToast(a.getString(R.string.network_error));
                ShadowLooper.idleMainLooper(2000); // past the next countdown tick
                assertEquals("点此获取", get.getText().toString());
                // After the failure, the button stays clickable, so the user can ask for a code
                // again.
                assertTrue(get.isClickable());
            }
        } finally {
            host(server.baseUrl());
        }
    }
}
