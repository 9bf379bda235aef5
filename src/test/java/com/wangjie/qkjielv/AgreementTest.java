package com.wangjie.qkjielv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.velvivel.ctl.common.ui.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    /**
     * Null when no fragment has this tag; the cast fails if the activity is not a
     * FragmentActivity.
     */
    private static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void firstStartShowsTheAgreementAndAgreeingOpensTheMainScreen() throws Exception {
        // Robolectric clears preferences between tests, so this launch counts as the first.
        Activity splash = Launch.launcher().get();
        DialogFragment agreement = dialog(splash, "AgreementDialog");
        View view = agreement.requireView();
        String text = ((TextView) view.findViewById(R.id.content_text)).getText().toString();
        assertTrue(text.contains("《用户协议》") && text.contains("《隐私政策》"));
        TextView content = view.findViewById(R.id.content_text);
        // Exactly two links are expected, one for each agreement name checked above.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The second link is expected to open the page whose title is checked below.
        links[1].onClick(content);
        // getNextStartedActivity removes the intent it returns, so the later check sees the next
        // one.
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));

        view.findViewById(R.id.btn_agree).performClick();
        // Runs the posted main-thread work, so the click's effects finish before the checks.
        Launch.idle();
        assertTrue(AppPreferences.INSTANCE.getPreferences().getBoolean("show_agreement", false));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingAsksAgainThenExits() throws Exception {
        Activity splash = Launch.launcher().get();
        // A first refusal only asks again and keeps the splash open.
        dialog(splash, "AgreementDialog").requireView().findViewById(R.id.btn_refuse).performClick();
        Launch.idle();
        DialogFragment confirm = dialog(splash, "AgreementConfirmDialog");
        assertNotNull(confirm);
        assertFalse(splash.isFinishing());

        confirm.requireView().findViewById(R.id.btn_refuse).performClick();
        Launch.idle();
        assertTrue(splash.isFinishing());
        // Refusing twice exits without starting any activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(AppPreferences.INSTANCE.getPreferences().getBoolean("show_agreement", false));
    }

    @Test
    public void laterStartsGoThroughTheSplashToTheMainScreen() throws Exception {
        // commit rather than apply, so the flag is written before the launch reads it.
        AppPreferences.INSTANCE.getPreferences().edit().putBoolean("show_agreement", true).commit();
        Activity splash = Launch.launcher().get();
        assertNull(dialog(splash, "AgreementDialog"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
