/*
 * A plain screen that only inflates its layout; the menu button in MainCategoryActivity opens it.
 */
package com.jalletec.predictor;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
