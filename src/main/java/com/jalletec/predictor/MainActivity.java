package com.jalletec.predictor;

import a.b.k.l;

import android.os.Bundle;

import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

public class MainActivity extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
