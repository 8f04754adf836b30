/*
 * Shows the layout for turning off the gesture password. Beyond inflating that layout, no
 * behaviour is defined here.
 */
package com.bratavio.renhe.model.gesture;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bratavio.renhe.R;

/**
 * 关闭手势密码
 */
public class ClosePatternPswActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_pattern_psw);
    }
}
