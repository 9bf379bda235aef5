package com.wangjie.qkjielv.activity.guardianship

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.guardianship.GuardianshipClickListener
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityGuardianshipBinding
import com.wangjie.qkjielv.record.ScreenCaptureService
import java.net.NetworkInterface
import viewbinding.viewBinding

class GuardianshipActivity : AppCompatActivity(R.layout.activity_guardianship) {
/**
 * onActivityResult acts only on results carrying this code; any other code is passed to super and
 * then ignored.
 */
val requestCode = 1001
    private val TAG = "TestRecAct"
    private val viewBinding: ActivityGuardianshipBinding by viewBinding(ActivityGuardianshipBinding::bind)
    /**
     * Set to true only after the service start request in onActivityResult; nothing here sets it
     * back.
     */
    var capturing = false
    /**
     * Filled in onCreate and read by copyAddressToClipboard to build the URL; onActivityResult
     * looks the address up again and leaves this field as it is.
     */
    var hostAddress = ""
    fun copyAddressToClipboard() {
        val clipboard: ClipboardManager = getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        val clip: ClipData =
            ClipData.newPlainText(
                "Copied Text",
                "http://$hostAddress:${ScreenCaptureService.PORT}"
            )
        clipboard.setPrimaryClip(clip)
    }
    /**
     * 获取设备局域网IP地址
     */
    private fun getLocalIpAddress(): String {
        try {
            // 尝试通过 WifiManager 获取（仅适用于 Wi-Fi）
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            val ipAddress = wifiInfo.ipAddress
            // A zero value means Wi-Fi reports no IPv4 address, so the interface scan below is
            // tried instead.
            if (ipAddress != 0) {
                return String.format(
                    "%d.%d.%d.%d",
                    ipAddress and 0xff,
                    ipAddress shr 8 and 0xff,
                    ipAddress shr 16 and 0xff,
                    ipAddress shr 24 and 0xff
                )
            }
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                // Loopback and down interfaces are skipped; the first fitting address of the first
                // eligible interface wins, in the system's enumeration order.
                if (!networkInterface.isLoopback && networkInterface.isUp) {
                    val addresses = networkInterface.inetAddresses
                    while (addresses.hasMoreElements()) {
                        val address = addresses.nextElement()
                        println("address.hostAddress:" + address.hostAddress)
                        // Text containing ':' is an IPv6 address, so only an IPv4 address can be
                        // returned.
                        if (!address.isLoopbackAddress && !address.hostAddress.contains(":")) {
                            return address.hostAddress
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            Log.e(TAG, "获取IP地址失败", ex)
        }
        // Reached when both lookups find nothing or throw, so callers always get a non-null
        // string.
        return "127.0.0.1"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // With edge-to-edge drawing, only the top system-bar inset becomes padding, so content
        // starts below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top)
            insets
        }
        // Each button gets its own listener built with this activity and a distinct index.
        viewBinding.backButton.setOnClickListener(GuardianshipClickListener(this,0))
        viewBinding.startButton.setOnClickListener(GuardianshipClickListener(this,1))
        viewBinding.copyButton.setOnClickListener(GuardianshipClickListener(this,2))
        try {
            hostAddress = getLocalIpAddress()
            val text = "1、请将2台设备连接同一wifi\n2、点击立即使用按钮\n3、浏览器输入：http://$hostAddress:${ScreenCaptureService.PORT}"
            Log.e(
                TAG, text
            )
            viewBinding.tipText.setText(
                text
            )
            copyAddressToClipboard()
        } catch (e: Exception) {
            Toast.makeText(
                this@GuardianshipActivity, "无法获取IP地址，请检查网络～", Toast.LENGTH_LONG
            ).show()
            Log.e(TAG, "获取IP地址失败", e)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Capture ends whenever this screen is destroyed; stopping a service that isn't running
        // has no effect.
        stopService(Intent(this, ScreenCaptureService::class.java))
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this@GuardianshipActivity.requestCode) {
            if (resultCode == RESULT_OK && data != null) {
                // This local shadows the hostAddress field.
                val hostAddress = getLocalIpAddress()
                Log.e(
                    TAG, "投屏服务已启动\n\n请访问：http://$hostAddress:${ScreenCaptureService.PORT}"
                )
                Log.e(TAG, "投屏运行中...")
                val serviceIntent =
                    Intent(this@GuardianshipActivity, ScreenCaptureService::class.java).apply {
                        putExtra("resultCode", resultCode)
                        putExtra("requestCode", requestCode)
                        putExtra("data", data)
                        putExtra("hostIp", hostAddress)
                    }
                // From API 26 the service is started with startForegroundService, and it then has
                // to call startForeground within a short time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serviceIntent)
                } else {
                    startService(serviceIntent)
                }
                capturing = true
            } else {
                Log.e(TAG, "屏幕捕获权限被拒绝")
                // On denial or missing data the start button's image changes and no service is
                // started.
                viewBinding.startButton.setImageResource(2131624023)
            }
        }
    }
}
