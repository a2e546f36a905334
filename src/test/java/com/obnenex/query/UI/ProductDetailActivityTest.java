/*
 * Builds a ProBean from JSON with unquoted keys and single quotes, which Gson's fromJson(String)
 * accepts because it reads leniently. The bean is passed to ProductDetailActivity through the
 * intent. The test then checks how the product fields appear on screen and what the apply button
 * does.
 */
package com.obnenex.query.UI;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.google.gson.Gson;
import com.obnenex.query.AppTest;
import com.obnenex.query.UI.entity.ProBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

public class ProductDetailActivityTest extends AppTest {

    @Test
    public void showsTheProductAndApplyOpensItsPage() {
        // The product and logo URLs point at the test server from AppTest, so the logo load can be
        // observed as a request there.
        String url = server.baseUrl() + "h5/product1.html";
        ProBean product = new Gson().fromJson("{url:'" + url + "',logo:'" + server.baseUrl() + "img/logo1.png',"
                + "productname:'极速贷',accrual:0.05,fasttime:'1小时',applycon:'18岁以上,有收入',"
                + "meterial:'身份证,银行卡,工作证明',productmin:'1000',productmax:'50000'}", ProBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("product", product);
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        View screen = activity.findViewById(android.R.id.content);
        // The field checks run only after the logo URL has reached the server, so the image load
        // has at least begun.
        waitFor(() -> server.requestCount("img/logo1.png") > 0);
        assertEquals("极速贷", text(screen, R.id.tv_name));
        // accrual 0.05 is shown with a percent sign appended. The limit joins productmin and
        // productmax with a hyphen: 1000 and 50000 give "1000-50000".
        assertEquals("0.05%", text(screen, R.id.tv_rate_date));
        assertEquals("1000-50000", text(screen, R.id.tv_limit_money));
        assertEquals("1小时", text(screen, R.id.tv_time));
        ViewGroup conditions = (ViewGroup) screen.findViewById(R.id.ll_applay_condition);
        ViewGroup materials = (ViewGroup) screen.findViewById(R.id.ll_applay_information);
        // The comma-separated applycon and meterial strings become one child row per item, two and
        // three here. Each row's text sits in its values view.
        assertEquals(2, conditions.getChildCount());
        assertEquals("有收入", text(conditions.getChildAt(1), R.id.values));
        assertEquals(3, materials.getChildCount());
        assertEquals("工作证明", text(materials.getChildAt(2), R.id.values));

        activity.findViewById(R.id.tv_applay).performClick();
        Intent web = nextStarted(activity, WebActivity.class);
        assertEquals(url, web.getStringExtra("url"));
        assertEquals("产品详情", web.getStringExtra("title"));
        // Applying opens WebActivity with the product's own URL and a fixed title, and finishes
        // the detail screen.
        assertTrue(activity.isFinishing());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
