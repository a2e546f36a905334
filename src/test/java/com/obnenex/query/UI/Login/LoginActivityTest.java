/*
 * Runs LoginActivity against the test server, with the phone in the intent and the password typed
 * in. On success, it saves isLand and the phone in preferences and routes by the type extra:
 * MainActivity with no type, LoanCommitmentActivity for "2", and ProductDetailActivity for "3",
 * with the product kept. A wrong password or bad input shows a toast and leaves the user logged
 * out.
 */
package com.obnenex.query.UI.Login;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.credit.jxsuperss.R;
import com.obnenex.query.AppTest;
import com.obnenex.query.UI.LoanCommitmentActivity;
import com.obnenex.query.UI.MainActivity;
import com.obnenex.query.UI.ProductDetailActivity;
import com.obnenex.query.Util.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTest {

    static LoginActivity login(Intent in, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, in).setup().get();
        ((EditText) a.findViewById(R.id.et_sure_psw)).setText(password);
        a.findViewById(R.id.tv_login).performClick();
        return a;
    }

    @Test
    public void logsInSavesTheStateAndOpensTheMainScreen() {
        server.addUser("13900007201", "secret1");
        // With no type extra, a login ends at MainActivity.
        LoginActivity a = login(new Intent().putExtra("phone", "13900007201"), "secret1");
        waitFor(a::isFinishing);
        nextStarted(a, MainActivity.class);
        assertTrue(SharePreferenceUtil.getBooleanValues(a, "isLand", false));
        assertEquals("13900007201", SharePreferenceUtil.getStringValues(a, "phone"));
    }

    @Test
    public void routesByType() {
        server.addUser("13900007202", "secret1");
        Intent in = new Intent().putExtra("phone", "13900007202").putExtra("product", IsRegisterActivityTest.product());
        Intent next = null;
        for (Class<?> to : new Class<?>[]{LoanCommitmentActivity.class, ProductDetailActivity.class}) {
            // putExtra changes and returns the same Intent, so the first pass sends type "2" and
            // the second, once next is set, sends type "3" with the same phone and product.
            LoginActivity a = login(in.putExtra("type", next == null ? "2" : "3"), "secret1");
            waitFor(a::isFinishing);
            next = nextStarted(a, to);
        }
        IsRegisterActivityTest.assertProduct(next);
    }

    @Test
    public void wrongOrBadPasswordStaysAndEyeTogglesVisibility() {
        server.addUser("13900007203", "secret1");
        Intent in = new Intent().putExtra("phone", "13900007203");
        LoginActivity a = login(in, "secret2");
        // The server's refusal arrives asynchronously, so waitForToast idles until its message
        // appears.
        waitForToast("手机号或密码错误");
        EditText psw = (EditText) a.findViewById(R.id.et_sure_psw);
        String[][] cases = {{"", "密码不能为空"}, {"12345", "密码长度为6-12位"}};
        for (String[] c : cases) {
            // Local checks show their toast synchronously, exactly one per tap.
            int shown = ShadowToast.shownToastCount();
            psw.setText(c[0]);
            a.findViewById(R.id.tv_login).performClick();
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(a.isFinishing());
        // isLand defaults to false and stays unset after all the refusals.
        assertFalse(SharePreferenceUtil.getBooleanValues(a, "isLand", false));

        // The password field starts out visible, and one tap on the eye icon hides it.
        assertFalse(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
        a.findViewById(R.id.iv_see_sure_psd).performClick();
        assertTrue(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
