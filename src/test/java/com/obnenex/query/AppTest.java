package com.obnenex.query;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.obnenex.query.Constant.GlobalUtil;
import com.obnenex.query.Data.HttpData.HttpData;
import com.obnenex.query.MVP.Listener.OnLoadDataListListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one server stand-in on loopback per sandbox, GlobalUtil.FIRSTHOST
 * pointed at it before anything builds HttpData.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Shared by every test in the run, so all tests and GlobalUtil.FIRSTHOST agree on one server
     * and one port.
     */
    private static AppServer shared;

    protected AppServer server;

    @Before
    public void startServer() {
        server = server();
    }

    /**
     * Only the first call starts the server. Port 0 lets the system pick a free port. FIRSTHOST
     * has to be set before any request builds HttpData, because HttpData keeps its built instance
     * (see host).
     */
    public static synchronized AppServer server() {
        if (shared == null) {
            shared = AppServer.start(0);
            GlobalUtil.FIRSTHOST = shared.baseUrl();
        }
        return shared;
    }

    /**
     * Runs the main looper until the condition holds (answers arrive from other threads).
     */
    public static void waitFor(BooleanSupplier condition) {
        // The limit is 10 seconds. It is checked after the condition, so a condition that already
        // holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling the main looper runs the callbacks that other threads posted, which is how
            // their answers reach listeners.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The pause gives the server and client threads time to work between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts a model's load with a listener and waits for what it delivers: the data or the error.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T loaded(Consumer<OnLoadDataListListener<Object>> load) {
        // A one-slot array lets the listener write the result. Null means nothing has arrived yet,
        // so a listener handed null data would time out.
        Object[] out = new Object[1];
        load.accept(new OnLoadDataListListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                out[0] = o;
            }

            @Override
            public void onFailure(Throwable e) {
                out[0] = e;
            }
        });
        waitFor(() -> out[0] != null);
        // Unchecked, because the caller chooses T. A failure delivered where data was expected
        // surfaces as a ClassCastException in the caller.
        return (T) out[0];
    }

    protected static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Confirms an upgrade dialog where only an https address has a viewer: the download it opens.
     */
    protected static Uri confirmedDownload(Activity activity, SweetAlertDialog dialog) {
        // The viewer matches only https ACTION_VIEW intents in the DEFAULT category.
        ComponentName viewer = new ComponentName("viewer", "viewer.View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no download opened", intent);
        return intent.getData();
    }

    protected static void waitForToast(String text) {
        // This looks only at the latest toast. A toast with this text left over from earlier
        // matches at once unless ShadowToast is reset first.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Points the app at another host: the next request builds HttpData anew.
     */
    protected static void host(String url) throws Exception {
        GlobalUtil.FIRSTHOST = url;
        // Clearing HttpData's static instance makes the next request build a new one with the new
        // FIRSTHOST. Without this, the old host stays in use.
        Field field = HttpData.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }
}
