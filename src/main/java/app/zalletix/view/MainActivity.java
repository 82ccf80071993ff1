package app.zalletix.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.zalletix.R;

/**
 * The launcher screen: hosts the member tab.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
