/*
 * Logs in, waits for each of the four main tabs to show its seeded server data, draws the whole
 * window into a PNG per tab under target/screenshots, and fails if a drawing looks blank. NATIVE
 * graphics mode makes Robolectric really rasterise views, so the saved pixels show what a person
 * would see. Each wait comes before its shot, so a tab is not captured while it still shows
 * placeholders.
 */
package shop.wlxyc.com.wlxycshop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertTrue;

/** Job: home and its tabs, as a person sees them: each tab drawn into target/screenshots/TAB.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabScreenshotsTest extends ShopTestBase {

    private void shoot(MainActivity main, String name) throws Exception {
        View screen = main.getWindow().getDecorView();
        // The decor view's laid-out size is used as is; a window not yet measured would give 0 and
        // createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect; the colour count
            // below reads the in-memory bitmap, not the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Set<Integer> colours = new HashSet<>();
        // Every fourth pixel on every fourth row is sampled; a 320×480 window gives 80×120 = 9,600
        // samples.
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        // A plain background gives one colour and a few flat shapes only a handful, so more than
        // 20 distinct values means text or images were actually drawn.
        assertTrue(name + " draws text and shapes", colours.size() > 20);
    }

    @Test
    public void fourTabsDrawTheirContent() throws Exception {
        MainActivity main = logIn();
        // The shop name comes from the server, so the shot waits until it shows the seeded name.
        waitFor(() -> "万里行美食坊".equals(text(main.getWindow().getDecorView(), R.id.tv_home_shop_name)));
        // The logo only counts as loaded once the ImageView has a drawable, since it can arrive
        // after the name.
        waitFor(() -> ((ImageView) main.findViewById(R.id.iv_shop_logo)).getDrawable() != null);
        shoot(main, "home");
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("设置", "验证")));
        click(main, R.id.rbOrder);
        // Each tab's wait pins a seeded count: 25 orders here, 14 goods and "(11)" messages below.
        // If the seed data changes, these waits time out.
        waitFor(() -> "25".equals(text(main.getWindow().getDecorView(), R.id.tv_order_all_number)));
        shoot(main, "orders");
        click(main, R.id.rbGoods);
        waitFor(() -> "14".equals(text(main.getWindow().getDecorView(), R.id.tv_goods_all)));
        shoot(main, "goods");
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("搜索", "添加")));
        click(main, R.id.rbShop);
        waitFor(() -> "(11)".equals(text(main.getWindow().getDecorView(), R.id.tv_msg_number)));
        shoot(main, "shop");
    }
}
