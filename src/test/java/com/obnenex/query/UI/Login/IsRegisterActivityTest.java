/*
 * Checks the screen that takes a phone and sends it on: next builds the screen with type "3" and a
 * product, enters the phone and taps continue. A phone the server knows leads to LoginActivity and
 * an unknown one leads to RegisterActivity, each carrying the type, the phone and the product.
 * Empty or short input stops with exactly one toast. product and assertProduct are reused by the
 * login and register tests.
 */
package com.obnenex.query.UI.Login;

import android.content.Intent;
import android.widget.EditText;

import com.credit.jxsuperss.R;
import com.obnenex.query.AppTest;
import com.obnenex.query.UI.entity.ProBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class IsRegisterActivityTest extends AppTest {

    static ProBean product() {
        ProBean p = new ProBean();
        p.setProductname("极速贷");
        return p;
    }

    static void assertProduct(Intent i) {
        assertEquals("极速贷", ((ProBean) i.getSerializableExtra("product")).getProductname());
    }

    private static IsRegisterActivity next(String phone, ProBean product) {
        Intent in = new Intent().putExtra("type", "3").putExtra("product", product);
        IsRegisterActivity a = Robolectric.buildActivity(IsRegisterActivity.class, in).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        a.findViewById(R.id.tv_login).performClick();
        return a;
    }

    @Test
    public void knownPhoneGoesToLoginAndNewPhoneToRegisterWithTheExtras() {
        server.addUser("13900007101", "secret1");
        // Only the first number is registered, so its last digit 1 selects LoginActivity and the 2
        // of the other selects RegisterActivity.
        for (String phone : new String[]{"13900007101", "13900007102"}) {
            IsRegisterActivity a = next(phone, product());
            waitFor(a::isFinishing);
            Intent i = nextStarted(a, phone.endsWith("1") ? LoginActivity.class : RegisterActivity.class);
            assertEquals("3", i.getStringExtra("type"));
            assertEquals(phone, i.getStringExtra("phone"));
            assertProduct(i);
        }
    }

    @Test
    public void emptyOrShortPhoneOnlyShowsAToast() {
        // The ten-digit number is one short of the required eleven.
        String[][] cases = {{"", "手机号不能为空"}, {"1390000710", "请输入11位手机号"}};
        for (String[] c : cases) {
            // Counting toasts shows exactly one toast per refused tap, not just a matching latest
            // text.
            int shown = ShadowToast.shownToastCount();
            next(c[0], null);
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }
}
