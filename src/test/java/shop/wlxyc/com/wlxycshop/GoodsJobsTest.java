/*
 * Drives the seller app's goods tab and its add and edit screens under Robolectric, and judges
 * each step by what the screen shows and which toasts appear. goodsTab logs in and waits for the
 * first page, so every test starts from the same store data: 14 goods, 12 online, 2 offline, and
 * ten rows to a page. The two choose helpers work as a pair: the one taking a field taps it to
 * open its drop-down, and the one taking only the entry finds that entry in the newest window and
 * clicks it.
 */
package shop.wlxyc.com.wlxycshop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import shop.wlxyc.com.wlxycshop.activity.GoodsEditActivity;
import shop.wlxyc.com.wlxycshop.activity.GoodsInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs: goods, add goods, edit goods. */
public class GoodsJobsTest extends ShopTestBase {

    private MainActivity goodsTab() {
        MainActivity main = logIn();
        click(main, R.id.rbGoods);
        // Both conditions are needed: the online count of 12 arrives with the statistics, and the
        // 10 rows arrive with the first page of the list.
        waitFor(() -> "12".equals(text(main.getWindow().getDecorView(), R.id.tv_goods_online)) && dataRows(list(main)).size() == 10);
        return main;
    }

    /**
     * The goods list of the main screen, looked up again on each call so that tests always read
     * the view that is attached now.
     */
    private ListView list(MainActivity main) {
        return main.findViewById(R.id.listView);
    }

    /**
     * Reads the name text of each data row now on screen, in list order; tests compare it with
     * whole expected lists, so order and length both matter.
     */
    private List<String> names(MainActivity main) {
        List<String> names = new java.util.ArrayList<>();
        for (View row : dataRows(list(main))) {
            names.add(text(row, R.id.tv_goods_desc));
        }
        return names;
    }

    /** Picks an entry of the drop-down list that the field opened. */
    private void choose(MainActivity main, int field, String entry) {
        click(main, field);
        choose(entry);
    }

