/*
 * Builds the shared custom controls directly on a plain activity, and checks what they draw, which
 * typeface they take and how they talk to their pager or delegate. Native graphics mode makes the
 * bitmaps hold the pixels the views really paint, so the pixel asserts are meaningful. The last
 * test instead starts SplashActivity with a widget-configure intent, then reads back its result
 * and the widget's view.
 */
package com.obsatro.telematics.rdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsatro.telematics.commonsui.widgets.ScrollDelegate;
import com.obsatro.telematics.commonsui.widgets.TTTCircularGraph;
import com.obsatro.telematics.commonsui.widgets.TTTAutoCompleteTextView;
import com.obsatro.telematics.commonsui.widgets.TTTButton;
import com.obsatro.telematics.commonsui.widgets.TTTEditText;
import com.obsatro.telematics.commonsui.widgets.TTTHorizontalScroll;
import com.obsatro.telematics.commonsui.widgets.TTTRadioButton;
import com.obsatro.telematics.commonsui.widgets.TTTScrollableTabView;
import com.obsatro.telematics.commonsui.widgets.TTTTextView;
import com.obsatro.telematics.commonsui.widgets.TabItemSource;
import com.obsatro.telematics.commonsui.widgets.TypefaceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared controls at work: the typeface and font controls, the tab strip with its pager, the
 * horizontal scroll's delegate, and the home-screen widget's setup.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlsExampleTest {

    /**
     * JUnit creates a new test object per method, so each test gets its own plain activity as the
     * views' context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aBoldStruckThroughTextViewDrawsBoldWithItsDiagonalLine() {
        // Attributes are given in string form, as a layout file would give them: an opaque red
        // colour and a 4-pixel stroke.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.typeface, "bold")
                .addAttribute(R.attr.strikethrough, "true").addAttribute(R.attr.strikethroughColor, "#FFFF0000")
                .addAttribute(R.attr.strikethroughStroke, "4px").build();
        TTTTextView view = new TTTTextView(activity, attrs);
        // assertSame shows the view takes the very typeface object cached for bold.
        assertSame(TypefaceCache.getInstance().forStyle(activity, Typeface.BOLD), view.getTypeface());
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // No text is set on the 100x100 view. Red at the centre (50,50) and near the lower left
        // (10,90), with transparent near the upper left (10,10), means a line running from
        // bottom-left to top-right.
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        assertEquals(Color.RED, bitmap.getPixel(10, 90));
        assertEquals(0, bitmap.getPixel(10, 10));
    }

    @Test
    public void theTypefaceControlsDrawWithTheIstokFonts() {
        // Each style string maps to Typeface.BOLD or NORMAL, and all four controls must return
        // that exact cached instance.
        for (String style : new String[] {"regular", "bold"}) {
            AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.typeface, style).build();
            Typeface font = TypefaceCache.getInstance().forStyle(activity, style.equals("bold") ? Typeface.BOLD : Typeface.NORMAL);
            TextView[] views = {new TTTButton(activity, attrs), new TTTEditText(activity, attrs),
                    new TTTRadioButton(activity, attrs), new TTTAutoCompleteTextView(activity, attrs)};
            for (TextView view : views) {
                assertSame(font, view.getTypeface());
            }
        }
    }

    @Test
    public void theFontControlsApplyTheAppFontUnlessAndroidsIsAsked() {
        AttributeSet app = Robolectric.buildAttributeSet().addAttribute(R.attr.font, "app_default").build();
        AttributeSet android = Robolectric.buildAttributeSet().addAttribute(R.attr.font, "android").build();
        TextView[] views = {new com.obsatro.business.commons.widget.Button(activity, app),
                new com.obsatro.business.commons.widget.EditText(activity, app),
                new com.obsatro.business.commons.widget.CheckBox(activity, app),
                new com.obsatro.business.commons.widget.RadioButton(activity, app),
                new com.obsatro.business.commons.widget.AutoCompleteTextView(activity, app)};
        // The first control's typeface is the reference. It must differ from Typeface.DEFAULT,
        // every other control must share it, and a font attribute of "android" must give a
        // different one.
        Typeface appFont = views[0].getTypeface();
        assertNotSame(Typeface.DEFAULT, appFont);
        for (TextView view : views) {
            assertSame(appFont, view.getTypeface());
        }
        assertNotSame(appFont, new com.obsatro.business.commons.widget.Button(activity, android).getTypeface());
    }

    @Test
    public void aClickedTabMovesThePagerAndIsMarked() {
        ViewPager pager = new ViewPager(activity);
        for (int i = 0; i < 3; i++) {
            pager.addView(new TextView(activity));
        }
        TTTScrollableTabView tabs = new TTTScrollableTabView(activity);
        tabs.setViewPager(pager);
        tabs.setTabItemAdapter(new TabItemSource(activity, new String[] {"Mon", "Tue", "Wed"}));
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        // Three labels give five strip children, with the labels at indexes 0, 2 and 4 and other
        // children between them. Clicking child 4 therefore picks page 2.
        assertEquals(5, strip.getChildCount());
        assertEquals("Tue", ((TextView) strip.getChildAt(2)).getText().toString());

        strip.getChildAt(4).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(strip.getChildAt(4).isSelected());
        // After the click the chosen page is VISIBLE and the first page is GONE.
        assertEquals(View.VISIBLE, pager.getChildAt(2).getVisibility());
        assertEquals(View.GONE, pager.getChildAt(0).getVisibility());
    }

    @Test
    public void theHorizontalScrollTellsItsDelegateOfASwipePastTheEndAndOfLeavingIt() {
        TTTHorizontalScroll scroll = new TTTHorizontalScroll(activity);
        LinearLayout row = new LinearLayout(activity);
        // A 300-pixel row inside a 100-pixel-wide scroll gives a maximum scroll of 200, so
        // scrollTo(200, 0) reaches the end.
        row.addView(new View(activity), new LinearLayout.LayoutParams(300, 50));
        scroll.addView(row);
        activity.setContentView(scroll, new ViewGroup.LayoutParams(100, 50));
        shadowOf(Looper.getMainLooper()).idle();
        final List<String> told = new ArrayList<String>();
        scroll.setDelegator(new ScrollDelegate() {
            @Override
            public void onEndReached() {
                told.add("end");
            }

            @Override
            public void onLeaveEnd() {
                told.add("left");
            }
        });
        scroll.scrollTo(200, 0);
        long now = SystemClock.uptimeMillis();
        // While at the end, a drag from x 90 to x 5 is an 85-pixel leftward swipe, and it reports
        // "end". Scrolling back to 0 afterwards reports "left".
        scroll.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 90, 10, 0));
        scroll.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 10, 0));
        scroll.scrollTo(0, 0);
        assertEquals("[end, left]", told.toString());

        // Reaching the end by scrollTo alone, and swiping only after leaving it, adds no entries.
        // Scrolling to the end without a swipe there is not reported.
        scroll.scrollTo(200, 0);
        scroll.scrollTo(0, 0);
        scroll.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 90, 10, 0));
        scroll.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 10, 0));
        assertEquals("[end, left]", told.toString());
    }

    @Test
    public void theCircularGraphSitsWhereItsGravityPutsIt() {
        TTTCircularGraph graph = new TTTCircularGraph(activity);
        int grey = activity.getResources().getColor(android.R.color.darker_gray);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // In the wide 300x100 box the grey is drawn around (50,50) at the left end while the box's
        // middle (150,50) stays white. With BOTTOM gravity in the tall 100x300 box, the grey moves
        // to (50,250) near the bottom.
        graph.layout(0, 0, 300, 100);
        graph.draw(new Canvas(bitmap));
        assertEquals(grey, bitmap.getPixel(50, 50));
        assertEquals(Color.WHITE, bitmap.getPixel(150, 50));

        graph.setGravity(Gravity.BOTTOM);
        graph.layout(0, 0, 100, 300);
        graph.draw(new Canvas(bitmap));
        assertEquals(grey, bitmap.getPixel(50, 250));
        assertEquals(Color.WHITE, bitmap.getPixel(50, 150));
    }

    @Test
    public void theWidgetsSetupPushesItsInitialLayoutAndReturnsOkWithItsId() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(activity);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(activity, "android.appwidget.AppWidgetProvider");
        info.initialLayout = R.layout.widget_initial;
        int id = 7;
        // Registers a bound widget under id 7 with the app's initial layout, so the view read back
        // at the end comes from that layout.
        shadowOf(widgets).addBoundWidget(id, info);
        Intent setup = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // The splash is launched with the configure action and the widget id, the form used to set
        // up a new widget.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, setup).setup().get();
        // Idling 3000 ms, as AppHost.pastSplash does for the splash's delay, lets delayed work run
        // before the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3000));
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
        assertEquals(id, shadowOf(splash).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // The view registered for id 7 must be a TextView showing the app name.
        assertEquals(activity.getString(R.string.app_name), ((TextView) shadowOf(widgets).getViewFor(id)).getText().toString());
    }
}
