package com.bratavio.renhe.view;

import android.support.v7.app.AppCompatActivity;

/**
 * Base class some screens extend; it adds nothing to AppCompatActivity.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
