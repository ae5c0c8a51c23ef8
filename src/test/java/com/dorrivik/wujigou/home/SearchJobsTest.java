/*
 * Drives the search screens under Robolectric against a local ShopServer, which is started before
 * each test with the user located and stopped after it once every opened screen is closed. Most
 * searches go through the helper search(). It types a key, taps the icon, checks the intent that
 * SearchActivity starts for a result and opens that SearchHomeActivity; the tests then wait for
 * the filled lists or the toasts. Search history is read and written directly through
 * SPStaticUtils under goodsSearchKey, so the tests can seed it and check what the screens store.
 */
package com.dorrivik.wujigou.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.NearGoodsListBean;
import com.dorrivik.wujigou.bean.bean.ShopListBean1;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Opened;
import com.dorrivik.wujigou.testing.TestServer;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.ui.search.SearchActivity;
import com.dorrivik.wujigou.ui.search.SearchGoodsActivity;
import com.dorrivik.wujigou.ui.search.SearchHomeActivity;
import com.dorrivik.wujigou.ui.search.SearchShopActivity;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.dorrivik.wujigou.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopbackend.ShopServer;

import static com.dorrivik.wujigou.home.HomeTesting.joined;
import static com.dorrivik.wujigou.home.HomeTesting.locate;
import static com.dorrivik.wujigou.home.HomeTesting.nextStarted;
import static com.dorrivik.wujigou.home.HomeTesting.rows;
import static com.dorrivik.wujigou.home.HomeTesting.showsOwnNames;
import static com.dorrivik.wujigou.home.HomeTesting.tap;
import static com.dorrivik.wujigou.home.HomeTesting.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Searching goods or shops through SearchActivity and its result screens, against the backend
 * replacement; then the input checks, the empty results and the local history rule.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Every test here runs as a located user.
        locate();
    }

    @After
    public void tearDown() {
        Opened.closeAll();
        server.stop();
    }

    /** Goods, then shops; the server's hot searches then lead with what was searched. */
    @Test
    public void searchGoodsAndShops() {
        SearchActivity search = Opened.open(SearchActivity.class).get();
        TagFlowLayout hot = search.findViewById(R.id.tag_flow_hot_search);
        // The server's hot searches arrive asynchronously; five tags must be shown before any
        // search.
        Await.until("hot searches", () -> hot.getChildCount() == 5);

        // A new SearchActivity searches goods, so this result fills the goods list.
        SearchHomeActivity goods = search(search, "牛奶");
        Await.until("goods found", () -> rows(goods.findViewById(R.id.recyclerView)).size() == 1);
        assertEquals("纯牛奶 250ml×12", ((NearGoodsListBean.DataBeanX.GoodsListBean)
                rows(goods.findViewById(R.id.recyclerView)).get(0)).getGoodsName());

        // The switch puts the screen into shop mode, shown by the changed hint; the results then
        // fill the view with id shop rather than the goods list.
        tap(search.findViewById(R.id.tv_search_change));
        assertEquals("搜索你想要的店铺", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());
        SearchHomeActivity shops = search(search, "超市");
        assertEquals(View.VISIBLE, shops.findViewById(R.id.shop).getVisibility());
        Await.until("shops found", () -> rows(shops.findViewById(R.id.shop)).size() == 1);
        assertEquals("无极生鲜超市", ((ShopListBean1.DataBeanX.ShopListBean.DataBean)
                rows(shops.findViewById(R.id.shop)).get(0)).getShopName());

        // A fresh SearchActivity loads both lists again. The hot list now leads with the two keys
        // just searched, and the local history shows them newest first.
        SearchActivity again = Opened.open(SearchActivity.class).get();
        TagFlowLayout hotNow = again.findViewById(R.id.tag_flow_hot_search);
        Await.until("hot searches now", () -> joined(hotNow).startsWith("超市|牛奶|大米"));
        assertEquals("超市|牛奶", joined(again.findViewById(R.id.tag_flow_history)));

        RecyclerView rice = search(again, "大米").findViewById(R.id.recyclerView);
        Await.until("rice found", () -> rows(rice).size() == 2);
        showsOwnNames(rice, NearGoodsListBean.DataBeanX.GoodsListBean::getGoodsName);
    }

    /** The two standalone search screens (same endpoints): goods by key, shops behind a login. */
    @Test
    public void searchGoodsAndShopScreens() {
        SearchGoodsActivity goods = Opened.open(SearchGoodsActivity.class).get();
        ((EditText) goods.findViewById(R.id.et_search)).setText(" 苹果 ");
        // The key is padded with spaces, and the search must still find the single apple goods.
        tap(goods.findViewById(R.id.iv_search));
        RecyclerView goodsList = goods.findViewById(R.id.recyclerView);
        Await.until("apples", () -> rows(goodsList).size() == 1 && joined(goodsList).contains("红富士苹果 5斤"));

        SearchShopActivity shops = Opened.open(SearchShopActivity.class).get();
        ((EditText) shops.findViewById(R.id.et_search)).setText("水果");
        tap(shops.findViewById(R.id.iv_search));
        RecyclerView shopList = shops.findViewById(R.id.recyclerView);
        Await.until("the fruit shop", () -> rows(shopList).size() == 1 && joined(shopList).contains("鲜果园水果店"));
        // Opening a shop without a login toasts and starts LoginActivity.
        tapRow(shopList, 0);
        assertTrue(ShadowToast.showedToast("请登录"));
        nextStarted(LoginActivity.class);
    }

    /** Empty keys are refused with the code's toasts; keys with no match say so. */
    @Test
    public void emptyKeysAndNoResults() {
        SearchActivity search = Opened.open(SearchActivity.class).get();
        EditText key = search.findViewById(R.id.et_search);
        // The icon and the keyboard's search action reject blank keys with different toasts. A key
        // of spaces only counts as empty for both.
        key.setText("   ");
        tap(search.findViewById(R.id.iv_search));
        assertTrue(ShadowToast.showedToast("请输入您要搜索的内容"));
        key.setText("");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ShadowToast.showedToast("搜索内容不能为空"));
        // Cleared so that the next check cannot pass on the toast already shown.
        ShadowToast.reset();
        key.setText("   ");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ShadowToast.showedToast("搜索内容不能为空"));
        // No result screen is started and no key is written to history.
        assertNull(shadowOf(search).getNextStartedActivityForResult());
        assertEquals("", SPStaticUtils.getString("goodsSearchKey"));

        // An unmatched key gives a toast for its mode: one in goods mode, then another after
        // switching to shops.
        search(search, "不存在的东西");
        Await.until("no goods toast", () -> ShadowToast.showedToast("没有找到您想要的商品"));
        tap(search.findViewById(R.id.tv_search_change));
        search(search, "不存在的东西");
        Await.until("no shops toast", () -> ShadowToast.showedToast("没有找到您想要的店铺"));
    }

    /** History: "@"-joined in SP, shown newest first without repeats, at most 20; clear asks first. */
    @Test
    public void historyRule() {
        StringBuilder saved = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            saved.append('k').append(i).append('@');
        }
        // Seeds k1@ … k25@ and then k3@ again: 26 entries, of which 25 are distinct.
        SPStaticUtils.put("goodsSearchKey", saved + "k3@");
        SearchActivity search = Opened.open(SearchActivity.class).get();
        List<String> expected = new ArrayList<>();
        // Expected k25 down to k6. A repeated key keeps the place of its first occurrence, so the
        // trailing k3 adds nothing new; of the 25 distinct keys shown newest first, only the first
        // 20 appear.
        for (int i = 25; i >= 6; i--) {
            expected.add("k" + i);
        }
        assertEquals(String.join("|", expected), joined(search.findViewById(R.id.tag_flow_history)));

        search(search, "k26");
        // Stored history only appends the raw key; the duplicate k3 stays in SP and dedupe applies
        // only to what is shown.
        assertEquals(saved + "k3@k26@", SPStaticUtils.getString("goodsSearchKey"));

        tap(search.findViewById(R.id.deleteAllTv));
        // Clearing asks first, and only the dialog's positive button empties SP and hides the
        // history view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("", SPStaticUtils.getString("goodsSearchKey"));
        assertEquals(View.GONE, search.findViewById(R.id.tag_flow_history).getVisibility());
    }

    /** Types the key, taps the search icon and opens the result screen it asks for. */
    private static SearchHomeActivity search(SearchActivity search, String key) {
        ((EditText) search.findViewById(R.id.et_search)).setText(key);
        tap(search.findViewById(R.id.iv_search));
        // SearchActivity starts its results for a result, so the intent is read from the
        // activity's record.
        Intent next = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(SearchHomeActivity.class.getName(), next.getComponent().getClassName());
        // The key is trimmed before it is sent, so " 苹果 " arrives as "苹果".
        assertEquals(key.trim(), next.getStringExtra("searchKey"));
        // Clears the application's record of started screens, so a later nextStarted sees only
        // what follows this search.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Opened.open(SearchHomeActivity.class, next).get();
    }
}
