/*
 * A base activity that makes the status bar transparent and lets content extend beneath it.
 * Subclasses that override onCreate must call super to get this setup.
 */
package com.velvivel.ctl.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public BaseActivity() {
        // A layout id of 0 means no content view is inflated automatically.
        super(0);
    }

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The translucent flag must be off, or the color set below is ignored.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//取消透明状态栏
        // Required for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//强制为系统栏着色
        final int visibility = window.getDecorView().getSystemUiVisibility();
        // ORs with the existing flags, so flags already set are kept; LAYOUT_STABLE keeps insets
        // constant as the bars show and hide.
        window.getDecorView().setSystemUiVisibility(visibility | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);  //内容延伸到状态栏下方
        window.setStatusBarColor(Color.TRANSPARENT);  //改变系统状态栏颜色
    }
}
