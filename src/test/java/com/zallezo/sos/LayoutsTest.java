/*
 * Checks under Robolectric that the app's layout and menu resources inflate into the expected view
 * classes and menu items. One test walks a table of layout, view id and class triples, inflating
 * the layout afresh for every row and comparing the exact class of the view it finds. The other
 * inflates each menu into its own in-memory menu, compares item titles with string resources, and
 * requires some menus to come out empty. The two tests share only the application context.
 */
package com.zallezo.sos;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * The application context from Robolectric, used both to build inflaters and to look up
     * strings.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void layoutsInflateWithTheirViews() {
        // Each row is {layout id, view id, expected class}, and each row inflates its layout
        // again, so rows are independent and can be added in any order.
        Object[][] views = {
            {R.layout.activity_about, R.id.scrollView1, ScrollView.class},
            {R.layout.activity_about, R.id.text, TextView.class},
            {R.layout.activity_about, R.id.portada, ImageView.class},
            {R.layout.activity_country_list, R.id.list, ListView.class},
            {R.layout.activity_main, R.id.ic_ambulance, ImageView.class},
            {R.layout.activity_main, R.id.txt_ambulance, TextView.class},
            {R.layout.activity_main, R.id.ic_fire, ImageView.class},
            {R.layout.activity_main, R.id.txt_fire, TextView.class},
            {R.layout.activity_main, R.id.ic_police, ImageView.class},
            {R.layout.activity_main, R.id.txt_police, TextView.class},
            {R.layout.activity_main, R.id.ic_location, ImageView.class},
            {R.layout.activity_main, R.id.txt_location, TextView.class},
            {R.layout.activity_main, R.id.banner, FrameLayout.class},
            {R.layout.activity_map, R.id.map, FrameLayout.class},
            {R.layout.custom_info_contents, R.id.icon, ImageView.class},
            {R.layout.custom_info_contents, R.id.title, TextView.class},
        };
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Object[] v : views) {
            // With a null parent the tree is built but not attached anywhere, which is enough for
            // looking up views by id.
            View root = inflater.inflate((Integer) v[0], null);
            // getClass requires the exact class, so a subclass fails the check; a missing id makes
            // findViewById return null and getClass throw, which also fails the test.
            assertEquals(v[2], root.findViewById((Integer) v[1]).getClass());
        }
    }

    @Test
    public void menusInflateWithTheirItems() {
        MenuInflater inflater = new MenuInflater(context);
        // RoboMenu is Robolectric's in-memory Menu, so menus inflate without an activity.
        Menu main = new RoboMenu(context);
        inflater.inflate(R.menu.main, main);
        // Titles are compared with the string resource, not a literal, so changing the text in
        // strings does not break the test.
        assertEquals(context.getString(R.string.title_activity_country_list),
                main.findItem(R.id.action_country).getTitle());
        assertEquals(context.getString(R.string.title_activity_about), main.findItem(R.id.action_about).getTitle());

        // A separate menu keeps findItem from seeing items inflated from the main menu.
        Menu mapContext = new RoboMenu(context);
        inflater.inflate(R.menu.map_context, mapContext);
        assertEquals(context.getString(R.string.sms), mapContext.findItem(R.id.sms).getTitle());
        assertEquals(context.getString(R.string.email), mapContext.findItem(R.id.email).getTitle());

        // Each of these menus must inflate to zero items, so adding any item to one of them fails
        // the test.
        for (int empty : new int[] {R.menu.about, R.menu.country_list, R.menu.map}) {
            Menu menu = new RoboMenu(context);
            inflater.inflate(empty, menu);
            assertEquals(0, menu.size());
        }
    }
}
