/*
 * Robolectric tests, one per user flow, run against a local backend at SERVER_URL. setUp swaps the
 * application singleton for the fresh test application. waitFor drives the main looper while the
 * async HTTP replies arrive on other threads, and next reads the intent the last action started so
 * the test can build that screen itself. backend fetches pages straight from the server, which
 * lets tests check records kept there, such as operations.
 */
package com.jaltetix.caidai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.net.*;
import java.time.Duration;
import java.util.concurrent.Callable;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import com.alibaba.fastjson.JSON;
import com.jaltetix.caidai.activity.*;
import com.jaltetix.caidai.comm.Constant;
import com.jaltetix.caidai.entity.*;
import com.jaltetix.caidai.manager.CommManager;
import com.jaltetix.caidai.result.ConfigResult;
import com.jaltetix.caidai.util.HttpUtil;
import com.loopj.android.http.AsyncHttpClient;

// 每个 job 一个测试，要先起 stubs/backend.py
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * Extra keys shared with the activities; they must match the strings those screens use.
	 */
	private static final String KEY_DATA = "com.jaltetix.caidai.key_data", KEY_ID = "com.jaltetix.caidai.key_id";
	private YdApplication app;
	private Intent mNext;

	// 每个测试有新的 Application，单例也换成它
	@Before
	public void setUp() throws Exception {
		// The singleton field is private and static, so reflection sets it with a null target.
		java.lang.reflect.Field f = YdApplication.class.getDeclaredField("mYdApplication");
		f.setAccessible(true);
		f.set(null, app = (YdApplication) RuntimeEnvironment.getApplication());
	}

	// 空转主线程、拨动时钟，直到条件成立
	static void waitFor(Callable<Boolean> done) throws Exception {
		// After fifteen seconds the assertion fails the test.
		long end = System.currentTimeMillis() + 15000;
		while (!done.call()) {
			assertTrue("超时", System.currentTimeMillis() < end);
			// The sleep lets the HTTP threads work; idleFor then runs queued main-thread callbacks
			// and moves the clock on by 100 ms.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		// setup runs create, start and resume, so the requests made in onCreate have already been
		// sent.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static Intent next() {
		// Each call takes one queued intent and returns null when none is left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static String backend(String action) throws Exception {
		// A plain GET, separate from the app's POST client.
		return new String(new URL(Constant.SERVER_URL + action).openStream().readAllBytes(), "UTF-8");
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void accountStoreAndCloseApp() throws Exception {
		// Unknown account keys read back as empty strings.
		assertEquals("", app.getAccountData("none"));
		assertFalse(app.isLoginState());
		UserEntity user = new UserEntity();
		app.setUserEntity(user);
		// A user whose userid is still the default 0 counts as logged out.
		assertFalse(app.isLoginState());
		user.userid = 7;
		app.setUserEntity(user);
		assertTrue(app.isLoginState());

		Activity about = start(AboutActivity.class, null), login = start(LoginActivity.class, null);
		// Both screens must finish once the close broadcast is delivered.
		app.closeApp();
		waitFor(() -> about.isFinishing() && login.isFinishing());
	}

	@Test
	public void splashStoresConfigAndOpensMain() throws Exception {
		start(SplashActivity.class, null);
		// The splash screen fetches config and version first, then starts the main screen.
		waitFor(() -> (mNext = next()) != null);
		assertEquals(MainActivity.class.getName(), mNext.getComponent().getClassName());
		assertEquals(4, ((VersionEntity) mNext.getSerializableExtra(KEY_DATA)).vcode);
		assertEquals("Copyright © 2016 caidai", CommManager.getConfigItem("copyright"));
		// A UUID in text form is 36 characters long.
		assertEquals(36, app.getAccountData("account_utdid").length());
		// 连不上后台也进主页
		java.lang.reflect.Field f = HttpUtil.class.getDeclaredField("mClient");
		f.setAccessible(true);
		// Routes through a proxy on port 1 with no retries, so every request fails.
		f.set(null, new AsyncHttpClient() {{ setProxy("127.0.0.1", 1); setMaxRetriesAndTimeout(0, 0); }});
		start(SplashActivity.class, null);
		waitFor(() -> (mNext = next()) != null);
		// Restores a working client so later tests reach the backend.
		f.set(null, new AsyncHttpClient());
		// With the version call failed, the main screen opens without version data.
		assertNull(mNext.getSerializableExtra(KEY_DATA));
	}

	@Test
	public void updateOfferedForNewerVersionOnly() {
		VersionEntity version = new VersionEntity();
		// Equal codes must not offer an update; one higher must.
		version.vcode = BuildConfig.VERSION_CODE;
		start(MainActivity.class, new Intent().putExtra(KEY_DATA, version));
		assertNull(ShadowDialog.getLatestDialog());
		version.vcode++;
		start(MainActivity.class, new Intent().putExtra(KEY_DATA, version));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aboutFromMain() throws Exception {
		app.setConfig(JSON.parseObject(backend("getConfig"), ConfigResult.class));
		start(MainActivity.class, null).findViewById(R.id.tv_about).performClick();
		// The started intent is replayed into a real AboutActivity.
		AboutActivity about = start(AboutActivity.class, next());
		assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) about.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
		assertEquals("V 1.0.3", text(about, R.id.tv_version));
		assertEquals("Copyright © 2016 caidai", text(about, R.id.tv_copy));
		((ViewGroup) about.findViewById(R.id.v_title)).getChildAt(0).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void loginRefusesBadMobiles() {
		LoginActivity login = start(LoginActivity.class, null);
		login.findViewById(R.id.tv_go).performClick();
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.et_mobile)).setText("12345");
		login.findViewById(R.id.tv_go).performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	// 行和格子显示产品，点击记录操作并打开详情
	@Test
	public void rowsOpenDetailAndRecordOper() throws Exception {
		MainActivity main = start(MainActivity.class, null);
		RecyclerView list = main.findViewById(R.id.rv_list), grid = main.findViewById(R.id.rv_grid);
		// More than two grid cells are needed because the third one is clicked below.
		waitFor(() -> list.getChildCount() > 0 && grid.getChildCount() > 2);
		View row = list.getChildAt(0);
		// The first row shows its succ_num, 3021, followed by the suffix text.
		assertEquals("3021人已放款", ((TextView) row.findViewById(R.id.tv_succ)).getText().toString());
		row.performClick();
		// Each row or cell passes on its product's id: the first row holds id 1 and the third cell
		// holds id 3.
		assertEquals(1, next().getIntExtra(KEY_ID, 0));
		grid.getChildAt(2).performClick();
		assertEquals(3, next().getIntExtra(KEY_ID, 0));
		// Operation records are posted asynchronously, so the test polls the backend until both
		// click keys appear.
		waitFor(() -> backend("getOpers").contains("firstpage_list") && backend("getOpers").contains("cate_item"));
	}

	// 未登录申请先登录，登录后打开申请页；已登录直接打开
	@Test
	public void applyLeadsThroughLoginToHelp() throws Exception {
		MainActivity main = start(MainActivity.class, null);
		// The main screen stays open so its login label can confirm the broadcast refresh later.
		DetailActivity detail = start(DetailActivity.class, new Intent().putExtra(KEY_ID, 2));
		waitFor(() -> text(detail, R.id.tv_name).length() > 0);
		assertEquals("凭工资流水申请", text(detail, R.id.tv_shortcase));
		// No user is logged in yet, so the click starts login with the product attached.
		detail.findViewById(R.id.tv_apply).performClick();
		LoginActivity login = start(LoginActivity.class, next());
		((EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
		login.findViewById(R.id.tv_go).performClick();
		// The main label changes only after login succeeds and broadcasts.
		waitFor(() -> text(main, R.id.tv_login).equals("13800138000"));
		assertTrue(login.isFinishing());
		// After login, the product's apply page is started.
		HelpActivity help = start(HelpActivity.class, next());
		// Product 2's url points at the backend's help page.
		assertEquals(Constant.SERVER_URL + "help/2", shadowOf((WebView) help.findViewById(R.id.wv_help)).getLastLoadedUrl());
		// Now that the user is logged in, the same click goes straight to the apply page.
		detail.findViewById(R.id.tv_apply).performClick();
		assertEquals(HelpActivity.class.getName(), next().getComponent().getClassName());
		assertTrue(backend("getOpers").contains("login_succ"));
		// 没有的产品报错
		start(DetailActivity.class, new Intent().putExtra(KEY_ID, 99));
		waitFor(() -> "产品不存在".equals(ShadowToast.getTextOfLatestToast()));
	}
}
