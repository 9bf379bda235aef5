package com.wangjie.qkjielv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RegimenListsTest {
    /**
     * Switches the home page to its second bottom tab and opens entry from there. It returns the
     * controller, not the activity, so a test can recreate the screen.
     */
    private static ActivityController<Activity> regimenEntry(int entry) throws Exception {
        Activity main = Launch.main();
        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        // The tab is chosen by its position in the menu, index 1, not by a fixed id.
        nav.setSelectedItemId(nav.getMenu().getItem(1).getItemId());
        Launch.idle();
        main.findViewById(entry).performClick();
        return Launch.next(main);
    }

    private static Activity fromRegimenEntry(int entry) throws Exception {
        return regimenEntry(entry).get();
    }

    /** The first view of the given type under view that is shown. */
    private static <T extends View> T find(View view, Class<T> type) {
        // a ViewPager2's own RecyclerView holds pages, not rows
        if (type.isInstance(view) && view.isShown() && !(view.getParent() instanceof ViewPager2)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity openFirstRow(Activity list) throws Exception {
        // The first shown list that is not a ViewPager2's page holder is the list of rows on the
        // visible page.
        RecyclerView rows = find(list.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(rows.getAdapter().getItemCount() > 0);
        // The click goes through the row's view, as a user's would. The list must have bound
        // position 0, or the holder is null.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Launch.next(list).get();
    }

    @Test
    public void foodsShowSixKindsAndARowOpensItsRecipe() throws Exception {
        Activity foods = fromRegimenEntry(R.id.entry_food);
        assertEquals(6, find(foods.getWindow().getDecorView(), TabLayout.class).getTabCount());
        Activity details = openFirstRow(foods);
        assertFalse(((TextView) details.findViewById(R.id.tv_material)).getText().toString().isEmpty());
        assertFalse(((TextView) details.findViewById(R.id.tv_method)).getText().toString().isEmpty());
    }

    @Test
    public void acupointsShowFourteenKindsAndARowOpensItsPage() throws Exception {
        Activity acupoints = fromRegimenEntry(R.id.entry_xuewei);
        assertEquals(14, find(acupoints.getWindow().getDecorView(), TabLayout.class).getTabCount());
        Activity page = openFirstRow(acupoints);
        // Only the start of the title is checked.
        assertTrue(((TextView) page.findViewById(R.id.webview_title)).getText().toString().startsWith("穴位详情"));
    }

    @Test
    public void foodAndAcupointPagesComeBackWhenTheScreenIsRecreated() throws Exception {
        for (int entry : new int[] {R.id.entry_food, R.id.entry_xuewei}) {
            ActivityController<Activity> screen = regimenEntry(entry);
            // The row count before and after recreate must match. Pages rebuilt after recreate
            // must come back with their rows, not empty.
            int rows = find(screen.get().getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount();
            screen.recreate();
            Launch.idle();
            assertEquals(rows, find(screen.get().getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount());
        }
    }

    @Test
    public void lessonsListFourteenAndARowOpensItsPlayer() throws Exception {
        Activity lessons = fromRegimenEntry(R.id.entry_ddj);
        RecyclerView rows = find(lessons.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(14, rows.getAdapter().getItemCount());
        Activity player = openFirstRow(lessons);
        // isShown also needs every parent to be visible, not only the video view.
        assertTrue(player.findViewById(R.id.ddj_video).isShown());
    }
}