    /**
     * Reads a text view anywhere in the window's decor view, and is used both for the statistics
     * numbers and for button labels.
     */
    private String countOf(MainActivity main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    @Test
    public void goodsListsFiltersAndPages() {
        MainActivity main = goodsTab();
        assertEquals("14", countOf(main, R.id.tv_goods_all));
        assertEquals("2", countOf(main, R.id.tv_goods_offline));
        ListView list = list(main);
        tapFooter(list);
        // After the footer tap the second page adds the last 2 goods, so the adapter holds all 12
        // online goods plus the 2 entries that are not goods rows.
        waitFor(() -> list.getAdapter().getCount() == 12 + 2);

        choose(main, R.id.et_goods_category, "饮品");
        waitFor(() -> names(main).equals(java.util.Arrays.asList("柠檬茶", "酸梅汤", "奶茶", "鲜榨橙汁")));
        choose(main, R.id.et_goods_category, "全部");
        waitFor(() -> dataRows(list).size() == 10);
        // Choosing the all-categories entry must send an empty gc_id, not the category chosen
        // before.
        assertEquals("", lastRequest("store_goods_online", "index").url().queryParameter("gc_id"));
        choose(main, R.id.et_goods_status, "已下架");
        // The status and category filters combine: offline alone gives the 2 offline goods, and
        // offline plus the drink category gives only 1.
        waitFor(() -> names(main).equals(java.util.Arrays.asList("冬季羊肉锅", "冰镇西瓜汁")));
        // With the offline list shown, the shelve button's label switches to the bring-online
        // wording.
        assertEquals("上架", countOf(main, R.id.btn_goods_unshelve));
        choose(main, R.id.et_goods_category, "饮品");
        waitFor(() -> names(main).equals(java.util.Arrays.asList("冰镇西瓜汁")));

        click(main, R.id.iv_search);
        click(main, R.id.iv_search_keyword);
        // An empty keyword is rejected with a toast before any search is sent.
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        type(main, R.id.et_search, "酸");
        click(main, R.id.iv_search_keyword);
        waitFor(() -> names(main).equals(java.util.Arrays.asList("酸菜鱼", "酸梅汤")));
        // A finished search hides the keyword field again.
        assertEquals(View.GONE, main.findViewById(R.id.et_search).getVisibility());
        // the search leaves the online list of all categories, as its labels say
        assertEquals("下架", countOf(main, R.id.btn_goods_unshelve));
        click(main, R.id.rbShop);
        click(main, R.id.rbGoods);
        // Leaving the tab and coming back resets every filter and shows the first page of the
        // online list, whose first row is the same one as at login.
        waitFor(() -> dataRows(list).size() == 10);
        assertEquals("双人火锅套餐", names(main).get(0));
    }

    @Test
    public void searchAfterLoadingTheSecondPageShowsTheFirstPageOfMatches() {
        MainActivity main = goodsTab();
        ListView list = list(main);
        tapFooter(list);
        waitFor(() -> list.getAdapter().getCount() == 12 + 2);
        click(main, R.id.iv_search);
        type(main, R.id.et_search, "酸");
        ((TextView) main.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        waitFor(() -> main.findViewById(R.id.et_search).getVisibility() == View.GONE);
        // Only the 2 matches may be listed; the rows of the earlier second page must not remain.
        assertEquals(java.util.Arrays.asList("酸菜鱼", "酸梅汤"), names(main));
    }

    @Test
    public void selectedGoodsGoOfflineOnlineAndAreDeleted() {
        MainActivity main = goodsTab();
        click(dataRows(list(main)).get(0).findViewById(R.id.checkbox_goods));
        click(dataRows(list(main)).get(1).findViewById(R.id.checkbox_goods));
        click(main, R.id.btn_goods_unshelve);
        assertToast("下架成功");
        // Two online goods went offline: offline rises from 2 to 4, and online falls from 12 to
        // 10.
        waitFor(() -> "4".equals(countOf(main, R.id.tv_goods_offline)) && "10".equals(countOf(main, R.id.tv_goods_online)));

        choose(main, R.id.et_goods_status, "已下架");
        waitFor(() -> dataRows(list(main)).size() == 4);
        click(dataRows(list(main)).get(0).findViewById(R.id.checkbox_goods));
        click(main, R.id.btn_goods_unshelve);
        assertToast("上架成功");
        // One of the 4 offline goods goes back online, which leaves 3 offline.
        waitFor(() -> "3".equals(countOf(main, R.id.tv_goods_offline)));

        click(main, R.id.checkbox_goods_all);
        click(main.findViewById(R.id.linearLayout_bottom).findViewById(R.id.btn_goods_delete));
        assertToast("删除成功");
        // Select-all applies to the 3 rows of the offline list, so deleting them leaves 0 offline
        // and 14 - 3 = 11 goods in all.
        waitFor(() -> "0".equals(countOf(main, R.id.tv_goods_offline)) && "11".equals(countOf(main, R.id.tv_goods_all)));
        // With nothing selected any more, the bottom action bar is hidden and the add button is
        // shown again, and that button must open the add screen.
        waitFor(() -> main.findViewById(R.id.btn_add_goods).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.linearLayout_bottom).getVisibility());
        open(GoodsInfoActivity.class, main, R.id.btn_add_goods);
    }

    @Test
    public void takeOfflineTwiceOnAListLongerThanTheScreen() {
        MainActivity main = goodsTab();
        ListView list = list(main);
        // Each pass takes the top row offline and expects the online count to fall by one, 12 to
        // 11 and then 11 to 10, while the top row must show a different name.
        for (String online : new String[]{"11", "10"}) {
            // Reads the row view right after the headers instead of using dataRows, so the visible
            // first child must update after each change.
            View first = list.getChildAt(list.getHeaderViewsCount());
            String name = text(first, R.id.tv_goods_desc);
            click(first.findViewById(R.id.checkbox_goods));
            click(main, R.id.btn_goods_unshelve);
            waitFor(() -> online.equals(countOf(main, R.id.tv_goods_online))
                    && !name.equals(text(list.getChildAt(list.getHeaderViewsCount()), R.id.tv_goods_desc)));
            assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void deleteOneRowAfterLoadingTheSecondPage() {
        MainActivity main = goodsTab();
        ListView list = list(main);
        tapFooter(list);
        waitFor(() -> list.getAdapter().getCount() == 12 + 2);
        // Scrolls back to the top so that the first data row is laid out before its delete button
        // is clicked.
        list.setSelection(0);
        String first = names(main).get(0);
        click(dataRows(list).get(0).findViewById(R.id.btn_goods_delete));
        assertToast("删除成功");
        waitFor(() -> "11".equals(countOf(main, R.id.tv_goods_online)));
        // After the delete the list reloads from the first page: 10 rows plus the 2 other entries,
        // without the deleted name.
        waitFor(() -> list.getAdapter().getCount() == 10 + 2 && !names(main).contains(first));
    }

    @Test
    public void addGoodsThenFindItOnline() {
        MainActivity main = goodsTab();
        GoodsInfoActivity add = open(GoodsInfoActivity.class, main, R.id.add_goods);
        click(add, R.id.xiugai);
        // Opening the category popup dims the add screen, and touching outside the popup must
        // undim it.
        waitFor(() -> dimmed(add));
        touchOutside(windows().get(windows().size() - 1));
        assertFalse(dimmed(add));
        click(add, R.id.xiugai);
        choose("餐饮");
        // The first choice opens the second level of categories, so the screen stays dimmed until
        // the second choice closes the popup.
        assertTrue(dimmed(add));
        choose("火锅");
        assertFalse(dimmed(add));
        assertEquals("餐饮>火锅", text(add.getWindow().getDecorView(), R.id.tv_goods_category));
        click(add, R.id.btn_send_goods);
        // The image check comes before the name check, so publishing with no name and no image
        // gives the image toast.
        assertEquals("至少需要一张商品图片", ShadowToast.getTextOfLatestToast());
        click(add, R.id.iv_goods_add_img);
        pickPhotos("a", "b");
        GridView grid = add.findViewById(R.id.noScrollgridview);
        // Waits for the adapter, which can be missing until the picked photos reach the grid.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        click(add, R.id.btn_send_goods);
        assertToast("请输入商品名称");

        type(add, R.id.et_goods_name, "鸳鸯锅");
        type(add, R.id.et_goods_market_price, "99");
        type(add, R.id.et_goods_now_price, "88");
        type(add, R.id.et_stock_number, "50");
        type(add, R.id.et_limit_number, "2");
        click(add, R.id.et_goods_dis_time);
        pickInDialog(dialog -> shiftDate(find(dialog, DatePicker.class), -1));
        // A date one day before today is refused with a toast.
        assertEquals("不能小于今天", ShadowToast.getTextOfLatestToast());
        click(add, R.id.et_goods_dis_time);
        pickInDialog(dialog -> shiftDate(find(dialog, DatePicker.class), 2));
        // Two days ahead is accepted and written as year-month-day digits.
        assertTrue(text(add.getWindow().getDecorView(), R.id.et_goods_dis_time).matches("\\d{4}-\\d{2}-\\d{2}"));
        click(add, R.id.btn_send_goods);
        assertToast("发布成功");
        assertTrue(add.isFinishing());
        // the second publish sends the form once, not on top of the first
        assertEquals(1, formFields(lastRequest("store_goods_add", "save_goods"), "g_name"));
        click(main, R.id.rbShop);
        click(main, R.id.rbGoods);
        // The new goods count as online, 12 + 1 = 13, and are listed first once the tab is
        // reopened.
        waitFor(() -> "13".equals(countOf(main, R.id.tv_goods_online)) && names(main).get(0).equals("鸳鸯锅"));
    }

    @Test
    public void addGoodsWithMoreThanSixPhotos() {
        GoodsInfoActivity add = open(GoodsInfoActivity.class, goodsTab(), R.id.add_goods);
        click(add, R.id.iv_goods_add_img);
        pickPhotos("a", "b", "c", "d", "e", "f", "g");
        GridView grid = add.findViewById(R.id.noScrollgridview);
        // One pick of 7 photos adds only 6 to the grid.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 6);
        click(add, R.id.iv_goods_add_img);
        pickPhotos("h");
        // A later pick can still raise the grid to 7, so the limit of 6 is enforced at publish
        // time by the toast below.
        waitFor(() -> grid.getAdapter().getCount() == 7);
        type(add, R.id.et_goods_name, "鸳鸯锅");
        click(add, R.id.btn_send_goods);
        assertEquals("不能大于6张图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editGoodsOpensFilledAndSaves() {
        MainActivity main = goodsTab();
        String first = names(main).get(0);
        click(dataRows(list(main)).get(0).findViewById(R.id.btn_goods_modification));
        GoodsEditActivity edit = open(GoodsEditActivity.class);
        waitFor(() -> first.equals(text(edit.getWindow().getDecorView(), R.id.et_goods_name)));
        assertEquals("餐饮>火锅", text(edit.getWindow().getDecorView(), R.id.tv_goods_category));
        // The edit screen opens already filled in from the goods chosen, including its stock of
        // 100 and one image.
        assertEquals("100", text(edit.getWindow().getDecorView(), R.id.et_stock_number));
        assertEquals(1, ((GridView) edit.findViewById(R.id.noScrollgridview)).getAdapter().getCount());
        type(edit, R.id.et_goods_name, "特价" + first);
        click(edit, R.id.cb_recommend);
        click(edit, R.id.btn_send_goods);
        assertToast("保存成功");
        assertTrue(edit.isFinishing());
        click(main, R.id.rbShop);
        click(main, R.id.rbGoods);
        waitFor(() -> names(main).get(0).equals("特价" + first));
        click(dataRows(list(main)).get(0).findViewById(R.id.btn_goods_modification));
        GoodsEditActivity again = open(GoodsEditActivity.class);
        waitFor(() -> ("特价" + first).equals(text(again.getWindow().getDecorView(), R.id.et_goods_name)));
        // Opened a second time, the edit screen shows the saved name and keeps the category it was
        // saved with.
        assertEquals("餐饮>火锅", text(again.getWindow().getDecorView(), R.id.tv_goods_category));
    }

    /**
     * Sets the picker to today moved by the given number of days; Calendar.MONTH counts from 0, as
     * DatePicker.updateDate expects, so no adjustment is needed.
     */
    private static void shiftDate(DatePicker picker, int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    /** Picks an entry of the drop-down list or category popup shown now. */
    private void choose(String entry) {
        // The popup that is last in the window list is the one just opened; waiting covers popups
        // whose list appears after a delay.
        waitFor(() -> windows().get(windows().size() - 1).findViewById(R.id.listView) != null);
        ListView options = windows().get(windows().size() - 1).findViewById(R.id.listView);
        for (int i = 0; i < options.getCount(); i++) {
            // Builds each entry's view from the adapter, with no view to reuse, just to read its
            // label, so entries that are scrolled out of view are matched too.
            if (entry.equals(((TextView) options.getAdapter().getView(i, null, options)).getText().toString())) {
                // Clicks by position with no view and uses the position as the id; when no label
                // matches, the AssertionError below fails the test.
                options.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }
}
