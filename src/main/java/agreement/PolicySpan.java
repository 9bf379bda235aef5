package agreement;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velvivel.ctl.common.ui.CommonWebViewActivity;

import config.AppConfig;

/** The link on a document title in the agreement text: 0 the user agreement, 1 the privacy policy. */
public final class PolicySpan extends ClickableSpan {
    private final Fragment fragment;
    private final int which;

    public PolicySpan(Fragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // requireContext throws if the fragment is no longer attached when the link is tapped.
        Intent intent = new Intent(fragment.requireContext(), CommonWebViewActivity.class);
        if (which == 0) {
            intent.putExtra("title", "用户协议");
            // Any which other than 0 opens the privacy policy. Both pages carry AppConfig.appKey
            // as a query parameter.
            intent.putExtra("url", "https://docs.example/web/pages/ys/polices?appKey=" + AppConfig.appKey);
        } else {
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", "https://docs.example/web/pages/ys/privacy?appKey=" + AppConfig.appKey);
        }
        fragment.startActivity(intent);
    }
}
