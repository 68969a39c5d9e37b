/*
 * Checks, under Robolectric, the app's start-up and the HTTP plumbing that start-up depends on.
 * The welcome screen is driven through its lifecycle. It must open the main screen, finish itself,
 * and leave the database holding as many stream types as the bundled streamTypes.json lists. The
 * other tests send requests through LwRequest and through a Retrofit service taken from the app
 * component, and check that a saved server environment replaces the Product default. Each test
 * first runs setUp, so the shared local server is up and the Choreographer is paused before any
 * request or frame. One test changes the user_config domain in RetrofitUrlManager and restores it
 * in its finally block.
 */
package com.pelvivel.shengka.video;

import android.content.Intent;

import com.agile.frame.app.BaseApplication;
import com.google.gson.Gson;
import com.pelvivel.shengka.video.base.http.ApiManage;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.channel.model.api.ChannnelService;
import com.pelvivel.shengka.video.module.db.GreenDaoManager;
import com.pelvivel.shengka.video.module.db.entry.SteamTypes;
import com.pelvivel.shengka.video.module.debugtool.utils.AppEnvironment;
import com.pelvivel.shengka.video.module.welcome.MainActivity;
import com.pelvivel.shengka.video.module.welcome.WelcomeActivity;
import com.pelvivel.shengka.video.utils.AssetsJsonUtils;
import com.pelvivel.shengka.video.utils.SPUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1 (the start) and the HTTP paths and rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // The returned server is ignored, so the tests still run when starting one failed because
        // the default port was already taken.
        TestSupport.server();
    }

    @Test
    public void a1_startSeedsStreamTypesAndOpensMain() {
        assertNotNull(LwVideoApp.getContext());
        // setup() takes the activity through create, start and resume, so whatever the welcome
        // screen starts or finishes during that pass is already recorded below.
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing is true only once finish() has been called on the welcome screen.
        assertTrue(welcome.get().isFinishing());
        // The expected count comes from parsing the same bundled asset, so the check follows the
        // file: if it lists 5 types, the database must hold 5.
        SteamTypes seeded = new Gson().fromJson(AssetsJsonUtils.getJsonByName("streamTypes.json"), SteamTypes.class);
        assertEquals(seeded.getData().size(), GreenDaoManager.getInstance().getStreamTyps().size());
    }

    @Test
    public void lwRequestAnswerReachesOnSuccess() {
        // The reference lets the anonymous callback store its answer, and it makes a write from
        // another thread visible to the polling in await.
        AtomicReference<BaseResponse> answer = new AtomicReference<>();
        LwRequest.checkVersionUpdate(new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                answer.set(response);
            }

            @Override
            public void onFailure(String msg) {
                throw new AssertionError(msg);
            }
        });
        // Pumps the paused main looper in 20 ms steps until the answer arrives, and fails after 15
        // seconds.
        TestSupport.await(() -> answer.get() != null);
        assertEquals("0", answer.get().getCode());
        // getAsJsonObject throws if data is not a JSON object, which also fails the test.
        assertTrue(answer.get().getData().getAsJsonObject().has("versionCode"));
    }

    @Test
    public void domainNameHeaderPicksThatDomainsBaseUrl() throws Exception {
        AtomicReference<String> seen = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back when the domain is pointed
        // here.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            // Only the path of the latest request is kept, so null after the first call shows that
            // call never reached this server.
            seen.set(exchange.getRequestURI().getPath());
            byte[] body = "{\"code\":\"0\",\"msg\":\"\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        other.start();
        // The service comes from the app's repository manager, so it uses the same Retrofit setup
        // and URL interception as the app itself.
        ChannnelService service = ((BaseApplication) RuntimeEnvironment.getApplication()).getAppComponent()
                .repositoryManager().obtainRetrofitService(ChannnelService.class);
        try {
            // blockingFirst waits on the test thread for the first emission, so no looper pumping
            // is needed.
            assertTrue(service.requestMyCategoryList().blockingFirst().isSuccess());
            assertEquals(null, seen.get());
            // After this, requests tagged with the user_config domain name go to this server
            // instead of the default base URL.
            RetrofitUrlManager.getInstance().putDomain("user_config",
                    "http://127.0.0.1:" + other.getAddress().getPort() + "/");
            assertTrue(service.requestMyCategoryList().blockingFirst().isSuccess());
            // The whole endpoint path arrives unchanged, which shows that only the scheme, host
            // and port were swapped.
            assertEquals("/skmediauser/v1/app/category/myCategoryList", seen.get());
        } finally {
            // Puts the usual base URL back even if an assertion failed, so later tests in the same
            // JVM reach the normal server.
            RetrofitUrlManager.getInstance().putDomain("user_config", ApiManage.getUserOperation());
            other.stop(0);
        }
    }

    @Test
    public void savedServerEnvironmentWinsOverChannelDefault() {
        // With nothing saved the result is Product. Saving the Test ordinal under
        // server_environment must change the next call's answer, so the preference is read on each
        // call. Because the enum's ordinal is stored, reordering the enum would change what a
        // saved value means.
        assertEquals(AppEnvironment.ServerEnvironment.Product, AppEnvironment.getServerApiEnvironment());
        SPUtils.putInt("server_environment", AppEnvironment.ServerEnvironment.Test.ordinal());
        assertEquals(AppEnvironment.ServerEnvironment.Test, AppEnvironment.getServerApiEnvironment());
    }
}
