/*
 * Relays the return from a web payment: the first resume rewrites the jumpId URL onto the app's
 * payback scheme and opens it with a VIEW intent, and the next resume closes this screen. Without
 * jumpId it opens WelcomeActivity and closes.
 */
package cn.norletor.game.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 从web支付回退的中转页面
 */
public class PayBackActivity extends AppCompatActivity {

    public boolean browserLaunched;
    public String jumpUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jumpUrl = getIntent().getStringExtra("jumpId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (jumpUrl != null) {
            // The flag is set only after a successful launch, so coming back here finishes the
            // relay.
            if (browserLaunched) {
                finish();
            } else {
                jumpUrl = jumpUrl.replace("https://www.baidu.com/", "yunzhua://payback/");
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl));
                try {
                    startActivity(i);
                    browserLaunched = true;
                } catch (Exception e) {
                    // If nothing can handle the intent, the screen closes instead.
                    finish();
                }
            }
        } else {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }
    }
}
